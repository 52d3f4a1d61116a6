/*
 * Checks and requests the permission to draw over other apps. request keeps the callback in a
 * static field and opens the system settings screen. The activity must forward its
 * onActivityResult here, which reports the grant state once.
 */
package com.ioapps.common;

import android.app.Activity;
import android.content.*;
import android.net.Uri;
import android.provider.Settings;

/** The draw-over-other-apps permission that the popup needs */
public class Permissions
{
    private static final int REQUEST_CODE = 5469;
    private static Callback callback;

    public interface Callback
    {
        void onResult(boolean granted);
    }

    public static boolean isGranted(Context context)
    {
        return Settings.canDrawOverlays(context);
    }

    public static void request(Activity activity, Callback callback)
    {
        Permissions.callback = callback;
        activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())), REQUEST_CODE);
    }

    public static void onActivityResult(Activity activity, int requestCode)
    {

        if (requestCode == REQUEST_CODE && callback != null)
        {
            callback.onResult(isGranted(activity));
            // Cleared so that a later result with the same request code does not call it a second
            // time.
            callback = null;
        }
    }
}
