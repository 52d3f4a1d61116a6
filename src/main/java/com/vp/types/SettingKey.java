/*
 * Setting keys whose stored key string is the constant's own name.
 */
package com.vp.types;

/** Keys of the app's settings */
public enum SettingKey
{
    VERIFIED_DEVICE,
    SELECTED_MEDIA_TYPE,
    CURRENT_PLAYLIST;

    public final String key = name();
}
