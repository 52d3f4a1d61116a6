/*
 * Single SQLite-backed store of playlists and their items, shared across the app through a lazily
 * created instance built on the application context. Playlists live in one table and items in
 * another, keyed by playlist id and position; loads stream rows to a callback between a clear call
 * and a completion call, and saving replaces all of a playlist's items at once. The current
 * playlist id is kept in the settings store, while the item now playing lives only in a static
 * field, so it survives release but not the process.
 */
package com.vp.core.media;

import android.content.*;
import android.database.Cursor;
import android.database.sqlite.*;

import com.ioapps.common.SettingsManager;
import com.ioapps.common.beans.SettingBean;
import com.vp.beans.*;
import com.vp.types.SettingKey;

import java.util.List;

/** Playlists and their items, kept in SQLite; the default playlist has id -1 */
public class PlayListManager extends SQLiteOpenHelper
{
    private static PlayListManager instance;
    /**
     * Static, so it outlives release and any new instance; it is never written to the database.
     */
    private static PlayMediaBean currentMedia;
    private SettingsManager settings;

    private PlayListManager(Context context)
    {
        // Schema version 1; onUpgrade is empty, so a higher version would leave the tables as they
        // are.
        super(context, "playlists.db", null, 1);
        settings = new SettingsManager(context);
    }

    public static PlayListManager getInstance(Context context)
    {

        if (instance == null)
        {
            // The application context is kept instead of the caller's, so the static instance does
            // not hold an Activity or Service.
            instance = new PlayListManager(context.getApplicationContext());
        }

        return instance;
    }

    public static void release()
    {

        // Closes the database and drops the instance, so the next getInstance opens a fresh one;
        // the static currentMedia is kept.
        if (instance != null)
        {
            instance.close();
            instance = null;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL("CREATE TABLE playlist (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
        // Item rows have no key of their own: rows of one playlist differ only by position, and
        // playlist -1 holds the default list, which has no row in the playlist table.
        db.execSQL("CREATE TABLE media (playlist INTEGER, position INTEGER, path TEXT, title TEXT, duration INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
    }

    public void loadPlayLists(PlayListLoaderCallback callback)
    {
        callback.onPlaylistsCleared();
        // Ordered by id, which is creation order because AUTOINCREMENT ids only grow.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id, name FROM playlist ORDER BY id", null);

        while (cursor.moveToNext())
        {
            // selected is always false here; the caller marks the current playlist.
            callback.onPlaylistAdded(new PlayListBean(cursor.getLong(0), cursor.getString(1), false));
        }

        cursor.close();
        callback.onPlaylistsReady();
    }

    public PlayListBean addPlayList(String name)
    {
        ContentValues values = new ContentValues();
        values.put("name", name);
        // The bean's id is the row id that insert reports.
        return new PlayListBean(getWritableDatabase().insert("playlist", null, values), name, false);
    }

    public void deletePlayList(long id)
    {
        String[] args = new String[]{String.valueOf(id)};
        getWritableDatabase().delete("media", "playlist = ?", args);
        getWritableDatabase().delete("playlist", "id = ?", args);

        // Deleting the current playlist makes the default playlist -1 current.
        if (getCurrentPlayListId() == id)
        {
            setCurrentPlayListId(-1);
        }
    }

    public void loadMedia(long id, PlayMediaLoaderCallback callback)
    {
        callback.onMediaCleared();
        // Ordered by position so the callback receives items in list order; an id of -1 loads the
        // default list.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT position, path, title, duration FROM media"
                + " WHERE playlist = ? ORDER BY position", new String[]{String.valueOf(id)});

        while (cursor.moveToNext())
        {
            PlayMediaBean item = new PlayMediaBean(cursor.getInt(0), cursor.getString(1), cursor.getString(2));
            item.setDuration(cursor.getLong(3));
            callback.onMediaAdded(item);
        }

        cursor.close();
        callback.onLoadComplete();
    }

    public void saveMedia(long id, List items)
    {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        // Every existing row of this playlist is deleted and each given item is reinserted, so the
        // list becomes the playlist's whole content; an empty list clears it. Positions are
        // written as the beans hold them.
        db.delete("media", "playlist = ?", new String[]{String.valueOf(id)});

        for (Object object : items)
        {
            // The list is untyped; an element that is not a PlayMediaBean throws
            // ClassCastException.
            PlayMediaBean item = (PlayMediaBean) object;
            db.execSQL("INSERT INTO media VALUES (?, ?, ?, ?, ?)",
                    new Object[]{id, item.getPosition(), item.getPath(), item.getTitle(), item.getDuration()});
        }

        // Without this mark, endTransaction would roll back the delete and all the inserts.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public long getCurrentPlayListId()
    {
        // The id is stored as text under the CURRENT_PLAYLIST key and parsed to a long, with "-1",
        // the default playlist's id, passed to getValue.
        return Long.parseLong(settings.getEntry(SettingKey.CURRENT_PLAYLIST.key).getValue("-1"));
    }

    public void setCurrentPlayListId(long id)
    {
        settings.put(new SettingBean(SettingKey.CURRENT_PLAYLIST.key, String.valueOf(id)));
    }

    public PlayMediaBean getCurrentMedia()
    {
        return currentMedia;
    }

    public void setCurrentMedia(PlayMediaBean mediaBean)
    {
        currentMedia = mediaBean;
    }
}
