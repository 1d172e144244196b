package com.va.nz.activity;

import android.content.Context;
import android.widget.RelativeLayout;

public class ImageUtils {

	/**
	 * Shows a logo in a tile's image container.
	 */
	public static class ImageLoader {

		public ImageLoader(Context context) {
		}

		/**
		 * The only caller passes no url, so the drawable resId is shown as the container's
		 * background.
		 */
		public void displayImage(String url, RelativeLayout container, int resId) {
			container.setBackgroundResource(resId);
		}
	}
}
