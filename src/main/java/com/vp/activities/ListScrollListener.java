/*
 * Pauses ImageLoader requests only during a fling. When scrolling stops, it redraws the list so
 * that rows bound while paused request their thumbnails.
 */
package com.vp.activities;

import android.widget.*;

import com.ioapps.common.ImageLoader;

/** Pauses the thumbnails while the list flings and refreshes the list when it stops */
public class ListScrollListener implements AbsListView.OnScrollListener
{
    private ImageLoader imageLoader;

    public ListScrollListener(MediaChooserActivity activity)
    {
        this(activity.imageLoader);
    }

    /**
     * Package-private constructor for subclasses that take an ImageLoader from another activity.
     */
    ListScrollListener(ImageLoader imageLoader)
    {
        this.imageLoader = imageLoader;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        imageLoader.setPaused(scrollState == SCROLL_STATE_FLING);

        // Assumes the list's adapter is a BaseAdapter.
        if (scrollState == SCROLL_STATE_IDLE)
        {
            ((BaseAdapter) view.getAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
    }
}
