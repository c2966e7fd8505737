/*
 * Stand-in for the ad SDK that MainActivity starts. It shows no ads and reaches no server; it
 * only lets the app run without that SDK.
 */
package com.zf.hxv;

import android.content.Context;

public class Fk {
	public static void a(Context context) {
	}
}
