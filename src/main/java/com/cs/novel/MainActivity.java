/*
 * Splash screen that shows init_main in portrait, then opens ScreenActivity from a background
 * thread after a 1.5 second pause.
 */
package com.cs.novel;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;

import com.zf.hxv.Fk;

public class MainActivity extends Activity {

	String[] files = null;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	Fk.a(this);
		// Window features must be requested before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.init_main);
		//设置竖屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		loadActivity mSchedule = new loadActivity();// 加载页面
		mSchedule.start(); 
	}
	
	class loadActivity extends Thread {
		public void run() {
			try {
				// The pause is 1500 ms; if it is interrupted, control lands in the empty catch and
				// ScreenActivity is never started.
				sleep(1500);
				Intent intent1 = new Intent(MainActivity.this,
						ScreenActivity.class);
				startActivity(intent1);
			} catch (Exception e) {
			}
		}
	}
}
