/*
 * Implemented by a scrollable view that reports its scroll events to one registered listener.
 */
package com.va.nz.activity;

public interface ScrollViewHost {

	public void setScrollViewCallbacks(ScrollCallbacks listener);
}
