/*
 * Adapts a list of ResolveInfo to grid cells. Each cell is a TextView showing the app's label,
 * with its icon drawn above and the given background.
 */
package com.ioapps.common.adapters;

import android.content.Context;
import android.content.pm.*;
import android.view.*;
import android.widget.*;

import java.util.List;

/** Grid cells of apps: each icon above its label */
public class AppAdapter extends ArrayAdapter<ResolveInfo>
{
    private int backgroundRes;

    public AppAdapter(Context context, List apps, int backgroundRes)
    {
        super(context, 0, apps);
        this.backgroundRes = backgroundRes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Casts convertView to TextView, so the grid must only hand back cells that this adapter
        // made.
        TextView cell = convertView != null ? (TextView) convertView : new TextView(getContext());
        PackageManager packageManager = getContext().getPackageManager();
        ResolveInfo app = getItem(position);
        cell.setText(app.loadLabel(packageManager));
        cell.setCompoundDrawablesWithIntrinsicBounds(null, app.loadIcon(packageManager), null, null);
        cell.setBackgroundResource(backgroundRes);
        return cell;
    }
}
