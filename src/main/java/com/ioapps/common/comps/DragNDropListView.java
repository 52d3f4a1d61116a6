/*
 * A ListView that reorders items by long press and release. The long-click listener records the
 * pressed row, and the next ACTION_UP reports that row and the row under the finger to the
 * adapter. The adapter must implement DropListener.
 */
package com.ioapps.common.comps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.*;
import android.widget.*;

/** A list whose items move: a long press picks one up, lifting the finger over a row drops it there */
public class DragNDropListView extends ListView implements AdapterView.OnItemLongClickListener
{
    /**
     * The position picked up by the last long press, or INVALID_POSITION when nothing is being
     * dragged.
     */
    private int dragged = INVALID_POSITION;

    public interface DropListener
    {
        void onDrop(int from, int to);
    }

    public DragNDropListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOnItemLongClickListener(this);
    }

    public void setDragNDropAdapter(ListAdapter adapter)
    {
        setAdapter(adapter);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
    {
        dragged = position;
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {

        if (dragged != INVALID_POSITION && event.getAction() == MotionEvent.ACTION_UP)
        {
            int target = pointToPosition((int) event.getX(), (int) event.getY());

            if (target != INVALID_POSITION && target != dragged)
            {
                ((DropListener) getAdapter()).onDrop(dragged, target);
            }

            dragged = INVALID_POSITION;
            return true;
        }

        return super.onTouchEvent(event);
    }
}
