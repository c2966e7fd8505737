/*
 * Robolectric tests of ScreenActivity's billing against Purchase, its pay dialogs, pressed images
 * and exit dialog. The helpers open the menu and drain the main looper, so that handler-posted
 * toasts and dialog dismissals have run before the assertions. Purchase keeps its paid answer in a
 * static flag, so unpaid() resets it after every test; without that, one test's paid setting would
 * leak into the tests that run after it.
 */
package com.cs.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The menu, its billing and its dialogs. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * These arrays are parallel. Index 0 is menu2, with flag isOneAnimal and list NovelTwo; index
	 * 1 is menu3, with isTwoAnimal and NovelThree.
	 */
	private static final int[] LOCKED = { R.id.menu2, R.id.menu3 };
	private static final String[] FLAGS = { "isOneAnimal", "isTwoAnimal" };
	private static final String[] TITLES = { "寓言故事-收费服务", "童话故事-收费服务" };
	private static final Class<?>[] LISTS = { NovelTwo.class, NovelThree.class };

	@After
	public void unpaid() {
		Purchase.setPaid(false);
	}

	private SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	private ScreenActivity openMenu() {
		ScreenActivity menu = Robolectric.setupActivity(ScreenActivity.class);
		// Draining runs the messages posted during creation, such as the init result, before the
		// caller asserts.
		idle();
		return menu;
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Taps locked item i, presses the given button on the newest alert dialog and drains the
	 * looper. It returns that dialog so its title and message can be checked.
	 */
	private AlertDialog tapLocked(ScreenActivity menu, int i, int button) {
		menu.findViewById(LOCKED[i]).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		ask.getButton(button).performClick();
		idle();
		return ask;
	}

	private String startedClass(ScreenActivity menu) {
		return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void billingInitClosesWaitDialogAndShowsResult() {
		openMenu();
		// The wait dialog is expected to be the first dialog shown, and already closed by the time
		// the looper is drained, because the init result (what 10000) dismisses it.
		ProgressDialog wait = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
		assertEquals("请稍候...", shadowOf(wait).getMessage());
		assertFalse(wait.isShowing());
		assertEquals("初始化结果：初始化成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noBillingWhenBothPacksAreBought() {
		// With both flags saved beforehand, the menu is expected to skip billing entirely: no wait
		// dialog and no toast.
		prefs().edit().putBoolean("isOneAnimal", true).putBoolean("isTwoAnimal", true).commit();
		openMenu();
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void lockedPackAsksAndStaysLockedWhenUnpaid() {
		ScreenActivity menu = openMenu();
		for (int i = 0; i < LOCKED.length; i++) {
			int toasts = ShadowToast.shownToastCount();
			AlertDialog ask = tapLocked(menu, i, DialogInterface.BUTTON_NEGATIVE);
			assertEquals(TITLES[i], shadowOf(ask).getTitle());
			assertTrue(shadowOf(ask).getMessage().toString().contains("13个故事"));
			// An unchanged toast count after the negative button shows that no order was placed.
			assertEquals(toasts, ShadowToast.shownToastCount());

			tapLocked(menu, i, DialogInterface.BUTTON_POSITIVE);
			// Purchase answers unpaid here, so the toast carries the unpaid text, the flag stays
			// false and no list opens.
			assertEquals("订购结果：未支付，订购未完成", ShadowToast.getTextOfLatestToast());
			assertFalse(prefs().getBoolean(FLAGS[i], false));
			assertNull(shadowOf(menu).getNextStartedActivity());
		}
	}

	@Test
	public void paidOrderUnlocksItsPackForGood() {
		Purchase.setPaid(true);
		ScreenActivity menu = openMenu();
		String[] paycodes = { ScreenActivity.ONE_PAYCODE, ScreenActivity.TWO_PAYCODE };
		for (int i = 0; i < LOCKED.length; i++) {
			tapLocked(menu, i, DialogInterface.BUTTON_POSITIVE);
			assertTrue(prefs().getBoolean(FLAGS[i], false));
			// Purchase puts the given paycode into its result, so the toast shows which paycode
			// each item ordered.
			assertTrue(ShadowToast.getTextOfLatestToast().contains("Paycode:" + paycodes[i]));
			menu.findViewById(LOCKED[i]).performClick();
			assertEquals(LISTS[i].getName(), startedClass(menu));
		}

		// A new menu reads the saved flags, so both packs open their lists directly on a tap.
		ScreenActivity again = openMenu();
		for (int i = 0; i < LOCKED.length; i++) {
			again.findViewById(LOCKED[i]).performClick();
			assertEquals(LISTS[i].getName(), startedClass(again));
		}
	}

	@Test
	public void onlyOwnPaycodesUnlock() {
		ScreenActivity menu = openMenu();
		// Calls the listener directly to feed results Purchase never produces: code 104 with a
		// paycode that matches neither pack.
		IAPListener listener = new IAPListener(menu, new IAPHandler(menu));
		HashMap<String, String> answer = new HashMap<String, String>();
		answer.put("Paycode", "OTHER");
		listener.onBillingFinish(104, answer);
		idle();
		assertEquals("订购结果：订购成功,Paycode:OTHER", ShadowToast.getTextOfLatestToast());
		// The success toast is still expected, but no flag may be set for a foreign paycode.
		assertFalse(prefs().getBoolean("isOneAnimal", false) || prefs().getBoolean("isTwoAnimal", false));

		answer.put("Paycode", ScreenActivity.TWO_PAYCODE);
		// There is no idle before the checks, so the flag must be written inside onBillingFinish
		// itself. A matching TWO_PAYCODE sets only isTwoAnimal.
		listener.onBillingFinish(104, answer);
		assertTrue(prefs().getBoolean("isTwoAnimal", false));
		assertFalse(prefs().getBoolean("isOneAnimal", false));
	}

	@Test
	public void touchShowsPressedImageAndStillOpens() {
		ScreenActivity menu = openMenu();
		int[] ids = { R.id.menu1, R.id.menu2, R.id.menu3 };
		int[] normal = { R.drawable.menu1, R.drawable.menu2, R.drawable.menu3 };
		int[] pressed = { R.drawable.menu12, R.drawable.menu22, R.drawable.menu32 };
		for (int i = 0; i < ids.length; i++) {
			View item = menu.findViewById(ids[i]);
			// A DOWN at (1,1) must swap in the pressed image, and the UP 10 ms later at the same
			// point must restore it and still count as a click.
			item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
			assertEquals(pressed[i], shadowOf(item.getBackground()).getCreatedFromResId());
			item.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
			assertEquals(normal[i], shadowOf(item.getBackground()).getCreatedFromResId());
			idle();
		}
		// Only menu1 starts an activity. Menu2 and menu3 are unpaid and show pay dialogs, so the
		// newest alert is menu3's, titled TITLES[1].
		assertEquals(NovelOne.class.getName(), startedClass(menu));
		assertEquals(TITLES[1], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void backKeyAsksBeforeLeaving() {
		ScreenActivity menu = openMenu();
		// Back key down is expected to open the exit dialog; its negative button must close it and
		// leave the menu running.
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出", shadowOf(exit).getTitle());
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(exit.isShowing());
		assertFalse(menu.isFinishing());
	}
}
