/*
 * Receives a playlist's items: a clear call, one call per item in position order, then a
 * completion call.
 */
package com.vp.core.media;

import com.vp.beans.PlayMediaBean;

/** Receives a playlist's items as they load */
public interface PlayMediaLoaderCallback
{
    void onMediaCleared();

    void onMediaAdded(PlayMediaBean mediaBean);

    void onLoadComplete();
}
