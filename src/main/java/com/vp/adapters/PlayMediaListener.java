/*
 * Callback by which playlist item rows report moves and removals and ask which item is current.
 */
package com.vp.adapters;

import com.vp.beans.PlayMediaBean;

/** Told what is done on a playlist item row */
public interface PlayMediaListener
{
    void onItemsMoved(int index1, int index2);

    void onMediaRemoved(PlayMediaBean mediaBean);

    PlayMediaBean getCurrentItem();
}
