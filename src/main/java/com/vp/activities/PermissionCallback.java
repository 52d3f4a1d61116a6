/*
 * Receives the overlay permission result. When granted, the popup handles the intent it was
 * started with; when refused, the popup finishes.
 */
package com.vp.activities;

import com.ioapps.common.Permissions;

/** Handles the opened media once the popup may draw over other apps, else closes */
public class PermissionCallback implements Permissions.Callback
{
    private PopupActivity activity;

    public PermissionCallback(PopupActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean granted)
    {

        if (granted)
        {
            activity.handleIntent(activity.getIntent());
        }
        else
        {
            activity.finish();
        }
    }
}
