/*
 * Clears the activity's deleting flag when the delete dialog's Cancel button is pressed, as
 * DeleteConfirmListener also does after a delete.
 */
package com.vp.activities;

import android.content.DialogInterface;

/** Keeps the playlist when the deletion is cancelled */
public class DeleteCancelListener implements DialogInterface.OnClickListener
{
    private PlayListActivity activity;

    public DeleteCancelListener(PlayListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        activity.deleting = false;
    }
}
