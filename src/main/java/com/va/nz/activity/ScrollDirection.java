/*
 * Directions a scroll host reports when a touch gesture ends.
 */
package com.va.nz.activity;

public enum ScrollDirection {

	STOP, UP, DOWN;
}
