/*
 * Feeds the items list to a RecyclerView as option buttons. onCreateViewHolder inflates one item
 * layout into an OptionViewHolder, and onBindViewHolder splits the item string into label, tag and
 * drawable name and applies the fixed size. No constructor sets the public fields, so whoever
 * creates the adapter must assign context, inflater, items, the sizes and fragment before the list
 * is shown.
 */
package app.footy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telmerex.www.footyprefree.R;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

// This is the adapter class for the option buttons of the stats grid
    public final class OptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {
        public FragmentActivity context;
        public LayoutInflater inflater;
        public ArrayList items;
        public int itemHeight,itemWidth;
        public FootyMatchScreen fragment;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            OptionViewHolder vh = (OptionViewHolder) holder;
            // Each item must read label^tag^drawable. For example, "Home^1^bg" gives text "Home",
            // tag "1" and the drawable named bg. The caret is escaped because split takes a regex.
            // An item with fewer than three parts throws ArrayIndexOutOfBoundsException.
            String parts[]=this.items.get(position).toString().split("\\^");
            vh.optionButton.setText(parts[0]);
            vh.optionButton.setTag(parts[1]);
            vh.optionButton.setBackgroundResource
                    (this.context.getResources().
                            getIdentifier(parts[2], "drawable",
                                    this.context.getPackageName()));
            // Every button gets the same itemWidth and itemHeight, whatever size the layout
            // declares.
            android.view.ViewGroup.LayoutParams params= vh.optionButton.getLayoutParams();
            params.width =this.itemWidth;
            params.height =this.itemHeight;
            vh.optionButton.setLayoutParams(params);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = this.inflater.inflate(R.layout.recyler_add_stats, parent, false);
            return new OptionViewHolder(this,itemView);
        }


        @Override
        public int getItemCount() {
            return this.items.size();
        }
    }
