/*
 * Turns touches on the index list into scrolls of the target list. The fragment passes in the list
 * height and a map from slot start offsets to letter indexes, with a null marker just before each
 * next slot. The listener finds the slot under the finger and, when that slot differs from the
 * last one, selects the row the fragment recorded for that letter.
 */
package com.elvalio.itelmobiledialer.util;

import android.view.MotionEvent;
import android.view.View;

import java.util.Map;
import java.util.TreeMap;

public final class IndexTouchListener implements View.OnTouchListener {
	
	public final IndexFragment owner;
	public final int maxY;
	public final TreeMap offsetMap;
	
	public IndexTouchListener(IndexFragment owner, int maxY, TreeMap offsetMap) {
		this.owner = owner;
		this.maxY = maxY;
		this.offsetMap = offsetMap;
	}

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
    	
        double y = event.getY();

        // Touches at y 0 or less, or beyond maxY, are ignored but still consumed.
        if (y > 0 && y <= maxY)
        {
        	// find the letter slot under the touch point
        	Map.Entry entry = offsetMap.floorEntry(y);
        	// Landing on a null marker falls back to the previous slot start. For example, with
        	// slots every 20 px, y 25 finds key 20 and index 1, and y exactly 39.9 finds the
        	// marker, so lowerEntry returns key 20 and again index 1.
        	if (entry != null && entry.getValue() == null)
        		entry = offsetMap.lowerEntry(y);
        	
        	Integer value = (Integer) (entry == null? null : entry.getValue());
        	if (value != null && value.intValue() != owner.lastIndex)
            {
                owner.lastIndex = value.intValue();
                
                // Index 1 gives "B". Index 26 plus 65 is '[', the character after 'Z', so it maps
                // to the "#" row.
                String letter = Character.toString((char)(value + 65));
                if (letter.equals("[")) {
                    letter = "#";
                }
                
                // A letter with no recorded position leaves the list where it is, but lastIndex
                // has already moved to it.
                Integer scrollTo = (Integer) owner.letterPositions.get(letter);
                if (scrollTo != null)
                {
                	owner.targetList.setSelection(scrollTo);
                }
            }
        }

        // Returning true consumes every touch, so the index list itself does not scroll or take
        // clicks.
        return true;
    }

}
