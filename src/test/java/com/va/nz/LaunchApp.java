/*
 * Makes no assertions, so it fails only when a step throws, for example when no launcher resolves
 * (launcher is then null) or when one of the two list ids is absent from the launched layout.
 */
package com.va.nz;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, as README says: resolves the manifest's launcher activity, launches
 * it and prints what its main screen shows. Run with mvn -B test -Dtest=LaunchApp.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		// asSubclass throws ClassCastException if the resolved class is not an Activity, which
		// stops the run before anything is launched.
		Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
		// setup takes the activity through create, start, post-create, resume and visible, so its
		// layout and adapters exist before they are read; the cast assumes an AppCompat activity,
		// because the title is read through getSupportActionBar.
		AppCompatActivity activity = (AppCompatActivity) Robolectric.buildActivity(type, intent).setup().get();
		System.out.println("Launched " + launcher.activityInfo.name);
		System.out.println("Toolbar title: " + activity.getSupportActionBar().getTitle());
		print("Drawer row", (AdapterView<?>) activity.findViewById(R.id.list_slidermenu), R.id.title);
		print("Home tile", (AdapterView<?>) activity.findViewById(R.id.gv_main), R.id.tv_paper_name);
	}

	private static void print(String what, AdapterView<?> list, int textId) {
		Adapter adapter = list.getAdapter();
		// The count comes from the adapter and not from the visible children, so rows that would
		// be off screen are printed too.
		System.out.println(adapter.getCount() + " " + what + "s:");
		for (int i = 0; i < adapter.getCount(); i++) {
			// Passing null as convertView makes the adapter inflate a new row for every position;
			// the cast relies on the AdapterView also being a ViewGroup.
			View row = adapter.getView(i, null, (ViewGroup) list);
			System.out.println("  " + what + " " + (i + 1) + ": " + ((TextView) row.findViewById(textId)).getText());
		}
	}
}
