/*
 * Sends a plain-text share message, built from a string resource and the app's package name,
 * directly to the tapped app's activity, then closes the share screen.
 */
package com.vp.activities;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;

import com.iodroidapps.vp.R;

/** Sends the app's store link to the tapped app */
public class ShareItemClickListener implements AdapterView.OnItemClickListener
{
    private ShareAppActivity activity;

    public ShareItemClickListener(ShareAppActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        ResolveInfo app = (ResolveInfo) parent.getItemAtPosition(position);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // setClassName targets that exact activity, so no app chooser appears.
        intent.setClassName(app.activityInfo.packageName, app.activityInfo.name);
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_message, activity.getPackageName()));
        activity.startActivity(intent);
        activity.finish();
    }
}
