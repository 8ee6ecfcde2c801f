package app.footy;

import android.content.DialogInterface;
import android.widget.Toast;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Kind 0 builds a CSV text of the current game and sends it by email; any other kind closes the
 * dialog through closeDialog, which asks whether to send the set.
 */
public final class ExportClickListener
        implements DialogInterface.OnClickListener {

    public final int kind;
    public final LottoNumbersFragment owner;

    public ExportClickListener(LottoNumbersFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                final LottoNumbersFragment outer = owner;
                ArrayList<String> dgs = outer.statsLines;
                ArrayList<String> dvs = outer.results;
                final String fsd = owner.buildSettingsString();
                final String retvals;
                try {
                    StringBuilder builduEmailBody = new StringBuilder();
                    // With no result lines nothing is sent, even if stats lines exist.
                    if (dvs.size() > 0) {
                        String filename = DateFormat.getDateTimeInstance().format(new Date());
                        // '/' and ':' from the date format become '_' so the text can form a file
                        // name.
                        retvals = filename.replace("/", "_").replace(":", "_");
                        String fname;
                        // Without a label the name starts with "Game_"; otherwise the label runs
                        // straight into the timestamp.
                        if (outer.label.equals("")) {
                            fname = "Game_" + retvals + ".csv";
                        } else {
                            fname = outer.label + retvals + ".csv";
                        }
                        final String[] odvs = fsd.split("\\^");
                        builduEmailBody.append("Date of Game,Low Value,High Value,"
                                + "Numbers per Game,Number of Games,Unique Numbers,"
                                + "ExtraBall,RandomBall");
                        builduEmailBody.append("\r\n");
                        // Reads fields 2, 5, 8, 11, 12, 19 and 20, so at least 21 '^'-separated
                        // fields are needed; a shorter string throws and shows the export error.
                        // The date holds commas, so it is quoted to stay one CSV field.
                        builduEmailBody.append("\"" + retvals + "\"," + odvs[2] + ","
                                + odvs[5] + "," + odvs[8] + ","
                                + odvs[11] + "," + odvs[12] + ","
                                + odvs[19] + "," + odvs[20]);
                        builduEmailBody.append("\r\n");
                        if (dgs.size() > 0) {
                            for (int i = 0; i < dgs.size(); i++) {
                                builduEmailBody.append(dgs.get(i));
                                builduEmailBody.append("\r\n");
                            }
                        }
                        builduEmailBody.append("Lotto Numbers : ");
                        builduEmailBody.append("\r\n");
                        int rcnt = dvs.size();
                        for (int i = 0; i < rcnt; i++) {
                            // Only the first '|' field of each result line is exported.
                            String[] xss = dvs.get(i).split("\\|");
                            String xs = xss[0];
                            builduEmailBody.append(xs);
                            builduEmailBody.append("\r\n");
                        }
                        outer.sendByEmail(builduEmailBody.toString(), fname);
                    } else
                        Toast.makeText(outer.context, "No data to Export !!",
                                Toast.LENGTH_SHORT).show();
                } catch (Exception num) {
                    Toast.makeText(outer.context, "Error in exporting data, check input data and try again.",
                            Toast.LENGTH_SHORT).show();
                }
            }
            break;
            default: {
                final LottoNumbersFragment outer = owner;
                outer.closeDialog();
            }
            break;
        }
    }
}
