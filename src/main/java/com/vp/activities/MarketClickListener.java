/*
 * Passes a click on to the launcher's openMarket.
 */
package com.vp.activities;

import android.view.View;

/** Opens the app's store page */
public class MarketClickListener implements View.OnClickListener
{
    private LauncherActivity activity;

    public MarketClickListener(LauncherActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.openMarket();
    }
}
