package com.bridetia.wearmusic.bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J1: launch and terms.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void firstLaunchShowsTermsAndStartOpensHomeMenu() {
        MainActivity main = Ui.start(MainActivity.class);
        assertTrue(Ui.text(main, "开始使用则表示您已阅读《服务条款》并同意").isShown());
        assertTrue(Ui.text(main, "退出").isShown());

        Ui.tap(main, "开始");

        assertTrue(Ui.prefs().getBoolean("服务条款", false));
        assertTrue(main.isFinishing());
        assertEquals(ZhuckActivity.class, Ui.next().getClass());
    }
}
