/*
 * Supplies the rows of the alphabetical index list, one TextView row per entry of letters. Rows
 * are reused through an IndexViewHolder stored as the row's tag. The caller sets letters and
 * inflater after construction, and they must be set before the list asks for rows.
 */
package com.elvalio.itelmobiledialer.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvalio.itelmobiledialer.dialer.R;

public final class IndexAdapter extends BaseAdapter {

	    public LayoutInflater inflater;
	    public String[] letters;
	    public Context context;

	    @Override
	    public final int getCount() {
	        // The count is fixed at 27, so letters must hold at least 27 entries, or getItem and
	        // getView throw ArrayIndexOutOfBoundsException.
	        return 27;
	    }

	    @Override
	    public final Object getItem(int i) {
	        return letters[i];
	    }
	    @Override
	    public final long getItemId(int i) {
	        // Every row reports the ID 0.
	        return 0;
	    }
	    @Override
	    public final View getView(int position, View convertView, ViewGroup parent) {
	        IndexViewHolder holder;
	        // A row is inflated only when no recycled view is offered. Recycled rows carry their
	        // holder in the tag, so findViewById runs once per row view.
	        if (convertView == null) {
	            convertView = inflater.inflate(R.layout.index_single_item, parent, false);

	            holder = new IndexViewHolder();

	            holder.label = (TextView) convertView.findViewById(R.id.tvPhoneBookIndex);

	            convertView.setTag(holder);
	        } else {
	            holder = (IndexViewHolder) convertView.getTag();
	        }

	        holder.label.setText(letters[position]);

	        return convertView;
	    }
	}
