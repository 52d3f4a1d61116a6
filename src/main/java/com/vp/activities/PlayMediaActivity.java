/*
 * Shows the items of one playlist and lets the user add local media or links, reorder items by
 * dragging, remove items, or clear the list. applyIntent reads the PlayListBean and picks the
 * current item only when this playlist is the current one. It then starts
 * PlayListManager.loadMedia, which calls back through onMediaCleared, onMediaAdded and
 * onLoadComplete. Every later edit goes through refreshItems, which saves the list, updates the
 * controls and visibility, and hands the list to PlayerController only for the current playlist.
 * Local files come back from MediaChooserActivity under request code 1. A local broadcast receiver
 * is registered in onStart and removed in onDestroy.
 */
package com.vp.activities;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.ioapps.common.ImageCache;
import com.ioapps.common.ImageLoader;
import com.ioapps.common.Utils;
import com.ioapps.common.comps.DragNDropListView;
import com.iodroidapps.vp.R;
import com.vp.adapters.PlayMediaAdapter;
import com.vp.adapters.PlayMediaListener;
import com.vp.beans.LocalMediaBean;
import com.vp.beans.PlayListBean;
import com.vp.beans.PlayMediaBean;
import com.vp.core.media.PlayListManager;
import com.vp.core.media.PlayMediaLoaderCallback;
import com.vp.core.media.PlayerController;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists all media items that belong to selected playlist
 */
public class PlayMediaActivity extends BaseActivity implements PlayMediaListener, PlayMediaLoaderCallback
{
    private static final String className = PlayMediaActivity.class.getName();
    /**
     * This instance's registration. It is set in onStart and cleared in onDestroy.
     */
    private boolean receiverRegistered;
    TextView addItemText;
    PlayerController playerManager;
    PlayListManager playlistManager;
    /**
     * Holds PlayMediaBean items, and each item's position is kept equal to its index by the
     * renumbering in onItemsMoved and onMediaRemoved.
     */
    List mediaItems;
    PlayMediaAdapter mediaAdapter;
    PlayListBean playlist;
    /**
     * Null when this playlist is not the current one or when the list is empty.
     */
    PlayMediaBean currentItem;
    ImageLoader imageLoader;
    /**
     * Reset to false by each intent; when true, finish reports RESULT_OK, which also closes
     * PlayListActivity.
     */
    boolean resultOk;
    private TextView titleText;
    private TextView addLinkText;
    private TextView clearText;
    private TextView noMediaText;
    private ImageCache imageCache;
    private DragNDropListView mediaList;
    private BroadcastReceiver mediaReceiver = new MediaBroadcastReceiver(this);

    private void applyIntent(Intent intent)
    {
        playlist = intent.getParcelableExtra("play-list-bean");
        // Each new intent starts with a canceled result until something sets the flag again.
        resultOk = false;

        if (playlist.getId() == playlistManager.getCurrentPlayListId())
        {
            currentItem = playlistManager.getCurrentMedia();
        }
        else
        {
            currentItem = null;
        }

        titleText.setText(playlist.getName());
        // The default playlist, id -1, hides both the add-item and the add-link controls; every
        // other playlist shows them.
        addItemText.setVisibility(playlist.getId() != -1 ? View.VISIBLE : View.GONE);
        addLinkText.setVisibility(playlist.getId() == -1 ? View.GONE : View.VISIBLE);
        playlistManager.loadMedia(playlist.getId(), this);
    }

    private void setAddItemEnabled(boolean enabled)
    {
        addItemText.setCompoundDrawablesWithIntrinsicBounds(
                enabled ? R.drawable.ic_menu_add_item : R.drawable.ic_menu_disabled_add_item,
                0, 0, 0);
        addItemText.setEnabled(enabled);
    }

    private void setAddLinkEnabled(boolean enabled)
    {
        addLinkText.setCompoundDrawablesWithIntrinsicBounds(
                enabled ? R.drawable.ic_menu_add_link : R.drawable.ic_menu_disabled_add_link, 0, 0, 0);
        addLinkText.setEnabled(enabled);
    }

    final void setClearEnabled(boolean enabled)
    {
        clearText.setCompoundDrawablesWithIntrinsicBounds(
                enabled ? R.drawable.ic_menu_clear : R.drawable.ic_menu_disabled_clear, 0, 0, 0);
        clearText.setEnabled(enabled);
    }

