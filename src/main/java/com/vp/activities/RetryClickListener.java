/*
 * Runs the launcher's licence check again when clicked.
 */
package com.vp.activities;

import android.view.View;

/** Checks the licence again */
public class RetryClickListener implements View.OnClickListener
{
    private LauncherActivity activity;

    public RetryClickListener(LauncherActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.checkLicense();
    }
}
