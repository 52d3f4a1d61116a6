package com.ioapps.common.comps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/** A list whose items move: a long press picks one up, lifting the finger over a row drops it there */
public class DragNDropListView extends ListView implements AdapterView.OnItemLongClickListener
{
    private DropListener dropListener;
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
        dropListener = (DropListener) adapter;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
    {
        dragged = position;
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
                dropListener.onDrop(dragged, target);
            }

            dragged = INVALID_POSITION;
            return true;
        }

        return super.onTouchEvent(event);
    }
}
