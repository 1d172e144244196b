/*
 * Reads and writes a view's y-translation, sending each call to a ViewTransformAnimation attached
 * to the view when ViewTransformAnimation.isLegacy is set, and to the view's own translation
 * property otherwise.
 */
package com.cynoza.view;

import android.view.View;

import com.cynoza.view.animation.ViewTransformAnimation;

public final class ViewTranslationHelper {

	public static float getTranslationY(View v) {
		// On the legacy path getInstance may attach a new animation to the view, so even a read
		// can change the view's animation.
		return ViewTransformAnimation.isLegacy ? ViewTransformAnimation.getInstance(v).getTranslationY() :  NativeTranslation.getTranslationY(v);
	}

	public static void setTranslationY(View v, float translationY) {
		if (ViewTransformAnimation.isLegacy)
			ViewTransformAnimation.getInstance(v).setTranslationY(translationY);
		else
			NativeTranslation.setTranslationY(v, translationY);
	}

	private static final class NativeTranslation {

		static float getTranslationY(View v) {
			return v.getTranslationY();
		}

		static void setTranslationY(View v, float translationY) {
			v.setTranslationY(translationY);
		}
	}
}
