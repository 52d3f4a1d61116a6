/*
 * Shows playlists as rows and turns taps into listener calls. The radio selects a playlist, the
 * name opens it, and the delete button asks to delete it. The tapped view's id picks the call, and
 * its tag carries the playlist.
 */
package com.vp.adapters;

import android.content.Context;
import android.view.*;
import android.widget.*;

import com.iodroidapps.vp.R;
import com.vp.beans.PlayListBean;

import java.util.List;

/** Rows of playlists: a radio to select one, its name to open it and a delete button */
public class PlayListAdapter extends ArrayAdapter<PlayListBean> implements View.OnClickListener
{
    private PlayListListener listener;

    public PlayListAdapter(Context context, List playlists, PlayListListener listener)
    {
        super(context, 0, playlists);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.play_list_item, parent, false);
        PlayListBean playlist = getItem(position);
        RadioButton radio = (RadioButton) row.findViewById(R.id.radioButtonSelected);
        radio.setChecked(playlist.isSelected());
        TextView name = (TextView) row.findViewById(R.id.textViewName);
        name.setText(playlist.getName());
        View delete = row.findViewById(R.id.buttonDelete);
        // The playlist with id -1 gets no delete button, so it cannot be removed from this list.
        delete.setVisibility(playlist.getId() != -1 ? View.VISIBLE : View.GONE);

        // Tags and listeners are reset on every bind, because recycled rows still hold the
        // previous playlist.
        for (View view : new View[]{radio, name, delete})
        {
            view.setTag(playlist);
            view.setOnClickListener(this);
        }

        return row;
    }

    @Override
    public void onClick(View view)
    {
        PlayListBean playlist = (PlayListBean) view.getTag();

        if (view.getId() == R.id.radioButtonSelected)
        {
            listener.onPlaylistSelected(playlist);
        }
        else if (view.getId() == R.id.textViewName)
        {
            listener.onPlaylistOpened(playlist);
        }
        else
        {
            // Any other view reaching here is the delete button, the only remaining view given
            // this listener.
            listener.onPlaylistDeleteRequested(playlist);
        }
    }
}
