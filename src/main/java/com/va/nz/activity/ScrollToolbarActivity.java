/*
 * Base activity for a full-screen page with a toolbar that slides away when the user scrolls up
 * and back when they scroll down. onCreate calls the subclass hooks in a fixed order:
 * initContent() before setContentView(getLayoutResId()), then createScrollHost() once the layout's
 * views exist. The activity registers itself as the host's callbacks. On each up-or-cancel event
 * it animates the toolbar and the host together, and grows or shrinks the host's height to fill
 * the content area.
 */
package com.va.nz.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.ValueAnimator;
import com.cynoza.view.ViewTranslationHelper;
import com.va.nz.R;

public abstract class ScrollToolbarActivity<S extends ScrollViewHost> extends ContentHeightActivity implements ScrollCallbacks {

	private Toolbar toolbar;
	private S scrollHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features and the fullscreen flag are set before setContentView, which Android
		// requires for requested features.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		supportRequestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		initContent(savedInstanceState);
		setContentView(getLayoutResId());
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		try {
			RelativeLayout layout = (RelativeLayout) findViewById(R.id.main_layout);
			// The main layout is drawn in software; a missing or non-RelativeLayout main_layout is
			// only logged.
			layout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		setSupportProgressBarIndeterminateVisibility(true);

		// Created after setContentView so the subclass can find its views; it must return a View,
		// because animateToolbarTo casts it.
		scrollHost = createScrollHost();
		scrollHost.setScrollViewCallbacks(this);
		Log.i("newzhunt", "refreshing : MAIN");
	}

	@Override
	public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
	}

	@Override
	public void onDownMotionEvent() {
	}

	@Override
	public void onUpOrCancelMotionEvent(ScrollDirection scrollState) {
		Log.e("DEBUG", "onUpOrCancelMotionEvent: " + scrollState);
		// Toolbar moves happen only from a fully shown or fully hidden position; STOP, or a
		// toolbar mid-animation, does nothing.
		if (scrollState == ScrollDirection.UP) {
			if (isToolbarShown()) {
				hideToolbar();
			}
		} else if (scrollState == ScrollDirection.DOWN) {
			if (isToolbarHidden()) {
				showToolbar();
			}
		}
	}

	protected abstract void initContent(Bundle savedInstanceState);

	protected abstract int getLayoutResId();

	protected abstract S createScrollHost();

	private boolean isToolbarShown() {
		return ViewTranslationHelper.getTranslationY(toolbar) == 0.0F;
	}

	private boolean isToolbarHidden() {
		// Hidden means translated up by exactly the toolbar's own height.
		return ViewTranslationHelper.getTranslationY(toolbar) == -toolbar.getHeight();
	}

	private void showToolbar() {
		animateToolbarTo(0.0F);
	}

	private void hideToolbar() {
		animateToolbarTo(-toolbar.getHeight());
	}

	// Slides the toolbar and the scroll host together, resizing the host to fill the freed space.
	private void animateToolbarTo(final float y) {
		// Skips the animation when the toolbar is already at the target, which avoids a 200 ms
		// no-op animation.
		if (ViewTranslationHelper.getTranslationY(toolbar) != y) {
			ValueAnimator animator = ValueAnimator.ofFloat(ViewTranslationHelper.getTranslationY(toolbar), y)
					.setDuration(200L);
			animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animator) {
					float translationY = (Float) animator.getAnimatedValue();
					ViewTranslationHelper.setTranslationY(toolbar, translationY);
					ViewTranslationHelper.setTranslationY((View) scrollHost, translationY);
					FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ((View) scrollHost).getLayoutParams();
					// Example: toolbar height 56, content height 1000, topMargin 56. Fully hidden
					// (translationY -56) gives 56 + 1000 - 56 = 1000; fully shown (0) gives 944.
					// The cast requires the host to sit in a FrameLayout.
					lp.height = (int) -translationY + getContentHeight() - lp.topMargin;
					((View) scrollHost).requestLayout();
				}
			});
			animator.start();
		}
	}
}
