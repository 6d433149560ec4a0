/*
 * When created, this Activity loads the activity_live layout and shrinks its window to one pixel
 * at the top-left corner of the screen. It then creates the shared AppHolder instance if none
 * exists yet. onDestroy only logs.
 */
package com.welvaria.songplayer2;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.bridetia.wearmusic.bitmap.AppHolder;

import java.lang.ref.WeakReference;

public class LiveActivity extends Activity {

	private static String TAG = LiveActivity.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG,"onCreate");
		setContentView(R$layout.activity_live);
		//活动设置成1像素，置于屏幕左上角
        Window window = getWindow();
        // START | TOP anchors the window, so the x = 0 and y = 0 set below place it at the
        // top-left corner.
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = 1;
        params.height = 1;
        params.x = 0;
        params.y = 0;
        window.setAttributes(params);

		// Creates AppHolder.instance only while it is still null, so a later onCreate keeps the
		// existing object.
		if(AppHolder.instance == null){
			getApplicationContext();
			AppHolder.instance = new AppHolder();
		}

		new WeakReference<LiveActivity>(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d(TAG,"onDestroy");

	}
}
