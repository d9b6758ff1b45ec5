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
        // Measured AT_MOST the screen height, so this is the height of all 27 letter rows, which is
        // where they sit on screen (an UNSPECIFIED height measures a list as one row).
        maxView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().heightPixels, View.MeasureSpec.AT_MOST));
        int maxHeight = maxView.getMeasuredHeight();

        //setup offset map
        TreeMap offsetMap = new TreeMap();
        double offset = 0;
        int index = 0;
        // Floating-point division, so 27 slots span the whole height. For example, 545 / 27.0 gives
        // about 20.19.
        double increment = maxHeight / 27.0;
        // With maxHeight 540, slot starts are 0, 20, …, 520, and each is followed by a null marker
        // at the next start minus 0.1 (19.9, 39.9, …, 539.9).
        while (index < 27)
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
