/*
 * Shared helpers that set up songs, preferences and permissions, then start screens and move
 * through them in Robolectric tests. start() and next() build screens and leave the latest
 * controller in the static field screen; next() takes the started intent off Robolectric's record,
 * so each started screen is built at most once. tap() and text() find views by their visible text,
 * and waitFor() mixes real sleeps with main-looper idling so that background work can finish.
 */
package com.bridetia.wearmusic.bitmap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: start screens, find what they show, follow the screens they open.
 */
final class Ui {
    private Ui() {
    }

    /** The app's preferences, shared through AppUtil as MainActivity does. */
    static SharedPreferences prefs() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.lumora.media", Context.MODE_PRIVATE);
        // Sets the static AppUtil fields to this store and to a new editor on every call, so app
        // code reading them sees what the test wrote.
        AppUtil.prefs = prefs;
        AppUtil.prefsEditor = prefs.edit();
        return prefs;
    }

    /** Makes empty song files in the folder and has the media host play each for durationMs. */
    static void songs(File folder, int durationMs, String... names) throws IOException {
        folder.mkdirs();
        for (String name : names) {
            // The files stay empty; durations and tags come only from the shadow metadata below,
            // which is keyed by this exact path string.
            new File(folder, name).createNewFile();
            ShadowMediaMetadataRetriever.addMetadata(new File(folder, name).getPath(),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        }
        // Replaces the media player's info source for every source at once, so the duration given
        // in the last call applies to all songs, with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    /** Gives the song file title and artist tags. */
    static void tags(File song, String title, String artist) {
        ShadowMediaMetadataRetriever.addMetadata(song.getPath(), MediaMetadataRetriever.METADATA_KEY_TITLE, title);
        ShadowMediaMetadataRetriever.addMetadata(song.getPath(), MediaMetadataRetriever.METADATA_KEY_ARTIST, artist);
    }

    /** Scan mode 3 over the folder, terms accepted, storage permission granted. */
    static void library(File folder) {
        prefs().edit().putBoolean("服务条款", true).putInt("音乐扫描路径", 3)
                .putString("音乐自定路径", folder.getPath()).commit();
        // Granted up front so the app finds the permission already present.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Opens the player from the home menu over the songs in the folder and waits for the scan. */
    static JianrbfqActivity player(File folder) {
        library(folder);
        tap(start(ZhuckActivity.class), "① 进入播放器");
        JianrbfqActivity player = (JianrbfqActivity) next();
        // The player counts as ready once its control panel is on screen.
        waitFor(() -> player.controlPanel.getRootView().isShown());
        return player;
    }

    /** Lets background tasks finish and idles the main looper until the condition holds. */
    static void waitFor(java.util.function.BooleanSupplier condition) {
        // At most 500 rounds of a 10 ms real sleep, about 5 s, so background threads get real time
        // while idling runs what they posted to the main thread.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
        // The condition is checked once more after the last round, so a result posted in that
        // round still counts.
        org.junit.Assert.assertTrue("timed out", condition.getAsBoolean());
    }

    /** The controller of the screen that start or next built last, to drive its lifecycle. */
    static ActivityController<? extends Activity> screen;

    /** Starts a screen of the app, which MainActivity has launched (so the preferences are shared). */
    static <T extends Activity> T start(Class<T> screen) {
        // Runs before the screen is created, so the AppUtil fields are set before its onCreate.
        prefs();
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        Ui.screen = controller;
        return controller.get();
    }

    /** Builds the screen the app started last and returns it. */
    static Activity next() {
        // Fails the test if the app started no screen since the last call.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The started intent is passed in, so the new screen sees its extras.
            Ui.screen = Robolectric.buildActivity(screen, intent).setup();
            return Ui.screen.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void idle(long ms) {
        // Moves the simulated clock forward by ms and runs the tasks that fall due on the main
        // thread.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** The shown view whose text, trimmed, equals the given one. */
    static TextView text(Activity screen, String text) {
        // Both sides are trimmed, so surrounding spaces on either the screen text or the argument
        // do not matter; the first visible match in depth-first order wins.
        TextView view = find(screen.getWindow().getDecorView(), text.trim());
        assertNotNull("not shown: " + text, view);
        return view;
    }

    /** Taps the text: like a touch, the click goes to the first clickable view from it upwards. */
    static void tap(Activity screen, String text) {
        View view = text(screen, text);
        // The climb stops at the root, which is clicked even if it is not clickable.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs the work the click posted, such as starting another screen, before the test goes
        // on.
        ShadowLooper.idleMainLooper();
    }

    private static TextView find(View view, String text) {
        // Any view that is not VISIBLE hides its whole subtree, so text on hidden screens is never
        // matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
