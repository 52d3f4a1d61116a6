/*
 * Binds local media beans to rows and tracks a selection. Taps go through onClick: in multi-select
 * mode it toggles the item, and in single-select mode it replaces the selection. It then redraws
 * and tells the listener. getSelectedItem returns the first pick, and getSelectedItems returns the
 * picks in list order.
 */
package com.vp.adapters;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.*;
import android.widget.*;

import com.ioapps.common.ImageLoader;
import com.iodroidapps.vp.R;
import com.vp.beans.LocalMediaBean;

import java.util.*;

/** Rows of local media: thumbnail, title, duration and, in multi-select, a check mark */
public class LocalMediaAdapter extends ArrayAdapter<LocalMediaBean> implements View.OnClickListener
{
    private boolean multiSelect;
    private ImageLoader imageLoader;
    private LocalMediaListener listener;
    /**
     * Picked items in tap order. contains and remove compare entries with equals.
     */
    private List<LocalMediaBean> selected = new ArrayList<LocalMediaBean>();

    public LocalMediaAdapter(Context context, List items, boolean multiSelect, ImageLoader imageLoader,
            LocalMediaListener listener)
    {
        super(context, 0, items);
        this.multiSelect = multiSelect;
        this.imageLoader = imageLoader;
        this.listener = listener;
    }

    /**
     * Row binder for the media_item layout, taking plain values so that it does not depend on this
     * adapter's bean type.
     */
    static View bindRow(View convertView, ViewGroup parent, String path, String title, long duration,
            ImageLoader imageLoader)
    {
        // Reuses convertView or inflates media_item. The duration is in milliseconds, so 125000
        // becomes 125 seconds and is shown as 02:05.
        View row = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.media_item, parent, false);
        ((TextView) row.findViewById(R.id.textViewTitle)).setText(title);
        ((TextView) row.findViewById(R.id.textViewDuration)).setText(DateUtils.formatElapsedTime(duration / 1000));
        imageLoader.load(path, (ImageView) row.findViewById(R.id.imageViewThumb));
        return row;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        LocalMediaBean item = getItem(position);
        View row = bindRow(convertView, parent, item.getPath(), item.getTitle(), item.getDuration(), imageLoader);
        CheckBox check = (CheckBox) row.findViewById(R.id.checkBoxSelected);
        check.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
        check.setChecked(selected.contains(item));
        // This adapter offers no removal, so the shared row's remove button is hidden.
        row.findViewById(R.id.buttonRemove).setVisibility(View.GONE);
        // The row's tag carries the bean to onClick, while the thumbnail ImageView carries its own
        // path tag for the loader.
        row.setTag(item);
        row.setOnClickListener(this);
        return row;
    }

    @Override
    public void onClick(View row)
    {
        LocalMediaBean item = (LocalMediaBean) row.getTag();

        if (multiSelect && selected.contains(item))
        {
            selected.remove(item);
        }
        else
        {

            // Single-select clears the list first, so it holds at most one item; tapping the same
            // item again just re-adds it.
            if (!multiSelect)
            {
                selected.clear();
            }

            selected.add(item);
        }

        notifyDataSetChanged();
        listener.onMediaSelected(item);
    }

    public LocalMediaBean getSelectedItem()
    {
        // Returns null when nothing is picked.
        return selected.isEmpty() ? null : selected.get(0);
    }

    public ArrayList<LocalMediaBean> getSelectedItems()
    {
        ArrayList<LocalMediaBean> items = new ArrayList<LocalMediaBean>();

        // Walks the adapter's items rather than the selection, so results follow list order and
        // selected items no longer in the adapter are left out.
        for (int i = 0; i < getCount(); i++)
        {

            if (selected.contains(getItem(i)))
            {
                items.add(getItem(i));
            }
        }

        return items;
    }
}
