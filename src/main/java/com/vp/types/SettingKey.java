package com.vp.types;

/** Keys of the app's settings */
public enum SettingKey
{
    VERIFIED_DEVICE("verified-device"),
    SELECTED_MEDIA_TYPE("selected-media-type"),
    CURRENT_PLAYLIST("current-playlist");

    public final String key;

    SettingKey(String key)
    {
        this.key = key;
    }
}
