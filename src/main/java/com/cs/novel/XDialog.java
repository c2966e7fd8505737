/*
 * Builds, but does not show, an AlertDialog whose two buttons share one listener; the caller must
 * call show() on the result. The listener picks the text by comparing which with BUTTON_POSITIVE,
 * so any other value reports the no text.
 */
package com.cs.novel;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A yes/no dialog. Either button hands the callback its own text and its which
 * (DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE).
 */
public class XDialog {

	public interface InputClick2 {
		void onClickListener(String str, int which);
	}

	public static AlertDialog inputDialog2(Context context, String title, String message,
			final String yes, final String no, final InputClick2 inputClick) {
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				inputClick.onClickListener(which == DialogInterface.BUTTON_POSITIVE ? yes : no, which);
			}
		};
		return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(yes, listener).setNegativeButton(no, listener).create();
	}
}
