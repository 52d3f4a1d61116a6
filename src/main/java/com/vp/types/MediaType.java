package com.vp.types;

/** Kinds of local media the chooser lists */
public enum MediaType
{
    VIDEO_LOCAL("video-local"),
    AUDIO_LOCAL("audio-local");

    public final String value;

    MediaType(String value)
    {
        this.value = value;
    }

    public static MediaType fromValue(String value)
    {

        for (MediaType type : values())
        {

            if (type.value.equals(value))
            {
                return type;
            }
        }

        return null;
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
