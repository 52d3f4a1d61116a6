/*
 * Builds the rows of a playlist's items with the same row helper LocalMediaAdapter uses,
 * highlights the item the listener names as current, and passes remove taps and drag-and-drop
 * moves on to the listener. On a drop the adapter reorders its own list in place before the
 * listener hears of the move, so both see the same order.
 */
package com.vp.adapters;

import android.content.Context;
import android.view.*;
import android.widget.ArrayAdapter;

import com.ioapps.common.ImageLoader;
import com.ioapps.common.comps.DragNDropListView;
import com.iodroidapps.vp.R;
import com.vp.beans.PlayMediaBean;

import java.util.List;

/** Rows of a playlist's items, the current one marked, each with a remove button */
public class PlayMediaAdapter extends ArrayAdapter<PlayMediaBean>
        implements View.OnClickListener, DragNDropListView.DropListener
{
    private ImageLoader imageLoader;
    private PlayMediaListener listener;

    public PlayMediaAdapter(Context context, List items, ImageLoader imageLoader, PlayMediaListener listener)
    {
        super(context, 0, items);
        this.imageLoader = imageLoader;
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        PlayMediaBean item = getItem(position);
        View row = LocalMediaAdapter.bindRow(convertView, parent, item.getPath(), item.getTitle(),
                item.getDuration(), imageLoader);
        // Resource 0 clears the background, which matters because convertView may be a recycled
        // row that was highlighted before; equality is by position and path, so only that exact
        // entry is marked.
        row.setBackgroundResource(item.equals(listener.getCurrentItem()) ? R.color.current_item : 0);
        View remove = row.findViewById(R.id.buttonRemove);
        // The item rides on the button as its tag, so the single onClick handler knows which row
        // was tapped.
        remove.setTag(item);
        remove.setOnClickListener(this);
        return row;
    }

    @Override
    public void onClick(View remove)
    {
        listener.onMediaRemoved((PlayMediaBean) remove.getTag());
    }

    @Override
    public void onDrop(int from, int to)
    {
        // Removing and then inserting at the target shifts the rows in between; e.g. from 2 to 0
        // turns [a,b,c] into [c,a,b]. The positions stored inside the beans are not changed here.
        PlayMediaBean item = getItem(from);
        remove(item);
        insert(item, to);
        listener.onItemsMoved(from, to);
    }
}
