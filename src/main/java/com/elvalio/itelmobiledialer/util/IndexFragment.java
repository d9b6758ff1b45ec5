package com.elvalio.itelmobiledialer.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.h0_2;

import com.elvalio.itelmobiledialer.dialer.R;

import java.util.HashMap;
import java.util.TreeMap;

public class IndexFragment extends h0_2 {

	/**
	 * Alphabetical index that scrolls the target list to the touched letter.
	 */
    public ListView indexList;
    /**
     * The owner must set targetList and letterPositions before touches arrive. letterPositions
     * maps a letter to a list position.
     */
    public ListView targetList = null;
    public HashMap letterPositions = new HashMap();
    public int lastIndex = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.index_layout, container, false);

        indexList = (ListView) rootView.findViewById(R.id.lvIndex);

        Context context = getContext();
        IndexAdapter adapter = new IndexAdapter();
        adapter.letters = new String[27];
        for (int i = 0; i < 26; i++) {
            adapter.letters[i] = Character.toString((char)(i + 65));
        }
        adapter.letters[26] = "#";
        adapter.context = context;
        // Requires the host context to be an Activity.
        adapter.inflater = ((Activity) context).getLayoutInflater();
        indexList.setAdapter(adapter);

        //find max height, as we need to divide up the alphabet to cover the whole list
        View maxView = indexList;
        // Measured with UNSPECIFIED, so this is the list's unconstrained content height, not its
        // on-screen height.
        maxView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int maxHeight = maxView.getMeasuredHeight();

        //setup offset map
        TreeMap offsetMap = new TreeMap();
        double offset = 0;
        int index = 0;
        // Integer division happens before widening. For example, 540 / 27 gives 20.0, and 545 also
        // gives 20.0.
        double increment = maxHeight / 27;
        // With maxHeight 540, slot starts are 0, 20, …, 540, and each is followed by a null marker
        // at the next start minus 0.1 (19.9, 39.9, …).
        while (offset <= maxHeight)
        {
            offsetMap.put(Double.valueOf(offset), Integer.valueOf(index));

            offset += increment;
            offsetMap.put(Double.valueOf(offset - 0.1), null);
            index++;
        }

        indexList.setOnTouchListener(new IndexTouchListener(this, maxHeight, offsetMap));

        return rootView;
    }
}
