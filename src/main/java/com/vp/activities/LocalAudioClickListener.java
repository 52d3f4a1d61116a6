/*
 * Switches the chooser to local audio by calling showMediaType with AUDIO_LOCAL when clicked.
 */
package com.vp.activities;

import android.view.View;

import com.vp.types.MediaType;

/** Shows the local audio files */
public class LocalAudioClickListener implements View.OnClickListener
{
    private MediaChooserActivity activity;

    public LocalAudioClickListener(MediaChooserActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.showMediaType(MediaType.AUDIO_LOCAL);
    }
}