    final void setListVisible(boolean visible)
    {
        mediaList.setVisibility(visible ? View.VISIBLE : View.GONE);
        noMediaText.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public boolean isReceiverRegistered()
    {
        return receiverRegistered;
    }

    final void refreshItems(boolean reloadCurrent)
    {
        // The list is saved first, so the stored copy matches before the UI and the player are
        // updated.
        playlistManager.saveMedia(playlist.getId(), mediaItems);

        if (mediaItems.isEmpty())
        {
            setClearEnabled(false);
            setListVisible(false);
            currentItem = null;
        }
        else
        {
            setClearEnabled(true);
            setListVisible(true);

            // With reloadCurrent set, the first item becomes current, for example after the
            // current item was removed.
            if (reloadCurrent && playlist.getId() == playlistManager.getCurrentPlayListId())
            {
                currentItem = (PlayMediaBean) mediaItems.get(0);
            }
        }

        mediaAdapter.notifyDataSetChanged();

        if (playlist.getId() == playlistManager.getCurrentPlayListId())
        {
            // Only the current playlist is pushed to the player; edits to any other playlist are
            // only saved.
            playerManager.setPlayList(mediaItems, currentItem, reloadCurrent);
        }
    }

    @Override
    public void onMediaCleared()
    {
        mediaItems.clear();
        // Adding and clearing stay disabled until onLoadComplete, so edits can't mix with items
        // still being loaded.
        setAddItemEnabled(false);
        setAddLinkEnabled(false);
        setClearEnabled(false);
        setListVisible(true);
    }

    @Override
    public void onItemsMoved(int index1, int index2)
    {
        // Renumbers after a drag, so for example moving the item at index 3 to the top gives it
        // position 0 and shifts the old 0, 1 and 2 to 1, 2 and 3.
        for (int i = 0; i < mediaItems.size(); i++)
        {
            PlayMediaBean item = (PlayMediaBean) mediaItems.get(i);

            if (item.equals(currentItem))
            {
                // currentItem may be a separate object that only equals the list item, so its
                // position is updated as well.
                currentItem.setPosition(i);
            }

            item.setPosition(i);
        }

        // The current item stays the same after a reorder, so the player is not told to reload it.
        refreshItems(false);
    }

    @Override
    public void onMediaAdded(PlayMediaBean mediaBean)
    {
        mediaItems.add(mediaBean);
        mediaAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadComplete()
    {
        setAddItemEnabled(true);
        setAddLinkEnabled(true);

        if (!mediaItems.isEmpty())
        {
            setClearEnabled(true);
        }
        else
        {
            setListVisible(false);
        }
    }

    @Override
    public void onMediaRemoved(PlayMediaBean mediaBean)
    {
        mediaItems.remove(mediaBean);
        // Closes the gap left by the removed item; removing position 1 from positions 0, 1 and 2
        // leaves 0 and 1.
        for (int i = 0; i < mediaItems.size(); i++)
        {
            PlayMediaBean item = (PlayMediaBean) mediaItems.get(i);
            item.setPosition(i);
        }

        // The current item is reloaded only when the removed item was the current one.
        refreshItems(mediaBean.equals(currentItem));
    }

    @Override
    public PlayMediaBean getCurrentItem()
    {
        return currentItem;
    }

    @Override
    public void finish()
    {

        if (resultOk)
        {
            setResult(RESULT_OK);
        }
        else
        {
            setResult(RESULT_CANCELED);
        }

        closeOnFinish = resultOk;
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        if (requestCode == 1)
        {
            if (resultCode == RESULT_OK)
            {
                // The result holds the LocalMediaBean list that MediaChooserActivity put under
                // "chooser-result".
                @SuppressWarnings("unchecked") List<LocalMediaBean> mediaBeans = data
                        .getParcelableArrayListExtra("chooser-result");

                if (mediaBeans != null && !mediaBeans.isEmpty())
                {

                    for (LocalMediaBean mediaBean : mediaBeans)
                    {
                        // New items are appended at the end; with 3 items already present, two
                        // picks get positions 3 and 4.
                        PlayMediaBean item = new PlayMediaBean(mediaItems.size(),
                                mediaBean.getPath(), mediaBean.getTitle());
                        item.setDuration(mediaBean.getDuration());
                        mediaItems.add(item);
                    }

                    // Refreshed once after the whole batch is added, and only when something was
                    // actually returned.
                    refreshItems(false);
                }
            }

            // Add-item is re-enabled for every result of request 1, including a canceled chooser.
            setAddItemEnabled(true);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_list);
        playerManager = PlayerController.getInstance(null);
        playlistManager = PlayListManager.getInstance(this);
        imageCache = new ImageCache(5242880, settings);
        imageLoader = new ImageLoader(this, imageCache);
        titleText = (TextView) findViewById(R.id.textViewTitle);
        addItemText = (TextView) findViewById(R.id.textViewAddItem);
        addLinkText = (TextView) findViewById(R.id.textViewAddLink);
        clearText = (TextView) findViewById(R.id.textViewClear);
        noMediaText = (TextView) findViewById(R.id.textViewNoMedia);
        mediaList = (DragNDropListView) findViewById(R.id.listViewMedia);
        Utils.styleTitle(titleText);
        mediaItems = new ArrayList<PlayMediaBean>();
        mediaAdapter = new PlayMediaAdapter(this, mediaItems, imageLoader, this);
        // The drag-and-drop list reports reorders back through the adapter, which leads to
        // onItemsMoved.
        mediaList.setDragNDropAdapter(mediaAdapter);

        // Event handling
        addItemText.setOnClickListener(new AddItemClickListener(this));
        addLinkText.setOnClickListener(new AddLinkClickListener(this));
        clearText.setOnClickListener(new ClearClickListener(this));
        mediaList.setOnItemClickListener(new ItemClickListener(this));
        mediaList.setOnScrollListener(new MediaScrollListener(this));
        // applyIntent runs last, since it needs the managers, views and adapter created above.
        applyIntent(getIntent());
    }

    @Override
    public void onDestroy()
    {
        PlayListManager.release();
        imageLoader.shutdown();
        // Unregistering and resetting the flag here pairs with the single registration made in
        // onStart.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mediaReceiver);
        receiverRegistered = false;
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
        imageLoader.setPaused(true);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        imageLoader.setPaused(false);
        mediaAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Skipped when this instance's receiver is already registered.
        if (!receiverRegistered)
        {
            // The receiver only gets broadcasts sent through the local broadcast manager with the
            // "playmedia-receiver" action.
            LocalBroadcastManager.getInstance(this).registerReceiver(mediaReceiver,
                    new IntentFilter("playmedia-receiver"));
            receiverRegistered = true;
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }
}
