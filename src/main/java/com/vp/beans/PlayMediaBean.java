/*
 * One entry of a playlist, holding a file path or link, a title, its position in the list and a
 * duration; identity is position plus path.
 */
package com.vp.beans;

/** An item of a playlist, at its position */
public class PlayMediaBean
{
    private String path;
    private String title;
    private int position;
    /**
     * Not a constructor argument; it stays 0 until setDuration is called.
     */
    private long duration;

    public PlayMediaBean(int position, String path, String title)
    {
        this.position = position;
        this.path = path;
        this.title = title;
    }

    public int getPosition()
    {
        return position;
    }

    public void setPosition(int position)
    {
        this.position = position;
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

    public void setDuration(long duration)
    {
        this.duration = duration;
    }

    @Override
    public boolean equals(Object other)
    {
        // The same path at two positions gives two distinct entries, so a file can appear twice in
        // a list; title and duration are ignored. path must not be null.
        return other instanceof PlayMediaBean && position == ((PlayMediaBean) other).position
                && path.equals(((PlayMediaBean) other).path);
    }

    @Override
    public int hashCode()
    {
        // Built from the same two fields as equals, so equal entries hash alike.
        return 31 * position + path.hashCode();
    }
}
