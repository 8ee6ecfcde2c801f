/*
 * Holds one row of the station list and passes a tap on that row to the MusicFragment set on the
 * adapter, which plays the station at the row's position.
 */
package app.footy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmerex.www.footyprefree.R;

import androidx.recyclerview.widget.RecyclerView;

public final class StationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView titleView;
    public final StationListAdapter adapter;
    public StationViewHolder(StationListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ImageView listImage = itemView.findViewById(R.id.list_image);
        ImageView listImage1 = itemView.findViewById(R.id.list_image1);
        titleView = itemView.findViewById(R.id.title);
        TextView titleIdView = itemView.findViewById(R.id.titleid);
        itemView.setOnClickListener(this);
    }
    @Override
    public final void onClick(final View v) {
        MusicFragment musicFragment = adapter.callback;
        // With no callback set on the adapter, taps are ignored.
        if (musicFragment != null) {
            // The row's position selects both the index passed to playStationEntry and the item
            // whose toString names the station.
            final int pos = getPosition();
            musicFragment.playStationEntry(pos, musicFragment.stationAdapter.items.get(pos).toString());
        }
    }
}
