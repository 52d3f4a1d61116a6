/*
 * A Runnable that applies a licence result on the launcher. When allowed, it saves the androidId
 * under VERIFIED_DEVICE, starts PopupActivity and finishes. Otherwise it shows a red not-checked
 * status, hides the progress bar and enables retry and exit.
 */
package com.vp.activities;

import android.content.Intent;
import android.view.View;

import com.ioapps.common.beans.SettingBean;
import com.iodroidapps.vp.R;
import com.vp.types.SettingKey;

/** Opens the player once the licence is allowed, else offers retry and exit */
public class LicenseResultTask implements Runnable
{
    private LauncherActivity activity;
    private boolean allowed;

    public LicenseResultTask(LauncherActivity activity, boolean allowed)
    {
        this.activity = activity;
        this.allowed = allowed;
    }

    @Override
    public void run()
    {

        if (allowed)
        {
            // Written before the popup is started and the launcher finishes.
            activity.settings.put(new SettingBean(SettingKey.VERIFIED_DEVICE.key, activity.androidId));
            activity.startActivityForResult(new Intent(activity, PopupActivity.class), 0);
            activity.finish();
        }
        else
        {
            activity.showStatus(activity.getString(R.string.license_not_checked), R.color.red, 0);
            activity.progressBar.setVisibility(View.GONE);
            activity.retryButton.setEnabled(true);
            activity.exitButton.setEnabled(true);
        }
    }
}
