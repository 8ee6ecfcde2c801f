/*
 * Runs background jobs for several screens on AsyncTask, where mode decides both what callbacks is
 * cast to and what work is done. Mode 0 serves GameActivity by its stage: it fetches or uploads
 * puzzle and word data with a progress bar shown around it, then shows the result or loads a saved
 * game. Mode 1 uploads MoreAppsFragment.items and toasts "ok", and mode 2 returns the first line
 * read from MusicService.m3uResult. Every other mode fetches FootyFragment data, and only mode 3
 * handles it afterwards. Most results pass through fields on the callbacks object, which
 * onPostExecute reads after doInBackground has written them.
 */
package app.footy;

import android.content.ComponentCallbacks;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.telmerex.www.footypredictor.MusicService;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

public final class WorkerTask
        extends AsyncTask<String, Void, Object>  {

    /**
     * Must match the callbacks type: 0 GameActivity, 1 MoreAppsFragment, 2 MusicService, any other
     * value FootyFragment.
     */
    public final int mode;

    public final ComponentCallbacks callbacks;

    public WorkerTask (ComponentCallbacks callbacks, int mode) {
        super();

        this.mode = mode;
        this.callbacks = callbacks;
    }

    @Override
    public final void onPreExecute () {
        // Only mode 0 prepares anything: its progress bar is shown here and hidden again in
        // onPostExecute.
        switch (mode) {
            case 3: {
                break;
            }
            case 1: {
                break;
            }
            case 0: {
                GameActivity game = (GameActivity) callbacks;

                game.progress.setVisibility(View.VISIBLE);
                break;
            }
            case 2:
            default: {
                break;
            }
        }
    }

    @Override
    public final Object doInBackground (String... statuses) {
        // The statuses arguments are not read; ActionClickListener starts mode 1 with execute()
        // and no arguments.
        switch (mode) {
            case 1: {
                try {
                    MoreAppsFragment moreApp = (MoreAppsFragment) callbacks;
                    // Any exception from the upload is swallowed.
                    moreApp.adHelper.uploadSports(moreApp.activity, moreApp.items);
                } catch (Exception e1) {
                }
                break;
            }
            case 2: {
                // Returns the first line of the resource, or "error" if opening or reading throws.
                // It returns null if the stream is empty, because readLine returns null at end of
                // stream.
                Object result = "error";

                try {
                    MusicService music = (MusicService) callbacks;
                    BufferedReader reader = new BufferedReader(new InputStreamReader((new URL(music.m3uResult)).openStream()));
                    // try-with-resources on the existing reader closes it, and the stream under
                    // it, after the single line is read.
                    try (reader) {
                        result = reader.readLine();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }
            default: {
                FootyFragment footy = (FootyFragment) callbacks;

                try {
                    // footy.mode picks the fetch: 8 flash, 7 news, anything else the data fetch.
                    // onPostExecute in task mode 3 branches on the same values.
                    switch (footy.mode) {
                        case 8:
                            footy.fetchResult = footy.helper.fetchFootyFlash(footy.host);
                            break;
                        case 7:
                            footy.fetchResult = footy.helper.fetchFootyNews(footy.host);
                            break;
                        default:
                            // The first row of query 18 is passed on as a string. An empty list
                            // throws here, and the catch clears footy.fetchResult, so an earlier
                            // "true" does not save the setting again.
                            ArrayList<Object> results = footy.db.queryRecords(18, "", "", 0);

                            footy.fetchResult = footy.helper.fetchFootyData(footy.host, results.get(0).toString());
                            break;
                    }
                } catch (Exception e1) {
                    footy.fetchResult = "";
                }
               break;
            }
            case 0: {
                GameActivity game = (GameActivity) callbacks;

                try {
                    // game.stage picks the job: 1 fetches, 0 uploads selections, 3 queries the
                    // version table and 4 uploads words; other stages do nothing.
                    switch (game.stage) {
                        case 1: {
                            String version = "0";
                            switch (game.gameCode) {
                                case "4": {
                                    // version first holds the query text for queryRecords 21, then
                                    // is replaced by the first extra value, or "0" when the table
                                    // is empty. A first value of "5" gives
                                    // fetchWordNumbers(context, "5", 2).
                                    version = "select extra from tbl_dbversion ";
                                    ArrayList<Object> list = game.db.queryRecords(21, "", version, 0);
                                    version = (!list.isEmpty()) ? list.get(0).toString() : "0";
                                    game.result = game.helper.fetchWordNumbers(game.context, version, 2);
                                    break;
                                }
                                // Same as code "4", but with type 1.
                                case "3": {
                                    version = "select extra from tbl_dbversion ";
                                    ArrayList<Object> list = game.db.queryRecords(21, "", version, 0);
                                    version = (!list.isEmpty()) ? list.get(0).toString() : "0";
                                    game.result = game.helper.fetchWordNumbers(game.context, version, 1);
                                    break;
                                }
                                case "0": {
                                    // Sudoku puzzles are fetched for game.word, with no version
                                    // lookup.
                                    game.result = game.helper.fetchSudokuGames(game.context, game.word);
                                    break;
                                }
                                default:
                                    break;
                            }
                            break;
                        }
                        case 0: {
                            switch (game.gameCode) {
                                case "4": {
                                    // The user's picks are followed by "-99" and a type marker:
                                    // game code "4" sends "2" and "3" sends "1", the same numbers
                                    // passed to fetchWordNumbers in stage 1. onPostExecute clears
                                    // selections for stage 0, so the pair is not carried into the
                                    // next run.
                                    game.selections.add("-99");
                                    game.selections.add("2");
                                    game.result = game.helper.uploadWords(game.context, game.selections);
                                    break;
                                }
                                case "3": {
                                    game.selections.add("-99");
                                    game.selections.add("1");
                                    game.result = game.helper.uploadWords(game.context, game.selections);
                                    break;
                                }
                                case "0": {
                                    // Sudoku uploads send the selections without the marker pair.
                                    game.result = game.helper.uploadSudoku(game.context, game.selections);
                                    break;
                                }
                                default:
                                    break;
                            }
                            break;
                        }
                        case 3: {
                            String version = "select extra from tbl_dbversion ";
                            ArrayList<Object> extra = game.db.queryRecords(21, "", version, 0);
                            if (!extra.isEmpty())
                                extra.get(0).toString();
                            break;
                        }
                        case 4: {
                            // Stage 4 uploads selections as they stand, with no marker pair.
                            // onPostExecute has no stage 4 case, so they are not cleared
                            // afterwards.
                            game.result = game.helper.uploadWords(game.context, game.selections);
                            break;
                        }
                        default:
                            break;
                    }
                } catch (Exception e1) {
                }
                break;
            }
        }
        // Every mode but 2 returns null here; their results live in the callbacks object's fields.
        return null;
    }

    @Override
    public void onProgressUpdate (Void... values) {
        // Modes 0, 1 and 3 ignore progress updates; the rest fall through to AsyncTask's default.
        switch (mode) {
            case 1: {
                break;
            }
            case 0: {
                break;
            }
            case 3: {
                break;
            }
            default: {
                super.onProgressUpdate(values);
                break;
            }
        }
    }

    @Override
    public void onPostExecute (Object o) {
        switch (mode) {
            case 3: {
                // Only task mode 3 handles FootyFragment results; other Footy modes end at the
                // default branch, which only calls AsyncTask's empty onPostExecute.
                FootyFragment footy = (FootyFragment) callbacks;

                try {
                    switch (footy.mode) {
                        case 8:
                            FootyFragment.showFeed(footy, "sports");
                            break;
                        case 7:
                            FootyFragment.showFeed(footy, "news");
                            break;
                        default:
                            try {
                                if (footy.fetchResult.equals("true"))
                                    footy.saveSetting(0, footy.optionIndex);
                            } catch (Exception e1) {
                            }
                            break;
                    }
                    // Runs after every footy.mode branch. Only an exception from showFeed skips
                    // it, because errors in the setting check are caught by the inner try.
                    footy.refreshLayout.setRefreshing(false);
                } catch (Exception e2) {
                }
                break;
            }
            case 0: {
                GameActivity game = (GameActivity) callbacks;

                try {
                    // Hidden before anything else, so a later exception, which the outer catch
                    // swallows, cannot leave the progress bar showing.
                    game.progress.setVisibility(View.GONE);
                    switch (game.stage) {
                        case 1: {
                            GameActivity.refresh(game);
                            break;
                        }
                        case 3: {
                            game.selections.clear();
                            // Any result containing "error" anywhere, such as "upload error", goes
                            // to showMessage instead of showResult. Stage 3 does not set
                            // game.result in doInBackground, so this shows what an earlier run
                            // left there.
                            if (!game.result.contains("error"))
                                GameActivity.showResult(game, game.result);
                            else
                                game.showMessage(game.result);

                            // "-99" means there is no saved game to reopen. Otherwise, code "3"
                            // calls loadFromDb and other codes call loadFromServer.
                            if (!game.savedId.equals("-99")) {
                                if (game.gameCode.equals("3"))
                                    game.loadFromDb("", true, game.savedId);
                                else
                                    game.loadFromServer("", true, game.savedId);
                                game.showMessage("Selected Game Loaded!");
                            }
                            break;
                        }
                        case 0: {
                            game.selections.clear();
                            switch (game.gameCode) {
                                // Codes "4" and "3" share the same result and reload steps as
                                // stage 3.
                                case "4":
                                case "3": {
                                    if (!game.result.contains("error"))
                                        GameActivity.showResult(game, game.result);
                                    else
                                        game.showMessage(game.result);

                                    if (!game.savedId.equals("-99")) {
                                        if (game.gameCode.equals("3"))
                                            game.loadFromDb("", true, game.savedId);
                                        else
                                            game.loadFromServer("", true, game.savedId);
                                        game.showMessage("Selected Game Loaded!");
                                    }
                                    break;
                                }
                                case "0": {
                                    if (!game.result.contains("error"))
                                        GameActivity.showResult(game, game.result);
                                    else
                                        game.showMessage(game.result);

                                    // Sudoku reopens a saved game through loadSaved, without the
                                    // loaded message.
                                    if (!game.savedId.equals("-99"))
                                        game.loadSaved(game.savedId);
                                    break;
                                }
                                default:
                                    break;
                            }
                            break;
                        }
                        default:
                            break;
                    }
                } catch (Exception e2) {
                }
                break;
            }
            case 1: {
                try {
                    MoreAppsFragment moreApp = (MoreAppsFragment) callbacks;
                    // Shows "ok" on the fragment's activity after the upload step, whatever its
                    // outcome.
                    Toast.makeText(moreApp.activity, "ok", Toast.LENGTH_SHORT).show();
                } catch (Exception e1) {
                }
                break;
            }
            // Mode 2 and Footy modes other than 3 end here.
            default: super.onPostExecute(o);
                break;
        }
    }
}
