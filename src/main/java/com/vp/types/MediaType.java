/*
 * Two kinds of local media; value is the constant's own name, and fromValue parses it with
 * valueOf, which throws on an unknown name.
 */
package com.vp.types;

/** Kinds of local media the chooser lists */
public enum MediaType
{
    VIDEO_LOCAL,
    AUDIO_LOCAL;

    public final String value = name();

    public static MediaType fromValue(String value)
    {
        return valueOf(value);
    }

    public boolean isVideo()
    {
        return this == VIDEO_LOCAL;
    }

    public boolean isAudio()
    {
        return this == AUDIO_LOCAL;
    }
}
