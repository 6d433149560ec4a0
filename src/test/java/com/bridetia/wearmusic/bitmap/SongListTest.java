/*
 * Tests the song list screen, the song actions screen and the file info screen against songs made
 * in a temporary folder. Each test opens the list through list(), which drives the home menu and
 * the player via Ui, then reaches the other screens by long-pressing rows and building whatever
 * screen the app started next. Ui.next() and Ui.screen are shared static state, so a screen
 * controller that is needed later must be copied before another screen is built.
 */
package com.bridetia.wearmusic.bitmap;

import android.graphics.drawable.GradientDrawable;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J5 song list, J6 song actions, J7 file info.
 */
@RunWith(RobolectricTestRunner.class)
public class SongListTest {
    /**
     * JUnit creates a new folder for each test and deletes it afterwards, so deleted or rewritten
     * songs never carry over between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set by list() and used by the tests to put a lyrics file next to a song.
     */
    private File music;

    /** Opens the song list from the player over two songs, one tagged, and waits for its cards. */
    private BoflbActivity list() throws Exception {
        // Both songs report 65000 ms, which the cards show as 1:05, but only b.mp3 gets a title
        // and an artist.
        music = tmp.newFolder("music");
        Ui.songs(music, 65000, "a.mp3", "b.mp3");
        Ui.tags(new File(music, "b.mp3"), "Bee", "Artist B");
        Ui.tap(Ui.player(music), "列表");
        BoflbActivity list = (BoflbActivity) Ui.next();
        // The cards are filled in the background, so the test idles until both rows exist rather
        // than reading the adapter right away.
        Ui.waitFor(() -> list.songList.getView().getCount() == 2);
        return list;
    }

    /**
     * Builds a new row view from the adapter with no view to reuse, then reads the TextView whose
     * id is line; it throws if that view is missing or is not a TextView.
     */
    private static String row(BoflbActivity list, int position, int line) {
        ListView view = list.songList.getView();
        return ((TextView) view.getAdapter().getView(position, null, view).findViewById(line)).getText().toString();
    }

    /**
     * Reads the stroke colour through Robolectric's shadow, which works only if the button's root
     * view has a GradientDrawable background.
     */
    private static int strokeColor(ImageWidget button) {
        return shadowOf((GradientDrawable) button.getRootView().getBackground()).getStrokeColor();
    }

    @Test
    public void cardsShowTitleDurationAndArtist() throws Exception {
        BoflbActivity list = list();
        // The playlist order is not fixed, so the tagged song's index is worked out from which
        // entry ends with b.mp3.
        int tagged = list.playlist.getText(0).endsWith("b.mp3") ? 0 : 1;
        assertEquals("Bee", row(list, tagged, 4));
        assertEquals("1:05  Artist B", row(list, tagged, 5));
        // The untagged song falls back to its file name as the title and to a fixed text in place
        // of the artist.
        assertEquals("a.mp3", row(list, 1 - tagged, 4));
        assertEquals("1:05  未知艺人", row(list, 1 - tagged, 5));
        LaunchTest.assertClockTicks(list.clockLabel);
        Ui.tap(list, "<");
        assertTrue(list.isFinishing());
    }

    @Test
    public void playOrderButtonsStoreAndHighlightTheOrder() throws Exception {
        // Stored before the list opens, so the highlight checked below must come from the saved
        // value when the screen starts.
        Ui.prefs().edit().putInt("播放顺序", 2).commit();
        BoflbActivity list = list();
        // Going by these assertions, the chosen order's button has stroke 0xFF999999 and the
        // others 0xFF000000; the clicks below store 0 for repeat, 1 for shuffle and 2 for repeat
        // one.
        assertEquals(0xFF999999, strokeColor(list.repeatOneButton));

        list.repeatButton.getRootView().performClick();
        assertEquals(0, Ui.prefs().getInt("播放顺序", -1));
        assertEquals(0xFF999999, strokeColor(list.repeatButton));
        assertEquals(0xFF000000, strokeColor(list.repeatOneButton));
        list.shuffleButton.getRootView().performClick();
        assertEquals(1, Ui.prefs().getInt("播放顺序", -1));
        list.repeatOneButton.getRootView().performClick();
        assertEquals(2, Ui.prefs().getInt("播放顺序", -1));
        assertEquals(0xFF000000, strokeColor(list.shuffleButton));
    }

