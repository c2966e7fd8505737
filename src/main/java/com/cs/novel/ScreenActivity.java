/*
 * Main menu with three entries: the first always opens NovelOne, while the second and third open
 * NovelTwo and NovelThree only once a matching boolean is set in the default SharedPreferences.
 * When either flag is still false, onCreate sets up the Purchase singleton with a listener tied to
 * an IAPHandler and shows a progress dialog that dismissProgressDialog can close. Tapping a locked
 * entry asks for confirmation and then calls purchase.order with that entry's paycode; Success
 * stores the flag, so later taps go straight through. The back key asks for confirmation, sends
 * the user to the home screen and ends the process.
 */
package com.cs.novel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.ImageView;

import mm.purchasesdk.Purchase;

public class ScreenActivity extends Activity {

	public static final String ONE_PAYCODE = "YOUR_PAYCODE_1";
	public static final String TWO_PAYCODE = "YOUR_PAYCODE_2";
	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";
	private IAPListener mListener;
	/**
	 * Assigned in onCreate only when at least one flag is false; the order calls below run only on
	 * the branch where a flag is false.
	 */
	public static Purchase purchase;
	private Context context;
	ImageView menu1;
	ImageView menu2;
	DynamicGridView fileViewGrid;
	public boolean pre_Dragable = true;
	private ProgressDialog mProgressDialog;
	private SharedPreferences shared;

