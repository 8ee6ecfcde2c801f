package app.footy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telmerex.www.footyprefree.R;

import java.util.ArrayList;

import recycler.RowAdapter;
import recycler.RowHolder;

/**
 * Each item is a '|'-separated string; only its first field is shown in the row.
 */
public final class GameListAdapter extends RowAdapter {

    public ArrayList items;
    public LayoutInflater inflater;
    public MusicFragment callback;

    @Override
    public final RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_row, parent, false);
        NumberViewHolder holder = new NumberViewHolder(this, view);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RowHolder holder, int position) {
        NumberViewHolder myHolder = (NumberViewHolder) holder;
        // An item without '|' shows its whole string.
        final String[] aentry = items.get(position).toString().split("\\|");
        myHolder.titleView.setText(aentry[0]);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
