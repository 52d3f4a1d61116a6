/*
 * Callback through which a playlist row reports selection, opening and delete requests to whoever
 * owns the list.
 */
package com.vp.adapters;

import com.vp.beans.PlayListBean;

/** Told what is done on a playlist row */
public interface PlayListListener
{
    void onPlaylistSelected(PlayListBean playlist);

    void onPlaylistOpened(PlayListBean playlist);

    void onPlaylistDeleteRequested(PlayListBean playlist);
}
