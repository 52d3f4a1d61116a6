/*
 * Lets the user browse local video or audio files on the device and pick one or several of them.
 * applyIntent reads the multi-select flag, swaps the footer and ad areas, and builds a new adapter
 * over mediaItems. It then shows the media type saved in the settings. showMediaType stores the
 * chosen type and starts LocalMediaLoader, which reports back through onScanStarted, onMediaFound
 * and onScanFinished. The activity's finish only returns a result when finishRequested is set. In
 * multi-select mode it returns the selected items; in single-select mode it plays the chosen item
 * through PlayerController. Otherwise the result is canceled.
 */
package com.vp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ioapps.common.ImageCache;
import com.ioapps.common.ImageLoader;
import com.ioapps.common.beans.SettingBean;
import com.iodroidapps.vp.R;
import com.vp.adapters.LocalMediaAdapter;
import com.vp.adapters.LocalMediaListener;
import com.vp.beans.LocalMediaBean;
import com.vp.core.media.LocalMediaLoader;
import com.vp.core.media.LocalMediaLoaderCallback;
import com.vp.core.media.PlayerController;
import com.vp.types.MediaType;
import com.vp.types.SettingKey;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists media files from device (local videos, local audio)
 */
public class MediaChooserActivity extends BaseActivity implements LocalMediaListener, LocalMediaLoaderCallback
{
    private static final String className = MediaChooserActivity.class.getName();
    TextView videoFileText;
    TextView audioFileText;
    TextView noMediaText;
    ListView mediaList;
    Button acceptButton;
    Button cancelButton;
    ImageLoader imageLoader;
    /**
     * Full scan results in the order the loader found them; the adapter is built over this same
     * list.
     */
    List mediaItems;
    /**
     * Null while a scan runs; set to a copy of mediaItems when the scan finishes.
     */
    List filteredItems;
    LocalMediaAdapter mediaAdapter;
    /**
     * Set only when an item is picked, so that finish can tell a pick from a back press or cancel.
     */
    boolean finishRequested;
    private TextView titleText;
    private LinearLayout bodyLayout;
    private LinearLayout footerLayout;
    private EditText filterEdit;
    private LocalMediaLoader mediaLoader;
    private ImageCache imageCache;
    private PlayerController playerManager;
    private boolean multiSelect;

    private void applyIntent(Intent intent)
    {
        multiSelect = intent.getBooleanExtra("chooser-multi-select", false);
        // A popup is only reopened in single-select mode, because multi-select returns its items
        // to the caller instead of playing them.
        fromPopup = fromPopup && !multiSelect;
        footerLayout.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
        adLayout.setVisibility(multiSelect ? View.GONE : View.VISIBLE);
        RelativeLayout.LayoutParams bodyParams = (RelativeLayout.LayoutParams) bodyLayout.getLayoutParams();
        // The body is anchored above whichever bar is visible: the accept/cancel footer in
        // multi-select mode, the ad area otherwise. A later intent overwrites the same ABOVE rule.
        bodyParams.addRule(RelativeLayout.ABOVE, multiSelect ? R.id.linearLayoutFooter : R.id.linearLayoutAd);
        // A new list and adapter are created for every intent, so selections from an earlier
        // intent are dropped.
        mediaItems = new ArrayList<LocalMediaBean>();
        mediaAdapter = new LocalMediaAdapter(this, mediaItems, multiSelect,
                imageLoader, this);
        mediaList.setAdapter(mediaAdapter);
        // Restores the last type the user viewed, and falls back to local video when nothing is
        // stored.
        showMediaType(MediaType.fromValue(settings.getEntry(SettingKey.SELECTED_MEDIA_TYPE.key)
                .getValue(MediaType.VIDEO_LOCAL.value)));
    }

    /**
     * Allows to see local videos or local audio files
     *
     * @param type Media type to show
     */
    void showMediaType(MediaType type)
    {

        if (type.isVideo())
        {
            videoFileText.setSelected(true);
            // The active tab is disabled and the other one enabled, so tapping the current tab
            // again does not restart the scan.
            videoFileText.setEnabled(false);
            audioFileText.setSelected(false);
            audioFileText.setEnabled(true);
            titleText.setText(getString(R.string.local_video));
        }
        else if (type.isAudio())
        {
            audioFileText.setSelected(true);
            audioFileText.setEnabled(false);
            videoFileText.setSelected(false);
            videoFileText.setEnabled(true);
            titleText.setText(getString(R.string.local_audio));
        }
        else
        {
            // Any type that is neither video nor audio is rejected before anything is saved or
            // loaded.
            throw new IllegalArgumentException("Invalid media type: " + type);
        }

        // The type is saved so that the next applyIntent opens on the same tab.
        settings.put(new SettingBean(
                SettingKey.SELECTED_MEDIA_TYPE.key, type.value));
        // The scan uses the current filter text and reports back to this activity through the
        // loader callbacks.
        mediaLoader.load(type, filterEdit.getText().toString(), this);
    }

