/*
 * Robolectric tests of the player JianrbfqActivity. Each test names its songs and a length in ms,
 * 60000 by default, for a folder under the temporary rule, and the player is opened over that
 * folder. touch sends gestures through the root view: an equal start and end x is a tap that
 * toggles play and pause, and a horizontal move is a fling that changes the song. The tests cover
 * the scan's extension rules, play order at song end, the previous-song rule, lyrics, the clock
 * and spectrum, exit, the list screen, background behaviour with AppUtil.mediaPlayer, and
 * media-button broadcasts.
 */
package com.bridetia.wearmusic.bitmap;

import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J4: the player.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Holds the folder from the last player call; tests build expected playlist paths from it, and
     * reopening tests reuse it.
     */
    private File music;

    /** Opens the player from the home menu over the given songs and waits for the scan. */
    private JianrbfqActivity player(String... songs) throws Exception {
        return player(60000, songs);
    }

    private JianrbfqActivity player(int durationMs, String... songs) throws Exception {
        // newFolder throws if the folder already exists, so this overload can run only once per
        // test.
        music = tmp.newFolder("music");
        Ui.songs(music, durationMs, songs);
        return Ui.player(music);
    }

    /** Touches the window on the view, moving from fromX to toX (window x) along its middle. */
    private static void touch(View view, float fromX, float toX) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The gesture runs along the view's vertical middle, in window coordinates taken from
        // getLocationInWindow.
        float y = at[1] + view.getHeight() / 2f;
        // Events go to the root view so that normal dispatch carries them down to the card.
        View window = view.getRootView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        // A move at the midpoint is sent only for a fling; with equal x, the down and up events
        // alone make a tap.
        if (fromX != toX) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, y, 0));
        Ui.idle(400);
    }

    private String current(JianrbfqActivity player) {
        // Playlist entries are full paths, so only the file name is compared.
        return new File(player.playlist.getText(player.currentIndex)).getName();
    }

    @Test
    public void scanTakesAudioFilesInSubFoldersAndLoadsTheSongPausedWithItsTags() throws Exception {
        File music = tmp.newFolder("library");
        // Nine files are created and the playlist must hold 7, with i.txt and h.Mp3 left out:
        // lower-case and all-upper-case extensions such as MP3, FLAC and M4A count, but the
        // mixed-case Mp3 does not.
        Ui.songs(music, 60000, "a.mp3", "c.ogg", "d.FLAC", "e.wav", "f.M4A", "g.aac", "h.Mp3", "i.txt");
        Ui.songs(new File(music, "sub"), 60000, "b.MP3");
        Ui.tags(new File(music, "sub/b.MP3"), "Bee", "Artist B");
        JianrbfqActivity player = Ui.player(music);

        assertEquals(7, player.playlist.size());
        assertFalse(player.playlist.contains(music + "/h.Mp3"));
        assertTrue(player.playlist.contains(music + "/sub/b.MP3"));
        assertFalse(player.loadingSpinner.getRootView().isShown());
        assertFalse(player.playerController.mediaPlayer.isPlaying());
        // The first song is not fixed, so the title and artist are checked against b.MP3's tags
        // when it was chosen, and otherwise against the file name and the unknown-artist text.
        boolean tagged = current(player).equals("b.MP3");
        assertEquals(tagged ? "Bee" : current(player), player.titleText.getText());
        assertEquals(tagged ? "Artist B" : "未知艺人", player.artistText.getText());
        assertTrue((player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void emptyLibraryClosesThePlayer() throws Exception {
        // Cleared first, so the final null check shows that this player's close did not start the
        // looping track.
        AppUtil.mediaPlayer = null;
        JianrbfqActivity player = player("readme.txt");
        assertTrue(player.isFinishing());
        assertEquals("资料库中没有可以播放的内容", ShadowToast.getTextOfLatestToast());
        // Keys sent after the empty player has closed only have to pass without failing.
        mediaKey(KeyEvent.KEYCODE_MEDIA_NEXT);
        mediaKey(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        Ui.screen.pause().stop().destroy();
        assertNull("a closing player loops no stay track", AppUtil.mediaPlayer);
    }

    @Test
    public void tapPlaysAndPausesFlingsChangeSong() throws Exception {
        JianrbfqActivity player = player("a.mp3", "b.mp3", "c.mp3");
        View card = player.titleText.getTextView();
        String first = current(player);

        touch(card, 50, 50);
        assertTrue(player.playerController.mediaPlayer.isPlaying());
        touch(card, 50, 50);
        assertFalse(player.playerController.mediaPlayer.isPlaying());
        assertEquals("[已暂停]", player.pausedText.getText().trim());

        touch(card, 150, 10);
        // A fling from 150 to 10 moves to the next index, wrapping with % 3; starting at 2 it goes
        // to 0.
        assertEquals(player.playlist.getText((player.playlist.indexOf(music + "/" + first) + 1) % 3),
                player.playlist.getText(player.currentIndex));
        // The fling also starts playback, even though the song had just been paused.
        assertTrue(player.playerController.mediaPlayer.isPlaying());
        touch(card, 10, 150);
        assertEquals(first, current(player));
    }

    @Test
    public void songEndFollowsPlayOrder() throws Exception {
        JianrbfqActivity player = player(1000, "a.mp3", "b.mp3");
        // Order 0: when index 1, the last song, ends, play continues at index 0.
        Ui.prefs().edit().putInt("播放顺序", 0).commit();
        touch(player.titleText.getTextView(), 150, 10);
        assertEquals(1, player.currentIndex);
        Ui.idle(1000);
        assertEquals(0, player.currentIndex);
        assertTrue(player.playerController.mediaPlayer.isPlaying());

        // Order 2 keeps the same index when a song ends, so index 0 plays again.
        Ui.prefs().edit().putInt("播放顺序", 2).commit();
        Ui.idle(1000);
        assertEquals(0, player.currentIndex);
        assertTrue(player.playerController.mediaPlayer.isPlaying());
    }

    @Test
    public void previousRestartsAfterFiveSecondsElsePlaysThePreviousSong() throws Exception {
        JianrbfqActivity player = player("a.mp3", "b.mp3", "c.mp3");
        View card = player.titleText.getTextView();
        String first = current(player);
        touch(card, 50, 50);
        // After more than five seconds of play, a backward fling restarts the song at a position
        // under 1000 ms and shows a one-time tip whose preference is then false; the second fling,
        // now near the start, goes to the previous song.
        Ui.idle(6000);

        touch(card, 10, 150);
        assertEquals(first, current(player));
        assertTrue(player.playerController.mediaPlayer.getCurrentPosition() < 1000);
        assertEquals("全新操作方式", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertFalse(Ui.prefs().getBoolean("上一首操作提示", true));

        touch(card, 10, 150);
        // (i + 2) % 3 is i - 1 wrapped; from 0 it gives 2.
        int previous = (player.playlist.indexOf(music + "/" + first) + 2) % 3;
        assertEquals(previous, player.currentIndex);
    }

    @Test
    public void lyricLineFollowsThePlayPosition() throws Exception {
        JianrbfqActivity player = player(10000, "a.mp3");
        // The first line is stamped at 500 ms and the second at both 2000 and 4000 ms, while [ti:]
        // gives no line; so about 1000 ms of play shows the first line and about 2500 ms shows the
        // second.
        FileUtils.writeText(new File(music, "a.lrc"), "[ti:song]\n[00:00.50]first line\n[00:02.00][00:04.00]second line\n");
        // The .lrc is written after the player has loaded, so the lyrics must be reloaded
        // explicitly.
        player.loadLyricsForCurrent();
        touch(player.titleText.getTextView(), 50, 50);
        Ui.idle(1000);
        assertEquals("first line", player.pausedText.getText());
        Ui.idle(1500);
        assertEquals("second line", player.pausedText.getText());
    }

    @Test
    public void clockTicksAndSpectrumMovesOnlyWhilePlaying() throws Exception {
        JianrbfqActivity player = player("a.mp3");
        player.clockText.setText("--");
        Ui.idle(3000);
        assertTrue(player.clockText.getText().matches("\\d\\d:\\d\\d"));

        // The spectrum text while paused is the flat form; it must change while playing and go
        // back to the same flat text after a pause.
        String flat = player.spectrumText.getText();
        touch(player.titleText.getTextView(), 50, 50);
        String playing = player.spectrumText.getText();
        Ui.idle(500);
        assertFalse(playing.equals(player.spectrumText.getText()));
        touch(player.titleText.getTextView(), 50, 50);
        Ui.idle(500);
        assertEquals(flat, player.spectrumText.getText());
    }

    @Test
    public void backAsksThenStopsSavesTheSongAndCloses() throws Exception {
        JianrbfqActivity player = player("a.mp3", "b.mp3");
        touch(player.titleText.getTextView(), 50, 50);
        Ui.tap(player, "<");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出", shadowOf(dialog).getTitle());
        assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());

        // Confirming stops playback and, once the screen is destroyed, currentIndex is stored
        // under the last-played key.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ui.idle(10);
        assertTrue(player.isFinishing());
        Ui.screen.pause().stop().destroy();
        assertFalse(player.playerController.mediaPlayer.isPlaying());
        assertEquals(player.currentIndex, Ui.prefs().getInt("上次播放曲目", -1));
    }

    @Test
    public void aRowTappedInTheListPlaysOnReturn() throws Exception {
        JianrbfqActivity player = player("a.mp3", "b.mp3");
        // Kept here so the player's lifecycle can still be driven after the volume and list
        // screens open.
        ActivityController<?> playerScreen = Ui.screen;
        Ui.tap(player, "音量");
        assertEquals(YinlkzActivity.class, Ui.next().getClass());
        Ui.tap(player, "列表");
        BoflbActivity list = (BoflbActivity) Ui.next();
        // Rows appear only after a wait, so the click happens once both are there.
        Ui.waitFor(() -> list.songList.getView().getCount() == 2);
        playerScreen.pause().stop();
        // With two songs, 1 - index picks the other one: 0 gives 1, and 1 gives 0.
        int other = 1 - player.currentIndex;
        list.songList.getView().performItemClick(null, other, other);

        assertTrue(list.isFinishing());
        // The tapped row takes effect only when the player comes back; after restart and resume it
        // is the current song and playing.
        playerScreen.restart().start().resume();
        assertEquals(other, player.currentIndex);
        assertTrue(player.playerController.mediaPlayer.isPlaying());
    }

    @Test
    public void inTheBackgroundItStopsAndLoopsTheStayTrack() throws Exception {
        JianrbfqActivity player = player("a.mp3");
        // As on a device, a call the player's state doesn't allow fails.
        shadowOf(player.playerController.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        touch(player.titleText.getTextView(), 50, 50);
        // Pausing the screen stops the song, swaps the three texts for the no-background-playback
        // notice, and soon AppUtil.mediaPlayer loops a separate track.
        Ui.screen.pause();
        assertFalse(player.playerController.mediaPlayer.isPlaying());
        assertEquals("不支持后台播放", player.titleText.getText());
        assertEquals("请点亮手表屏幕", player.artistText.getText());
        assertEquals("并保持APP前台运行", player.pausedText.getText());
        Ui.idle(100);
        assertTrue(AppUtil.mediaPlayer.isPlaying());
        assertTrue(AppUtil.mediaPlayer.isLooping());

        Ui.screen.resume();
        // Resuming releases that track, leaving it in END, and a tap then plays the song again.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(AppUtil.mediaPlayer).getState());
        touch(player.titleText.getTextView(), 50, 50);
        assertTrue(player.playerController.mediaPlayer.isPlaying());
    }

    @Test
    public void headsetKeysReachThePlayer() throws Exception {
        JianrbfqActivity player = player("a.mp3", "b.mp3");
        int first = player.currentIndex;
        mediaKey(KeyEvent.KEYCODE_MEDIA_PLAY);
        assertTrue(player.playerController.mediaPlayer.isPlaying());
        mediaKey(KeyEvent.KEYCODE_MEDIA_NEXT);
        assertEquals(1 - first, player.currentIndex);
        mediaKey(KeyEvent.KEYCODE_MEDIA_PAUSE);
        assertFalse(player.playerController.mediaPlayer.isPlaying());

        // A Bluetooth connect broadcast shows up as a status line in the paused text.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED));
        Ui.idle(10);
        assertEquals("[蓝牙已连接]", player.pausedText.getText().trim());
    }

    @Test
    public void aClosedPlayerNoLongerAnswersHeadsetKeys() throws Exception {
        // The first player is closed through the back dialog before a second one opens over the
        // same music folder.
        JianrbfqActivity closed = player("a.mp3", "b.mp3");
        Ui.tap(closed, "<");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ui.screen.pause().stop().destroy();
        JianrbfqActivity open = Ui.player(music);
        int first = open.currentIndex;

        mediaKey(KeyEvent.KEYCODE_MEDIA_NEXT);
        // Only the open player follows the key: it moves to the other song and plays, while the
        // closed one stays stopped.
        assertEquals(1 - first, open.currentIndex);
        assertTrue(open.playerController.mediaPlayer.isPlaying());
        assertFalse(closed.playerController.mediaPlayer.isPlaying());
    }

    /**
     * Sends only a key-down event; RulesTest shows that just one of a key's down and up events
     * yields a command.
     */
    private static void mediaKey(int code) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, code)));
        Ui.idle(10);
    }
}
