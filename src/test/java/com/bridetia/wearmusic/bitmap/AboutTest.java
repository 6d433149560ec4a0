/*
 * Robolectric tests of the GuanyckActivity screen. The update check runs against a separate Java
 * process started from stubs/update-server, and its answer is a JSON file that the tests rewrite
 * between checks. startServer must run before a check, and stopServer after each test kills the
 * process and clears the update.server property so no later test reaches a dead port. Further
 * tests cover the screen's view and clock, the privacy-policy screen, and the two-step revoke flow
 * that empties the preferences and finishes both screens.
 */
package com.bridetia.wearmusic.bitmap;

import android.app.Activity;
import android.app.AlertDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J10: the about screen, with the update check against the stand-in update server in stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Stays null in tests that never call startServer, which is why stopServer checks it.
     */
    private Process server;
    /**
     * Lives in the server's data folder; each test writes its contents before a check to choose
     * the server's answer.
     */
    private File answer;

    /** Starts stubs/update-server on a free loopback port and points the app at it. */
    private void startServer() throws Exception {
        File data = tmp.newFolder("data");
        answer = new File(data, "com.quillmark.wearmusic.bitmap.json");
        // Port 0 is passed so that a free port is taken; the data folder is the second argument.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/update-server/UpdateServer.java", "0", data.getPath()).start();
        // readLine blocks until the server prints its first line, so the property below is only
        // set once that line exists.
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        // Keeps the text from the last colon on, for example ":41234", and appends it to the
        // loopback base, giving the port the server printed.
        System.setProperty("update.server", "http://127.0.0.1" + line.substring(line.lastIndexOf(':')));
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.destroy();
        }
        // Cleared even when no server was started, so the property cannot leak into later tests.
        System.clearProperty("update.server");
    }

    private GuanyckActivity about() {
        Ui.tap(Ui.start(ZhuckActivity.class), "④ 关于");
        return (GuanyckActivity) Ui.next();
    }

    private static void checkForUpdate(GuanyckActivity about) {
        Ui.tap(about, "① 检查更新");
        // The progress dialog must be seen first, or the wait below could pass at once without
        // proving that a check ran.
        assertTrue(ShadowDialog.getShownDialogs().contains(about.progressDialog));
        Ui.waitFor(() -> !about.progressDialog.isShowing());
    }

    @Test
    public void updateCheckShowsTheServersNote() throws Exception {
        startServer();
        // Version 240513 differs from the 240512 that the next test treats as current, so this
        // answer yields the update alert, whose message begins with the server's note.
        FileUtils.writeText(answer, "{\"version\": \"240513\", \"Note\": \"新版本说明\"}");
        checkForUpdate(about());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("有软件更新可用", shadowOf(alert).getTitle());
        assertTrue(shadowOf(alert).getMessage().toString().startsWith("新版本说明"));
    }

    @Test
    public void updateCheckAnswersForSameVersionBadAnswerAndNoServer() throws Exception {
        startServer();
        GuanyckActivity about = about();
        // 240512 is expected to match the app's own version, which gives the up-to-date toast.
        FileUtils.writeText(answer, "{\"version\": \"240512\", \"Note\": \"-\"}");
        checkForUpdate(about);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        // A body that is not JSON must end in the failure-toast prefix instead of a crash.
        FileUtils.writeText(answer, "<html>busy</html>");
        checkForUpdate(about);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("检查更新失败"));

        // The process is stopped and awaited, so the third check meets a closed port and reports a
        // connection error.
        server.destroy();
        server.waitFor();
        checkForUpdate(about);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("连接服务器异常："));
    }

    @Test
    public void aboutShowsItsTextAndOpensThePrivacyPolicy() {
        GuanyckActivity about = about();
        assertTrue(about.findViewById(7).isShown());
        LaunchTest.assertClockTicks(about.clockLabel);
        Ui.tap(about, "② 隐私政策");
        assertEquals(FuwtkActivity.class, Ui.next().getClass());
        Ui.tap(about, "<");
        assertTrue(about.isFinishing());
    }

    @Test
    public void revokingAsksTwiceThenClearsTheSettingsAndExits() {
        // Two keys are stored so the test shows that the revoke clears all preferences, not only
        // the terms flag.
        Ui.prefs().edit().putBoolean("服务条款", true).putInt("播放顺序", 2).commit();
        Activity home = Ui.start(ZhuckActivity.class);
        Ui.tap(home, "④ 关于");
        GuanyckActivity about = (GuanyckActivity) Ui.next();
        Ui.tap(about, "③ 隐私政策撤回");
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("隐私政策撤回同意", shadowOf(first).getTitle());
        first.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ui.idle(10);
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        // Distinct dialogs prove that confirming the first one opened a second one.
        assertFalse(first == second);
        assertEquals("继续并退出腕听Bitmap", second.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        second.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ui.idle(10);

        // Preferences are empty and both the home and about screens are finishing, so the revoke
        // ends every open screen.
        assertTrue(Ui.prefs().getAll().isEmpty());
        assertTrue(home.isFinishing());
        assertTrue(about.isFinishing());
    }
}
