package app.footy;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.telmerex.www.footyprefree.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder for displaying statistics rows.
 *
 * <p>While the host screen is in mode 7, clicking a row opens the link stored
 * in that row's data.</p>
 */
public final class StatsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Its host field is read on each click and may be null, in which case clicks do nothing.
     */
    public final StatsAdapter adapter;
    public final TextView statsText;

    /**
     * Constructs a new StatsViewHolder for the given view.
     *
     * @param adapter The parent adapter.
     * @param view    The root view of the list item.
     */
    public StatsViewHolder(StatsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        statsText = view.findViewById(R.id.txt_stats_view);
        // The whole row is clickable, not only the text view.
        view.setOnClickListener(this);
    }

    /**
     * Handles the click event on a statistics item.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        final FootyFragment fragment = adapter.host;
        if (fragment == null) {
            return;
        }

        // A holder that is not bound to a row reports -1 here; that gives an index of -2, so
        // nothing opens.
        final int position = getAdapterPosition();

        // Only rows in mode 7 carry links
        if (fragment.mode != 7 || position == 0) {
            return;
        }

        try {
            if (fragment.mode == 7 && !fragment.results.isEmpty()) {
                // Adapter positions are one ahead of results, so position 3 reads results[2].
                // Position 0 never opens a link.
                int effectiveIndex = position - 1;
                if (effectiveIndex >= 0) {
                    // The link is the fourth '|'-separated field of the row
                    final String row = (String) fragment.results.get(effectiveIndex);
                    // '|' is regex alternation and has to be escaped. A row with fewer than four
                    // fields throws here, and the catch below ignores it.
                    final String url = row.split("\\|")[3];

                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setType("*/*");
                    intent.setData(Uri.parse(url));
                    fragment.startActivity(new Intent(Intent.createChooser(intent, "Open webpage with:")));
                }
            }
        } catch (Exception e) {
            // Suppress exceptions during click handling
        }
    }
}
