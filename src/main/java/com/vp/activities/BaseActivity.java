/*
 * Common base for the screens. It creates their SettingsManager, reads from the from-popup extra
 * whether the popup launched them, and looks up the ad container whenever a layout is set. Every
 * activity result goes through Permissions before normal handling.
 */
package com.vp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ioapps.common.*;
import com.iodroidapps.vp.R;

/** Base of every screen: its settings, whether the popup opened it, and how it closes */
public class BaseActivity extends Activity
{
    SettingsManager settings;
    boolean fromPopup;
    /**
     * When set, finish ends the whole task and removes it from recents, instead of closing just
     * this activity.
     */
    boolean closeOnFinish;
    View adLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        settings = new SettingsManager(this);
        fromPopup = getIntent().getBooleanExtra("from-popup", false);
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        adLayout = findViewById(R.id.linearLayoutAd);
    }

    @Override
    public void finish()
    {

        if (closeOnFinish)
        {
            finishAndRemoveTask();
        }
        else
        {
            super.finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        Permissions.onActivityResult(this, requestCode);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
