/*
 * Finishes the chooser without setting finishRequested, unlike AcceptClickListener.
 */
package com.vp.activities;

import android.view.View;

/** Closes the chooser with no choice */
public class CancelClickListener implements View.OnClickListener
{
    private MediaChooserActivity activity;

    public CancelClickListener(MediaChooserActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
