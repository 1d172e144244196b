/*
 * Events that a scroll host reports to its listener.
 */
package com.va.nz.activity;

public interface ScrollCallbacks {
	/**
	 * No-op in ScrollToolbarActivity; only the up-or-cancel event moves the toolbar.
	 */
	public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

	public void onDownMotionEvent();

	public void onUpOrCancelMotionEvent(ScrollDirection scrollState);
}
