/*
 * Robolectric tests of the volume screen YinlkzActivity and the settings screen ShezymActivity.
 * The volume screen is reached through the player, with one short song, after the music stream has
 * been set to a start value, so the bar's progress can be checked against AudioManager. The
 * settings tests check that switches and scan-path choices are stored, that an invalid custom path
 * falls back to 0 with a toast, and that the battery switch follows the answer from the system
 * PowerManager.
 */
package com.bridetia.wearmusic.bitmap;

import android.content.Context;
import android.media.AudioManager;
import android.os.PowerManager;
import android.provider.Settings;
import android.widget.SeekBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J8 volume, J9 settings.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Read and set through the application's AudioManager; the volume bar is expected to mirror
     * its music stream.
     */
    private final AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.AUDIO_SERVICE);

    private YinlkzActivity volume(int start) throws Exception {
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, start, 0);
        // newFolder throws if the folder already exists, so volume can be called only once per
        // test.
        File music = tmp.newFolder("music");
        Ui.songs(music, 1000, "a.mp3");
        Ui.tap(Ui.player(music), "音量");
        return (YinlkzActivity) Ui.next();
    }

    private int streamVolume() {
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Test
    public void volumeBarAndIconsSetTheMusicVolume() throws Exception {
        YinlkzActivity screen = volume(5);
        SeekBar bar = screen.volumeBar.getSeekBar();
        assertEquals(5, bar.getProgress());
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());

        // Moving the bar directly sets the stream too, not only the icon clicks.
        bar.setProgress(9);
        assertEquals(9, streamVolume());
        // View 8 raises the volume by one and view 6 lowers it by one, as the trace 9, 10, 9
        // shows.
        screen.findViewById(8).performClick();
        assertEquals(10, streamVolume());
        screen.findViewById(6).performClick();
        assertEquals(9, streamVolume());
        Ui.tap(screen, "音量");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void volumeIconsStopAtZeroAndTheMaximum() throws Exception {
        YinlkzActivity screen = volume(0);
        // At 0, a lower click leaves 0; at the maximum, a raise click leaves both the bar and the
        // stream at the maximum.
        screen.findViewById(6).performClick();
        assertEquals(0, screen.volumeBar.getSeekBar().getProgress());
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        screen.volumeBar.getSeekBar().setProgress(max);
        screen.findViewById(8).performClick();
        assertEquals(max, screen.volumeBar.getSeekBar().getProgress());
        assertEquals(max, streamVolume());
    }

    private ShezymActivity settings() {
        Ui.tap(Ui.start(ZhuckActivity.class), "③ 设置");
        return (ShezymActivity) Ui.next();
    }

    @Test
    public void switchesAndScanChoicesStoreTheSettings() throws Exception {
        ShezymActivity settings = settings();
        // Tapping this switch stores true under its key at once.
        Ui.tap(settings, "切歌手势跟随随机播放模式");
        assertTrue(Ui.prefs().getBoolean("切歌随机", false));

        // The scan choices act as one group: Music stores 2 and unchecks A, the default stores 0
        // and unchecks C, and custom shows the path input with the soft keyboard.
        Ui.tap(settings, "Music");
        assertEquals(2, Ui.prefs().getInt("音乐扫描路径", -1));
        assertFalse(settings.scanSwitchA.getSwitch().isChecked());
        Ui.tap(settings, "此手表 (默认)");
        assertEquals(0, Ui.prefs().getInt("音乐扫描路径", -1));
        assertFalse(settings.scanSwitchC.getSwitch().isChecked());
        assertFalse(settings.customPathInput.getRootView().isShown());

        Ui.tap(settings, "自定义");
        assertFalse(settings.scanSwitchA.getSwitch().isChecked());
        assertTrue(settings.customPathInput.getRootView().isShown());
        assertTrue(shadowOf(settings.getSystemService(android.view.inputmethod.InputMethodManager.class)).isSoftInputVisible());
        // The custom choice and path are only read back after the destroy, where they are 3 and
        // this path.
        settings.customPathInput.setText(tmp.getRoot().getPath());
        LaunchTest.assertClockTicks(settings.timeText);
        Ui.tap(settings, "<");
        assertTrue(settings.isFinishing());
        Ui.screen.pause().stop().destroy();
        assertEquals(3, Ui.prefs().getInt("音乐扫描路径", -1));
        assertEquals(tmp.getRoot().getPath(), Ui.prefs().getString("音乐自定路径", ""));

        // A new settings screen restores the random switch, option D and the path text from the
        // preferences.
        ShezymActivity again = settings();
        assertTrue(again.randomSwitch.isChecked());
        assertTrue(again.scanSwitchD.getSwitch().isChecked());
        assertEquals(tmp.getRoot().getPath(), again.customPathInput.getText());
    }

    @Test
    public void customPathThatIsNoFolderFallsBackToTheWholeStorage() {
        ShezymActivity settings = settings();
        Ui.tap(settings, "自定义");
        settings.customPathInput.setText("/no/such/folder");
        // A missing folder is rejected on destroy: the scan choice falls back to 0 and a toast
        // explains the switch.
        Ui.screen.pause().stop().destroy();
        assertEquals(0, Ui.prefs().getInt("音乐扫描路径", -1));
        assertEquals("自定义歌单路径无效，已切换为全盘扫描", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void batterySwitchAsksTheSystemAndShowsItsAnswer() {
        ShezymActivity settings = settings();
        assertFalse(settings.batterySwitch.isChecked());
        // With no exemption, the first tap launches the system request to ignore battery
        // optimizations, and the second tap stores false under the keep-alive key.
        Ui.tap(settings, "无限制的电池优化策略");
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        Ui.tap(settings, "无限制的电池优化策略");
        assertFalse(Ui.prefs().getBoolean("后台保活", true));

        // The user grants the exemption in the dialog, then comes back.
        shadowOf(settings.getSystemService(PowerManager.class))
                .setIgnoringBatteryOptimizations(settings.getPackageName(), true);
        // Once the exemption has been granted, resuming reads it back: the switch is checked and
        // the key is true.
        Ui.screen.pause().resume();
        assertTrue(settings.batterySwitch.isChecked());
        assertTrue(Ui.prefs().getBoolean("后台保活", false));
        // With the key removed but the exemption still granted, a tap stores true again and shows
        // the toast saying protection is already on.
        Ui.prefs().edit().remove("后台保活").commit();
        Ui.tap(settings, "无限制的电池优化策略");
        assertTrue(settings.batterySwitch.isChecked());
        assertTrue(Ui.prefs().getBoolean("后台保活", false));
        assertEquals("系统级保护已打开，无需重复开启", ShadowToast.getTextOfLatestToast());
    }
}
