/*
 * Adapts a list of ComponentInfo items to drawer rows, showing each item's label in the row's
 * title view. The list is stored, not copied, so the adapter reads whatever the caller's list
 * holds at call time.
 */
package com.va.nz.drawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.va.nz.R;
import com.va.nz.meta.ComponentInfo;

import java.util.ArrayList;

public class NavDrawerAdapter extends BaseAdapter{

	private Context context;
	private ArrayList<ComponentInfo> items;
	
	public NavDrawerAdapter(Context context, ArrayList<ComponentInfo> items){
		this.context = context;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A recycled row is reused as is and only its text is rewritten; a new row is inflated
		// from nav_drawer_row only when none is passed in.
		if(convertView == null){
			LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.nav_drawer_row, null);
		}
		TextView textView = (TextView)convertView.findViewById(R.id.title);
		textView.setText(items.get(position).getLabel());
		return convertView;
	}

}
