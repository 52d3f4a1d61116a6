package com.vp.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.VideoView;

import com.iodroidapps.vp.R;
import com.vp.activities.MediaChooserActivity;
import com.vp.activities.MediaLinkActivity;
import com.vp.activities.PlayListActivity;
import com.vp.activities.ShareAppActivity;
import com.vp.beans.PlayMediaBean;
import com.vp.core.media.PlayListManager;
import com.vp.core.media.PlayerController;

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
        playerController = PlayerController.getInstance(this);
        popupView = LayoutInflater.from(this).inflate(R.layout.popup, null);
        videoView = (VideoView) popupView.findViewById(R.id.videoView);
        videoView.setOnCompletionListener(this);
        int[] buttons = new int[]{R.id.textViewPlayLists, R.id.textViewLocalMedia, R.id.textViewLink,
                R.id.textViewShare, R.id.textViewClose};

        for (int button : buttons)
        {
            popupView.findViewById(button).setOnClickListener(this);
        }

        playerController.reloadPlayList();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        String uri = intent.getStringExtra("uri");

        if (uri != null)
        {
            playerController.playMedia(uri);
        }

        if (!intent.getBooleanExtra("hidden", false))
        {
            showPopup();
        }

        return START_NOT_STICKY;
    }

    public void showPopup()
    {

        if (!shown)
        {
            getWindowManager().addView(popupView, new WindowManager.LayoutParams(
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
        playerController.playNext();
    }

    @Override
    public void onClick(View view)
    {

        if (view.getId() == R.id.textViewClose)
        {

            if (shown)
            {
                getWindowManager().removeView(popupView);
                shown = false;
            }

            stopSelf();
            return;
        }

        Class<?> screen = view.getId() == R.id.textViewPlayLists ? PlayListActivity.class
                : view.getId() == R.id.textViewLocalMedia ? MediaChooserActivity.class
                : view.getId() == R.id.textViewLink ? MediaLinkActivity.class : ShareAppActivity.class;
        Intent intent = new Intent(this, screen);
        intent.putExtra("from-popup", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PlayMediaBean current = PlayListManager.getInstance(this).getCurrentMedia();

        if (current != null)
        {
            intent.putExtra("media-link", current.getPath());
        }

        startActivity(intent);
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    private WindowManager getWindowManager()
    {
        return (WindowManager) getSystemService(WINDOW_SERVICE);
    }
}
