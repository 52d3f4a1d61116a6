/*
 * Finishes the chooser after setting its finishRequested flag, which CancelClickListener leaves
 * unset.
 */
package com.vp.activities;

import android.view.View;

/** Returns the chosen media */
public class AcceptClickListener implements View.OnClickListener
{
    private MediaChooserActivity activity;

    public AcceptClickListener(MediaChooserActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finishRequested = true;
        activity.finish();
    }
}
