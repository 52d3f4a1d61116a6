/*
 * Prompts for a link in a text dialog. On OK, it appends a PlayMediaBean to the playlist, built
 * from the list size and the trimmed link given twice, then refreshes the list with false.
 */
package com.vp.activities;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.ioapps.common.Dialogs;
import com.iodroidapps.vp.R;
import com.vp.beans.PlayMediaBean;

/** Asks a link and appends it to the playlist */
public class AddLinkClickListener implements View.OnClickListener, DialogInterface.OnClickListener
{
    private PlayMediaActivity activity;
    private EditText linkEdit;

    public AddLinkClickListener(PlayMediaActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Kept so the dialog callback below can read the typed text.
        linkEdit = Dialogs.showInput(activity, activity.getString(R.string.media_link), this);
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        String link = linkEdit.getText().toString().trim();

        // Blank or whitespace-only input is dropped.
        if (!link.isEmpty())
        {
            activity.mediaItems.add(new PlayMediaBean(activity.mediaItems.size(), link, link));
            activity.refreshItems(false);
        }
    }
}
