/*
 * Maps the licence checker's answers onto the launcher. allow shows success. A RETRY denial or an
 * application error shows a not-checked result that can be retried. Any other denial shows the
 * not-licensed screen.
 */
package com.vp.activities;

import com.google.android.vending.licensing.*;

/** Hands the licensing answer to the launcher */
public class LicenseCallback implements LicenseCheckerCallback
{
    private LauncherActivity activity;

    public LicenseCallback(LauncherActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void allow(int reason)
    {
        activity.showLicenseResult(true);
    }

    @Override
    public void dontAllow(int reason)
    {

        if (reason == Policy.RETRY)
        {
            activity.showLicenseResult(false);
        }
        else
        {
            activity.showDenied();
        }
    }

    @Override
    public void applicationError(int errorCode)
    {
        activity.showLicenseResult(false);
    }
}
