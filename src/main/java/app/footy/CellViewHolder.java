/*
 * Holds one cell of a game grid and turns taps on it into game actions, carried out through the
 * GameActivity that the adapter holds. The click handler reads shared board state from that
 * activity: the cells array and the lockedCells, solution and answers lists. It then branches on
 * game.gameCode. Code "1" places the tapped mark and then the opponent's cell chosen by
 * game.findMove. Code "2" picks x or o from the count of marks already placed, so the two marks
 * alternate. Codes "3" and "4" ignore taps, and any other code runs the fill-in path, which writes
 * a picker value into the cell and into answers and then compares answers with solution once no
 * "y" entry is left.
 */
package app.footy;

import android.graphics.Color;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.telmerex.www.footyprefree.R;

import java.util.ArrayList;

// CellViewHolder class with OnClickListener for  addnumber Grid layout..
public  final class CellViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder
            implements View.OnClickListener {

        /**
         * Text view of this cell, looked up once from the item layout. The click handler does not
         * use this field; it looks the view up again through the RecyclerView.
         */
        public final TextView infoText;
        /**
         * The adapter gives access to its listener, the GameActivity whose state every tap reads
         * and changes.
         */
        public final NumberGridAdapter adapter;
        /**
         * The holder registers itself on the whole item view, so a tap anywhere on the cell
         * reaches onClick.
         */
        public CellViewHolder(NumberGridAdapter adapter,View view) {
            super(view);
            this.adapter=adapter;
            infoText=view.findViewById(R.id.info_text);
            view.setOnClickListener(this);
        }
        // onclick call to do certain actions as per the focsed grid position
        @Override
        public void onClick(View view) {
            // When the adapter has no listener, a tap does nothing at all.
            GameActivity game=this.adapter.listener;
            if(game!=null)
            {
                ArrayList lockedCells;
				 ArrayList solution;
				 ArrayList answers;
                // This position indexes cells, answers and solution, and is compared as a string
                // against lockedCells.
                int position=getAdapterPosition();
				String[] cells = game.cells;
				lockedCells=game.lockedCells;
				solution=game.solution;
				answers=game.answers;
				String cellValue="";
				boolean moved; int drawableid=0;
				// game.showMessage is called with the still empty cellValue on every tap, before
				// any branch. It is called again with its own text only in the locked-cell and
				// solution-correct paths.
				game.showMessage(cellValue);
				androidx.recyclerview.widget.RecyclerView.ViewHolder cellHolder;Integer opponentCell;
                // The holder is fetched from game.recyclerView for the tapped position, so
                // cellView is the view currently bound there.
                cellHolder
                        = game.recyclerView.findViewHolderForAdapterPosition(position);
                TextView cellView = cellHolder.itemView.findViewById(R.id.info_text);
                // cellValue starts as the cell's current text; the editing path logs it as the old
                // value.
                cellValue = cellView.getText().toString();
                StringBuilder crosslist = new StringBuilder();
                StringBuilder circlelist = new StringBuilder();
/*
game.gameOver tells whether the game has ended
game.playerMark , game.opponentMark are the marks of the two players
*/
                switch (game.gameCode) {
                    // Every path through this case ends in a return, so the editing block after
                    // the switch never runs for code "1". findMove is called whether or not
                    // tryMove succeeded. Its result uses -2 and -1 as special values; any other
                    // value is a cell index.
                    case "1":
                        if (!game.gameOver) {
                            moved = game.tryMove(position, game.playerMark);
                            opponentCell = game.findMove(game.opponentMark);
                            // A result of -2 goes to the else branch, which paints only the tapped
                            // cell and does not check moved.
                            if (opponentCell != -2) {
                                // A result of -1 paints nothing and changes no turn text.
                                if (opponentCell != -1)
                                {
                                    if (moved) {
                                        // The drawable is looked up by the mark's name: mark "x"
                                        // resolves to a drawable resource named "x". getIdentifier
                                        // returns 0 when no such resource exists.
                                        drawableid = game.getResources().getIdentifier(game.playerMark, "drawable", game.activity.getPackageName());
                                        cellView.setBackgroundResource(drawableid);
                                        // The opponent's mark goes straight into the cells array
                                        // at opponentCell.
                                        cells[opponentCell] = game.opponentMark;
                                        for (int j = 0; j < cells.length; j++) {
                                            if (cells[j].equals("x"))
                                                crosslist.append(j + ",");
                                            if (cells[j].equals("o"))
                                                circlelist.append(j + ",");
                                        }
                                        String olist = circlelist.toString();
                                        String xlist = crosslist.toString();
                                        if (xlist.endsWith(","))
                                            xlist = xlist.substring(0, xlist.length() - 1);
                                        if (olist.endsWith(","))
                                            olist = olist.substring(0, olist.length() - 1);
                                        // The opponent's cell and the turn texts are painted only
                                        // while game.gameOver is still false after tryMove and
                                        // findMove.
                                        if (!game.gameOver) {
                                            // The opponent's view is fetched from the holder bound
                                            // at opponentCell, not from this holder.
                                            TextView opponentView = game.recyclerView
                                                    .findViewHolderForAdapterPosition(opponentCell).itemView.findViewById(R.id.info_text);

                                            // The star marks whose turn is next. After the
                                            // opponent x moves, txt_2 gets the star and the text
                                            // announces O. The else branch mirrors this for o.
                                            if (game.opponentMark.equals("x")) {
                                                opponentView.setBackgroundResource(game.getResources().getIdentifier(game.opponentMark, "drawable", game.activity.getPackageName()));

                                                ((TextView) game.rootView.findViewById(R.id.txt_1)).setText("");
                                                ((TextView) game.rootView.findViewById(R.id.txt_2)).setText("*");
                                                ((TextView) game.rootView.findViewById(R.id.txt_possiblevalues)).setText("Player O turn");
                                            } else {
                                                opponentView.setBackgroundResource(game.getResources().getIdentifier(game.opponentMark, "drawable", game.activity.getPackageName()));

                                                ((TextView) game.rootView.findViewById(R.id.txt_1)).setText("*");
                                                ((TextView) game.rootView.findViewById(R.id.txt_2)).setText("");

                                                ((TextView) game.rootView.findViewById(R.id.txt_possiblevalues)).setText("Player X turn");
                                            }
                                            // A result containing "|" counts as a win, and exactly
                                            // "99" counts as a draw; any other string lets play
                                            // continue. The winner shown is opponentMark because
                                            // the opponent moved last. For example, opponentMark
                                            // "o" gives "O Player Wins Game !".
                                            String res = game.checkResult();
                                            if (res.contains("|") || res.equals("99")) {
                                                if (res.equals("99"))//drawn game
                                                    ((TextView) game.rootView.findViewById(R.id.txt_possiblevalues)).setText("Drawn Game!");
                                                else
                                                    ((TextView) game.rootView.findViewById(R.id.txt_possiblevalues)).setText(game.opponentMark.toUpperCase() + " Player Wins Game !");
                                                return;
                                            }
                                        }
                                    }

                                }
                            } else {
                                cellView.setBackgroundResource(game.getResources().getIdentifier(game.playerMark, "drawable", game.activity.getPackageName()));
                            }
                        } else {
                            ((TextView) game.rootView.findViewById(R.id.txt_possiblevalues)).setText("Restart Game!");
                        }
                        // This return keeps the fill-in editing block below from running for this
                        // game code.
                        return;
                    // The mark is chosen per tap from the board contents, and it overwrites
                    // game.playerMark each time.
                    case "2":
                        if (!game.gameOver) {
                            int countx = 0, counto = 0;
                            for (int i = 0; i < cells.length; i++) {
                                if (cells[i].equals("x")) {
                                    countx++;
                                }
                                if (cells[i].equals("o")) {
                                    counto++;
                                }
                            }
                            // Example: two x and one o give a total of 3, which is odd, so "o"
                            // plays next. An empty board gives 0, so "x" always starts.
                            if ((countx + counto) % 2 == 0)
                                game.playerMark = "x";
                            else
                                game.playerMark = "o";
                            moved = game.tryMove(position, game.playerMark);
                            if (moved) {
                                // crosscount is taken after tryMove, so it includes the mark just
                                // placed when that mark is x.
                                int crosscount = 0;
                                for (int i = 0; i < cells.length; i++) {
                                    if (cells[i].equals("x")) {
                                        crosslist.append(i + ",");
                                        crosscount++;
                                    }
                                    if (cells[i].equals("o"))
                                        circlelist.append(i + ",");
                                }
                                String olist = circlelist.toString();
                                String xlist = crosslist.toString();if (xlist.endsWith(","))
                                    xlist = xlist.substring(0, xlist.length() - 1);
                                if (olist.endsWith(","))
                                    olist = olist.substring(0, olist.length() - 1);

                                // checkResult is skipped until at least two x marks are on the
                                // board. For example, after the first x and the first o,
                                // crosscount is 1 and no result is checked.
                                if (crosscount > 1) {
                                    String res = game.checkResult();
                                    // The winner is named by playerMark, the mark that was just
                                    // placed.
                                    if (res.contains("|"))
                                        ((TextView) game.rootView.findViewById(R.id.txt_possiblevalues)).setText(game.playerMark.toUpperCase() + " Player Wins Game !");
                                    // In the draw branch the cell is painted here, because the
                                    // painting below runs only while game.gameOver is false.
                                    if (res.equals("99")) {
                                        ((TextView) game.rootView.findViewById(R.id.txt_possiblevalues)).setText("Drawn Game!");

                                        cellView.setBackgroundResource(game.getResources().getIdentifier(game.playerMark, "drawable", game.activity.getPackageName()));
                                    }

                                }

                                // Painting and the turn change run only while game.gameOver is
                                // false after the move and any result check.
                                if (!game.gameOver) {
                                    // After x moves, txt_2 gets the star and the text announces O.
                                    // Otherwise X is announced.
                                    if (game.playerMark.equals("x")) {
                                        cellView.setBackgroundResource(game.getResources().getIdentifier(game.playerMark, "drawable", game.activity.getPackageName()));

                                        ((TextView) game.rootView.findViewById(R.id.txt_1)).setText("");
                                        ((TextView) game.rootView.findViewById(R.id.txt_2)).setText("*");

                                        ((TextView) game.rootView.findViewById(R.id.txt_possiblevalues)).setText("Player O turn");
                                    } else {
                                        cellView.setBackgroundResource(game.getResources().getIdentifier(game.playerMark, "drawable", game.activity.getPackageName()));

                                        ((TextView) game.rootView.findViewById(R.id.txt_1)).setText("*");
                                        ((TextView) game.rootView.findViewById(R.id.txt_2)).setText("");
                                        ((TextView) game.rootView.findViewById(R.id.txt_possiblevalues)).setText("Player X turn");
                                    }

                                }//end of not win matches
                            }//end of ispossible
                        }//end of not win matches outter
                        else {
                            ((TextView) game.rootView.findViewById(R.id.txt_possiblevalues)).setText("Restart Game!");
                            // The return on both branches keeps code "2" out of the editing block
                            // below.
                            return;
                        }
                        return;
					// Codes "3" and "4" return at once, so taps change nothing for them.
					case "3":
					case "4":
return;
                    // Only this branch falls through to the editing block after the switch.
                    default:
                    // Locked cells are stored as position strings, for example "7". A match sets
                    // cellView to null, which blocks the editing step.
                    for (int i = 0; i < lockedCells.size(); i++) {
                        if (((String) lockedCells.get(i)).equals(String.valueOf(position))) {
                            game.showMessage("Solution value,can't alter!");
                            cellView = null;
                            break;
                        }
                    }
                }

                // Editing needs game.editable and a cell that is not locked. Codes "1" to "4"
                // never reach this point because each of them returns.
                if (game.editable && cellView!=null)
                {
                    // A solution with one entry or none sends the tap to game.setUpGame instead of
                    // editing.
                    if(solution.size()>1)
                    {
                        // moveLog entries have the form position=oldValue. For example, an empty
                        // cell at 12 logs "12=99", and a cell showing 5 logs "12=5".
                        if (cellValue.length() < 1) cellValue = "99";
                        game.moveLog.add(position + "=" + cellValue);
                        // Without the picker, cellValue keeps the cell's old text, and that text is
                        // written back unchanged.
                        if (game.pickerShown) {
                            // The value comes from the picker at the moment of the tap, so
                            // cellValue becomes the digit string of getValue.
                            NumberPicker picker = game.rootView.findViewById(R.id.numpick);
                            cellValue = String.valueOf(picker.getValue());
                            // game.theme decides how the picked value is shown. The text changes
                            // only in the letters theme and the default branch.
                            switch (game.theme) {
                                // The picture themes change only the cell background, using the
                                // name game.pictureName gives for the digit. cellValue stays a
                                // digit, and that digit is what answers receives.
                                case "flags":
                                case "fruits":
                                case "animals":
                                    String imageName = "";
                                    imageName = game.pictureName(cellValue);
                                    // An unknown picture name yields id 0 from getIdentifier.
                                    int imageId = game.getResources().getIdentifier(imageName, "drawable", game.activity.getPackageName());
                                    cellView.setBackgroundResource(imageId);
                                    break;
                                case "letters":
                                    // The first switch maps a digit to p and the second maps p to
                                    // a letter. For example, "3" gives p = 2, which gives "c". A
                                    // value outside "1" to "9" leaves p at -1, so cellValue keeps
                                    // its digits.
                                    int p = -1;
                                    //change to alphabets
                                    switch (cellValue) {
                                        case "1":
                                            p = 0;
                                            break;
                                        case "2":
                                            p = 1;
                                            break;
                                        case "3":
                                            p = 2;
                                            break;
                                        case "4":
                                            p = 3;
                                            break;
                                        case "5":
                                            p = 4;
                                            break;
                                        case "6":
                                            p = 5;
                                            break;
                                        case "7":
                                            p = 6;
                                            break;
                                        case "8":
                                            p = 7;
                                            break;
                                        case "9":
                                            p = 8;
                                            break;
                                    }
                                    switch (p) {
                                        case 0:
                                            cellValue = "a";
                                            break;
                                        case 1:
                                            cellValue = "b";
                                            break;
                                        case 2:
                                            cellValue = "c";
                                            break;
                                        case 3:
                                            cellValue = "d";
                                            break;
                                        case 4:
                                            cellValue = "e";
                                            break;
                                        case 5:
                                            cellValue = "f";
                                            break;
                                        case 6:
                                            cellValue = "g";
                                            break;
                                        case 7:
                                            cellValue = "h";
                                            break;
                                        case 8:
                                            cellValue = "i";
    break;
                                    }
                                    cellView.setText(cellValue);
                                    break;
                                // Any other theme shows the digit itself as the cell text.
                                default:
                                    cellView.setText(cellValue);
                                    break;
                            }//gamemode select changes
                        }//number pick visible
                        // answers receives the letter in the letters theme and the digit
                        // otherwise. With the picker hidden it receives the old text, with an
                        // empty cell already turned into "99". For example, tapping an empty cell
                        // at 12 then stores "99" at index 12.
                        answers.set(position, cellValue);
                        // onAnswerChanged runs after answers is updated, so it sees the new value.
                        game.onAnswerChanged();

                        boolean filled = true, correct = true;
                        // filled ends true as soon as any entry equals "y", and false only when no
                        // entry does. For example, answers ["3","y","5"] stops at index 1 with
                        // filled true. An empty answers list leaves filled true, so no check runs.
                        for (int j = 0; j < answers.size(); j++)
                        {
                            // look for a cell that is still empty
                            if (((String) answers.get(j)).equals("y")) {
                                filled = true;// grid still has an empty cell
                                break;
                            }
                            filled = false;
                        }
                        // correct is still true here, so this test reduces to !filled.
                        if(!filled&&correct)
                        {
                            // The loop runs over the length of solution, so answers must be at least
                            // as long or get throws IndexOutOfBoundsException.
                            for (int k = 0; k < solution.size(); k++) {
                                // to check the accepted values are correct!
                                if (!((String) answers.get(k)).equals(solution.get(k)))
                                {
                                    // The loop does not break, so the whole solution is compared;
                                    // one mismatch is enough to make correct false.
                                    correct = false;
                                }
                            }

                            if(!correct){
                                // When askOnError is false, a wrong full grid gives no feedback at
                                // all.
                                if(game.askOnError)
                                {
                                    game.showDialog(1, "Incorrect values in Solution, Do you want to check values ?");
                                }
								}
                            else
                            { game.showMessage("Solution is CORRECT. Congratulations!");
                                // Each cell's holder is fetched by index up to answers.size(), and
                                // its text is turned green.
                                for (int k = 0; k < answers.size(); k++)
                                {
                                    ((TextView) game.recyclerView.findViewHolderForAdapterPosition(k).
                                            itemView.findViewById(R.id.info_text)).
                                            setTextColor(Color.GREEN);
                                }
                            }
                        }

                    }//gameactivity editor mode
                    else
                    {
                        // This is reached only when solution has at most one entry.
                        game.setUpGame();
                    }
                }

            }// main listner not null
        }
    }
