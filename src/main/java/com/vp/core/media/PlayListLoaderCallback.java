/*
 * Receives a playlist load: a clear call, one call per playlist, then a ready call.
 */
package com.vp.core.media;

import com.vp.beans.PlayListBean;

/** Receives the playlists as they load */
public interface PlayListLoaderCallback
{
    void onPlaylistsCleared();

    void onPlaylistAdded(PlayListBean playlist);

    void onPlaylistsReady();
}
