/*
 * Turns billing result messages into long toasts. Its constructor calls Handler's no-argument
 * constructor, so handleMessage runs on the looper of the thread that created it. Callbacks can
 * post here, and the dismissal and toast then happen on that thread.
 */
package com.cs.novel;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Shows IAPListener's result texts on the main thread: 10000 init (it also closes ScreenActivity's
 * progress dialog), 10001 billing, 10002 query. The text comes in msg.obj.
 */
public class IAPHandler extends Handler {
	private ScreenActivity context;

	public IAPHandler(ScreenActivity context) {
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10000:
			context.dismissProgressDialog();
			// and shows its text like the other two
		case 10001:
		case 10002:
			Toast.makeText(context, (String) msg.obj, Toast.LENGTH_LONG).show();
			break;
		// Any other what goes to Handler's default handleMessage, which does nothing.
		default:
			super.handleMessage(msg);
			break;
		}
	}
}
