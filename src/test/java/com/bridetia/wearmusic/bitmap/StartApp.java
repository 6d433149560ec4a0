/*
 * Runs the app from its launch intent under Robolectric and prints the last screen reached, for
 * manual use rather than as an assertion. Each pass builds one screen, advances simulated time by
 * 2 s, then looks in Robolectric's record of started activities for the next screen of this
 * package. The loop ends when no such screen was started, and the view tree of the screen built
 * last is printed.
 */
package com.bridetia.wearmusic.bitmap;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way the launcher does (README: the start command), lets 2 s of simulated
 * time pass after each screen, follows the screens the app opens, and prints the screen on top
 * with the texts it shows. Not part of the test run (see pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity top = null;
        // top always holds the screen built last; when nextOwnScreen returns null, that screen has
        // opened nothing of this app.
        while (launch != null) {
            top = Robolectric.buildActivity(classOf(launch), launch).setup().get();
            // Advancing simulated time lets delayed posts run, so a screen that moves on by itself
            // after a timer has done so before the check.
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
            launch = nextOwnScreen();
        }
        System.out.println("Screen on top: " + top.getClass().getSimpleName()
                + (top.isFinishing() ? " (finishing)" : ""));
        printTexts(top.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Works only for intents that name a component, which nextOwnScreen makes sure of for
            // every intent after the first.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next screen of this app that was started, skipping system screens such as permission requests. */
    private static Intent nextOwnScreen() {
        Intent next;
        // Each call takes one intent off the record, so intents from other packages or with no
        // component are consumed and dropped here.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null
                    && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                return next;
            }
        }
        return null;
    }

    /**
     * Walks the tree depth first; a view that is INVISIBLE or GONE hides its whole subtree, and
     * every non-empty TextView, buttons included, is printed with a two-space indent.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
