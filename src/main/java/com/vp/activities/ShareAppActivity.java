/*
 * Shows a grid of installed apps that can receive a plain-text share. loadShareTargets queries the
 * activities that answer ACTION_SEND with text/plain, first narrowed by a list of keywords. If
 * nothing matches, it repeats the query with no keywords. The grid or a no-apps message is shown
 * depending on the outcome. Every new intent repeats the query, and taps on the grid are handled
 * by ShareItemClickListener.
 */
package com.vp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ioapps.common.Utils;
import com.ioapps.common.adapters.AppAdapter;
import com.iodroidapps.vp.R;

import java.util.List;

/**
 * Lists apps which can share plain text
 */
public class ShareAppActivity extends BaseActivity
{
    private static final String className = ShareAppActivity.class.getName();
    private TextView noAppsText;
    private GridView appsGrid;
    private List apps;
    private AppAdapter appsAdapter;


    private void loadShareTargets(Intent mediaIntent)
    {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The keyword array goes to Utils.queryActivities to narrow the matching apps.
        this.apps = Utils
                .queryActivities(this, shareIntent,
                        new String[]{"facebook", "twitter", "whatsapp",
                                "google", "tuenti", "yahoo"});

        if (this.apps.isEmpty())
        {
            // A null keyword list repeats the query without narrowing, so any text share target
            // can still appear.
            this.apps = Utils.queryActivities(this, shareIntent, null);
        }

        // The adapter is rebuilt on every load, so a new intent replaces the previous grid
        // contents.
        this.appsAdapter = new AppAdapter(this, apps,
                R.drawable.bs_list_option);
        this.appsGrid.setAdapter(this.appsAdapter);
        // The message is shown only when even the unfiltered query found no apps.
        setAppsVisible(!this.apps.isEmpty());
    }

    private void setAppsVisible(boolean visible)
    {
        this.appsGrid.setVisibility(visible ? View.VISIBLE : View.GONE);
        this.noAppsText.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_app);
        this.noAppsText = (TextView) findViewById(R.id.textViewNoApps);
        this.appsGrid = (GridView) findViewById(R.id.gridViewApps);

        // Event handling
        appsGrid.setOnItemClickListener(new ShareItemClickListener(this));
        // The query runs after both views are bound, because setAppsVisible touches them.
        loadShareTargets(getIntent());
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        loadShareTargets(intent);
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }
}
