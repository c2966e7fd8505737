/*
 * A GridView made from layout XML; it passes the context and attributes to GridView and adds no
 * behaviour.
 */
package com.cs.novel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The grid type of ScreenActivity's fileViewGrid field, which nothing uses yet.
 */
public class DynamicGridView extends GridView {
	public DynamicGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
