/*
 * Empties the activity's media list and calls refreshItems(true), whereas the add-link path passes
 * false.
 */
package com.vp.activities;

import android.view.View;

/** Empties the playlist */
public class ClearClickListener implements View.OnClickListener
{
    private PlayMediaActivity activity;

    public ClearClickListener(PlayMediaActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.mediaItems.clear();
        activity.refreshItems(true);
    }
}
