/*
 * Binds each entry of items into a row inflated from foot_stats_view, using its toString text. It
 * colours the row by the text's content and then styles it by category. host, items, category,
 * inflater, context and itemWidth are public and must be set before the RecyclerView asks for
 * rows. StatsViewHolder reads host when a row is clicked.
 */
package app.footy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmerex.www.footyprefree.R;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Adapter for the statistics/news list.
 * Handles binding data to the views.
 */
public final class StatsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public FootyFragment host;
    public ArrayList items;
    public String category;
    public LayoutInflater inflater;
    public FragmentActivity context;
    /**
     * Applied as the pixel width of every row's text view.
     */
    public int itemWidth;

    @Override
    public int getItemCount() {
        // The count comes straight from items, so items must not be null when the list is laid
        // out.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StatsViewHolder viewHolder = (StatsViewHolder) holder;
        ArrayList listData = this.items;
        FragmentActivity activity = this.context;

        try {
            if (!listData.isEmpty()) {
                String text = listData.get(position).toString();
                TextView textView = viewHolder.statsText;
                textView.setText(text);

                // Lower-cased in the default locale. Colour rules run in order: black, then the
                // score colour if "team stats" appears anywhere, then colorRad if the text starts
                // with "round". For example "Round 5 team stats" ends up colorRad because the
                // round check runs last.
                String lowerText = text.toLowerCase();
                int textColor = ContextCompat.getColor(activity, R.color.colorBlack);
                textView.setTextColor(textColor);

                if (lowerText.contains("team stats")) {
                    textColor = ContextCompat.getColor(activity, R.color.colorscore);
                    textView.setTextColor(textColor);
                }

                if (lowerText.startsWith("round")) {
                    textColor = ContextCompat.getColor(activity, R.color.colorRad);
                    textView.setTextColor(textColor);
                }

                ViewGroup.LayoutParams params = textView.getLayoutParams();
                params.width = itemWidth;
                textView.setLayoutParams(params);

                // A null category throws here and the catch leaves the row with the text and
                // colours already set. For "news" the first row is white and later rows are
                // gscore, overriding the content colours; "sports" adds padding and a box
                // background.
                switch (category) {
                    case "news":
                        if (position > 0) {
                            textColor = ContextCompat.getColor(activity, R.color.colorgscore);
                        } else {
                            textColor = ContextCompat.getColor(activity, R.color.colorwhite);
                        }
                        textView.setTextColor(textColor);
                        textView.setPadding(1, 1, 1, 1);
                        break;
                    case "sports":
                        textView.setPadding(0, 4, 0, 4);
                        textView.setBackground(ContextCompat.getDrawable(activity, R.drawable.box_rect));
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception ex) {
            // Ignore binding errors
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.foot_stats_view, parent, false);
        return new StatsViewHolder(this, view);
    }
}
