/*
 * Lists the stored playlists and lets the user make one current, open one to edit it, or delete
 * one. PlayListManager.loadPlayLists calls back in order: onPlaylistsCleared resets the list with
 * a built-in default entry, onPlaylistAdded appends each stored playlist, and onPlaylistsReady
 * re-enables adding. Selecting a playlist stores it as current, reloads the player's playlist and
 * closes the screen. Opening one starts PlayMediaActivity for result with request code 1. The
 * launching and deleting flags keep double taps from starting a second screen or dialog.
 */
package com.vp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.ioapps.common.Dialogs;
import com.iodroidapps.vp.R;
import com.vp.adapters.PlayListAdapter;
import com.vp.adapters.PlayListListener;
import com.vp.beans.PlayListBean;
import com.vp.core.media.PlayListLoaderCallback;
import com.vp.core.media.PlayListManager;
import com.vp.core.media.PlayerController;

import java.util.ArrayList;
import java.util.List;

/**
 * Allows to create, remove, and set default playlist to operate with<p/>
 * <p/>
 * Just one playlist can be used for playing media at the same time
 */
public class PlayListActivity extends BaseActivity implements PlayListListener, PlayListLoaderCallback
{
    private static final String className = PlayListActivity.class.getName();
    PlayerController playerManager;
    PlayListManager playlistManager;
    private ListView listView;
    private TextView addText;
    List playlists;
    PlayListAdapter playlistAdapter;
    /**
     * True from the moment PlayMediaActivity is started until its result arrives; blocks a second
     * launch.
     */
    private boolean launching;
    /**
     * Set when the confirm dialog is shown; while true, further delete requests are ignored.
     */
    boolean deleting;

    private void applyIntent(Intent intent)
    {
        // The intent's content is not used; every new intent simply reloads all playlists.
        playlistManager.loadPlayLists(this);
    }

    private void setAddEnabled(boolean enabled)
    {
        addText.setCompoundDrawablesWithIntrinsicBounds(
                enabled ? R.drawable.ic_menu_add : R.drawable.ic_menu_disabled_add, 0, 0, 0);
        addText.setEnabled(enabled);
    }

    @Override
    public void onPlaylistsCleared()
    {
        playlists.clear();
        // The default playlist always has id -1 and is marked selected when the manager's current
        // id is also -1.
        playlists.add(new PlayListBean(-1, getString(R.string.default_playlist),
                playlistManager.getCurrentPlayListId() == -1));
        // Adding stays disabled until onPlaylistsReady signals that loading has finished.
        addText.setEnabled(false);
    }

    @Override
    public void onPlaylistAdded(PlayListBean playlist)
    {
        // A stored playlist is shown as selected when its id matches the manager's current
        // playlist id.
        playlist.setSelected(playlist.getId() == playlistManager.getCurrentPlayListId());
        playlists.add(playlist);
        playlistAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPlaylistsReady()
    {
        addText.setEnabled(true);
    }

    @Override
    public void onPlaylistSelected(PlayListBean playlist)
    {

        // Every entry is cleared first, so exactly one entry ends up selected after the next line.
        for (PlayListBean model : new ArrayList<PlayListBean>(playlists))
        {
            model.setSelected(false);
        }

        playlist.setSelected(true);
        playlistAdapter.notifyDataSetChanged();
        // The new current id is stored before the player reloads, so the reload comes after the
        // choice is saved.
        playlistManager.setCurrentPlayListId(playlist.getId());
        playerManager.reloadPlayList();

        if (fromPopup)
        {
            playerManager.showPopup();
        }

        finish();
    }

    @Override
    public void onPlaylistOpened(PlayListBean playlist)
    {

        if (!launching)
        {
            launching = true;
            Intent intent = new Intent(this, PlayMediaActivity.class);
            intent.putExtra("play-list-bean", playlist);
            intent.putExtra("from-popup", fromPopup);
            // Request code 1 is the code onActivityResult checks for.
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onPlaylistDeleteRequested(PlayListBean playlist)
    {

        if (!deleting)
        {
            deleting = true;
            Dialogs.showConfirm(this,
                    getString(R.string.delete_playlist),
                    getString(R.string.sure_delete_playlist),
                    R.drawable.ic_dialog_info, null, null,
                    new DeleteConfirmListener(this, playlist), new DeleteCancelListener(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        if (requestCode == 1)
        {
            if (resultCode == RESULT_OK)
            {
                // PlayMediaActivity returns RESULT_OK only when its resultOk flag was set; this
                // screen then closes too.
                finish();
            }

            // Cleared for every result code, so the user can open a playlist again after
            // returning.
            launching = false;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_list);
        playerManager = PlayerController.getInstance(null);
        playlistManager = PlayListManager.getInstance(this);
        listView = (ListView) findViewById(R.id.listViewLists);
        addText = (TextView) findViewById(R.id.textViewAdd);
        playlists = new ArrayList<PlayListBean>();
        playlistAdapter = new PlayListAdapter(this, playlists, this);
        listView.setAdapter(playlistAdapter);

        // Event handling
        addText.setOnClickListener(new AddPlaylistClickListener(this));
        applyIntent(getIntent());
    }

    @Override
    public void onDestroy()
    {
        // Releases the manager's shared instance when the screen is destroyed.
        PlayListManager.release();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        applyIntent(intent);
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }
}
