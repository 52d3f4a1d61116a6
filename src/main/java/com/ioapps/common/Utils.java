/*
 * Helpers for random numbers, opening the store page, bolding a title, and finding the activities
 * for an intent whose package names contain given fragments.
 */
package com.ioapps.common;

import android.app.Activity;
import android.content.*;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.TextView;

import java.util.*;

/** Small helpers shared by the screens */
public class Utils
{
    public static int randomInt(int min, int max)
    {
        // Both ends are inclusive. For randomInt(1, 3), a value in [0,1) scales to [0,3),
        // truncates to 0..2, and adding 1 gives 1..3.
        return min + (int) (Math.random() * (max - min + 1));
    }

    public static void openMarketPage(Activity activity, String packageName, int requestCode)
    {
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + packageName)), requestCode);
    }

    public static void styleTitle(TextView textView)
    {
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
    }

    public static List<ResolveInfo> queryActivities(Context context, Intent intent, String[] names)
    {
        List<ResolveInfo> found = new ArrayList<ResolveInfo>();

        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0))
        {
            String packageName = info.activityInfo.packageName.toLowerCase();
            // A null names array accepts every activity. The loop tests matches first, so names is
            // never read in that case.
            boolean matches = names == null;

            for (int i = 0; !matches && i < names.length; i++)
            {
                // A case-insensitive substring test, so a fragment can match anywhere in the
                // package name.
                matches = packageName.contains(names[i].toLowerCase());
            }

            if (matches)
            {
                found.add(info);
            }
        }

        return found;
    }
}
