/*
 * Runs a title-filtered query against the device's video or audio store through AsyncQueryHandler,
 * which does the query off the main thread and hands the cursor back on the thread that built the
 * handler. Each result row becomes a LocalMediaBean passed to the callback that was sent along as
 * the query cookie, with one start call before and one finish call after. The most recently built
 * loader is kept in a static field so release can cancel its pending query.
 */
package com.vp.core.media;

import android.content.*;
import android.database.Cursor;
import android.provider.MediaStore;

import com.vp.beans.LocalMediaBean;
import com.vp.types.MediaType;

/** Queries the device's media store on a worker thread and reports on the main thread */
public class LocalMediaLoader extends AsyncQueryHandler
{
    /**
     * Set by every constructor, so release reaches only the newest loader.
     */
    private static LocalMediaLoader current;

    public LocalMediaLoader(Context context)
    {
        super(context.getContentResolver());
        current = this;
    }

    public void load(MediaType type, String filter, LocalMediaLoaderCallback callback)
    {
        // Every query uses token 0, which is what release cancels. The filter is wrapped in %, so
        // it matches anywhere in the title; e.g. "alp" matches "alps", and SQLite's LIKE ignores
        // ASCII case. Results come sorted by title.
        startQuery(0, callback, type.isVideo() ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.TITLE, MediaStore.MediaColumns.DURATION},
                MediaStore.MediaColumns.TITLE + " LIKE ?", new String[]{"%" + filter + "%"},
                MediaStore.MediaColumns.TITLE);
    }

    public static void release()
    {
        // current must already have been set by a constructor.
        current.cancelOperation(0);
    }

    @Override
    protected void onQueryComplete(int token, Object cookie, Cursor cursor)
    {
        LocalMediaLoaderCallback callback = (LocalMediaLoaderCallback) cookie;
        callback.onScanStarted();

        // Columns are read by index in the projection's order: data path, title, duration.
        while (cursor.moveToNext())
        {
            callback.onMediaFound(new LocalMediaBean(cursor.getString(0), cursor.getString(1), cursor.getLong(2)));
        }

        cursor.close();
        callback.onScanFinished();
    }
}
