/*
 * Covers the paper list screen, where ticking a box stores that source's lowercased key in the
 * list preferences and the home grid then shows only the ticked sources. It also covers the
 * interstitial shown when the home screen comes back into view, which is counted from the log
 * lines the ad layer writes.
 */
package com.va.nz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.va.nz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PaperListTest {

	/**
	 * Only this main screen is set up per test; list screens are built next to it by hand, because
	 * started activities are not run.
	 */
	private final ActivityController<AppMainActivity> main = Robolectric.buildActivity(AppMainActivity.class).setup();

	private CheckBox box(ListView papers, int position) {
		// A new row is inflated on every call, so its checked state reflects what the adapter
		// reads back rather than the state of a reused view.
		return (CheckBox) papers.getAdapter().getView(position, null, papers).findViewById(R.id.checkBox);
	}

	/** In the platform's order: the home screen resumes before the closed list is destroyed. */
	private void openAndClosePaperList() {
		main.pause();
		ActivityController<PaperListActivity> list = Robolectric.buildActivity(PaperListActivity.class).setup();
		list.get().finish();
		list.pause();
		main.resume();
		shadowOf(Looper.getMainLooper()).idle();
		list.stop().destroy();
	}

	private int adsShown() {
		int shown = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StartApp"))
			shown += item.msg.equals("interstitial shown") ? 1 : 0;
		return shown;
	}

	@Test
	public void tickedPapersAreSavedAndShownAloneOnHome() {
		shadowOf(main.get()).clickMenuItem(R.id.paper_settings);
		Intent intent = shadowOf(main.get()).getNextStartedActivity();
		assertEquals(PaperListActivity.class.getName(), intent.getComponent().getClassName());
		main.pause();
		ActivityController<PaperListActivity> list = Robolectric.buildActivity(PaperListActivity.class, intent).setup();
		ListView papers = (ListView) list.get().findViewById(R.id.paperList);
		assertEquals(99, papers.getAdapter().getCount());
		SharedPreferences prefs = list.get().getSharedPreferences("list", 0);

		box(papers, 2).performClick();
		// A second tick removes the key instead of storing false, so contains turns false again.
		assertTrue(prefs.contains("dina thanthi"));
		box(papers, 2).performClick();
		assertFalse(prefs.contains("dina thanthi"));
		box(papers, 55).performClick();
		assertTrue(prefs.contains("webdunia kannada"));
		assertTrue(box(papers, 55).isChecked());
		// Row 28 was never ticked, so of the rows checked here only row 55 shows as ticked.
		assertFalse(box(papers, 28).isChecked());

		list.get().findViewById(R.id.btn_ok).performClick();
		assertTrue(list.get().isFinishing());
		list.pause().stop().destroy();
		// When main resumes after the list is gone, the grid is rebuilt from the saved selection
		// and leaves a single tile.
		main.resume();
		GridView grid = (GridView) main.get().findViewById(R.id.gv_main);
		assertEquals(1, grid.getAdapter().getCount());
		assertEquals("Webdunia ಕನ್ನಡ", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_paper_name)).getText());
	}

	@Test
	public void homeButtonClosesPaperList() {
		PaperListActivity list = Robolectric.buildActivity(PaperListActivity.class).setup().get();
		shadowOf(list).clickMenuItem(android.R.id.home);
		assertTrue(list.isFinishing());
	}

	@Test
	public void adAfterPaperListAndOnTimerAtMostOncePer15Seconds() {
		HomeFragment home = (HomeFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.container_body);
		openAndClosePaperList();
		// The first return from the list shows one ad, and a second return straight after shows
		// none, because less than 15 seconds have passed.
		assertEquals(1, adsShown());
		openAndClosePaperList();
		assertEquals(1, adsShown());
		// Moving the last-shown time 16 seconds into the past puts it beyond the 15-second gap, so
		// running the timer task shows the next ad.
		home.lastAdShownTime -= 16 * 1000;
		home.new RefreshTask().run();
		// Idling runs any work the task posted to the main looper before the ads are counted.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, adsShown());
	}
}
