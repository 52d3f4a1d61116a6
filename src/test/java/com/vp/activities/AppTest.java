/*
 * Robolectric tests that drive the app's screens and popup service end to end on the JVM. A small
 * content provider plays the media store, the licensing classes always refuse, and helpers start
 * the popup, open screens as if from the popup, answer dialogs and flush the main looper.
 * PlayListManager's singleton is released after each test, so every test reopens the database.
 */
package com.vp.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.text.SpannedString;
import android.widget.*;

import com.iodroidapps.vp.R;
import com.vp.beans.PlayListBean;
import com.vp.core.media.PlayListManager;
import com.vp.services.PopupService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest
{
    /**
     * A link used as a played item in several tests.
     */
    private static final String A = "http://a/1.mp4";
    private Application app = RuntimeEnvironment.getApplication();

    /** MediaStore's rows in tests: it runs the query it is given over its own rows (no test calls the rest) */
    public static class Media extends SearchRecentSuggestionsProvider
    {
        /**
         * An in-memory database, because the path is null; each provider instance has its own
         * rows.
         */
        private SQLiteDatabase db = SQLiteDatabase.create(null);

        @Override
        public boolean onCreate()
        {
            // Columns are named like MediaStore's _data, title and duration, so the loader's
            // projection and LIKE filter work unchanged.
            db.execSQL("CREATE TABLE video (_data, title, duration)");
            // Titles "Beach" and "alps": filtering with "ALP" leaves one row, and SQLite's default
            // binary ordering puts "Beach" (upper-case B) before "alps", so /v/b is row 0 and /v/a
            // row 1.
            db.execSQL("INSERT INTO video VALUES ('/v/b', 'Beach', 0), ('/v/a', 'alps', 0)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order)
        {
            return db.query(uri.getPathSegments().get(1), columns, where, args, null, null, order);
        }
    }

    @After
    public void release()
    {
        // Closes the shared database so the next test's getInstance builds a new manager.
        PlayListManager.release();
    }

    private static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent)
    {
        // Every screen opens with from-popup set, as the popup's buttons open them.
        return Robolectric.buildActivity(type, intent.putExtra("from-popup", true)).setup().get();
    }

    private PopupService service(String uri)
    {
        // Under Robolectric, show only records the start intent; the provider is registered under
        // the media authority before the service is built, because onCreate reloads the playlist
        // and the start command may play the uri.
        PopupService.show(app, uri, false);
        Robolectric.setupContentProvider(Media.class, "media");
        // Builds the service from the intent show recorded, then runs onCreate and onStartCommand
        // with start id 1.
        return Robolectric.buildService(PopupService.class, shadowOf(app).getNextStartedService()).create()
                .startCommand(0, 1).get();
    }

    private String current()
    {
        // Throws when nothing is current yet.
        return PlayListManager.getInstance(app).getCurrentMedia().getPath();
    }

    private static void answer(String input)
    {
        // Works on the most recent dialog; a null input accepts it unchanged, as for a
        // confirmation.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();

        if (input != null)
        {
            ((EditText) shadowOf(dialog).getView()).setText(input);
        }

        // The looper flush after the click lets the dialog's handler run.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static ListView list(Activity activity)
    {
        return (ListView) activity.findViewById(R.id.listViewMedia);
    }

    @Test
    public void licenceIsRefused()
    {
        // With the licensing check refusing, only the market link and Exit should be available.
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        idle();
        assertTrue(launcher.marketText.isShown() && launcher.exitButton.isEnabled() && !launcher.retryButton.isEnabled());
        // Tapping the link opens the store page for the app's package and then enables Retry.
        launcher.marketText.performClick();
        assertEquals("market://details?id=com.iodroidapps.vp", shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(launcher.retryButton.isEnabled());
    }

    @Test
    public void allowedDeviceHandsSharedMediaToThePopup()
    {
        // A device id is set before the launcher starts, and the allow path of LicenseCallback is
        // then called directly, since the licence check here only refuses.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "d1");
        new LicenseCallback(Robolectric.setupActivity(LauncherActivity.class)).allow(0);
        idle();
        // Grants the draw-over-apps permission that the popup's overlay window needs.
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildActivity(PopupActivity.class,
                new Intent().putExtra(Intent.EXTRA_TEXT, new SpannedString(A))).setup();
        // PopupActivity passes the shared link to PopupService as its uri extra.
        assertEquals(A, shadowOf(app).getNextStartedService().getStringExtra("uri"));
    }

    @Test
    public void popupPlaysLinksInTurn()
    {
        // Starting with A plays it at once, since the controller appends it to the default
        // playlist.
        PopupService popup = service(A);
        // The popup is the first view added through the window manager shadow.
        VideoView video = (VideoView) ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(
                Application.WINDOW_SERVICE))).getViews().get(0).findViewById(R.id.videoView);
        assertEquals(A, shadowOf(video).getVideoPath());
        // A second start with /b appends it after A, so the end of A plays /b next.
        popup.onStartCommand(new Intent().putExtra("uri", "/b"), 0, 2);
        popup.onCompletion(null);
        assertEquals("/b", shadowOf(video).getVideoPath());
    }

    @Test
    public void chooserFiltersAndPlays()
    {
        // The popup must exist so PlayerController has a service when the chooser plays.
        service(null);
        MediaChooserActivity chooser = open(MediaChooserActivity.class, new Intent());
        idle();
        ((EditText) chooser.findViewById(R.id.editTextFilter)).setText("ALP");
        assertEquals(1, chooser.mediaItems.size());
        // Tapping the row plays it, returns RESULT_OK and makes /v/a current.
        chooser.mediaAdapter.getView(0, null, list(chooser)).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertEquals("/v/a", current());
    }

    @Test
    public void playlistsAddSelectAndDelete()
    {
        service(null);
        PlayListActivity lists = open(PlayListActivity.class, new Intent());

        // A blank name is tried before Mix; afterwards exactly two playlists must be listed.
        for (String name : new String[]{" ", "Mix"})
        {
            lists.findViewById(R.id.textViewAdd).performClick();
            answer(name);
        }

        assertEquals(2, lists.playlists.size());
        // Selecting row 1 makes it current and closes the screen.
        lists.playlistAdapter.getView(1, null, null).findViewById(R.id.radioButtonSelected).performClick();
        assertTrue(lists.isFinishing());
        lists = open(PlayListActivity.class, new Intent());
        // Deleting that selected playlist, confirmed with no input, must move the current id back
        // to -1 and mark row 0 selected.
        lists.playlistAdapter.getView(1, null, null).findViewById(R.id.buttonDelete).performClick();
        answer(null);
        assertTrue(((PlayListBean) lists.playlists.get(0)).isSelected());
        assertEquals(-1, PlayListManager.getInstance(app).getCurrentPlayListId());
    }

    @Test
    public void playlistItemsEditSaveAndPlay()
    {
        PopupService popup = service(null);
        // The bean that addPlayList returns is Parcelable, so it travels under play-list-bean and
        // opens that playlist's items.
        Intent intent = new Intent().putExtra("play-list-bean", PlayListManager.getInstance(app).addPlayList("Mix"));
        PlayMediaActivity items = open(PlayMediaActivity.class, intent);
        items.addItemText.performClick();
        // The add button starts the chooser for a result, and the test runs that chooser itself.
        Intent request = shadowOf(items).getNextStartedActivityForResult().intent;
        MediaChooserActivity chooser = Robolectric.buildActivity(MediaChooserActivity.class, request).setup().get();
        idle();
        // By title order row 1 is alps (/v/a) and row 0 is Beach (/v/b), so /v/a is picked first.
        chooser.mediaAdapter.getView(1, null, list(chooser)).performClick();
        chooser.mediaAdapter.getView(0, null, list(chooser)).performClick();
        chooser.acceptButton.performClick();
        // Hands the chooser's result back, as Android does when the chooser returns.
        shadowOf(items).receiveResult(request, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        items.findViewById(R.id.textViewAddLink).performClick();
        answer(A);
        // Removes row 0, drags row 1 to the top, then reloads the screen through onNewIntent.
        items.mediaAdapter.getView(0, null, list(items)).findViewById(R.id.buttonRemove).performClick();
        items.mediaAdapter.onDrop(1, 0);
        items.onNewIntent(intent);
        // After the edits the position stored in each bean must match its row.
        assertEquals(1, items.mediaAdapter.getItem(1).getPosition());
        // Row 0 must by now hold the link A.
        shadowOf(list(items)).performItemClick(0);
        assertEquals(A, current());
        items = open(PlayMediaActivity.class, intent);
        // Ending the current item makes the controller play the next; the reopened screen learns
        // of it through the playmedia-receiver broadcast, which is delivered on the main looper,
        // hence idle.
        popup.onCompletion(null);
        idle();
        assertEquals("/v/a", items.currentItem.getPath());
    }

    @Test
    public void linkPlaysOnceTyped()
    {
        service(null);
        // A blank media-link is prefilled; Play must refuse it and keep the screen open.
        MediaLinkActivity link = open(MediaLinkActivity.class, new Intent().putExtra("media-link", " "));
        link.findViewById(R.id.textViewPlay).performClick();
        assertFalse(link.isFinishing());
        link.linkEdit.setText(A);
        link.findViewById(R.id.textViewPlay).performClick();
        assertEquals(A, current());
    }

    @Test
    public void shareSendsTheStoreLink() throws Exception
    {
        // One activity handling ACTION_SEND of text/plain is registered, so the share grid lists
        // exactly one entry.
        ComponentName whatsapp = new ComponentName("com.whatsapp", "Share");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(whatsapp);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(whatsapp,
                new IntentFilter(Intent.ACTION_SEND, "text/plain"));
        GridView grid = (GridView) open(ShareAppActivity.class, new Intent()).findViewById(R.id.gridViewApps);
        assertEquals(1, grid.getCount());
        shadowOf(grid).performItemClick(0);
        // The chosen app receives text holding the store link to the app's package.
        assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT)
                .contains("details?id=com.iodroidapps.vp"));
    }
}
