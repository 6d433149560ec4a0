/*
 * Robolectric tests of the parts the screen tests rest on: the one-pixel LiveActivity window and
 * its single AppHolder, MusicService's manifest entry and start mode, LrcLoadTask.parse and
 * LyricPanel line selection, MediaButtonReceiver's mapping of keys and Bluetooth events to
 * numbered broadcasts, AppUtil.listFilePaths on paths that are not folders, and
 * AppUtil.formatTime. Each test calls that code directly rather than going through the screens.
 */
package com.bridetia.wearmusic.bitmap;

import android.app.Activity;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.welvaria.songplayer2.LiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * J12 keep-alive window, J13 music service, and the rules the jobs rest on: LRC lines, the
 * media-button and Bluetooth mapping, time format.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Test
    public void keepAliveWindowIsOnePixelAtTheTopLeft() throws Exception {
        // Reset so that the first build creates the holder; the second build must then keep that
        // instance rather than replace it.
        AppHolder.instance = null;
        Activity live = Robolectric.buildActivity(LiveActivity.class).setup().get();
        WindowManager.LayoutParams window = live.getWindow().getAttributes();
        assertEquals(1, window.width);
        assertEquals(1, window.height);
        assertEquals(0, window.x);
        assertEquals(0, window.y);
        assertEquals(Gravity.START | Gravity.TOP, window.gravity);
        AppHolder first = AppHolder.instance;
        Robolectric.buildActivity(LiveActivity.class).setup();
        assertSame(first, AppHolder.instance);
        // getActivityInfo throws NameNotFoundException for an undeclared component, so this also
        // checks that LiveActivity is in the manifest.
        assertEquals(LiveActivity.class.getName(), live.getPackageManager()
                .getActivityInfo(live.getComponentName(), 0).name);
    }

    @Test
    public void musicServiceIsDeclaredStartsStickyAndDoesNotBind() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Throws NameNotFoundException if MusicService is not declared; that exception is the
        // declaration check.
        app.getPackageManager().getServiceInfo(new ComponentName(app, MusicService.class), 0);
        ServiceController<MusicService> service = Robolectric.buildService(MusicService.class).create();
        assertEquals(Service.START_STICKY, service.get().onStartCommand(new Intent(), 0, 1));
        assertNull(service.get().onBind(new Intent()));
    }

    @Test
    public void lrcStampsBecomeSortedLines() {
        // Trace: [ti:] and plain give no entry; [00:03.5] is 3500 ms, so a single fraction digit
        // counts as tenths; one line with two stamps gives entries at 1000 and 5123; [01:02] with
        // no fraction is 62000; and the entries come out sorted by time.
        List<LrcEntry> lines = LrcLoadTask.parse("[ti:title]\n[00:03.5]c\n[00:01.00][00:05.123]a\nplain\n[01:02]b");
        long[] times = {1000, 3500, 5123, 62000};
        String[] texts = {"a", "c", "a", "b"};
        assertEquals(4, lines.size());
        for (int i = 0; i < 4; i++) {
            assertEquals(times[i], lines.get(i).time);
            assertEquals(texts[i], lines.get(i).text);
        }
    }

    @Test
    public void playPositionSelectsTheLineThatHasStarted() {
        LyricPanel panel = new LyricPanel(Robolectric.buildActivity(Activity.class).setup().get());
        panel.getLyricView().onLrcLoaded(LrcLoadTask.parse("[00:01.00]one\n[00:02.00]two\n[00:04.00]three"));
        List<String> shown = new ArrayList<String>();
        panel.lyricListener = shown::add;
        // Position 0 is before the first stamp and shows nothing; 1000 and 1999 show one only
        // once, 2000 and 3000 show two only once, and 9000 shows three, so the listener fires only
        // when the line changes.
        int[] positions = {0, 1000, 1999, 2000, 3000, 9000};
        for (int position : positions) {
            panel.seekTo(position);
        }
        assertEquals(List.of("one", "two", "three"), shown);
        // Index 2 is the last line, still selected after a seek past every stamp.
        assertEquals(2, panel.getLyricView().currentLine);
    }

    @Test
    public void mediaKeysAndBluetoothEventsMapToCommandIds() {
        Context app = RuntimeEnvironment.getApplication();
        MediaButtonReceiver receiver = new MediaButtonReceiver();
        int[] keys = {KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.KEYCODE_MEDIA_NEXT,
                KeyEvent.KEYCODE_MEDIA_PREVIOUS};
        // Each key gets both a down and an up event, yet the keys give only four IDs, so one event
        // per key is mapped.
        for (int key : keys) {
            receiver.onReceive(app, new Intent(Intent.ACTION_MEDIA_BUTTON)
                    .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, key)));
            receiver.onReceive(app, new Intent(Intent.ACTION_MEDIA_BUTTON)
                    .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, key)));
        }
        receiver.onReceive(app, new Intent(BluetoothDevice.ACTION_ACL_CONNECTED));
        receiver.onReceive(app, new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED));
        // Three adapter states give only two IDs, 7 and 8, so one of them is ignored.
        int[] states = {BluetoothAdapter.STATE_OFF, BluetoothAdapter.STATE_ON, BluetoothAdapter.STATE_TURNING_ON};
        for (int state : states) {
            receiver.onReceive(app, new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                    .putExtra(BluetoothAdapter.EXTRA_STATE, state));
        }

        // Every broadcast must carry the same action, be limited to this package, and hold its
        // command in the ID extra.
        List<Integer> ids = new ArrayList<Integer>();
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            assertEquals("蓝牙耳机监听", sent.getAction());
            assertEquals(app.getPackageName(), sent.getPackage());
            ids.add(sent.getIntExtra("ID", 0));
        }
        assertEquals(List.of(1, 2, 3, 4, 5, 6, 7, 8), ids);
    }

    @Test
    public void aMissingFolderOrAPlainFileListsNothing() {
        // pom.xml is a plain file and pom.xml/gone cannot exist; both must give an empty array,
        // since a null would fail on length.
        assertEquals(0, AppUtil.listFilePaths("pom.xml").length);
        assertEquals(0, AppUtil.listFilePaths("pom.xml/gone").length);
    }

    @Test
    public void timeShowsMinutesAndTwoDigitSeconds() {
        // 5999 ms is cut down to 5 s; 3700000 ms is 3700 s, or 61 min 40 s, so minutes are never
        // wrapped into hours.
        assertEquals("0:05", AppUtil.formatTime(5999));
        assertEquals("1:05", AppUtil.formatTime(65000));
        assertEquals("10:00", AppUtil.formatTime(600000));
        assertEquals("61:40", AppUtil.formatTime(3700000));
    }
}
