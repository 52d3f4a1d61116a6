package com.vp.activities;

import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.Policy;

/** Hands the licensing answer to the launcher */
public class LicenseCallback implements LicenseCheckerCallback
{
    private final LauncherActivity activity;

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
