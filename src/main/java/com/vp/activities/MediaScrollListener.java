/*
 * Reuses ListScrollListener with the playlist screen's ImageLoader.
 */
package com.vp.activities;

/** Pauses the playlist's thumbnails while its list flings */
public class MediaScrollListener extends ListScrollListener
{

    public MediaScrollListener(PlayMediaActivity activity)
    {
        super(activity.imageLoader);
    }
}
