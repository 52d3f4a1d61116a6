/*
 * Switches the chooser to local videos by calling showMediaType with VIDEO_LOCAL when clicked.
 */
package com.vp.activities;

import android.view.View;

import com.vp.types.MediaType;

/** Shows the local videos */
public class LocalVideoClickListener implements View.OnClickListener
{
    private MediaChooserActivity activity;

    public LocalVideoClickListener(MediaChooserActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.showMediaType(MediaType.VIDEO_LOCAL);
    }
}
