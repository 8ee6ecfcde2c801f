/*
 * Holds one option button of the stats grid. A tap on it is forwarded to the FootyMatchScreen held
 * by its OptionsAdapter, which receives the button view and the tapped position through
 * onOptionTapped.
 */
package app.footy;

import android.view.View;
import android.widget.TextView;

import com.telmerex.www.footyprefree.R;

import java.util.Objects;

    // Option Viewholder class
    public  final class OptionViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder
            implements View.OnClickListener
    {
        public final TextView optionButton;
        public final OptionsAdapter adapter;

        public OptionViewHolder(OptionsAdapter adapter,View view) {
            super(view);
            this.adapter=adapter;
            this.optionButton=(TextView)view.findViewById(R.id.btn_options);
            view.setOnClickListener(this);
        }

        //on clicking each of the option button
        @Override
        public void onClick(View view) {
            // Without a fragment on the adapter, a tap does nothing.
            if(this.adapter.fragment!=null)
            {
                int adapterPosition = getAdapterPosition();// gets item position(int)
                androidx.recyclerview.widget.RecyclerView.ViewHolder holder
                        = this.adapter.fragment.recyclerView.findViewHolderForAdapterPosition(adapterPosition);
                // requireNonNull throws NullPointerException when no holder is bound at that
                // position, so onOptionTapped never receives a missing view.
                Objects.requireNonNull(holder);
                TextView btn =(TextView) holder.itemView.findViewById(R.id.btn_options);
			
                // optionButton has to be set first, since onOptionTapped receives it along with the
                // position.
                this.adapter.fragment.optionButton=btn;
                this.adapter.fragment.onOptionTapped(this.adapter.fragment.optionButton, true,adapterPosition);
            }
        }
    }
