/*
 * Lists every newspaper source with a checkbox and saves each checkbox state to the private
 * preferences file "list". An entry counts as selected when its lower-cased key is present in that
 * file. Done or the up button closes the screen, and pausing sets HomeFragment's flag so the home
 * screen acts on return.
 */
package com.va.nz.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.va.nz.R;
import com.va.nz.model.NamedEntry;
import com.va.nz.newspapers.Newspapers;

import java.util.ArrayList;
import java.util.List;

public class PaperListActivity extends AppCompatActivity {
	Context context;
	SharedPreferences prefs;
	PaperAdapter adapter;
	private ArrayList<NamedEntry> papers = new ArrayList<NamedEntry>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.paper_list);
			this.context = this;
			// Keys are stored lower-cased; a checked entry is present with value true, and an
			// unchecked one is removed rather than set false.
			prefs = getApplicationContext()
					.getSharedPreferences("list", Context.MODE_PRIVATE);
			Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
			toolbar.setTitle("News Papers");
			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			papers = Newspapers.getAllSources();
			ListView listPapers = (ListView) findViewById(R.id.paperList);
			adapter = new PaperAdapter(PaperListActivity.this,
					R.layout.home_list_row, papers);
			listPapers.setAdapter(adapter);
			Button btnDone = (Button) findViewById(R.id.btn_ok);
			btnDone.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					PaperListActivity.this.finish();
				}
			});
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every menu item, including up, just closes the screen.
		finish();
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		try {
			// HomeFragment.onResume() checks and clears this flag, then calls showAd(), so leaving this
			// screen can trigger one ad. It is set here because the home screen resumes before this
			// closed screen is destroyed.
			HomeFragment.reloadOnResume = true;
		} catch (Exception e) {
		}
		super.onPause();
	}

	private class PaperAdapter extends ArrayAdapter<NamedEntry> {

		LayoutInflater inflater;

		public PaperAdapter(Context context, int resource,
				List<NamedEntry> objects) {
			super(context, resource, objects);
			this.inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View returnView = convertView;
			try {
				if (returnView == null) {
					returnView = inflater.inflate(R.layout.paper_row, parent,
							false);
				}
				// Guards papers.get() against an empty list.
				if (papers.size() > 0) {
					final NamedEntry entry = papers.get(position);
					TextView name = (TextView) returnView
							.findViewById(R.id.tv_name);
					name.setText(entry.getName());
					CheckBox checkBox = (CheckBox) returnView
							.findViewById(R.id.checkBox);
					// The old listener is detached first, so nothing tied to the cell's previous
					// entry fires. The new listener is attached before setChecked, so a state
					// change caused by recycling writes back the value prefs already hold for this
					// entry.
					checkBox.setOnCheckedChangeListener(null);
					checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton check,
								boolean value) {
							try {
								SharedPreferences.Editor editor = prefs.edit();
								if (value) {
									editor.putBoolean(entry.getKey()
											.toLowerCase(), true);
								} else {
									editor.remove(entry.getKey().toLowerCase());
								}
								// commit() writes synchronously, so the change is on disk before
								// the screen closes.
								editor.commit();
							} catch (Throwable e) {
								e.printStackTrace();
							}
						}
					});
					checkBox.setChecked(prefs.contains(entry.getKey()
							.toLowerCase()));
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return returnView;
		}
	}
}
