/*
 * A Runnable that puts the launcher into its not-licensed state: red status text, progress hidden,
 * store link shown and exit enabled. The retry button is left unchanged.
 */
package com.vp.activities;

import android.view.View;

import com.iodroidapps.vp.R;

/** Shows that this copy is not licensed, with the store link */
public class LicenseDeniedTask implements Runnable
{
    private LauncherActivity activity;

    public LicenseDeniedTask(LauncherActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.showStatus(activity.getString(R.string.not_licensed), R.color.red, 0);
        activity.progressBar.setVisibility(View.GONE);
        activity.marketText.setVisibility(View.VISIBLE);
        activity.exitButton.setEnabled(true);
    }
}
