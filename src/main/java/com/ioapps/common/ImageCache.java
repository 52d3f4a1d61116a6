/*
 * An LruCache of thumbnails keyed by path. sizeOf returns each bitmap's byte count, so maxBytes
 * bounds the total bytes held rather than the number of entries.
 */
package com.ioapps.common;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Thumbnails kept in memory, the cache sized in bytes */
public class ImageCache extends LruCache<String, Bitmap>
{

    public ImageCache(int maxBytes, SettingsManager settings)
    {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(String key, Bitmap value)
    {
        return value.getByteCount();
    }
}
