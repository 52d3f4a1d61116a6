/*
 * Receives a scan's results: one start call, one call per file found, then one finish call.
 */
package com.vp.core.media;

import com.vp.beans.LocalMediaBean;

/** Receives the device's media as a scan finds it */
public interface LocalMediaLoaderCallback
{
    void onScanStarted();

    void onMediaFound(LocalMediaBean mediaBean);

    void onScanFinished();
}
