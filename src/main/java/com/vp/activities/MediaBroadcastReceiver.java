/*
 * On each broadcast it receives, acts only when the shown playlist is the current one. It then
 * rereads the current media from the playlist manager and redraws the list to mark it.
 */
package com.vp.activities;

import android.content.*;

/** Marks the item the player moved to, when this playlist is the current one */
public class MediaBroadcastReceiver extends BroadcastReceiver
{
    private PlayMediaActivity activity;

    public MediaBroadcastReceiver(PlayMediaActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {

        if (activity.playlist.getId() == activity.playlistManager.getCurrentPlayListId())
        {
            activity.currentItem = activity.playlistManager.getCurrentMedia();
            activity.mediaAdapter.notifyDataSetChanged();
        }
    }
}
