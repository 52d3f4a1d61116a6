/*
 * Filters the chooser after each edit. filteredItems holds the full scan and mediaItems holds the
 * shown rows. Each change rebuilds mediaItems from the titles containing the text, ignoring case,
 * then switches between the list and the no-media message.
 */
package com.vp.activities;

import android.text.*;
import android.view.View;

import com.vp.beans.LocalMediaBean;


/** Narrows the scanned media to the titles that hold the typed text */
public class FilterTextWatcher implements TextWatcher
{
    private MediaChooserActivity activity;

    public FilterTextWatcher(MediaChooserActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count)
    {
    }

    @Override
    public void afterTextChanged(Editable text)
    {

        // Edits made before a scan has filled filteredItems are ignored.
        if (activity.filteredItems == null)
        {
            return;
        }

        String filter = text.toString().toLowerCase();
        // mediaItems is cleared first, so it must be a separate list from filteredItems or the
        // full scan would be lost.
        activity.mediaItems.clear();

        for (Object item : activity.filteredItems)
        {

            if (((LocalMediaBean) item).getTitle().toLowerCase().contains(filter))
            {
                activity.mediaItems.add(item);
            }
        }

        activity.mediaAdapter.notifyDataSetChanged();
        boolean empty = activity.mediaItems.isEmpty();
        activity.mediaList.setVisibility(empty ? View.GONE : View.VISIBLE);
        activity.noMediaText.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
