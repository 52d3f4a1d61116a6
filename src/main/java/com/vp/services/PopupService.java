/*
 * Android service that owns a floating window with a VideoView and a row of buttons, added over
 * other apps as an overlay. Starts come through show, which puts a link and a hidden flag into the
 * intent; onStartCommand plays the link through PlayerController and adds the window unless
 * hidden. PlayerController calls back into play, and each finished item asks the controller for
 * the next. Buttons open the app's screens in a new task with the current item's path, while Close
 * removes the window and stops the service.
 */
package com.vp.services;

import android.app.Service;
import android.content.*;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.view.*;
import android.widget.VideoView;

import com.iodroidapps.vp.R;
import com.vp.activities.*;
import com.vp.beans.PlayMediaBean;
import com.vp.core.media.*;

/** Keeps the floating player window over other apps */
public class PopupService extends Service implements View.OnClickListener, MediaPlayer.OnCompletionListener
{
    private PlayerController playerController;
    private View popupView;
    private VideoView videoView;
    private boolean shown;

    public static void show(Context context, String uri, boolean hidden)
    {
        Intent intent = new Intent(context, PopupService.class);
        intent.putExtra("uri", uri);
        intent.putExtra("hidden", hidden);
        context.startService(intent);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Registers this service with the shared controller before reloadPlayList, which calls
        // back into play.
        playerController = PlayerController.getInstance(this);
        // Inflated with no parent because the view is added to its own window through
        // WindowManager.
        popupView = LayoutInflater.from(this).inflate(R.layout.popup, null);
        videoView = (VideoView) popupView.findViewById(R.id.videoView);
        videoView.setOnCompletionListener(this);
        for (int button : new int[]{R.id.textViewPlayLists, R.id.textViewLocalMedia, R.id.textViewLink,
                R.id.textViewShare, R.id.textViewClose})
        {
            popupView.findViewById(button).setOnClickListener(this);
        }

        // When the service is created it resumes the current playlist at its current or first
        // item.
        playerController.reloadPlayList();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // Only a link that is present is played; the controller appends it to the default
        // playlist.
        String uri = intent.getStringExtra("uri");

        if (uri != null)
        {
            playerController.playMedia(uri);
        }

        // A missing extra counts as not hidden, so the window shows.
        if (!intent.getBooleanExtra("hidden", false))
        {
            showPopup();
        }

        // If the system kills the service, it is not recreated until the next explicit start.
        return START_NOT_STICKY;
    }

    public void showPopup()
    {

        // shown keeps the view from being added twice, which WindowManager rejects. The window
        // wraps its content, never takes key focus, and as TYPE_APPLICATION_OVERLAY needs the
        // draw-over-apps permission.
        if (!shown)
        {
            ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(popupView, new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT));
            shown = true;
        }
    }

    public void play(PlayMediaBean item)
    {

        if (item == null)
        {
            // A null item stops the video, as when the list is empty.
            videoView.stopPlayback();
        }
        else
        {
            videoView.setVideoPath(item.getPath());
            videoView.start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer player)
    {
        // Each finished item starts the next; after the last one nothing more plays.
        playerController.playNext();
    }

    @Override
    public void onClick(View view)
    {
        int id = view.getId();

        if (id == R.id.textViewClose)
        {

            // Removes the window only if it was added, because removeView on a view that is not
            // attached throws.
            if (shown)
            {
                ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(popupView);
                shown = false;
            }

            stopSelf();
            return;
        }

        // Any id other than the three named opens the share screen; only the five buttons
        // registered in onCreate reach this point.
        Class<?> screen = id == R.id.textViewPlayLists ? PlayListActivity.class
                : id == R.id.textViewLocalMedia ? MediaChooserActivity.class
                : id == R.id.textViewLink ? MediaLinkActivity.class : ShareAppActivity.class;
        Intent intent = new Intent(this, screen);
        intent.putExtra("from-popup", true);
        // Needed to start an activity from a service, which has no task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PlayMediaBean current = PlayListManager.getInstance(this).getCurrentMedia();
        // The path of the current item, or null when nothing is current.
        intent.putExtra("media-link", current != null ? current.getPath() : null);

        startActivity(intent);
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
