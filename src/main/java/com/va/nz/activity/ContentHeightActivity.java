/*
 * Base activity that reports the current pixel height of the window's content area.
 */
package com.va.nz.activity;

import android.support.v7.app.AppCompatActivity;

public abstract class ContentHeightActivity extends AppCompatActivity {
	/**
	 * Reads the height of the android.R.id.content view, so it is 0 until that view has been laid
	 * out.
	 */
	protected int getContentHeight() {
		return findViewById(android.R.id.content).getHeight();
	}
}
