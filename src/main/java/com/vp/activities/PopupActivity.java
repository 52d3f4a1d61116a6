/*
 * Forwards a link or stream handed to the app on to PopupService and then closes. onCreate first
 * requires a verified device. Unless the caller is LauncherActivity started for a result, the
 * stored VERIFIED_DEVICE value must equal the device's Android ID; otherwise it opens
 * LauncherActivity and stops. After that, handleIntent runs at once if permissions are already
 * granted, or a permission request is made with a callback.
 */
package com.vp.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.ioapps.common.Permissions;
import com.vp.services.PopupService;
import com.vp.types.SettingKey;

import java.util.Objects;

/**
 * Receives uri data and sends it as a request to PopupService
 */
public class PopupActivity extends BaseActivity
{
    final void handleIntent(Intent intent)
    {
        Uri data = intent.getData();
        // The URI is taken from the intent data first, then from EXTRA_STREAM if it holds a Uri,
        // and otherwise from EXTRA_TEXT. It stays null when none of them is present.
        String uri = null;

        if (data != null)
        {
            uri = data.toString();
        }
        else
        {

            if (intent.getExtras() != null)
            {
                Object stream = intent.getExtras().get(Intent.EXTRA_STREAM);

                if (stream instanceof Uri)
                {
                    uri = ((Uri) stream).toString();
                }
                else
                {
                    // Objects.toString with a null default yields null, not the text "null", when
                    // there is no EXTRA_TEXT.
                    uri = Objects.toString(intent.getExtras().get(Intent.EXTRA_TEXT), null);
                }
            }
        }

        // The service is called even when uri is null.
        PopupService.show(this, uri, false);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // getCallingActivity is non-null only when this activity was started for a result, so
        // other launches always go through the device check.
        ComponentName callingActivity = getCallingActivity();

        if (callingActivity == null ||
                !callingActivity.getClassName().equals(LauncherActivity.class.getName()))
        {
            String verifiedDevice = settings.getEntry(SettingKey.VERIFIED_DEVICE.key)
                    .getValue(null);
            String androidId = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            if (verifiedDevice == null || !verifiedDevice.equals(androidId))
            {
                startActivity(new Intent(this, LauncherActivity.class));
                finish();
                // The return stops onCreate before the permission and intent handling below.
                return;
            }
        }

        if (Permissions.isGranted(this))
        {
            handleIntent(getIntent());
        }
        else
        {
            Permissions.request(this, new PermissionCallback(this));
        }
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // A reused instance passes each new intent straight to handleIntent.
        handleIntent(intent);
    }
}