    /** Long-presses the row of the song and returns the song actions screen it opens. */
    private static ShancwjActivity actions(BoflbActivity list, int position) {
        ListView rows = list.songList.getView();
        // Calls the listener directly with no row view, passing the position as the id as well.
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, position, position);
        return (ShancwjActivity) Ui.next();
    }

    @Test
    public void longPressOnTheDeleteIconDeletesTheSongAndItsLyrics() throws Exception {
        BoflbActivity list = list();
        // Saved now, because actions() calls Ui.next(), which replaces Ui.screen with the actions
        // screen.
        ActivityController<?> listScreen = Ui.screen;
        File song = new File(list.playlist.getText(0));
        // The lyrics file shares the song's base name, so a.mp3 pairs with a.lrc.
        File lrc = new File(music, song.getName().replace(".mp3", ".lrc"));
        FileUtils.writeText(lrc, "[00:00.00]x");
        ShancwjActivity actions = actions(list, 0);
        assertEquals(song.getPath(), actions.songPath);

        // A plain click only shows a hint; the file is deleted on a long press alone.
        actions.findViewById(2).performClick();
        assertEquals("按住删除", ShadowToast.getTextOfLatestToast());
        actions.findViewById(2).performLongClick();
        assertFalse(song.exists());
        assertFalse(lrc.exists());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(actions.isFinishing());
        // The deletion sets this flag, and the list screen checks it when it resumes: it closes
        // and tells the user to reopen the list.
        assertTrue(Ui.prefs().getBoolean("重启窗口", false));

        listScreen.pause().resume();
        assertTrue(list.isFinishing());
        assertEquals("播放列表数据有修改，请重新进入列表", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void songWithoutLyricsIsDeletedTooAndTappingElsewhereCloses() throws Exception {
        BoflbActivity list = list();
        // No lyrics file is written for this song, so the deletion must succeed without one.
        File song = new File(list.playlist.getText(1));
        ShancwjActivity actions = actions(list, 1);
        actions.findViewById(2).performLongClick();
        assertFalse(song.exists());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        ShancwjActivity other = actions(list, 0);
        // The tap lands on the first clickable view above the matched text, which closes the
        // screen without deleting anything, as the last check confirms.
        Ui.tap(other, "删除");
        assertTrue(other.isFinishing());
        assertTrue(new File(list.playlist.getText(0)).exists());
    }

    @Test
    public void infoIconShowsTheFileDetails() throws Exception {
        BoflbActivity list = list();
        File song = new File(list.playlist.getText(0));
        // Five bytes of content, so the size line must read 5字节.
        FileUtils.writeText(song, "12345");
        ShancwjActivity actions = actions(list, 0);
        actions.findViewById(4).performClick();
        assertTrue(actions.isFinishing());
        YinysxActivity info = (YinysxActivity) Ui.next();

        assertEquals("音乐\n" + song.getName(), info.musicLabel.getText());
        assertEquals("大小\n5字节", info.sizeLabel.getText());
        assertEquals("类型\nMP3音频", info.typeLabel.getText());
        // The modification time depends on when the test runs, so only its shape is checked.
        assertTrue(info.modifyLabel.getText().matches("修改时间\n\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("路径\n" + song.getPath(), info.pathLabel.getText());
        LaunchTest.assertClockTicks(info.timeText);
        Ui.tap(info, "<");
        assertTrue(info.isFinishing());
    }
}
