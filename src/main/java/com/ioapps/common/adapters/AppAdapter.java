package com.ioapps.common.adapters;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/** Grid cells of apps: each icon above its label */
public class AppAdapter extends ArrayAdapter<ResolveInfo>
{
    private final int backgroundRes;

    public AppAdapter(Context context, List apps, int backgroundRes)
    {
        super(context, 0, apps);
        this.backgroundRes = backgroundRes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        TextView cell = convertView != null ? (TextView) convertView : new TextView(getContext());
        PackageManager packageManager = getContext().getPackageManager();
        ResolveInfo app = getItem(position);
        cell.setText(app.loadLabel(packageManager));
        cell.setCompoundDrawablesWithIntrinsicBounds(null, app.loadIcon(packageManager), null, null);
        cell.setGravity(Gravity.CENTER);
        cell.setBackgroundResource(backgroundRes);
        return cell;
    }
}
