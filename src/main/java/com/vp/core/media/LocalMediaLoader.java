package com.vp.core.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;

import com.vp.beans.LocalMediaBean;
import com.vp.types.MediaType;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Scans the device's media store on a worker thread and reports on the main thread */
public class LocalMediaLoader implements Handler.Callback
{
    private static ExecutorService worker;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    private LocalMediaLoaderCallback callback;

    public LocalMediaLoader(Context context)
    {
        this.context = context;
    }

    public void load(MediaType type, String filter, LocalMediaLoaderCallback callback)
    {
        this.callback = callback;

        if (worker == null)
        {
            worker = Executors.newSingleThreadExecutor();
        }

        worker.execute(new Scan(type.isVideo() ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, filter));
    }

    public static void release()
    {

        if (worker != null)
        {
            worker.shutdownNow();
            worker = null;
        }
    }

    @Override
    public boolean handleMessage(Message message)
    {

        if (message.what == 0)
        {
            callback.onScanStarted();
        }
        else if (message.what == 1)
        {
            callback.onMediaFound((LocalMediaBean) message.obj);
        }
        else
        {
            callback.onScanFinished();
        }

        return true;
    }

    /** One query of the media store */
    private class Scan implements Runnable
    {
        private final Uri uri;
        private final String filter;

        Scan(Uri uri, String filter)
        {
            this.uri = uri;
            this.filter = filter;
        }

        @Override
        public void run()
        {
            handler.sendEmptyMessage(0);
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.TITLE,
                            MediaStore.MediaColumns.DURATION},
                    MediaStore.MediaColumns.TITLE + " LIKE ?", new String[]{"%" + filter + "%"},
                    MediaStore.MediaColumns.TITLE);

            while (cursor != null && cursor.moveToNext())
            {
                handler.obtainMessage(1, new LocalMediaBean(cursor.getString(0), cursor.getString(1),
                        cursor.getLong(2))).sendToTarget();
            }

            if (cursor != null)
            {
                cursor.close();
            }

            handler.sendEmptyMessage(2);
        }
    }
}
