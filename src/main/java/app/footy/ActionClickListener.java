/*
 * Handles clicks on a fragment's buttons, with the branch fixed by the mode passed at
 * construction. Mode 0 reads the clicked view's tag, looks up the matching link string resource
 * and opens it through an app chooser. Any other mode, when the fragment is online, copies five
 * form fields into the fragment's shared items list and starts a WorkerTask in mode 1, whose
 * background step uploads that list. Offline clicks in that mode do nothing.
 */
package app.footy;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.telmerex.www.footyprefree.R;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * 0 selects the link branch; every other value selects the form upload branch, because that
     * branch is the switch default.
     */
    public final int mode;

    public final MoreAppsFragment target;

    public ActionClickListener (MoreAppsFragment fragment, int which){
        super();

        this.target = fragment;
        this.mode = which;
    }

    @Override
    public final void onClick (View v){
        switch (mode) {
            default: {
                // This list is the same object that WorkerTask mode 1 reads in doInBackground, so
                // it must be filled before execute is called.
                ArrayList<String> list = target.items;

                // Any exception, such as a missing view, ends the click quietly and no task
                // starts.
                try {
                    if (target.online) {
                        // Cleared first so the list holds exactly five entries in a fixed order:
                        // round, game, time, score, comments. Without the clear, earlier
                        // submissions would pile up ahead of this one.
                        list.clear();
                        EditText line = target.rootView.findViewById(R.id.txt_round);
                        list.add(line.getText().toString());
                        line = target.rootView.findViewById(R.id.txt_game);
                        list.add(line.getText().toString());
                        line = target.rootView.findViewById(R.id.txt_time);
                        list.add(line.getText().toString());
                        line = target.rootView.findViewById(R.id.txt_score);
                        list.add(line.getText().toString());
                        line = target.rootView.findViewById(R.id.txt_comments);
                        list.add(line.getText().toString());

                        (new WorkerTask(target, 1)).execute();
                    }
                } catch (Exception ignored) {}
                break;
            }
            case 0: {
                // A tag that matches none of the cases below leaves url as the empty string.
                String tag; String url = "";
                try {
                    // A view with no tag makes toString throw here; the catch shows a toast and
                    // leaves the case, so no intent is started.
                    tag = v.getTag().toString();
                    // Tags are compared with exact string equality, so case matters: "BTN_TENNIS"
                    // matches nothing.
                    switch (tag) {
                        case "btn_online":
                            url = target.requireContext().getString(R.string.lb_link_radio);
                            break;

                        case "btn_tennis":
                            url = target.requireContext().getString(R.string.lb_link_ten);
                            break;

                        case "btn_tbtenis":
                            url = target.requireContext().getString(R.string.lb_link_tbten);
                            break;

                        case "btn_bad":
                            url = target.requireContext().getString(R.string.lb_link_badn);
                            break;

                        case "btn_maths":
                            url = target.requireContext().getString(R.string.lb_link_maths);
                            break;

                        case "btn_chemmaths":
                            url = target.requireContext().getString(R.string.lb_link_chemd);
                            break;

                        case "btn_chemdata":
                            url = target.requireContext().getString(R.string.lb_link_chemdata);
                            break;

                        case "btn_pay":
                            url = target.requireContext().getString(R.string.lb_link_pay);
                            break;

                        case "btn_health":
                            url = target.requireContext().getString(R.string.lb_link_health);
                            break;

                        case "btn_sq":
                            url = target.requireContext().getString(R.string.lb_link_sq);
                            break;

                        case "btn_eng":
                            url = target.requireContext().getString(R.string.lb_link_eng);
                            break;

                        case "btn_lotto":
                            url = target.requireContext().getString(R.string.lb_link_lotto);
                            break;

                        case "btn_units":
                            url = target.requireContext().getString(R.string.lb_link_units);
                            break;

                        case "btn_nutri":
                            url = target.requireContext().getString(R.string.lb_link_nutri);
                            break;

                        case "btn_sud":
                            url = target.requireContext().getString(R.string.lb_link_all_sud);
                            break;

                        case "btn_racq":
                            url = target.requireContext().getString(R.string.lb_link_alls);
                            break;

                        case "btn_all":
                            url = target.requireContext().getString(R.string.lb_link_all_stuff);
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(target.activity, "Error on btn_selection! Check App file access. Re-start App." + e.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
                }

                try {
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                    viewIntent.setType("*/*");

                    viewIntent.setData(Uri.parse(url));
                    // createChooser wraps the view intent so the system lists the apps that can
                    // open the link, under the title "Open webpage with:".
                    Intent chooserIntent = new Intent(Intent.createChooser(viewIntent, "Open webpage with:"));
                    // Started from the fragment; if no app can handle it or starting fails, the
                    // exception is swallowed and the click does nothing.
                    target.startActivity(chooserIntent);
                }  catch (Exception e){
                }
                break;
            }
        }

    }
}
