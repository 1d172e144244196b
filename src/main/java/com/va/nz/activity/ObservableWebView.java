package com.va.nz.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * A WebView that reports its touches and scrolls to the ScrollCallbacks set on it. When a touch
 * ends, the direction is UP if the page moved on to later content during it, DOWN if it moved
 * back, and STOP if it did not move.
 */
public class ObservableWebView extends WebView implements ScrollViewHost {

	private ScrollCallbacks callbacks;
	private int downScrollY;
	private boolean firstScroll;
	private boolean dragging;

	public ObservableWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setScrollViewCallbacks(ScrollCallbacks listener) {
		callbacks = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (callbacks != null) {
			callbacks.onScrollChanged(t, firstScroll, dragging);
			firstScroll = false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (callbacks != null) {
			switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				firstScroll = dragging = true;
				downScrollY = getScrollY();
				callbacks.onDownMotionEvent();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				firstScroll = dragging = false;
				int scrollY = getScrollY();
				callbacks.onUpOrCancelMotionEvent(scrollY > downScrollY ? ScrollDirection.UP
						: scrollY < downScrollY ? ScrollDirection.DOWN : ScrollDirection.STOP);
				break;
			}
		}
		return super.onTouchEvent(ev);
	}
}
