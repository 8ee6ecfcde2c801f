package app.footy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telmerex.www.footyprefree.R;

import java.util.ArrayList;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Each item is a '|'-separated string; only its first field is shown in the row.
 */
public final class GameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList items;
    public LayoutInflater inflater;
    public MusicFragment callback;

    public GameListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public final void setData(ArrayList data) {
        items = data;
    }

    /** Rows report their clicks to this fragment; until it is set a click does nothing. */
    public final void setClickHandler(MusicFragment fragment) {
        callback = fragment;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_row, parent, false);
        NumberViewHolder holder = new NumberViewHolder(this, view);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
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
