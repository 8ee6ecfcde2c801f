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

        public final TextView infoText;
        public final NumberGridAdapter adapter;
        public CellViewHolder(NumberGridAdapter adapter,View view) {
            super(view);
            this.adapter=adapter;
            infoText=(TextView)view.findViewById(R.id.info_text);
            view.setOnClickListener(this);
        }
        // onclick call to do certain actions as per the focsed grid position
        @Override
        public void onClick(View view) {
            // Nothing happens when no GameActivity is attached to the adapter.
            GameActivity mylistener=this.adapter.listener;
            if(mylistener!=null)
            {
                ArrayList list;
				 ArrayList expect;
				 ArrayList answer;
                int position=getAdapterPosition();
				String[] tempGridItems = mylistener.cells;
                int adapterPosition = position;
				list=mylistener.lockedCells;
				expect=mylistener.solution;
				answer=mylistener.answers;
				String gameval="";
				boolean isPossible; int drawableid=0;
				// Any earlier message is cleared before the click is handled.
				mylistener.showMessage(gameval);
				androidx.recyclerview.widget.RecyclerView.ViewHolder middleViewHolder;Integer pos;
                middleViewHolder
                        = mylistener.recyclerView.findViewHolderForAdapterPosition(position);
                TextView btn = (TextView) middleViewHolder.itemView.findViewById(R.id.info_text);
                // gameval starts as the cell's current text; the editing path logs it as the old
                // value.
                gameval = btn.getText().toString();
                StringBuilder crosslist = new StringBuilder();
                StringBuilder circlelist = new StringBuilder();
/*
mylistener.gameOver tells whether the game has ended
mylistener.playerMark , mylistener.opponentMark are the marks of the two players
*/
                switch (mylistener.gameCode) {
                    case "1":
                        if (!mylistener.gameOver) {
                            isPossible = mylistener.tryMove(adapterPosition, mylistener.playerMark);
                            // findMove returning -2 paints only the player's mark. -1 paints
                            // nothing. Any other value is the opponent's cell, painted only if the
                            // player's move was accepted.
                            pos = mylistener.findMove(mylistener.opponentMark);
                            if (pos != -2) {
                                if (pos != -1)
                                {
                                    if (isPossible) {
                                        drawableid = mylistener.getResources().getIdentifier(mylistener.playerMark, "drawable", mylistener.activity.getPackageName());
                                        btn.setBackgroundResource(drawableid);
                                        // The opponent's mark goes straight into the cells array
                                        // at pos.
                                        tempGridItems[pos] = mylistener.opponentMark;
                                        // Index lists are comma-joined and then trimmed. With
                                        // cells x,o,"",x the results are "0,3" and "1".
                                        for (int j = 0; j < tempGridItems.length; j++) {
                                            if (tempGridItems[j].equals("x"))
                                                crosslist.append(j + ",");
                                            if (tempGridItems[j].equals("o"))
                                                circlelist.append(j + ",");
                                        }
                                        String olist = circlelist.toString();
                                        String xlist = crosslist.toString();
                                        if (xlist.endsWith(","))
                                            xlist = xlist.substring(0, xlist.length() - 1);
                                        if (olist.endsWith(","))
                                            olist = olist.substring(0, olist.length() - 1);
                                        if (!mylistener.gameOver) {
                                            TextView button = (TextView) mylistener.recyclerView
                                                    .findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.info_text);

                                            // The markers show whose turn is next. After x moves,
                                            // txt_2 gets the star and O is to play.
                                            if (mylistener.opponentMark.equals("x")) {
                                                button.setBackgroundResource(mylistener.getResources().getIdentifier(mylistener.opponentMark, "drawable", mylistener.activity.getPackageName()));

                                                ((TextView) mylistener.rootView.findViewById(R.id.txt_1)).setText("");
                                                ((TextView) mylistener.rootView.findViewById(R.id.txt_2)).setText("*");
                                                ((TextView) mylistener.rootView.findViewById(R.id.txt_possiblevalues)).setText("Player O turn");
                                            } else {
                                                button.setBackgroundResource(mylistener.getResources().getIdentifier(mylistener.opponentMark, "drawable", mylistener.activity.getPackageName()));

                                                ((TextView) mylistener.rootView.findViewById(R.id.txt_1)).setText("*");
                                                ((TextView) mylistener.rootView.findViewById(R.id.txt_2)).setText("");

                                                ((TextView) mylistener.rootView.findViewById(R.id.txt_possiblevalues)).setText("Player X turn");
                                            }
                                            String res = mylistener.checkResult();
                                            // A result containing "|" is a win and "99" is a draw.
                                            // Either one ends the click here.
                                            if (res.contains("|") || res.equals("99")) {
                                                if (res.equals("99"))//drawn game
                                                    ((TextView) mylistener.rootView.findViewById(R.id.txt_possiblevalues)).setText("Drawn Game!");
                                                else
                                                    ((TextView) mylistener.rootView.findViewById(R.id.txt_possiblevalues)).setText(mylistener.opponentMark.toUpperCase() + " Player Wins Game !");
                                                return;
                                            }
                                        }
                                    }

                                }
                            } else {
                                btn.setBackgroundResource(mylistener.getResources().getIdentifier(mylistener.playerMark, "drawable", mylistener.activity.getPackageName()));
                            }
                        } else {
                            ((TextView) mylistener.rootView.findViewById(R.id.txt_possiblevalues)).setText("Restart Game!");
                        }
                        return;
                    case "2":
                        if (!mylistener.gameOver) {
                            int countx = 0, counto = 0;
                            for (int f = 0; f < tempGridItems.length; f++) {
                                if (tempGridItems[f].equals("x")) {
                                    countx++;
                                }
                                if (tempGridItems[f].equals("o")) {
                                    counto++;
                                }
                            }
                            // The mark is taken from how many cells are filled: an even count
                            // means x moves. For example, 3 x plus 2 o is 5, so o plays.
                            if ((countx + counto) % 2 == 0)
                                mylistener.playerMark = "x";
                            else
                                mylistener.playerMark = "o";
                            isPossible = mylistener.tryMove(adapterPosition, mylistener.playerMark);
                            if (isPossible) {
                                int crosscount = 0;
                                for (int l = 0; l < tempGridItems.length; l++) {
                                    if (tempGridItems[l].equals("x")) {
                                        crosslist.append(l + ",");
                                        crosscount++;
                                    }
                                    if (tempGridItems[l].equals("o"))
                                        circlelist.append(l + ",");
                                }
                                String olist = circlelist.toString();
                                String xlist = crosslist.toString();if (xlist.endsWith(","))
                                    xlist = xlist.substring(0, xlist.length() - 1);
                                if (olist.endsWith(","))
                                    olist = olist.substring(0, olist.length() - 1);

                                // The result is checked only once x has more than one mark.
                                if (crosscount > 1) {
                                    String res = mylistener.checkResult();
                                    if (res.contains("|"))
                                        ((TextView) mylistener.rootView.findViewById(R.id.txt_possiblevalues)).setText(mylistener.playerMark.toUpperCase() + " Player Wins Game !");
                                    if (res.equals("99")) {
                                        ((TextView) mylistener.rootView.findViewById(R.id.txt_possiblevalues)).setText("Drawn Game!");

                                        // On a draw the cell is painted here, and again below if
                                        // gameOver is still false.
                                        btn.setBackgroundResource(mylistener.getResources().getIdentifier(mylistener.playerMark, "drawable", mylistener.activity.getPackageName()));
                                    }

                                }

                                if (!mylistener.gameOver) {
                                    if (mylistener.playerMark.equals("x")) {
                                        btn.setBackgroundResource(mylistener.getResources().getIdentifier(mylistener.playerMark, "drawable", mylistener.activity.getPackageName()));

                                        ((TextView) mylistener.rootView.findViewById(R.id.txt_1)).setText("");
                                        ((TextView) mylistener.rootView.findViewById(R.id.txt_2)).setText("*");

                                        ((TextView) mylistener.rootView.findViewById(R.id.txt_possiblevalues)).setText("Player O turn");
                                    } else {
                                        btn.setBackgroundResource(mylistener.getResources().getIdentifier(mylistener.playerMark, "drawable", mylistener.activity.getPackageName()));

                                        ((TextView) mylistener.rootView.findViewById(R.id.txt_1)).setText("*");
                                        ((TextView) mylistener.rootView.findViewById(R.id.txt_2)).setText("");
                                        ((TextView) mylistener.rootView.findViewById(R.id.txt_possiblevalues)).setText("Player X turn");
                                    }

                                }//end of not win matches
                            }//end of ispossible
                        }//end of not win matches outter
                        else {
                            ((TextView) mylistener.rootView.findViewById(R.id.txt_possiblevalues)).setText("Restart Game!");
                            return;
                        }
                        return;
					case "3":
					case "4":
return;
                    default:
                    // Locked cells are stored as position strings, for example "7". A match sets
                    // btn to null, which blocks the editing step.
                    for (int i = 0; i < list.size(); i++) {
                        if (((String) list.get(i)).equals(String.valueOf(adapterPosition))) {
                            mylistener.showMessage("Solution value,can't alter!");
                            btn = null;
                            break;
                        }
                    }
                }

                if (mylistener.editable && btn!=null)
                {
                    // Only with more than one expected value is the cell edited. Otherwise the
                    // game is set up again.
                    if(expect.size()>1)
                    {
                        // An empty cell is logged as "99", so moveLog gets for instance "12=99".
                        if (gameval.length() < 1) gameval = "99";
                        mylistener.moveLog.add(adapterPosition + "=" + gameval);
                        // Without the picker, gameval keeps the cell's old text, and that text is
                        // written back unchanged.
                        if (mylistener.pickerShown) {
                            NumberPicker np = (NumberPicker) mylistener.rootView.findViewById(R.id.numpick);
                            gameval = String.valueOf(np.getValue());
                            switch (mylistener.theme) {
                                case "flags":
                                case "fruits":
                                case "animals":
                                    String numval = "";
                                    numval = mylistener.pictureName(gameval);
                                    int picid = mylistener.getResources().getIdentifier(numval, "drawable", mylistener.activity.getPackageName());
                                    btn.setBackgroundResource(picid);
                                    break;
                                case "letters":
                                    // Picker values 1 to 9 become letters a to i, so 3 becomes
                                    // "c". Any other value leaves p at -1, and the number is shown
                                    // as it is.
                                    int p = -1;
                                    //change to alphabets
                                    switch (gameval) {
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
                                            gameval = "a";
                                            break;
                                        case 1:
                                            gameval = "b";
                                            break;
                                        case 2:
                                            gameval = "c";
                                            break;
                                        case 3:
                                            gameval = "d";
                                            break;
                                        case 4:
                                            gameval = "e";
                                            break;
                                        case 5:
                                            gameval = "f";
                                            break;
                                        case 6:
                                            gameval = "g";
                                            break;
                                        case 7:
                                            gameval = "h";
                                            break;
                                        case 8:
                                            gameval = "i";
    break;
                                    }
                                    btn.setText(gameval);
                                    break;
                                default:
                                    btn.setText(gameval);
                                    break;
                            }//gamemode select changes
                        }//number pick visible
                        // The answer is stored before onAnswerChanged runs, so listeners see the
                        // new value.
                        answer.set(adapterPosition, gameval);
                        mylistener.onAnswerChanged();

                        boolean filled = true, correct = true;
                        // Any "y" counts as an empty cell. filled turns false only when no "y"
                        // exists. An empty answer list leaves it true, and then no check is made.
                        for (int j = 0; j < answer.size(); j++)
                        {
                            // look for a cell that is still empty
                            if (((String) answer.get(j)).equals("y")) {
                                filled = true;// grid still has an empty cell
                                break;
                            }
                            filled = false;
                        }
                        if(!filled&&correct)
                        {
                            // The loop runs over the length of expect, so answer must be at least
                            // as long or get throws IndexOutOfBoundsException.
                            for (int k = 0; k < expect.size(); k++) {
                                // to check the accepted values are correct!
                                if (!((String) answer.get(k)).equals(expect.get(k)))
                                {
                                    correct = false;
                                }
                            }

                            if(!correct){
                                // A wrong grid raises the dialog only when askOnError is set.
                                // Otherwise it passes silently.
                                if(mylistener.askOnError)
                                {
                                    mylistener.showDialog(1, "Incorrect values in Solution, Do you want to check values ?");
                                }
								}
                            else
                            { mylistener.showMessage("Solution is CORRECT. Congratulations!");
                                // On a correct grid every cell's text turns green.
                                for (int k = 0; k < answer.size(); k++)
                                {
                                    ((TextView) mylistener.recyclerView.findViewHolderForAdapterPosition(k).
                                            itemView.findViewById(R.id.info_text)).
                                            setTextColor(Color.GREEN);
                                }
                            }
                        }

                    }//gameactivity editor mode
                    else
                    {
                        mylistener.setUpGame();
                    }
                }

            }// main listner not null
        }
    }
