/*
 * Finishes the launcher activity when the view is clicked.
 */
package com.vp.activities;

import android.view.View;

/** Closes the launcher */
public class ExitClickListener implements View.OnClickListener
{
    private LauncherActivity activity;

    public ExitClickListener(LauncherActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
