/*
 * Stores settings as strings in the private "settings" preferences file. getEntry wraps a missing
 * key as a null value, and put writes asynchronously through apply.
 */
package com.ioapps.common;

import android.content.*;

import com.ioapps.common.beans.SettingBean;

/** Key/value settings kept in the app's shared preferences */
public class SettingsManager
{
    private SharedPreferences preferences;

    public SettingsManager(Context context)
    {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public SettingBean getEntry(String key)
    {
        return new SettingBean(key, preferences.getString(key, null));
    }

    public void put(SettingBean entry)
    {
        preferences.edit().putString(entry.getKey(), entry.getValue(null)).apply();
    }
}
