/*
 * Shows the user's selected newspapers as a grid and opens the tapped one in WebViewActivity,
 * passing the entry's value as the URL and its name as the title. Each onResume() reloads the grid
 * from Newspapers.getSelectedSources() and starts a timer. While the fragment is resumed, that
 * timer posts showAd() to the main thread every ten minutes. A static flag set by
 * PaperListActivity makes the next onResume() call showAd() once. showAd() shows at most one ad
 * per 15 seconds; it either loads an ad first or shows one that was loaded earlier.
 */
package com.va.nz.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.va.nz.R;
import com.va.nz.model.NamedEntry;
import com.va.nz.newspapers.Newspapers;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class HomeFragment extends Fragment {


	/**
	 * Caches the four child views of a grid cell in the view's tag, so recycled cells skip
	 * findViewById.
	 */
	private class ViewHolder {
		LinearLayout row;
		RelativeLayout imageContainer;
		ImageView logo;
		TextView nameView;
	}


	/**
	 * Binds NamedEntry items to grid cells, and serves as its own touch listener to darken a cell
	 * while it is pressed.
	 */
	private class DashboardAdapter extends ArrayAdapter<NamedEntry> implements
			View.OnTouchListener {

		int layoutRes;
		Context context;
		LayoutInflater inflater;
		ImageUtils.ImageLoader helper;

		public DashboardAdapter(Context context, int resource,
								ArrayList<NamedEntry> objects) {
			super(context, resource, objects);
			this.layoutRes = resource;
			this.context = context;
			this.helper = new ImageUtils.ImageLoader(context);
			// The cast requires the context to be an Activity; the fragment passes getActivity().
			inflater = ((Activity) context).getLayoutInflater();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View returnView = convertView;
			try {
				// Only a fresh cell is inflated and given a holder; a recycled convertView already
				// carries its holder in the tag.
				if (returnView == null) {
					returnView = inflater.inflate(layoutRes, parent, false);
					ViewHolder holder = new ViewHolder();
					holder.imageContainer = (RelativeLayout) returnView
							.findViewById(R.id.item_image);
					holder.row = (LinearLayout) returnView
							.findViewById(R.id.item_row);
					holder.logo = (ImageView) returnView
							.findViewById(R.id.iv_paper_logo);
					holder.nameView = (TextView) returnView
							.findViewById(R.id.tv_paper_name);
					returnView.setTag(holder);
				}
				ViewHolder holder = (ViewHolder) returnView.getTag();
				// items is the fragment's list, the same one given to super, so position indexes
				// the data the grid counts.
				final NamedEntry entry = items.get(position);
				// Both listeners are set again on every bind, so a recycled cell opens its current
				// entry rather than the one it showed before.
				holder.row.setOnTouchListener(this);
				holder.row.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(HomeFragment.this.getActivity(),
								WebViewActivity.class);
						intent.putExtra("content", entry.getValue());
						intent.putExtra("title", entry.getName());
						HomeFragment.this
								.startActivity(intent);
						// The host is cast to AppMainActivity to record the selection; any
						// exception here is swallowed, so the page still opens.
						try {
							((AppMainActivity) HomeFragment.this.getActivity()).selectPaper(entry.getKey
									());
						} catch (Exception ex) {
						}
					}
				});
				// entry.getLogo() is used as a drawable resource id. It goes to the logo
				// background on API 16 and up, and to the image resource below that.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					holder.logo.setBackground(getContext().getResources().getDrawable(entry.getLogo()));
					helper.displayImage(null, holder.imageContainer, entry.getLogo());
				} else {
					helper.displayImage(null, holder.imageContainer, entry.getLogo());
					holder.logo.setImageResource(entry.getLogo());
				}
				holder.nameView.setText(entry.getName());
				return returnView;
			} catch (Throwable e) {
				e.printStackTrace();
			}
			// Reached only after a Throwable; it hands back the convertView it was given, which is
			// null for a cell that was never created.
			return convertView;

		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			try {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						if (v instanceof RelativeLayout) {
							RelativeLayout holder = (RelativeLayout) v;
							holder.getBackground().setColorFilter(
									0x77000000, PorterDuff.Mode.SRC_ATOP);
							holder.invalidate();
						} else if (v instanceof LinearLayout) {
							LinearLayout holder = (LinearLayout) v;
							holder.getBackground().setColorFilter(
									0x77000000, PorterDuff.Mode.SRC_ATOP);
							holder.invalidate();
						} else if (v instanceof ImageView) {
							ImageView holder = (ImageView) v;
							holder.getDrawable().setColorFilter(
									0x77000000, PorterDuff.Mode.SRC_ATOP);
							holder.invalidate();
						}
						break;
					}
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						if (v instanceof RelativeLayout) {
							RelativeLayout holder = (RelativeLayout) v;
							holder.getBackground().clearColorFilter();
							holder.invalidate();
						} else if (v instanceof ImageView) {
							ImageView holder = (ImageView) v;
							holder.getDrawable().clearColorFilter();
							holder.invalidate();
						} else if (v instanceof LinearLayout) {
							LinearLayout holder = (LinearLayout) v;
							holder.getBackground().clearColorFilter();
							holder.invalidate();
						}
						break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;
		}
	}

	private GridView gridView;
	/**
	 * The adapter reads this list directly; it is cleared and refilled in place, so the adapter
	 * keeps the same reference.
	 */
	private ArrayList<NamedEntry> items = new ArrayList<NamedEntry>();

	private DashboardAdapter gridAdapter;

	private StartAppAd startAppAd;

	/**
	 * A no-argument Handler posts to the Looper of the thread that constructs the fragment;
	 * RefreshTask uses it to move timer ticks off the Timer thread.
	 */
	Handler handler = new Handler();

	Timer refreshTimer;

	/**
	 * True once an ad has been received but not yet shown; the next showAd() then shows it instead
	 * of loading another.
	 */
	boolean adReady = false;

	/**
	 * Static so PaperListActivity can set it without a reference to this fragment; onResume()
	 * clears it before acting on it.
	 */
	public static boolean reloadOnResume = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
				  Bundle savedInstanceState) {
		View view = null;
		try {
			view = inflater.inflate(R.layout.fragment_home, container, false);
			((AppMainActivity) this.getActivity()).getSupportActionBar().setTitle(
					"News Hunt");
			gridView = (GridView) view.findViewById(R.id.gv_main);
			gridAdapter = new DashboardAdapter(this.getActivity(),
					R.layout.dashboard_row, items);
			gridView.setAdapter(gridAdapter);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Made here, where the host activity exists; a field initializer would hand the ad none.
		startAppAd = new StartAppAd(activity);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		try {
			((AppMainActivity) getActivity()).getSupportActionBar().show();
			// Reloaded on each onResume() so that selection changes made in PaperListActivity appear.
			items.clear();
			items.addAll(Newspapers
					.getSelectedSources(getActivity()));
			// Redraws the grid after the list's contents changed in place.
			gridAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Keeps at most one timer; onPause() and onDestroy() cancel and null it so the next onResume() starts a new
			// one. The first run comes after 10 * 60 * 1000 = 600000 ms, then every 600000 ms.
			if(refreshTimer==null){
				refreshTimer = new Timer();
				RefreshTask timerTask = new RefreshTask();
				refreshTimer.scheduleAtFixedRate(timerTask, 10 * 60 * 1000, 10 * 60 * 1000);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onResume();
		try {
			if(reloadOnResume){
				// Cleared before showAd() is called, so each return from the paper list triggers
				// at most one call.
				reloadOnResume=false;
				showAd();
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onPause() {
		try {
			super.onPause();
			// Cancelling stops further ticks while the fragment is paused; nulling the field lets
			// the next onResume() schedule a fresh timer.
			if(null!=refreshTimer){
				refreshTimer.cancel();
				refreshTimer = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		try {
			if(null!=refreshTimer){
				refreshTimer.cancel();
				refreshTimer = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	/**
	 * If no ad is ready, it loads one, and the load callback shows it when the throttle allows. If
	 * an ad is ready, it shows that ad now when the throttle allows. The throttle requires more
	 * than 15 * 1000 = 15000 ms since lastAdShownTime.
	 */
	private void showAd() {
		try {
			if (!adReady) {

				startAppAd.loadAd(new AdEventListener() {
					@Override
					public void onReceiveAd(Ad ad) {
						Log.i("ADLOAD", "onReceiveAd");
						adReady = true;
						// Example: lastAdShownTime starts at 0, so the first received ad is shown.
						// If the last ad was 10000 ms ago, 10000 > 15000 fails, and adReady stays
						// true for the next call's else branch.
						if (System.currentTimeMillis() - lastAdShownTime > 15 *
								1000) {
							lastAdShownTime = System.currentTimeMillis();
							startAppAd.showAd(getActivity());
							adReady = false;
						}
					}

					@Override
					public void onFailedToReceiveAd(Ad ad) {
					}
				});
			} else {
				if (System.currentTimeMillis() - lastAdShownTime > 15 * 1000) {
					lastAdShownTime = System.currentTimeMillis();
					startAppAd.showAd(getActivity());
					adReady = false;
				}

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Runs on the Timer's own thread, so it only posts showAd() through handler to the thread that
	 * owns it.
	 */
	public class RefreshTask extends TimerTask {
		@Override
		public void run() {

			try{
				handler.post(new Runnable() {
					@Override
					public void run() {
						try {
							showAd();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}catch(Exception e) {
			}
		}

	}

	/**
	 * Milliseconds since the epoch of the last ad shown; 0 means none yet.
	 */
	long lastAdShownTime = 0;

}
