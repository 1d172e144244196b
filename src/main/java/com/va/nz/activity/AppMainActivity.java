/*
 * Main screen that fills a navigation drawer with the entries from Newspapers.getAllSources and
 * opens a tapped entry in WebViewActivity. onCreate builds newsPapers first, and the drawer labels
 * are made from it in the same order. That shared order is what lets the click handler and
 * selectPaper use a drawer position as an index into newsPapers. The options menu opens dialogs,
 * mail, store and share intents or the paper list screen, and back navigation can fall back to
 * HomeFragment. Most handlers catch every Throwable and print it, so a failure leaves the screen
 * as it was.
 */
package com.va.nz.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.startapp.android.publish.StartAppSDK;
import com.va.nz.R;
import com.va.nz.drawer.NavDrawerAdapter;
import com.va.nz.meta.ComponentInfo;
import com.va.nz.model.NamedEntry;
import com.va.nz.newspapers.Newspapers;

import java.io.File;
import java.util.ArrayList;

public class AppMainActivity extends AppCompatActivity {

	private DrawerLayout drawerLayout;
	private ListView drawerList;
	private ActionBarDrawerToggle drawerToggle;
	private ArrayList<ComponentInfo> drawerItems;
	private NavDrawerAdapter drawerAdapter;
	private Toolbar toolbar;
	/**
	 * Starts empty so that lookups made before onCreate finds no entries; onCreate replaces it
	 * with the list from Newspapers.
	 */
	private ArrayList<NamedEntry> newsPapers = new ArrayList<NamedEntry>();
	Context context;

	/**
	 * Static, so one value is shared by every instance of this activity; onBackPressed compares it
	 * with "Home" ignoring case.
	 */
	public static String currentScreen = "Home";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// SDK setup sits in its own try so that a failure there does not skip the layout and
		// drawer setup below.
		try {
			StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", false);
		} catch (Throwable t) {
		}

		try {
			// Window features must be requested before the content view is set, which is why these
			// calls come before setContentView.
			requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
			requestWindowFeature(Window.FEATURE_PROGRESS);
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_main_design);
			setProgressBarIndeterminate(true);
			context = this;
			toolbar = (Toolbar) findViewById(R.id.toolbar);
			setSupportActionBar(toolbar);
			drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
			drawerList = (ListView) findViewById(R.id.list_slidermenu);
			drawerItems = new ArrayList<ComponentInfo>();
			newsPapers = Newspapers.getAllSources();
			// Each source becomes one drawer label in the same order, with -1 as the second
			// ComponentInfo value.
			for (NamedEntry ne : newsPapers) {
				drawerItems.add(new ComponentInfo(ne.getName(), -1));
			}

			drawerList.setOnItemClickListener(new DrawerItemClickListener());
			drawerAdapter = new NavDrawerAdapter(getApplicationContext(), drawerItems);
			drawerList.setAdapter(drawerAdapter);

			// The toggle ties the toolbar's navigation button to the drawer; syncState makes the
			// icon match the drawer's current open or closed state.
			drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
			drawerLayout.setDrawerListener(drawerToggle);
			getSupportActionBar().setHomeButtonEnabled(true);
			drawerToggle.syncState();
			drawerLayout.setDrawerListener(drawerToggle);
			// Only a fresh start adds HomeFragment; after recreation the fragment manager restores
			// the fragment that was showing.
			if (savedInstanceState == null) {
				HomeFragment fragment = new HomeFragment();
				if (fragment != null) {
					FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
					transaction.replace(R.id.container_body, fragment);
					transaction.commit();
				}

			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		try {
			// clearCache runs on every destroy, and its failures never keep super.onDestroy from
			// running. Only the cache goes, so the paper settings survive.
			clearCache();
		} catch (Throwable t) {
		}
		super.onDestroy();
	}

	/**
	 * Deletes everything in the application's cache directory except a "lib" folder.
	 */
	public void clearCache() {
		try {
			File cacheDirectory = getCacheDir();
			if (cacheDirectory.exists()) {
				String[] fileNames = cacheDirectory.list();
				for (String fileName : fileNames) {

					// Only the top-level "lib" entry is kept; every other entry, file or folder,
					// is passed to deleteRecursive.
					if (!fileName.equals("lib")) {
						deleteRecursive(new File(cacheDirectory, fileName));
					}
				}
			}
		} catch (Throwable ignored) {
			ignored.printStackTrace();
		}
	}

