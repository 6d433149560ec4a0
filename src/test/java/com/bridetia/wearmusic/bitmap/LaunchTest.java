/*
 * Robolectric tests of the launch path. On a first launch MainActivity shows the terms and records
 * acceptance in the preferences; on later launches it waits on a timer before opening
 * ZhuckActivity. Further tests check the FuwtkActivity terms screen and its removal from
 * AppContext.activities on destroy, each home-menu entry, the storage-permission toast on title
 * tap and on resume, and the reset of an invalid custom scan path. assertClockTicks is shared with
 * the about and settings tests.
 */
package com.bridetia.wearmusic.bitmap;

import android.Manifest;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J1 launch and terms, J2 terms screen, J3 home menu, J11 transfer guide.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void firstLaunchShowsTermsAndStartOpensHomeMenu() {
        MainActivity main = Ui.start(MainActivity.class);
        assertTrue(Ui.text(main, "开始使用则表示您已阅读《服务条款》并同意").isShown());
        assertTrue(Ui.text(main, "退出").isShown());

        Ui.tap(main, "开始");

        // Acceptance is stored before the home menu opens, and that stored flag is what makes
        // later launches skip the terms.
        assertTrue(Ui.prefs().getBoolean("服务条款", false));
        assertTrue(main.isFinishing());
        assertEquals(ZhuckActivity.class, Ui.next().getClass());
    }

    @Test
    public void exitFinishesEveryScreen() {
        MainActivity main = Ui.start(MainActivity.class);
        Ui.tap(main, "开始使用则表示您已阅读《服务条款》并同意");
        Activity terms = Ui.next();
        // Exit is tapped on main while the terms screen is open, and both must finish, so exit
        // ends every open screen and not only its own.
        Ui.tap(main, "退出");
        assertTrue(main.isFinishing());
        assertTrue(terms.isFinishing());
    }

    @Test
    public void laterLaunchesWaitThenOpenTheHomeMenu() {
        Ui.prefs().edit().putBoolean("服务条款", true).commit();
        MainActivity main = Ui.start(MainActivity.class);
        assertFalse(main.findViewById(5).isShown());
        assertFalse(main.findViewById(12).isShown());
        Ui.idle(500); // setup itself lets 30 ms pass after the timer is set
        // Nothing has started at this point; main finishes and the home menu opens only after the
        // next idle, so the timer fires between the two.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Ui.idle(700);
        assertTrue(main.isFinishing());
        assertEquals(ZhuckActivity.class, Ui.next().getClass());
    }

    @Test
    public void termsScreenShowsThePolicyWithATickingClock() {
        Ui.tap(Ui.start(MainActivity.class), "开始使用则表示您已阅读《服务条款》并同意");
        FuwtkActivity terms = (FuwtkActivity) Ui.next();
        assertTrue(Ui.text(terms, "抬腕隐私").isShown());
        assertTrue(terms.findViewById(6).isShown());
        assertClockTicks(terms.clockLabel);
        Ui.tap(terms, "<");
        assertTrue(terms.isFinishing());
        Ui.screen.pause().stop().destroy();
        // After the full destroy the screen must be gone from AppContext.activities, so the list
        // does not keep finished screens.
        assertFalse(((AppContext) RuntimeEnvironment.getApplication()).activities.contains(terms));
    }

    @Test
    public void homeMenuOpensEachScreen() {
        ZhuckActivity home = Ui.start(ZhuckActivity.class);
        Ui.tap(home, "② 传输音乐");
        ChuanswjActivity guide = (ChuanswjActivity) Ui.next();
        assertTrue(Ui.text(guide, "WearOS工具箱提供服务").isShown());
        assertClockTicks(guide.clockLabel);
        Ui.tap(guide, "<");
        assertTrue(guide.isFinishing());

        Ui.tap(home, "③ 设置");
        assertEquals(ShezymActivity.class, Ui.next().getClass());
        Ui.tap(home, "④ 关于");
        assertEquals(GuanyckActivity.class, Ui.next().getClass());
    }

    @Test
    public void titleAndResumeCheckTheStoragePermission() {
        ZhuckActivity home = Ui.start(ZhuckActivity.class);
        // Robolectric grants no storage permission unless told to, so starting the home screen
        // shows the toast that points to the settings.
        assertEquals("请到设置中开启存储空间权限", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Ui.tap(home, "腕听Bitmap");
        assertEquals(home.successMessage, ShadowToast.getTextOfLatestToast());

        // Scan path 3 with a folder that does not exist, plus the restart flag; on resume the path
        // falls back to 0 and the flag is cleared.
        Ui.prefs().edit().putInt("音乐扫描路径", 3).putString("音乐自定路径", "/no/such/folder")
                .putBoolean("重启窗口", true).commit();
        Ui.screen.pause().resume();
        assertEquals(0, Ui.prefs().getInt("音乐扫描路径", -1));
        assertFalse(Ui.prefs().getBoolean("重启窗口", true));
        assertEquals(home.successMessage, ShadowToast.getTextOfLatestToast());
    }

    /** The clock shows HH:mm and rewrites itself within a second. */
    static void assertClockTicks(TextComponent clock) {
        assertTrue(clock.getText().matches("\\d\\d:\\d\\d"));
        // The text is overwritten first, so the second match proves the clock rewrote it rather
        // than keeping its old value.
        clock.setText("--");
        Ui.idle(1100);
        assertTrue(clock.getText().matches("\\d\\d:\\d\\d"));
    }
}
