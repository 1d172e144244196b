/*
 * Drives the main screen through its drawer, home grid, options menu, back handling and teardown,
 * and each test gets an activity of its own that has already been set up. Activities that get
 * started are not run; each one is read back from the shadow as an Intent and checked for its
 * target and extras. Dialogs are read from the latest dialog shown, and drawer slides are advanced
 * by hand.
 */
package com.va.nz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.va.nz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/**
	 * This is a field, and JUnit creates a new instance for each test, so every test starts from
	 * its own fully set-up activity.
	 */
	private final ActivityController<AppMainActivity> controller = Robolectric.buildActivity(AppMainActivity.class).setup();
	private final AppMainActivity activity = controller.get();
	/**
	 * This list is also the view passed to isDrawerOpen, so it is the drawer panel itself.
	 */
	private final ListView drawer = (ListView) activity.findViewById(R.id.list_slidermenu);

	private Fragment home() {
		// Back handling swaps the fragment held in container_body, and the tests compare instances
		// of it.
		return activity.getSupportFragmentManager().findFragmentById(R.id.container_body);
	}

	/** Runs the drawer's slide: frames are not drawn here, so its scroll is computed per frame. */
	private void settle() {
		// Twenty steps of 50 ms give one second of looper time, which is enough for an open or a
		// close slide to finish.
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			((DrawerLayout) activity.findViewById(R.id.drawer_layout)).computeScroll();
		}
	}

	private Intent nextStarted() {
		// Each call takes the next queued Intent, so the calls read the Intents back in the order
		// the actions started them.
		return shadowOf(activity).getNextStartedActivity();
	}

	private String[] clickMenuAndReadDialog(int id) {
		shadowOf(activity).clickMenuItem(id);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The title comes from AppCompat's alertTitle view and the message from the platform's
		// message view, because this is the support AlertDialog.
		return new String[] { ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString(),
				((TextView) dialog.findViewById(android.R.id.message)).getText().toString() };
	}

	@Test
	public void startShowsTitleDrawerAndHome() {
		// A non-empty log under the ad layer's tag shows that the ad layer was reached during
		// start-up.
		assertFalse(ShadowLog.getLogsForTag("StartApp").isEmpty());
		assertEquals("News Hunt", activity.getSupportActionBar().getTitle());
		// With nothing selected, the drawer lists the whole catalogue of 99 sources; the grid
		// below does the same.
		assertEquals(99, drawer.getAdapter().getCount());
		assertEquals("தினகரன்", ((TextView) drawer.getAdapter().getView(0, null, drawer).findViewById(R.id.title)).getText());
		assertTrue(home() instanceof HomeFragment);
	}

	@Test
	public void homeTileShowsLogoDimsWhilePressedAndOpensReader() {
		GridView grid = (GridView) activity.findViewById(R.id.gv_main);
		assertEquals(99, grid.getAdapter().getCount());
		// Position 2 is used because its start URL and title are checked again after the click.
		View tile = grid.getAdapter().getView(2, null, grid);
		assertEquals("தினத்தந்தி", ((TextView) tile.findViewById(R.id.tv_paper_name)).getText());
		assertNotNull(tile.findViewById(R.id.item_image).getBackground());
		assertNotNull(tile.findViewById(R.id.iv_paper_logo).getBackground());

		View row = tile.findViewById(R.id.item_row);
		// The test expects a color filter on the row background while it is pressed and none once
		// it is released.
		row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertNotNull(row.getBackground().getColorFilter());
		row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		assertNull(row.getBackground().getColorFilter());

		// One click starts the reader with the source's URL in content and its name in title, and
		// also checks the same position in the drawer list.
		row.performClick();
		Intent intent = nextStarted();
		assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://m.dailythanthi.com", intent.getStringExtra("content"));
		assertEquals("தினத்தந்தி", intent.getStringExtra("title"));
		assertEquals(2, drawer.getCheckedItemPosition());
	}

	@Test
	public void homeButtonTogglesDrawerAndRowOpensReader() {
		DrawerLayout drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
		Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
		View homeButton = null;
		// The navigation button is found by type and the last ImageButton child wins; if the
		// toolbar has none, homeButton stays null and the click throws.
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			if (toolbar.getChildAt(i) instanceof ImageButton)
				homeButton = toolbar.getChildAt(i);
		}
		homeButton.performClick();
		settle();
		assertTrue(drawerLayout.isDrawerOpen(drawer));
		homeButton.performClick();
		settle();
		assertFalse(drawerLayout.isDrawerOpen(drawer));

		// The same toggle, this time reached through the options-item path for android.R.id.home.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		settle();
		assertTrue(drawerLayout.isDrawerOpen(drawer));
		// A drawer row must start the reader and close the drawer; settle runs the closing slide
		// before the drawer state is checked.
		shadowOf(drawer).performItemClick(41);
		settle();
		Intent intent = nextStarted();
		assertEquals("The Hindu", intent.getStringExtra("title"));
		assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
		assertFalse(drawerLayout.isDrawerOpen(drawer));
	}

	@Test
	public void aboutDialogs() {
		assertEquals("News Hunt 1.0", clickMenuAndReadDialog(R.id.about_app)[0]);
		assertTrue(clickMenuAndReadDialog(R.id.about_developer)[1].startsWith("Created By :"));
	}

	@Test
	public void reachTheDeveloper() {
		shadowOf(activity).clickMenuItem(R.id.feedback);
		Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		assertEquals("FeedBack of News Hunt", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		shadowOf(activity).clickMenuItem(R.id.more_apps);
		Intent page = nextStarted();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertTrue(page.getDataString().contains("developer?id="));

		shadowOf(activity).clickMenuItem(R.id.rate_app);
		assertEquals("market://details?id=com.va.nz", nextStarted().getDataString());

		shadowOf(activity).clickMenuItem(R.id.share_app);
		Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.va.nz"));
	}

	@Test
	public void backShowsFreshHomeUnlessTitledNewsHunt() {
		Fragment first = home();
		activity.getSupportActionBar().setTitle("The Hindu");
		activity.onBackPressed();
		assertEquals("Home", activity.getSupportActionBar().getTitle());
		// Fragment commits run on the main looper, so it is idled before the fragments are
		// compared.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
		assertNotSame(first, home());
		assertTrue(home() instanceof HomeFragment);

		// Only this title makes back finish the activity; any other title leads to a fresh home
		// fragment and the title Home, as checked above.
		activity.getSupportActionBar().setTitle("News Hunt");
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void destroyClearsCacheButCaDbAndKeepsSettings() throws Exception {
		File cache = activity.getCacheDir();
		// A file named .ca.db inside the cache must survive teardown, while other cache content is
		// deleted along with its folder.
		File kept = new File(cache, "ads/.ca.db");
		File cached = new File(cache, "WebView/page.html");
		for (File f : new File[] { kept, cached }) {
			f.getParentFile().mkdirs();
			assertTrue(f.createNewFile());
		}
		// commit writes synchronously, so the prefs file is on disk before its existence is
		// checked.
		assertTrue(activity.getSharedPreferences("list", 0).edit().putBoolean("the hindu", true).commit());
		File settings = new File(cache.getParentFile(), "shared_prefs/list.xml");
		assertTrue(settings.exists());
		controller.pause().stop().destroy();
		assertTrue(settings.exists());
		assertTrue(kept.exists());
		assertFalse(cached.exists());
		assertFalse(cached.getParentFile().exists());
		// Called directly on the folder that holds the kept file, it returns false and still
		// leaves the file in place.
		assertFalse(AppMainActivity.deleteRecursive(kept.getParentFile()));
		assertTrue(kept.exists());
	}
}
