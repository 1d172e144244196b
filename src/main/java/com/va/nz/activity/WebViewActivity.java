/*
 * Shows one web page in an ObservableWebView under the sliding toolbar of its base class.
 * initContent reads the URL and title from the intent, or from saved state when present.
 * setupWebView configures and loads the view and serves as the scroll host. A refresh menu item
 * shows a progress view while a page loads. setRefreshing does nothing until onCreateOptionsMenu
 * stores the menu, which is why that method turns the spinner on for the first load. Back, forward
 * and refresh walk the WebView's history or reload the page.
 */
package com.va.nz.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.va.nz.R;

public class WebViewActivity extends ScrollToolbarActivity {

	String title = "";
	String logTag = "newzhunt";
	String content = "";
	ObservableWebView webView;
	Menu menu;
	Handler handler = new Handler();

	@Override
	protected ScrollViewHost createScrollHost() {
		return setupWebView();
	}

	@Override
	protected void initContent(Bundle savedInstanceState) {
		try {
			Log.i(logTag, "init");
			title = getIntent().getStringExtra("title");
			content = getIntent().getStringExtra("content");
			// Saved state wins over the intent, so a recreated activity reopens the same URL.
			if (savedInstanceState != null) {
				title = savedInstanceState.getString("title");
				content = savedInstanceState.getString("content");
			}
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}


	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		try {
			Log.i(logTag, "onSaveInstanceState");
			outState.putString("title", title);
			outState.putString("content", content);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu m) {
		try {
			menu = m;
			Log.i(logTag, "refreshing Load: " + menu);
			getMenuInflater().inflate(R.menu.webview_menu, m);
			// The first page started loading during onCreate, before the menu existed, so the
			// spinner is turned on here.
			setRefreshing(true);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return super.onCreateOptionsMenu(m);
	}

	@Override
	public void onBackPressed() {
		boolean backable = false;
		try {
			// Back walks the page history first; only with no history does the default back close
			// the activity.
			if (webView.canGoBack()) {
				webView.goBack();
				setRefreshing(true);
				backable = true;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		if (!backable) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		try {
			Log.i(logTag, "onRestoreInstanceState");
			if (null != savedInstanceState) {
				this.title = savedInstanceState.getString("title");
				this.content = savedInstanceState.getString("content");
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		super.onRestoreInstanceState(savedInstanceState);
	}


	private Context getActivityContext() {
		return this;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_toolbarcontrolwebview;
	}

	protected ObservableWebView setupWebView() {
		// Requires the layout to contain an ObservableWebView with id scrollable; the base class
		// also casts it to a View.
		webView = (ObservableWebView) findViewById(R.id.scrollable);
		try {
			WebSettings settings = webView.getSettings();
			settings.setJavaScriptEnabled(true);
			try {
				try {
					settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
				} catch (Exception e1) {
				}
				settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
				settings.setJavaScriptEnabled(true);
				settings.setDatabaseEnabled(true);
				settings.setDomStorageEnabled(true);
				settings.setAppCacheEnabled(true);
				settings.setJavaScriptCanOpenWindowsAutomatically(false);
				settings.setSupportMultipleWindows(false);
				settings.setSavePassword(false);
			} catch (Throwable th) {
				th.printStackTrace();
			}
			// Hardware layer on API 19 and up, software layer below.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			} else {
				webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}

			webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
			/* alert dialog */
			final AlertDialog dialog = new AlertDialog.Builder(this).create();

			webView.setWebViewClient(new WebViewClient() {

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					try {
						// Every path returns true, so the WebView never navigates on its own. URLs
						// containing either ad-host substring are dropped; all others load in this
						// view with the spinner on.
						if (url.contains("googleads")
								|| url.contains("googlesyndication")) {
							super.shouldOverrideUrlLoading(view, "");
						} else {
							setRefreshing(true);
							view.loadUrl(url);
						}
					} catch (Throwable t) {
					}
					return true;
				}

				@Override
				public void onPageFinished(WebView view, String url) {
					try {
						Log.i(logTag, "Finished loading URL: " + url);
						// Clears the spinner that shouldOverrideUrlLoading, navigation or setup
						// turned on.
						setRefreshing(false);
					} catch (Throwable th) {
					}
				}

				@Override
				public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
					try {
						Log.e(logTag, "Error: " + description);
						Toast.makeText(getActivityContext(), "Oh no! " + description, Toast.LENGTH_SHORT).show();
						dialog.setTitle("Error");
						dialog.setMessage(description);
						dialog.setButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
							}
						});
						dialog.show();
					} catch (Throwable th) {
					}
				}
			});
			// content is the URL passed as the "content" extra.
			webView.loadUrl(content);
			Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
			// The title is set on the toolbar before it is installed again as the action bar, so
			// the page title appears there.
			toolbar.setTitle(title);
			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			setRefreshing(true);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return webView;
	}

	public void setRefreshing(boolean refreshing) {
		try {
			Log.i(logTag, "refreshing : " + menu);
			if (menu != null) {
				// Swaps the refresh item's action view between the progress layout and none; with
				// no menu or no refresh item it does nothing.
				final MenuItem refreshItem = menu.findItem(R.id.refresh);
				if (refreshItem != null) {
					if (refreshing) {
						refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
					} else {
						refreshItem.setActionView(null);
					}
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		try {
			switch (item.getItemId()) {
				case R.id.forward:
					if (webView.canGoForward()) {
						webView.goForward();
						setRefreshing(true);
					}
					return true;
				case R.id.backward:
					if (webView.canGoBack()) {
						webView.goBack();
						setRefreshing(true);
					}
					return true;
				case R.id.refresh:
					// Reloads through page JavaScript, not WebView.reload(), and does not turn the
					// spinner on.
					webView.loadUrl("javascript:window.location.reload( true )");
					return true;
				case android.R.id.home:
					finish();
					return true;
				default:
					break;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return super.onOptionsItemSelected(item);
	}
}
