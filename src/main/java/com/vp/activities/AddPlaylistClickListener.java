/*
 * Prompts for a name in a text dialog. When the trimmed name is not empty, it asks the playlist
 * manager to add it and passes the result to onPlaylistAdded.
 */
package com.vp.activities;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.ioapps.common.Dialogs;
import com.iodroidapps.vp.R;

/** Asks a name and adds a playlist under it */
public class AddPlaylistClickListener implements View.OnClickListener, DialogInterface.OnClickListener
{
    private PlayListActivity activity;
    private EditText nameEdit;

    public AddPlaylistClickListener(PlayListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // The returned EditText is kept for the OK callback, which runs later when the button is
        // pressed.
        nameEdit = Dialogs.showInput(activity, activity.getString(R.string.new_playlist), this);
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        String name = nameEdit.getText().toString().trim();

        if (!name.isEmpty())
        {
            activity.onPlaylistAdded(activity.playlistManager.addPlayList(name));
        }
    }
}
