/*
 * Parcelable playlist record with an id, a name and a changeable selected flag; the id is the
 * SQLite row id, and the default playlist uses -1.
 */
package com.vp.beans;

import android.os.*;

/** A playlist: its id, name and whether it is the current one */
public class PlayListBean implements Parcelable
{
    public static final Creator<PlayListBean> CREATOR = new Creator<PlayListBean>()
    {
        @Override
        public PlayListBean createFromParcel(Parcel in)
        {
            // The order must match writeToParcel: id, name, then the flag as an int, where only 1
            // reads back as selected.
            return new PlayListBean(in.readLong(), in.readString(), in.readInt() == 1);
        }

        @Override
        public PlayListBean[] newArray(int size)
        {
            return new PlayListBean[size];
        }
    };
    private long id;
    private String name;
    /**
     * Not stored in the database; loadPlayLists always builds beans with false, so the screen
     * marks the current one itself.
     */
    private boolean selected;

    public PlayListBean(long id, String name, boolean selected)
    {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    public long getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeLong(id);
        out.writeString(name);
        // The flag travels as the int 1 or 0.
        out.writeInt(selected ? 1 : 0);
    }
}
