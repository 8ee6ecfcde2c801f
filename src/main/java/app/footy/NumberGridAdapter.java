/*
 * Fills a RecyclerView grid with one TextView cell for each entry of numbers, sized so that a row
 * of cells fits the screen width. The constructor derives a row size from gameType and maxValue,
 * and from it a fixed cell width and height that every bind applies. For guessnum and word games a
 * cell shows its text, with "*" blanked. For other games the cell is first shaded by block, then
 * shows either its text or a drawable named by getResourceName, and a position listed in
 * highlighted shows its entry from labels instead. A maxValue of "10" leaves every cell blank.
 */
package app.footy;

import android.content.Context;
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
 * Builds its holders as CellViewHolder and reads their infoText view in onBindViewHolder.
 */
public final class NumberGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LayoutInflater inflater;
    public final Context context;
    /**
     * One string per cell; its length is the item count and the bind position indexes it.
     */
    public String[] numbers = new String[0];
    /**
     * Cell positions written as decimal strings, such as "12"; a matching cell shows
     * labels.get(position) instead of its value.
     */
    public String[] highlighted = new String[0];
    /**
     * gameType picks the display branch in onBindViewHolder and the name table in getResourceName.
     */
    public final String gameType;
    /**
     * maxValue is a number held as a string; it sets the row size and picks the shading pattern.
     */
    public final String maxValue;
    /**
     * Holds the drawable name resolved by the most recent image lookup; each lookup overwrites it.
     */
    public String imageName;
    /**
     * Not final because includespc can lower it after its first assignment.
     */
    public int cellHeight;
    public final int cellWidth;
    /**
     * The width formula divides the screen width by rowSize + 1.
     */
    public int rowSize;
    public GameActivity listener;
    /**
     * Indexed by cell position but read only for highlighted cells, so it must reach every
     * highlighted position.
     */
    public final ArrayList labels;
    public NumberGridAdapter(FragmentActivity activity, String[] numbers, String[] highlighted, final String gameType, final String maxValue, final ArrayList labels, int screenWidth, Boolean includespc) {
        this.inflater = LayoutInflater.from(activity);
        this.numbers = numbers;
        this.highlighted = highlighted;
        this.context = activity;
        this.gameType = gameType;
        this.maxValue = maxValue;
        this.labels = labels;
        // maxValue must be an integer string; Integer.parseInt throws NumberFormatException
        // otherwise.
        rowSize = Integer.parseInt(maxValue);
        switch (gameType) {
            case "guessnum":
            case "word":
                // Word and guess games add two to the row size, so maxValue "5" gives rowSize 7.
                rowSize = (Integer.parseInt(maxValue)) + 2;
                break;
            default:
                // For other games a maxValue of 2 widens the row to 4 and 10 narrows it to 3; any
                // other value, such as 9, is kept.
                switch (rowSize) {
                    case 2:
                        rowSize = 4;
                        break;
                    case 10:
                        rowSize = 3;
                        break;
                    default:
                        rowSize = Integer.parseInt(maxValue);
                        break;
                }
        }
        // The division is integer division, done before the 1.05 scale. Example: screenWidth 1080
        // and rowSize 9 give 1080 / 10 = 108, then 108 * 1.05 = 113.4, so cellWidth is 113 and
        // cellHeight is (int) 103.96 = 103.
        cellWidth = (int) Math.round(screenWidth / (rowSize + 1) * 1.05);
        cellHeight = (int) (cellWidth * 0.92);
        // includespc lowers the height ratio from 0.92 to 0.7; with cellWidth 113 the height
        // becomes 79 instead of 103.
        if (includespc)
            cellHeight = (int) (cellWidth * 0.7);
    }
    @Override
    public final int getItemCount() {
        return numbers.length;
    }
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder,final int position) {
        // Every holder comes from onCreateViewHolder below, so the cast to CellViewHolder matches.
        TextView myTextView = ((CellViewHolder) holder).infoText;
        String cellValue = numbers[position];
        switch (gameType) {
            case "guessnum":
            case "word":
                // Only an exact "*" is shown empty; any other value is passed to setText as it is.
                if (cellValue != null && cellValue.equals("*"))
                    cellValue = "";
                myTextView.setText(cellValue);
                break;
            default:
               // With maxValue "10" every cell is blanked and the break leaves the gameType
               // switch, which skips shading and highlighting; the sizing after the switch still
               // runs.
               if (maxValue.equals("10")) {
                   cellValue = "";
                   myTextView.setText(cellValue);
                   break;
               }
               // Shade the boxes of the grid so neighbouring blocks differ
               switch (maxValue) {
                    // With maxValue "6" the 36 positions form rows of 6, grouped into blocks two
                    // rows high and three columns wide, such as positions 0–2 with 6–8. The three
                    // drawables alternate so that both side-by-side and stacked blocks differ. A
                    // position outside 0–35 gets no setBackground call and keeps the background
                    // its view already has.
                    case "6":
                        switch (position) {
                            case 0:
                            case 1:
                            case 2:
                            case 6:
                            case 7:
                            case 8:
                            case 15:
                            case 16:
                            case 17:
                            case 21:
                            case 22:
                            case 23:
                                myTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.box_rect));
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 9:
                            case 10:
                            case 11:
                            case 24:
                            case 25:
                            case 26:
                            case 30:
                            case 31:
                            case 32:
                                myTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.box_rect1));
                                break;
                            case 12:
                            case 13:
                            case 14:
                            case 18:
                            case 19:
                            case 20:
                            case 27:
                            case 28:
                            case 29:
                            case 33:
                            case 34:
                            case 35:
                                myTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.box_rect2));
                                break;
                        }
                        break;
                    // With maxValue "2" rowSize is 4, so the 16 positions form 2 by 2 blocks;
                    // position 10, at row 2 and column 2, gets box_rect like position 0.
                    case "2":
                        switch (position) {
                            case 0:
                            case 1:
                            case 4:
                            case 5:
                            case 10:
                            case 11:
                            case 14:
                            case 15:
                                myTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.box_rect));

                                break;

                            case 2:
                            case 3:
                            case 6:
                            case 7:
                                myTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.box_rect1));
                                break;
                            case 8:
                            case 9:
                            case 12:
                            case 13:
                                myTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.box_rect2));
                                break;
                        }
                        break;
                    // With maxValue "9" the 81 positions form 3 by 3 blocks on rows of 9. Each
                    // band of three blocks uses all three drawables once, shifted by one from band
                    // to band; for example positions 27–29 open the second band with box_rect1,
                    // and 54–56 open the third with box_rect.
                    case "9":
                        switch (position) {
                            case 0:
                            case 1:
                            case 2:
                            case 9:
                            case 10:
                            case 11:
                            case 18:
                            case 19:
                            case 20:
                            case 33:
                            case 34:
                            case 35:
                            case 42:
                            case 43:
                            case 44:
                            case 51:
                            case 52:
                            case 53:
                            case 57:
                            case 58:
                            case 59:
                            case 66:
                            case 67:
                            case 68:
                            case 75:
                            case 76:
                            case 77:
                                myTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.box_rect2));
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 12:
                            case 13:
                            case 14:
                            case 21:
                            case 22:
                            case 23:
                            case 27:
                            case 28:
                            case 29:
                            case 36:
                            case 37:
                            case 38:
                            case 45:
                            case 46:
                            case 47:
                            case 60:
                            case 61:
                            case 62:
                            case 69:
                            case 70:
                            case 71:
                            case 78:
                            case 79:
                            case 80:
                                myTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.box_rect1));
                                break;
                            case 6:
                            case 7:
                            case 8:
                            case 15:
                            case 16:
                            case 17:
                            case 24:
                            case 25:
                            case 26:
                            case 30:
                            case 31:
                            case 32:
                            case 39:
                            case 40:
                            case 41:
                            case 48:
                            case 49:
                            case 50:
                            case 54:
                            case 55:
                            case 56:
                            case 63:
                            case 64:
                            case 65:
                            case 72:
                            case 73:
                            case 74:
                                myTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.box_rect));
                                break;
                        }
                        break;
                }
                String cellValueOld = cellValue;
                // "y" shows an empty cell. For animals, fruits and flags the value selects a
                // drawable background instead of text, and other games show the value itself.
                // cellValue must be non-null here because equals is called on it.
                if (cellValue.equals("y"))
                    myTextView.setText("");
                else
                if (gameType.equals("animals")|| gameType.equals("fruits")|| gameType.equals("flags")) {
                    imageName = getResourceName(cellValue);
                    // getIdentifier looks the drawable up by name in this package and returns 0
                    // when none has that name; setBackgroundResource(0) then removes the
                    // background.
                    int imgsrc = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
                    myTextView.setBackgroundResource(imgsrc);
                }
                else
                    myTextView.setText(cellValueOld);
                // Highlighting runs after the normal value is shown, so a highlighted cell
                // overwrites it. Only the first matching entry counts, because both branches leave
                // the loop. For example, with highlighted {"4"}, position 4 shows labels.get(4).
                for (String aHighlighted : highlighted) {
                    if (String.valueOf(position).equals(aHighlighted)) {
                        cellValue = (String) labels.get(position);
                        if (gameType.equals("animals") || gameType.equals("fruits") || gameType.equals("flags")) {
                            imageName = getResourceName(cellValue);
                            int imgsrc = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
                            myTextView.setBackgroundResource(imgsrc);
                            break;
                        } else
                            myTextView.setText(cellValue);
                        break;
                    }
                }
        }
        // Runs for every game type, so each bound cell takes the constructor's fixed size; the
        // layout params exist because the view was inflated against its parent.
        ViewGroup.LayoutParams layoutParams = myTextView.getLayoutParams( );
        layoutParams.width = cellWidth;
        layoutParams.height = cellHeight;
        myTextView.setLayoutParams(layoutParams);
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent,final int viewType) {
        // Inflating with the parent but with attachToRoot false gives the cell layout params from
        // the RecyclerView without adding it, since RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.recyler_view_item, parent, false);
        return new CellViewHolder(this,view);
    }
    /**
     * Maps a cell value from "1" to "9" to a drawable name for the animals, fruits and flags
     * games; any other value or game type returns an empty string.
     */
    public final String getResourceName(String value) {
        String s = "";
        switch (gameType) {
            case "animals":
                switch (value) {
                    case "1":
                        s = "cheetah";
                        break;
                    case "2":
                        s = "cowh";
                        break;
                    case "3":
                        s = "dogh";
                        break;
                    case "4":
                        s = "frogh";
                        break;
                    case "5":
                        s = "horseh";
                        break;
                    case "6":
                        s = "lionh";
                        break;
                    case "7":
                        s = "monh";
                        break;
                    case "8":
                        s = "snakeh";
                        break;
                    case "9":
                        s = "tigerh";
                        break;
                }
                break;
            case "fruits":
                switch (value) {
                    case "1":
                        s = "watermelon";
                        break;
                    case "2":
                        s = "cherry";
                        break;
                    case "3":
                        s = "orange";
                        break;
                    case "4":
                        s = "plum";
                        break;
                    case "5":
                        s = "peach";
                        break;
                    case "6":
                        s = "kiwi";
                        break;
                    case "7":
                        s = "apple";
                        break;
                    case "8":
                        s = "pineapple";
                        break;
                    case "9":
                        s = "banana";
                        break;
                }
                break;
            case "flags":
                switch (value) {
                    case "1":
                        s = "australia";
                        break;
                    case "2":
                        s = "canada";
                        break;
                    case "3":
                        s = "brazil";
                        break;
                    case "4":
                        s = "beliguim";
                        break;
                    case "5":
                        s = "italy";
                        break;
                    case "6":
                        s = "uk";
                        break;
                    case "7":
                        s = "germany";
                        break;
                    case "8":
                        s = "japn";
                        break;
                    case "9":
                        s = "usa";
                        break;
                }
                break;
        }
        return s;
    }


}
