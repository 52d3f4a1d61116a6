/*
 * Shows video thumbnails. load displays a cached bitmap at once and, on a miss, queues a task on a
 * single worker thread. The task builds a micro thumbnail, caches it and reposts itself to the
 * main-thread Handler. There, run draws the bitmap only while the view's tag still equals the
 * path.
 */
package com.ioapps.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.*;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.util.concurrent.*;

/** Shows media thumbnails, made on a worker thread and kept in an ImageCache */
public class ImageLoader
{
    private ImageCache cache;
    private ExecutorService worker = Executors.newSingleThreadExecutor();
    private Handler handler = new Handler(Looper.getMainLooper());
    private boolean paused;

    public ImageLoader(Context context, ImageCache cache)
    {
        this.cache = cache;
    }

    public void load(String path, ImageView imageView)
    {
        Bitmap bitmap = cache.get(path);
        // On a miss this sets null, clearing whatever a recycled view showed before.
        imageView.setImageBitmap(bitmap);
        imageView.setTag(path);

        // While paused, misses stay blank and queue nothing until a later load call.
        if (bitmap == null && !paused)
        {
            worker.execute(new ThumbnailTask(path, imageView));
        }
    }

    public void setPaused(boolean paused)
    {
        this.paused = paused;
    }

    public void shutdown()
    {
        worker.shutdownNow();
    }

    /** Makes a thumbnail on the worker, then shows it on the main thread */
    private class ThumbnailTask implements Runnable
    {
        private String path;
        private ImageView imageView;
        private Bitmap bitmap;

        ThumbnailTask(String path, ImageView imageView)
        {
            this.path = path;
            this.imageView = imageView;
        }

        @Override
        public void run()
        {

            if (bitmap == null)
            {
                bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MICRO_KIND);

                // A null thumbnail is neither cached nor posted, so the view stays empty.
                if (bitmap != null)
                {
                    cache.put(path, bitmap);
                    handler.post(this);
                }
            }
            else if (path.equals(imageView.getTag()))
            {
                // The tag check drops results for views that were recycled to another path in the
                // meantime.
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