    @Override
    public void onScanStarted()
    {
        mediaItems.clear();
        // Clearing the snapshot and disabling the filter keeps filtering from running against a
        // list that is still being filled.
        filteredItems = null;
        filterEdit.setEnabled(false);
        mediaList.setVisibility(View.VISIBLE);
        noMediaText.setVisibility(View.GONE);
    }

    @Override
    public void onMediaFound(LocalMediaBean mediaBean)
    {
        mediaItems.add(mediaBean);
        mediaAdapter.notifyDataSetChanged();
    }

    @Override
    public void onScanFinished()
    {
        // An independent copy of the complete results, taken once all items have arrived.
        this.filteredItems = new ArrayList<LocalMediaBean>(this.mediaItems);
        filterEdit.setEnabled(true);

        // An empty scan swaps the list for the no-media message; onScanStarted swaps them back on
        // the next scan.
        if (mediaItems.isEmpty())
        {
            mediaList.setVisibility(View.GONE);
            noMediaText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMediaSelected(LocalMediaBean mediaBean)
    {
        // In single-select mode any pick ends the chooser at once; in multi-select mode picks
        // accumulate until the user accepts.
        if (!multiSelect)
        {
            finishRequested = true;
            finish();
        }
    }

    @Override
    public void finish()
    {
        Intent intent;

        if (finishRequested)
        {
            intent = new Intent();
            if (multiSelect)
            {
                // The selected beans travel back under "chooser-result", the key PlayMediaActivity
                // reads in its onActivityResult.
                intent.putExtra("chooser-result", mediaAdapter.getSelectedItems());
            }
            else
            {
                // In single-select mode the item is played here and the returned intent carries no
                // extras.
                playerManager.playMedia(mediaAdapter.getSelectedItem());


                if (fromPopup)
                {
                    playerManager.showPopup();
                }
            }
            setResult(RESULT_OK, intent);
        }
        else
        {
            setResult(RESULT_CANCELED);
        }

        // Set to true for single-select and false for multi-select before the base class finishes.
        closeOnFinish = !multiSelect;
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_chooser);
        playerManager = PlayerController.getInstance(null);
        imageCache = new ImageCache(5242880, settings);
        imageLoader = new ImageLoader(this, imageCache);
        mediaLoader = new LocalMediaLoader(this);
        bodyLayout = (LinearLayout) findViewById(R.id.linearLayoutBody);
        footerLayout = (LinearLayout) findViewById(R.id.linearLayoutFooter);
        titleText = (TextView) findViewById(R.id.textViewTitle);
        videoFileText = (TextView) findViewById(R.id.textViewVideoFile);
        audioFileText = (TextView) findViewById(R.id.textViewAudioFile);
        noMediaText = (TextView) findViewById(R.id.textViewNoMedia);
        filterEdit = (EditText) findViewById(R.id.editTextFilter);
        mediaList = (ListView) findViewById(R.id.listViewMedia);
        acceptButton = (Button) findViewById(R.id.buttonAccept);
        cancelButton = (Button) findViewById(R.id.buttonCancel);

        // Event handling
        videoFileText.setOnClickListener(new LocalVideoClickListener(this));
        audioFileText.setOnClickListener(new LocalAudioClickListener(this));
        filterEdit.addTextChangedListener(new FilterTextWatcher(this));
        mediaList.setOnScrollListener(new ListScrollListener(this));
        acceptButton.setOnClickListener(new AcceptClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));
        // applyIntent runs last, because it needs the views, the image loader and the media loader
        // created above.
        applyIntent(getIntent());
    }

    @Override
    public void onDestroy()
    {
        // Releases the loader's shared instance and stops the image loader's work before the base
        // teardown.
        LocalMediaLoader.release();
        imageLoader.shutdown();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // A reused instance rebuilds its list and adapter for the new intent.
        applyIntent(intent);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Image loading is paused while the screen is not in the foreground.
        imageLoader.setPaused(true);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        imageLoader.setPaused(false);
        mediaAdapter.notifyDataSetChanged();
        // Reset on every resume, so a later back press is treated as a cancel rather than a pick.
        finishRequested = false;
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
