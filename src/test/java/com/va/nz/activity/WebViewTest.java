/*
 * Drives the reader screen, started with a content URL and a title extra, through loading and the
 * spinner on the refresh item, back and forward, refused ad hosts, load errors, recreation, and
 * the toolbar that slides with scrolling. Page events are played by calling the WebViewClient
 * taken from the shadow, because no real page loads. The last test checks the scroll callbacks
 * reported by ObservableWebView.
 */
package com.va.nz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.va.nz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

	private static final String PAGE = "http://www.thehindu.com/";
	private static final String LINK = "http://www.thehindu.com/news/";

	private final ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class,
			new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("content", PAGE)
					.putExtra("title", "The Hindu")).setup();
	private final WebViewActivity activity = controller.get();
	/**
	 * Captured once after setup; recreation builds a new activity with its own client, so that
	 * test does not use this one.
	 */
	private final WebViewClient client = shadowOf(activity.webView).getWebViewClient();

	private boolean spinning() {
		// The refresh item carries an action view while a page loads and none once the page
		// finishes.
		return activity.menu.findItem(R.id.refresh).getActionView() != null;
	}

	/** Follows a link from the first page; the shadow WebView keeps no history, so it is written here. */
	private void followLink() {
		shadowOf(activity.webView).pushEntryToHistory(PAGE);
		// Returning true means the client handled the load itself, and the next check expects LINK
		// as the last loaded URL.
		assertTrue(client.shouldOverrideUrlLoading(activity.webView, LINK));
		shadowOf(activity.webView).pushEntryToHistory(LINK);
	}

	private void swipe(ObservableWebView web, int toScrollY) {
		web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
		web.scrollTo(0, toScrollY);
		web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 100, 0));
	}

	@Test
	public void readsPageWithTitleMenuAndSpinner() {
		assertEquals("The Hindu", activity.getSupportActionBar().getTitle());
		assertEquals(PAGE, shadowOf(activity.webView).getLastLoadedUrl());
		assertTrue(spinning());
		client.onPageFinished(activity.webView, PAGE);
		assertFalse(spinning());

		followLink();
		assertEquals(LINK, shadowOf(activity.webView).getLastLoadedUrl());
		assertTrue(spinning());
		client.onPageFinished(activity.webView, LINK);
		shadowOf(activity).clickMenuItem(R.id.backward);
		// Back and forward are counted on the shadow rather than seen as moves through history.
		assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
		assertTrue(spinning());
		shadowOf(activity).clickMenuItem(R.id.forward);
		assertEquals(1, shadowOf(activity.webView).getGoForwardInvocations());
		shadowOf(activity).clickMenuItem(R.id.refresh);
		// Refresh is expected to reload through a javascript URL, so it appears as the last loaded
		// URL.
		assertTrue(shadowOf(activity.webView).getLastLoadedUrl().startsWith("javascript:window.location.reload"));
	}

	@Test
	public void adLinksAreRefusedAndBackWalksHistoryThenCloses() {
		// Ad-serving hosts are claimed as handled but never loaded, so the last loaded URL stays
		// the first page.
		assertTrue(client.shouldOverrideUrlLoading(activity.webView, "https://googleads.g.doubleclick.net/ad"));
		assertTrue(client.shouldOverrideUrlLoading(activity.webView, "https://pagead2.googlesyndication.com/ad"));
		assertEquals(PAGE, shadowOf(activity.webView).getLastLoadedUrl());

		followLink();
		// While history remains, back returns to the previous page; when none is left, back
		// finishes the activity.
		activity.onBackPressed();
		assertEquals(PAGE, activity.webView.getUrl());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void loadErrorShowsToastAndDialog() {
		// The test expects the description in the toast after the prefix Oh no! and again as the
		// dialog message.
		client.onReceivedError(activity.webView, -2, "net::ERR_NAME_NOT_RESOLVED", PAGE);
		assertEquals("Oh no! net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals("net::ERR_NAME_NOT_RESOLVED", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void titleAndPageSurviveRecreation() {
		// recreate destroys the activity and rebuilds it from saved state, and the title and page
		// must carry over.
		WebViewActivity recreated = controller.recreate().get();
		assertEquals("The Hindu", recreated.getSupportActionBar().getTitle());
		assertEquals(PAGE, shadowOf(recreated.webView).getLastLoadedUrl());
	}

	@Test
	public void toolbarSlidesAwayWhenPageMovesUpAndBackWhenDown() {
		Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
		ObservableWebView web = activity.webView;
		int height = toolbar.getHeight();
		assertTrue(height > 0);

		// One touch that scrolls from 0 to 400 ends with UP, which should hide the toolbar by its
		// full height and move the web view up with it.
		swipe(web, 400);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(-height, toolbar.getTranslationY(), 0);
		assertEquals(-height, web.getTranslationY(), 0);
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) web.getLayoutParams();
		// The web view grows by the toolbar height so that, once shifted, it still reaches the
		// bottom of the content: toolbar height plus content height minus its top margin.
		assertEquals(height + activity.getContentHeight() - lp.topMargin, lp.height);

		// Scrolling from 400 back to 100 ends with DOWN and should bring both views back to 0.
		swipe(web, 100);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(0, toolbar.getTranslationY(), 0);
		assertEquals(0, web.getTranslationY(), 0);
	}

	@Test
	public void webViewReportsTouchesScrollsAndDirection() {
		final List<String> events = new ArrayList<String>();
		ObservableWebView web = activity.webView;
		web.setScrollViewCallbacks(new ScrollCallbacks() {
			public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
				events.add(scrollY + " " + firstScroll + " " + dragging);
			}

			public void onDownMotionEvent() {
				events.add("down");
			}

			public void onUpOrCancelMotionEvent(ScrollDirection scrollState) {
				events.add(scrollState.name());
			}
		});
		// In the trace, DOWN records scrollY 0, the first scroll reports 300 with firstScroll true
		// and the next reports 350 with it false, and CANCEL at 350 against 0 gives UP. The scroll
		// to 360 after the touch reports dragging false; the next swipe ends at 200, below 360,
		// for DOWN. The last swipe stays at 200, so it reports no scroll and ends with STOP.
		web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
		web.scrollTo(0, 300);
		web.scrollTo(0, 350);
		web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 10, 300, 0));
		web.scrollTo(0, 360);
		swipe(web, 200);
		swipe(web, 200);
		assertEquals("[down, 300 true true, 350 false true, UP, 360 false false, down, 200 true true, DOWN, down, STOP]",
				events.toString());
	}
}
