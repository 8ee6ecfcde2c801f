/*
 * Handles a dialog button click by one of four actions chosen by mode, each casting owner and
 * payload to the types that action needs, so a mismatch throws ClassCastException. Mode 0 works on
 * the GameActivity's parallel answers and solution lists and restyles the matching grid cells.
 * Mode 1 sends a plain-text share intent for a game number. Mode 2 removes a named game's rows
 * from tbl_gamessaved and tbl_stats and empties the LottoNumbersFragment's results list. Any other
 * mode reads a station name and link from the dialog view, inserts a tbl_radio row under the
 * MusicFragment's default country and category, and reloads its stations.
 */
package app.footy;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.telmerex.www.footyprefree.R;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Shared dialog click listener.
 *
 * <p>Dispatches different actions based on mode:
 * 0: Sudoku board action chosen by the payload item
 * 1: Share the game number
 * 2: Delete saved data of a game
 * other: Save a radio station link
 * </p>
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Set once at construction; any value other than 0, 1 or 2 takes the station-saving branch.
     */
    public final int mode;
    public final Fragment owner;
    public final Object payload;

    /**
     * Constructs a new DialogClickListener.
     *
     * @param owner Host fragment.
     * @param payload Payload object.
     * @param mode Mode identifier.
     */
    public DialogClickListener(Fragment owner, Object payload, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The payload type depends on the mode: Integer for 0, the game name for 1 and 2, the
        // dialog view otherwise. The owner must be GameActivity, LottoNumbersFragment or MusicFragment
        // to match.
        switch (mode) {
            case 0: {
                final GameActivity activity = (GameActivity) owner;
                // Action codes are 0 to clear and reset, 1 to check, 2 to reveal all and 3 to
                // reveal one; other values do nothing. A null payload unboxes inside the try below
                // and ends in its catch.
                final Integer action = (Integer) payload;
                // Both lists are indexed by adapter position. An answers entry of "y" marks a cell
                // the player has not filled yet.
                final ArrayList answers = activity.answers;
                final ArrayList solution = activity.solution;

                try {
                    switch (action) {
                        case 2:
                            // Reveal all cells
                            for (int i = 0; i < solution.size(); i++) {
                                // RecyclerView returns null for a position with no bound holder,
                                // which throws here; the catch then shows the error message, and
                                // cells revealed before that point stay revealed.
                                activity.cell = activity.recyclerView.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.info_text);
                                answers.set(i, solution.get(i));
                                activity.updateGrid();
                                // Image themes draw the solution value as a picture. Text themes
                                // reset the cell first, then show the value in blue on box_rect4.
                                switch (activity.theme) {
                                    case "fruits":
                                    case "animals":
                                    case "flags":
                                        activity.applyImage(activity.cell, (String) solution.get(i));
                                        break;

                                    default:
                                        activity.resetCell(activity.cell);
                                        activity.cell.setTextColor(Color.BLUE);
                                        activity.cell.setBackground(ContextCompat.getDrawable(activity.context, R.drawable.box_rect4));
                                        activity.cell.setText((CharSequence) solution.get(i));
                                        break;
                                }
                            }
                            break;
                        case 3:
                            // Reveal the first open cell
                            for (int i = 0; i < answers.size(); i++) {
                                if (((String) answers.get(i)).equals("y")) {
                                    activity.cell = activity.recyclerView.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.info_text);
                                    answers.set(i, solution.get(i));
                                    activity.updateGrid();
                                    switch (activity.theme) {
                                        case "fruits":
                                        case "animals":
                                        case "flags":
                                            activity.applyImage(activity.cell, (String) solution.get(i));
                                            return;

                                        default:
                                            activity.cell.setTextColor(Color.BLUE);
                                            activity.cell.setBackground(ContextCompat.getDrawable(activity.context, R.drawable.box_rect4));
                                            activity.cell.setText((CharSequence) solution.get(i));
                                            return;
                                    }
                                }
                            }
                            break;
                        case 1:
                            // check answers
                            int errors = 0;

                            for (int j = 0; j < answers.size(); ++j) {
                                // Open cells are skipped. A partly filled board with no wrong
                                // entries therefore reports that all values are correct.
                                if (!((String) answers.get(j)).equals("y")) {
                                    activity.cell = activity.recyclerView.findViewHolderForAdapterPosition(j).itemView.findViewById(R.id.info_text);

                                    if (!((String) answers.get(j)).equals(solution.get(j))) {
                                        activity.cell.setTextColor(Color.RED);
                                        activity.cell.setBackground(ContextCompat.getDrawable(activity.context, R.drawable.box_rect3));
                                        errors = 1;
                                    } else {
                                        // In image themes a correct cell keeps its look; only text
                                        // themes turn it green on box_opts.
                                        switch (activity.theme) {
                                            case "fruits":
                                            case "animals":
                                            case "flags":
                                                break;
                                            default:
                                                activity.cell.setTextColor(Color.GREEN);
                                                activity.cell.setBackground(ContextCompat.getDrawable(activity.context, R.drawable.box_opts));
                                                break;
                                        }
                                    }
                                }
                            }
                            // The same text goes to both the message and the status line.
                            if (errors != 0) {
                                activity.showMessage("Incorrect values Yellow squares!");
                                activity.showStatus("Incorrect values Yellow squares!");
                            } else {
                                activity.showMessage("All values are correct!");
                                activity.showStatus("All values are correct!");
                            }
                            break;
                        case 0:
                            // Passes the table name with no condition or arguments to the helper,
                            // then resets the board. This matches ResetDialogListener's first
                            // step.
                            activity.db.deleteRows("tbl_suokudosln", "", null);
                            activity.resetBoard();
                            break;
                    }
                } catch (Exception e) {
                    activity.showMessage("Error! try later on!");
                }
                break;
            }
            case 1: {
                final GameActivity activity = (GameActivity) owner;
                final String gameName = (String) payload;

                // The subject carries the game number plus the app name from resources; the body
                // carries only the number.
                final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sudoku Game No. " + gameName + " . " + activity.getActivityContext().getString(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Please try Sudoku Game No. " + gameName);

                try {
                    // The chooser lets the user pick a target app. If no activity can handle it,
                    // only the message is shown.
                    activity.launch(Intent.createChooser(shareIntent, "Please wait, Sending mail.."));
                } catch (ActivityNotFoundException e) {
                    activity.showMessage("There are no email clients installed.");
                }
                break;
            }
            case 2: {
                final LottoNumbersFragment numbers = (LottoNumbersFragment) owner;
                final String gameName = (String) payload;

                // The name is bound as a selection argument, so it never becomes part of the SQL
                // text.
                final String[] where = {gameName};

                // Both tables are keyed by gamename and are cleared with the same argument array.
                numbers.dbHelper.deleteRows("tbl_gamessaved", "gamename = ? ", where);
                numbers.dbHelper.deleteRows("tbl_stats", "gamename = ? ", where);

                Toast.makeText(numbers.context, "Game Saved data deleted !", Toast.LENGTH_SHORT).show();
                final ListView gameslist = numbers.rootView.findViewById(android.R.id.list);

                // The whole results list is cleared, not just the deleted game's entries, and the
                // list's adapter is told to redraw. An empty list skips both steps. The adapter
                // must be a BaseAdapter or the cast throws.
                final ArrayList results = numbers.results;
                if (results.size() > 0) {
                    results.clear();
                    final BaseAdapter adapter = (BaseAdapter) gameslist.getAdapter();
                    adapter.notifyDataSetChanged();
                }
                // This branch closes the dialog itself after the toast.
                dialog.dismiss();
                break;
            }
            default: {
                final MusicFragment fragment = (MusicFragment) owner;
                final View dialogView = (View) payload;

                // The fragment's current defaults decide which lookup rows are used and which list
                // is reloaded after the save.
                final String country = fragment.defaultCountry;
                final String category = fragment.defaultCategory;

                final EditText name = dialogView.findViewById(R.id.txt_new_stat_name);
                final EditText url = dialogView.findViewById(R.id.txt_direct);

                final String stationName = name.getText().toString();
                final String link = url.getText().toString();

                // Both fields must be non-empty; otherwise only the name toast shows and the
                // dialog closes.
                if (stationName.length() > 0 && link.length() > 0) {
                    // The fragment's ContentValues instance is reused. It is cleared before
                    // filling so keys from an earlier save do not carry over.
                    final ContentValues data = fragment.stationValues;
                    final String station = link;

                    // Stays false when the link has fewer than three characters, because substring
                    // throws and the catch keeps the default. For example "ab" gives false and
                    // "x.m3u" gives true.
                    Boolean valid = false;
                    try {
                        String s = station;
                        if (!s.toLowerCase(Locale.US).equals("")) {
                            String extension = s.substring(s.length() - 3, s.length());
                            if (extension.equals("m3u"))
                                valid = true;
                            else
                                valid = true;
                        }
                    } catch (Exception ignored) {
                    }

                    // A save that completes leaves this block to the success path below. Every
                    // other path but a failed insert falls to the name toast and returns.
                    saved:
                    {
                        try {
                            if (valid) {
                                // An empty country or category skips the insert and shows the url
                                // toast, followed by the name toast.
                                if (country.length() > 0 && category.length() > 0) {
                                    data.clear();

                                    // Quotes are doubled so names containing apostrophes stay valid SQL
                                    final ArrayList countryRows = fragment.dbHelper.queryRecords(17, "where country = '" + country.replace("'", "''") + "'", " tbl_country ", 0);
                                    // The first matching row is used. If there is no match, get(0)
                                    // throws, and its error toast comes before the name toast.
                                    data.put("country", (String) countryRows.get(0));
                                    countryRows.clear();

                                    data.put("category", (String) fragment.dbHelper.queryRecords(17, "where category = '" + category.replace("'", "''") + "'", " tbl_categories ", 0).get(0));

                                    data.put("station", station);
                                    data.put("location", stationName);

                                    // A failed insert shows its own error, closes the dialog and
                                    // returns, skipping the saved-link toast and the settings
                                    // reload.
                                    Boolean inserted = fragment.dbHelper.insertRow("tbl_radio", data);

                                    if (inserted) {
                                        Toast.makeText(fragment.context, "Successfully Saved!", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(fragment.context, "Error! Check data,try again!", Toast.LENGTH_SHORT).show();
                                        dialog.dismiss();
                                        return;
                                    }
                                    // The list is reloaded for the category and country the row
                                    // was just saved under.
                                    fragment.loadStations(category, country);
                                    // Reached only when the insert succeeded, so the saved
                                    // toast follows the insert's own toast.
                                    break saved;
                                }
                                // Reached when the link passed the check but the country or
                                // category is empty.
                                Toast.makeText(fragment.context, "Incorrect Url! (don't use mu3,https)", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(fragment.context, "Incorrect Url! (don't use mu3,https)", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // A failed lookup or insert shows the exception's message, then falls
                            // through to the name toast and the dismiss below.
                            Toast.makeText(fragment.context, "Error! " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        Toast.makeText(fragment.context, "Not a Valid Name(s)!", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        return;
                    }
                    // Playback settings are reloaded before the toast that names where the link
                    // went. The dismiss below serves both this path and the empty-field path.
                    fragment.loadPlaybackSettings();
                    Toast.makeText(fragment.context, "Linked Saved! in:" + country + "," + category, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(fragment.context, "Not a Valid Name(s)!", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
                break;
            }
        }
    }
}
