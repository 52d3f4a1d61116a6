/*
 * Callback fired by LocalMediaAdapter after each row tap, with the tapped item.
 */
package com.vp.adapters;

import com.vp.beans.LocalMediaBean;

/** Told when a local media row is tapped */
public interface LocalMediaListener
{
    void onMediaSelected(LocalMediaBean mediaBean);
}
