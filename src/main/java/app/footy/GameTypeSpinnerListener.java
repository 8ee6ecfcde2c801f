/*
 * Reconfigures the game setup screen whenever a game type is picked from a spinner. Indexes 0 to 4
 * each set the visibility of the level, size and style spinners and their three labels. Where the
 * level spinner stays visible, its choices are loaded from a string array resource with the
 * platform's simple spinner layouts. host.spinner serves as a scratch reference, so after any
 * known index it is left pointing at the style spinner. Indexes above 4 leave the screen
 * unchanged.
 */
package app.footy;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.telmerex.www.footyprefree.R;

public final class GameTypeSpinnerListener implements AdapterView.OnItemSelectedListener {
    /**
     * Owner of the spinner field rewritten below and of the context used to load the array
     * resources.
     */
    public final GameActivity host;

    /**
     * Layout searched for every spinner and label. It must contain spindecs, spinsize, spinstyle,
     * txt_size, txt_level and txt_style, or findViewById returns null and the setVisibility call
     * on it throws.
     */
    public final View rootView;

    public GameTypeSpinnerListener (GameActivity host, View rootView) {
        this.host = host;
        this.rootView = rootView;
    }

    @Override
    public final void onItemSelected (AdapterView<?> parent, View view, int index, long id) {
        ArrayAdapter<CharSequence> spinAdapter;

        // Every case sets all three spinners and all three labels, so moving from one type to
        // another never leaves a widget from the previous choice showing; a new case must do the
        // same.
        switch (index) {
            case 3: // Words Game
                host.spinner = rootView.findViewById(R.id.spindecs);
                host.spinner.setVisibility(View.VISIBLE);
                // A fresh adapter replaces the level choices each time, so the level spinner's
                // list follows the chosen type.
                spinAdapter = ArrayAdapter.createFromResource(host.context, R.array.game_word_levels, android.R.layout.simple_spinner_item);
                spinAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                host.spinner.setAdapter(spinAdapter);
                host.spinner = rootView.findViewById(R.id.spinsize);
                host.spinner.setVisibility(View.GONE);
                host.spinner = rootView.findViewById(R.id.spinstyle);
                host.spinner.setVisibility(View.GONE);

                // title is declared in this case but stays in scope for the later cases of the
                // switch, each of which assigns it before use. Moving this case below the others
                // would stop them compiling.
                TextView title = rootView.findViewById(R.id.txt_size);
                title.setVisibility(View.GONE);
                title = rootView.findViewById(R.id.txt_level);
                title.setVisibility(View.VISIBLE);
                title.setText("Word Length:");
                title = rootView.findViewById(R.id.txt_style);
                title.setVisibility(View.GONE);
                break;

            // Index 2 hides every option and every label.
            case 2:
                host.spinner = rootView.findViewById(R.id.spindecs);
                host.spinner.setVisibility(View.GONE);
                host.spinner = rootView.findViewById(R.id.spinsize);
                host.spinner.setVisibility(View.GONE);
                host.spinner = rootView.findViewById(R.id.spinstyle);
                host.spinner.setVisibility(View.GONE);

                title = rootView.findViewById(R.id.txt_size);
                title.setVisibility(View.GONE);
                title = rootView.findViewById(R.id.txt_level);
                title.setVisibility(View.GONE);
                title = rootView.findViewById(R.id.txt_style);
                title.setVisibility(View.GONE);
                break;

            case 1:
                host.spinner = rootView.findViewById(R.id.spindecs);
                host.spinner.setVisibility(View.VISIBLE);
                spinAdapter = ArrayAdapter.createFromResource(host.context, R.array.game_ti_tac_levels, android.R.layout.simple_spinner_item);
                spinAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                host.spinner.setAdapter(spinAdapter);
                host.spinner = rootView.findViewById(R.id.spinsize);
                host.spinner.setVisibility(View.GONE);
                host.spinner = rootView.findViewById(R.id.spinstyle);
                host.spinner.setVisibility(View.GONE);

                title = rootView.findViewById(R.id.txt_size);
                title.setVisibility(View.GONE);
                title = rootView.findViewById(R.id.txt_level);
                title.setVisibility(View.VISIBLE);
                title.setText("Level:");
                title = rootView.findViewById(R.id.txt_style);
                title.setVisibility(View.GONE);
                break;

            // Same layout as index 3, with the same game_word_levels choices; only the label text
            // differs.
            case 4:
                host.spinner = rootView.findViewById(R.id.spindecs);
                host.spinner.setVisibility(View.VISIBLE);
                spinAdapter = ArrayAdapter.createFromResource(host.context, R.array.game_word_levels, android.R.layout.simple_spinner_item);
                spinAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                host.spinner.setAdapter(spinAdapter);
                host.spinner = rootView.findViewById(R.id.spinsize);
                host.spinner.setVisibility(View.GONE);
                host.spinner = rootView.findViewById(R.id.spinstyle);
                host.spinner.setVisibility(View.GONE);

                title = rootView.findViewById(R.id.txt_size);
                title.setVisibility(View.GONE);
                title = rootView.findViewById(R.id.txt_level);
                title.setVisibility(View.VISIBLE);
                title.setText("Number Length:");
                title = rootView.findViewById(R.id.txt_style);
                title.setVisibility(View.GONE);
                break;

            // Index 0 is the only type that shows the size and style spinners and their labels,
            // besides a level list from game_levels.
            case 0:
                host.spinner = rootView.findViewById(R.id.spindecs);
                host.spinner.setVisibility(View.VISIBLE);
                spinAdapter = ArrayAdapter.createFromResource(host.context, R.array.game_levels, android.R.layout.simple_spinner_item);
                spinAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                host.spinner.setAdapter(spinAdapter);
                host.spinner = rootView.findViewById(R.id.spinsize);
                host.spinner.setVisibility(View.VISIBLE);
                host.spinner = rootView.findViewById(R.id.spinstyle);
                host.spinner.setVisibility(View.VISIBLE);

                title = rootView.findViewById(R.id.txt_size);
                title.setVisibility(View.VISIBLE);
                title = rootView.findViewById(R.id.txt_level);
                title.setVisibility(View.VISIBLE);
                title.setText("Level:");
                title = rootView.findViewById(R.id.txt_style);
                title.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    /**
     * Nothing changes when the selection is cleared; the layout keeps the last type's setup.
     */
    @Override
    public final void onNothingSelected (AdapterView<?> adapterView) {}
}
