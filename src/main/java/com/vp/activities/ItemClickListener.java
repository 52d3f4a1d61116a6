/*
 * On a tap, makes this playlist current and hands its items to the player, starting at the tapped
 * one. It shows the popup if the popup opened this screen, then finishes with resultOk set.
 */
package com.vp.activities;

import android.view.View;
import android.widget.AdapterView;

import com.vp.beans.PlayMediaBean;

/** Makes the playlist current and plays the tapped item */
public class ItemClickListener implements AdapterView.OnItemClickListener
{
    private PlayMediaActivity activity;

    public ItemClickListener(PlayMediaActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        activity.playlistManager.setCurrentPlayListId(activity.playlist.getId());
        activity.playerManager.setPlayList(activity.mediaItems,
                (PlayMediaBean) activity.mediaItems.get(position), true);

        if (activity.fromPopup)
        {
            activity.playerManager.showPopup();
        }

        activity.resultOk = true;
        activity.finish();
    }
}
