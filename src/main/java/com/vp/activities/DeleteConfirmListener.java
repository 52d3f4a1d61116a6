/*
 * Deletes the playlist from storage and from the shown list. If it was the selected one, the first
 * remaining playlist becomes selected and the player reloads. The adapter then redraws and the
 * deleting flag clears.
 */
package com.vp.activities;

import android.content.DialogInterface;

import com.vp.beans.PlayListBean;

/** Deletes a playlist once confirmed; the default one becomes current if it was */
public class DeleteConfirmListener implements DialogInterface.OnClickListener
{
    private PlayListActivity activity;
    private PlayListBean playlist;

    public DeleteConfirmListener(PlayListActivity activity, PlayListBean playlist)
    {
        this.activity = activity;
        this.playlist = playlist;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        activity.playlistManager.deletePlayList(playlist.getId());
        activity.playlists.remove(playlist);

        // This branch needs a playlist left at index 0. PlayListAdapter hides the delete button
        // for the playlist with id -1.
        if (playlist.isSelected())
        {
            ((PlayListBean) activity.playlists.get(0)).setSelected(true);
            activity.playerManager.reloadPlayList();
        }

        activity.playlistAdapter.notifyDataSetChanged();
        activity.deleting = false;
    }
}