	/**
	 * Deletes a file or directory tree, keeping children named ".ca.db". Reports success if an error is thrown.
	 */
	public static boolean deleteRecursive(File fileOrDirectory) {
		boolean isSuccess = true;
		try {

			// Children are removed before the directory itself, since File.delete fails on a
			// directory that still has entries.
			if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
				String[] children = fileOrDirectory.list();
				for (int i = 0; i < children.length; i++) {
					if (!children[i].equals(".ca.db")) {
						boolean state = deleteRecursive(new File(fileOrDirectory, children[i]));
						// The first failing child stops the walk and its false is returned,
						// leaving later siblings and this directory in place.
						if (!state)
							return state;
					}
				}
			}

			return fileOrDirectory.delete();
		} catch (Throwable ignored) {
			ignored.printStackTrace();
		}
		return isSuccess;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_material_design, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		try {

			// Handled items reach return true; unknown ids go to the superclass, and so does any
			// item whose handler throws.
			switch (item.getItemId()) {
			case R.id.about_app:
				showAboutApp();
				break;
			case R.id.about_developer:
				showAboutDeveloper();
				break;
			case R.id.feedback:
				sendFeedback();
				break;
			case R.id.more_apps:
				openDeveloperPage();
				break;
			case R.id.rate_app:
				rateApp();
				break;
			case R.id.share_app:
				shareApp();
				break;
			case android.R.id.home:

				if (drawerLayout.isDrawerOpen(drawerList)) {
					drawerLayout.closeDrawer(drawerList);
				} else {
					drawerLayout.openDrawer(drawerList);
				}
				break;

			case R.id.paper_settings:
				startActivity(new Intent(this, PaperListActivity.class));
				break;

			default:
				return super.onOptionsItemSelected(item);
			}

			return true;
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return super.onOptionsItemSelected(item);
	}

	private void showAboutApp() {
		try {
			// The title appends the installed versionName; getPackageInfo can throw for an unknown
			// package, which the catch below absorbs.
			showMessageDialog("News Hunt " + context.getApplicationContext().getPackageManager()
					.getPackageInfo(context.getApplicationContext().getPackageName(), 0).versionName,
					"This app contains most of the news papers. You can select your favorable news paper from settings.\n\nPlease provide your valuable feedback.");
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	private void showAboutDeveloper() {
		try {
			showMessageDialog("About Developer", "Created By :\nNorthwind Labs" + "\n\nE-Mail:\n"
					+ "apps@northwind.example");
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	private void sendFeedback() {
		try {
			// ACTION_SENDTO with a mailto Uri limits the chooser to apps that handle mail, and the
			// subject is passed as an extra.
			Intent mailIntent = new Intent(Intent.ACTION_SENDTO,
					Uri.fromParts("mailto", "apps@northwind.example", null));
			mailIntent.putExtra(Intent.EXTRA_SUBJECT, "FeedBack of News Hunt");
			startActivity(Intent.createChooser(mailIntent, "Send email..."));
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	private void openDeveloperPage() {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			String url = "https://play.google.com/store/apps/developer?id=Northwind+Labs";
			intent.setData(Uri.parse(url));
			startActivity(intent);
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	private void rateApp() {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// The market scheme is handled by a store app; without one, startActivity throws and
			// the error is only printed.
			String url = "market://details?id=com.va.nz";
			intent.setData(Uri.parse(url));
			startActivity(intent);
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	private void shareApp() {
		try {
			Intent intentShareApp = new Intent();
			intentShareApp.setAction(Intent.ACTION_SEND);
			intentShareApp.putExtra(Intent.EXTRA_TEXT, "News Hunt is best app for daily news readers" + "\n"
					+ "\nApp Link : https://play.google.com/store/apps/details?id=com.va.nz");
			intentShareApp.setType("text/*");
			startActivity(Intent.createChooser(intentShareApp, "Share via"));
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	public void showMessageDialog(String title, String message) {
		try {
			AlertDialog.Builder mDialog = new AlertDialog.Builder(context);
			mDialog.setTitle(title);
			// The dialog cannot be cancelled by back or outside taps, so OK is the only way out;
			// its empty listener relies on the button dismissing the dialog by itself.
			mDialog.setMessage(message).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
				}
			});
			mDialog.create().show();
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	private class DrawerItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			try {
				openNewsPaper(position);
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}

	}

	private void openNewsPaper(int position) {
		try {
			NamedEntry ne = newsPapers.get(position);
			Intent intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("content", ne.getValue());
			intent.putExtra("title", ne.getName());
			startActivity(intent);
		} catch (Throwable t) {
			t.printStackTrace();
		}
		// Closing the drawer sits outside the try, so it also runs when building or starting the
		// intent fails.
		if (drawerLayout.isDrawerOpen(drawerList)) {
			drawerLayout.closeDrawer(drawerList);
		}
	}

	public void selectPaper(String key) {
		// Linear search by key: the first match is checked and scrolled into view, and a key with
		// no match leaves the list unchanged.
		for (int i = 0; i < newsPapers.size(); i++) {
			if (newsPapers.get(i).getKey().equals(key)) {
				drawerList.setItemChecked(i, true);
				drawerList.setSelection(i);
				break;
			}
		}

	}

	@Override
	public void onBackPressed() {
		try {
			// A toolbar title of "News Hunt" lets the system handle back. Otherwise, when
			// currentScreen is "Home", HomeFragment is shown again with the first drawer row
			// checked and the title set to "Home".
			String headerTitle = getSupportActionBar().getTitle().toString();
			if (headerTitle.equalsIgnoreCase("News Hunt")) {
				super.onBackPressed();
			} else if (currentScreen.equalsIgnoreCase("Home")) {
				try {
					drawerList.setItemChecked(0, true);
					drawerList.setSelection(0);
				} catch (Throwable t) {
				}
				HomeFragment fragment = new HomeFragment();
				if (fragment != null) {
					FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
					transaction.replace(R.id.container_body, fragment);
					transaction.commit();
					getSupportActionBar().setTitle("Home");
				}

			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
}
