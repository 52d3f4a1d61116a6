/*
 * Reads the link field. A blank link only shows a toast and keeps the screen open. Otherwise the
 * player plays the link, shows the popup if the popup launched this screen, and the screen
 * finishes.
 */
package com.vp.activities;

import android.view.View;
import android.widget.Toast;

import com.iodroidapps.vp.R;

/** Plays the typed link in the popup */
public class PlayClickListener implements View.OnClickListener
{
    private MediaLinkActivity activity;

    public PlayClickListener(MediaLinkActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        String link = activity.linkEdit.getText().toString().trim();

        if (link.isEmpty())
        {
            Toast.makeText(activity, R.string.empty_link, Toast.LENGTH_SHORT).show();
            return;
        }

        activity.playerManager.playMedia(link);

        if (activity.fromPopup)
        {
            activity.playerManager.showPopup();
        }

        activity.finish();
    }
}
