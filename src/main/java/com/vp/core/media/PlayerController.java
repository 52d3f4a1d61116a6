/*
 * Drives playback for the popup: it keeps the list of items being played, tells the PopupService
 * to play one, records it as current in PlayListManager and sends the local broadcast
 * "playmedia-receiver" so open screens can refresh. It is also the PlayMediaLoaderCallback, so a
 * loadMedia call rebuilds its items list before the next line runs. The one static instance keeps
 * the last non-null service passed to getInstance, which must be set before any method that needs
 * a context.
 */
package com.vp.core.media;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.vp.beans.*;
import com.vp.services.PopupService;

import java.util.*;

/** Plays the current playlist in the popup, one item after the other */
public class PlayerController implements PlayMediaLoaderCallback
{
    private static PlayerController instance;
    private PopupService service;
    private List<PlayMediaBean> items;

    public static PlayerController getInstance(PopupService service)
    {

        if (instance == null)
        {
            instance = new PlayerController();
        }

        // A null service keeps the one stored earlier, so callers without a service reach the same
        // working controller.
        if (service != null)
        {
            instance.service = service;
        }

        return instance;
    }

    public void playMedia(LocalMediaBean mediaBean)
    {
        PlayMediaBean item = new PlayMediaBean(0, mediaBean.getPath(), mediaBean.getTitle());
        item.setDuration(mediaBean.getDuration());
        playAlone(item);
    }

    public void playMedia(String link)
    {
        playAlone(new PlayMediaBean(0, link, link));
    }

    private void playAlone(PlayMediaBean item)
    {
        // Makes the default playlist -1 current, reloads it into items, appends the new item with
        // a position equal to the old size (two items give position 2), saves the whole list and
        // plays the new item.
        PlayListManager manager = PlayListManager.getInstance(service);
        manager.setCurrentPlayListId(-1);
        manager.loadMedia(-1, this);
        item.setPosition(items.size());
        items.add(item);
        manager.saveMedia(-1, items);
        play(item);
    }

    public void setPlayList(List items, PlayMediaBean current, boolean reload)
    {
        // Copied, so later changes to the caller's list do not affect playback.
        this.items = new ArrayList<PlayMediaBean>(items);
        PlayListManager.getInstance(service).setCurrentMedia(current);

        // Without reload, only the current item is recorded and nothing restarts.
        if (reload)
        {
            play(current);
        }
    }

    public void reloadPlayList()
    {
        PlayListManager manager = PlayListManager.getInstance(service);
        // Fills items from the current playlist through the loader callbacks.
        manager.loadMedia(manager.getCurrentPlayListId(), this);
        PlayMediaBean item = manager.getCurrentMedia();

        // If the saved current item is not in the reloaded list, for example null or removed, the
        // first item plays instead; an empty list passes null, which stops the video.
        if (!items.contains(item))
        {
            item = items.isEmpty() ? null : items.get(0);
        }

        play(item);
    }

    public void playNext()
    {
        PlayMediaBean current = PlayListManager.getInstance(service).getCurrentMedia();
        // A current item missing from the list gives indexOf -1 and so next 0, and the first item
        // plays; after the last item nothing is started.
        int next = items.indexOf(current) + 1;

        if (current != null && next < items.size())
        {
            play(items.get(next));
        }
    }

    public void showPopup()
    {
        service.showPopup();
    }

    private void play(PlayMediaBean item)
    {
        // Recorded before playing, so receivers of the broadcast read the new current item.
        PlayListManager.getInstance(service).setCurrentMedia(item);
        service.play(item);
        // Sent on every play, including a null item, and delivered only inside this app.
        LocalBroadcastManager.getInstance(service).sendBroadcast(new Intent("playmedia-receiver"));
    }

    @Override
    public void onMediaCleared()
    {
        // Each load starts from a new empty list.
        items = new ArrayList<PlayMediaBean>();
    }

    @Override
    public void onMediaAdded(PlayMediaBean mediaBean)
    {
        items.add(mediaBean);
    }

    @Override
    public void onLoadComplete()
    {
    }
}
