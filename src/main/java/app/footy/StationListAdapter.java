/*
 * RecyclerView adapter showing one text row per entry of a raw list. Each row shows the text
 * before the first '|' of the entry's toString().
 */
package app.footy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telmerex.www.footyprefree.R;

import java.util.ArrayList;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public final class StationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setData is called, and getItemCount reads its size, so data must be set before
     * the list is laid out.
     */
    public ArrayList items;
    public LayoutInflater inflater;
    public MusicFragment callback;

    public StationListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public final void setData(ArrayList data) {
        // The list is kept by reference, so a caller that changes it must notify the adapter
        // itself.
        items = data;
    }

    /** Rows report their clicks to this fragment; until it is set a click does nothing. */
    public final void setClickHandler(MusicFragment fragment) {
        callback = fragment;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_row, parent, false);
        return new StationViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StationViewHolder stationHolder = (StationViewHolder) holder;
        final String[] fields = items.get(position).toString().split("\\|");
        stationHolder.titleView.setText(fields[0]);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
