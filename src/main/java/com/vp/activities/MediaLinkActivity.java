/*
 * Shows an editable media link together with a play control. applyIntent fills the field from the
 * "media-link" extra and enables playing. onNewIntent repeats this, so a reused instance always
 * shows the newest link. The click itself is handled by PlayClickListener, which is built with
 * this activity and so has access to the package-private linkEdit and playerManager fields.
 */
package com.vp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.iodroidapps.vp.R;
import com.vp.core.media.PlayerController;

/**
 * Accepts media links
 */
public class MediaLinkActivity extends BaseActivity
{
    EditText linkEdit;
    PlayerController playerManager;
    private TextView playButton;

    private void applyIntent(Intent intent)
    {
        String link = intent.getStringExtra("media-link");
        // The extra may be absent, in which case the field receives null.
        linkEdit.setText(link);
        setPlayEnabled(true);
    }

    private void setPlayEnabled(boolean enabled)
    {
        playButton.setCompoundDrawablesWithIntrinsicBounds(
                enabled ? R.drawable.ic_menu_play : R.drawable.ic_menu_disabled_play, 0, 0, 0);
        playButton.setEnabled(enabled);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_link);
        playerManager = PlayerController.getInstance(null);
        playButton = (TextView) findViewById(R.id.textViewPlay);
        linkEdit = (EditText) findViewById(R.id.editTextLink);

        // Event handling
        playButton.setOnClickListener(new PlayClickListener(this));
        // applyIntent runs after the views are bound, because it writes to both of them.
        applyIntent(getIntent());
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
        applyIntent(intent);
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
