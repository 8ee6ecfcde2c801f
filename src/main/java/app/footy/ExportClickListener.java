/*
 * Dialog click handler for the lottery fragment. Kind 0 reads the fragment's results and
 * statsLines and its '^'-separated settings string. It writes them as CSV text with each line
 * ended by CRLF, then hands that text and a file name to sendByEmail. Every other kind defers to
 * onResultsOk. An exception while building the text shows an error toast and nothing is sent.
 */
package app.footy;

import android.content.DialogInterface;
import android.widget.Toast;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Kind 0 builds a CSV text of the current game and sends it by email; any other kind closes the
 * dialog through onResultsOk, which asks whether to send the set.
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
                ArrayList<String> statsLines = outer.statsLines;
                ArrayList<String> results = outer.results;
                // Computed before the try, so an exception thrown here does not become the export
                // error toast.
                final String settings = owner.buildSettingsString();
                final String stamp;
                try {
                    StringBuilder emailBody = new StringBuilder();
                    // When there are no results nothing is built and a toast says so, even if
                    // stats lines exist.
                    if (results.size() > 0) {
                        String dateText = DateFormat.getDateTimeInstance().format(new Date());
                        // Every '/' and ':' in the locale date text becomes '_' so the stamp can
                        // sit in a file name; commas and spaces stay as they are.
                        stamp = dateText.replace("/", "_").replace(":", "_");
                        String fileName;
                        // An empty label gives Game_<stamp>.csv. Otherwise the label is joined to
                        // the stamp with no separator, so a label of Cup gives Cup<stamp>.csv.
                        if (outer.label.equals("")) {
                            fileName = "Game_" + stamp + ".csv";
                        } else {
                            fileName = outer.label + stamp + ".csv";
                        }
                        final String[] settingFields = settings.split("\\^");
                        emailBody.append("Date of Game,Low Value,High Value,"
                                + "Numbers per Game,Number of Games,Unique Numbers,"
                                + "ExtraBall,RandomBall");
                        emailBody.append("\r\n");
                        // Reads fields 2, 5, 8, 11, 12, 19 and 20, so at least 21 '^'-separated
                        // fields are needed; a shorter string throws and shows the export error.
                        // The date holds commas, so it is quoted to stay one CSV field.
                        emailBody.append("\"" + stamp + "\"," + settingFields[2] + ","
                                + settingFields[5] + "," + settingFields[8] + ","
                                + settingFields[11] + "," + settingFields[12] + ","
                                + settingFields[19] + "," + settingFields[20]);
                        emailBody.append("\r\n");
                        // Stats lines are copied unchanged, one per CSV line, between the settings
                        // row and the numbers heading.
                        if (statsLines.size() > 0) {
                            for (int i = 0; i < statsLines.size(); i++) {
                                emailBody.append(statsLines.get(i));
                                emailBody.append("\r\n");
                            }
                        }
                        emailBody.append("Lotto Numbers : ");
                        emailBody.append("\r\n");
                        for (int i = 0; i < results.size(); i++) {
                            // Each result is a '|'-separated row, and only its first field is
                            // written under the numbers heading.
                            String[] fields = results.get(i).split("\\|");
                            emailBody.append(fields[0]);
                            emailBody.append("\r\n");
                        }
                        outer.sendByEmail(emailBody.toString(), fileName);
                    } else
                        Toast.makeText(outer.context, "No data to Export !!",
                                Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(outer.context, "Error in exporting data, check input data and try again.",
                            Toast.LENGTH_SHORT).show();
                }
            }
            break;
            default: {
                final LottoNumbersFragment outer = owner;
                // Every kind other than 0 lands here, not just one particular value.
                outer.onResultsOk();
            }
            break;
        }
    }
}