	/**
	 * Builds the dialog lazily, so it reuses the one created in onCreate; the isShowing check
	 * keeps a repeated call from showing it twice.
	 */
	private void showProgressDialog() {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候.....");
		}
		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}

	/**
	 * Does nothing when no dialog was ever created or it is already hidden, so callers need not
	 * track its state.
	 */
	public void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.mainactivity);
		shared = PreferenceManager.getDefaultSharedPreferences(this);
		// Both flags default to false, so on first run both paid entries are locked.
		boolean isOneAnimal = shared.getBoolean("isOneAnimal", false);
		boolean isTwoAnimal = shared.getBoolean("isTwoAnimal", false);
		
		// 还有未购买的内容时才初始化计费
		if (!isOneAnimal || !isTwoAnimal) {
			// Creating the dialog here means the showProgressDialog call below reuses it rather
			// than building another.
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候...");
			context = ScreenActivity.this;
			IAPHandler iapHandler = new IAPHandler(this);
			mListener = new IAPListener(ScreenActivity.this, iapHandler);
			purchase = Purchase.getInstance();
			// setAppInfo and init sit in separate try blocks, so a failure in the first still lets
			// init run; errors are only printed.
			try {
				purchase.setAppInfo(APPID, APPKEY);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			try {
				purchase.init(context, mListener);
			} catch (Exception e) {
				e.printStackTrace();
			}
			showProgressDialog();
		}
		ImageView menu1 = (ImageView) findViewById(R.id.menu1);
		menu1.setBackgroundResource(R.drawable.menu1);
		ImageView menu2 = (ImageView)findViewById(R.id.menu2);
		menu2.setBackgroundResource(R.drawable.menu2);
		ImageView menu3 = (ImageView) findViewById(R.id.menu3);
		menu3.setBackgroundResource(R.drawable.menu3);
		
		menu1.setOnClickListener(new  OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ScreenActivity.this , NovelOne.class);
				startActivity(intent);
			}
		});
		
		// Returning false leaves the event unconsumed so the click listener still fires; down
		// shows the pressed image, up restores the normal one, and other actions leave it
		// unchanged.
		menu1.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundResource(R.drawable.menu12);
				}else if(event.getAction()==MotionEvent.ACTION_UP){
					v.setBackgroundResource(R.drawable.menu1);
				}
				return false;
			}
		});
		
		menu2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The flag is read again on each click, not taken from onCreate, so a purchase
				// saved by Success takes effect without restarting the screen.
				boolean isOneAnimal = shared.getBoolean("isOneAnimal", false);
				if(isOneAnimal){
					Intent intent = new Intent(ScreenActivity.this ,NovelTwo.class);
					startActivity(intent);
				}else{
					// 弹出对话框
					XDialog.InputClick2 ic2 = new XDialog.InputClick2() {
						@Override
						public void onClickListener(String str, int which) {
							// Only the positive button places an order; any other button closes
							// the dialog with no effect.
							if (which == DialogInterface.BUTTON_POSITIVE) {
								// The purchase result comes back through mListener, not from this
								// call.
								purchase.order(context, ONE_PAYCODE, mListener);
							}
						}

					};
					XDialog.inputDialog2(ScreenActivity.this, "寓言故事-收费服务", "开通"+'"'+"寓言故事-13个故事"+'"'+"需要支付2元费用，是否开通?", "是", "否",ic2).show();
				}
			}
		});
		menu2.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundResource(R.drawable.menu22);
				}else if(event.getAction()==MotionEvent.ACTION_UP){
					v.setBackgroundResource(R.drawable.menu2);
				}
				return false;
			}
		});
		
		menu3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Same pattern as the second entry, using isTwoAnimal, NovelThree and TWO_PAYCODE.
				boolean isTwoAnimal = shared.getBoolean("isTwoAnimal", false);
				if(isTwoAnimal){
					Intent intent = new Intent(ScreenActivity.this ,NovelThree.class);
					startActivity(intent);
				}else{
					// 弹出对话框
					XDialog.InputClick2 ic2 = new XDialog.InputClick2() {
						@Override
						public void onClickListener(String str, int which) {
							if (which == DialogInterface.BUTTON_POSITIVE) {
								purchase.order(context, TWO_PAYCODE, mListener);
							}
						}
					};
					XDialog.inputDialog2(ScreenActivity.this, "童话故事-收费服务", "开通"+'"'+"童话故事-13个故事"+'"'+"需要支付2元费用，是否开通?", "是", "否",ic2).show();
				}
			}
		});
		
		menu3.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundResource(R.drawable.menu32);
				}else if(event.getAction()==MotionEvent.ACTION_UP){
					v.setBackgroundResource(R.drawable.menu3);
				}
				return false;
			}
		});
		
	}

	private void exitSystem() {
		new AlertDialog.Builder(ScreenActivity.this).setTitle("退出")
				.setMessage("退出软件?")
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				})
				.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						Intent startMain = new Intent(Intent.ACTION_MAIN);
						startMain.addCategory(Intent.CATEGORY_HOME);
						startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						ScreenActivity.this.startActivity(startMain);
						System.exit(0);
					}
				}).show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {

		// Returning true consumes the back key, so the activity is not finished by default; on
		// confirm the home screen is launched as a new task, then System.exit stops the whole
		// process.
		case KeyEvent.KEYCODE_BACK:
			new AlertDialog.Builder(ScreenActivity.this).setTitle("退出")
					.setMessage("退出软件?")
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					})
					.setPositiveButton("确认", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							Intent startMain = new Intent(Intent.ACTION_MAIN);
							startMain.addCategory(Intent.CATEGORY_HOME);
							startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							ScreenActivity.this.startActivity(startMain);
							System.exit(0);
						}
					}).show();
			return true;
		default:
			// Every other key keeps the platform's default handling.
			return super.onKeyDown(keyCode, event);
		}
	}
	
	/**
	 * paycode 1 sets isOneAnimal, which unlocks the second entry, and 2 sets isTwoAnimal, which
	 * unlocks the third; any other value is ignored. commit writes synchronously, so the next
	 * click reads the new value.
	 */
	public void Success( int paycode) {
		switch (paycode) {
		case 1:
			shared.edit().putBoolean("isOneAnimal", true).commit();
			break;
		case 2:
			shared.edit().putBoolean("isTwoAnimal", true).commit();
			break;
		default:
			break;
		}
	}
}
