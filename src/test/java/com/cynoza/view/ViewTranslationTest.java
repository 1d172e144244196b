/*
 * Checks two ways of moving a view vertically: a helper that goes through the view's own
 * translationY property, and a per-view legacy animation that shifts the view by a matrix and asks
 * the parent to redraw. The parent records the rectangle it is asked to invalidate so that the
 * redraw region can be asserted.
 */
package com.cynoza.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.graphics.Rect;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import com.cynoza.view.animation.ViewTransformAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewTranslationTest {

	private final Rect invalidated = new Rect();
	/**
	 * Records the requested region instead of redrawing, and each call overwrites the last, so
	 * only the most recent invalidate is seen.
	 */
	private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication()) {
		@Override
		public void invalidate(int l, int t, int r, int b) {
			invalidated.set(l, t, r, b);
		}
	};
	private final View view = new View(RuntimeEnvironment.getApplication());

	@Test
	public void helperMovesViewThroughPlatformProperty() {
		ViewTranslationHelper.setTranslationY(view, -56f);
		assertEquals(-56f, view.getTranslationY(), 0);
		assertEquals(-56f, ViewTranslationHelper.getTranslationY(view), 0);
	}

	@Test
	public void legacyAnimationTranslatesAndInvalidatesOldAndNewBounds() {
		parent.addView(view);
		view.layout(0, 0, 100, 100);
		ViewTransformAnimation animation = ViewTransformAnimation.getInstance(view);
		assertSame(animation, ViewTransformAnimation.getInstance(view));

		animation.setTranslationY(30.5f);
		// Old bounds run from 0 to 100 and the shifted ones from 30.5 to 130.5, so the union is
		// asserted as 0 to 131.
		assertEquals(new Rect(0, 0, 100, 131), invalidated);
		Transformation t = new Transformation();
		animation.getTransformation(0, t);
		float[] corner = { 0, 0 };
		t.getMatrix().mapPoints(corner);
		assertEquals(30.5f, corner[1], 0);

		// Setting a different animation on the view displaces the cached one, so getInstance has
		// to build a fresh instance that starts at 0.
		view.setAnimation(new AlphaAnimation(1, 0));
		ViewTransformAnimation fresh = ViewTransformAnimation.getInstance(view);
		assertNotSame(animation, fresh);
		assertEquals(0f, fresh.getTranslationY(), 0);
	}
}
