/*
 * Immutable record of a media file on the device, holding path, title and duration, that can
 * travel between Android components inside a Parcel.
 */
package com.vp.beans;

import android.os.*;

/** A video or audio file found on the device */
public class LocalMediaBean implements Parcelable
{
    public static final Creator<LocalMediaBean> CREATOR = new Creator<LocalMediaBean>()
    {
        @Override
        public LocalMediaBean createFromParcel(Parcel in)
        {
            // Reads in exactly the order writeToParcel writes (path, title, then duration);
            // changing one order without the other would scramble the fields.
            return new LocalMediaBean(in.readString(), in.readString(), in.readLong());
        }

        @Override
        public LocalMediaBean[] newArray(int size)
        {
            return new LocalMediaBean[size];
        }
    };
    private String path;
    private String title;
    /**
     * Filled from MediaStore's DURATION column, which is in milliseconds.
     */
    private long duration;

    public LocalMediaBean(String path, String title, long duration)
    {
        this.path = path;
        this.title = title;
        this.duration = duration;
    }

    public String getPath()
    {
        return path;
    }

    public String getTitle()
    {
        return title;
    }

    public long getDuration()
    {
        return duration;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeString(path);
        out.writeString(title);
        out.writeLong(duration);
    }
}
