/*
 * Opens MediaChooserActivity in multi-select mode with request code 1. The picked items come back
 * to PlayMediaActivity's onActivityResult.
 */
package com.vp.activities;

import android.content.Intent;
import android.view.View;

/** Opens the chooser to pick local media for the playlist */
public class AddItemClickListener implements View.OnClickListener
{
    private PlayMediaActivity activity;

    public AddItemClickListener(PlayMediaActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Disabled so that a second tap cannot open another chooser before this one returns.
        activity.addItemText.setEnabled(false);
        Intent intent = new Intent(activity, MediaChooserActivity.class);
        intent.putExtra("chooser-multi-select", true);
        activity.startActivityForResult(intent, 1);
    }
}
