/*
 * Builds and emails a plain-text football report when a dialog button is pressed, or, for a second
 * use, asks a music fragment for storage permission. For the report, a stats flag on the footy
 * fragment picks a stats export; otherwise the fragment's mode picks round tips, fixture, results,
 * ladder or a club song. Each report reads the settings list first and queries rows as
 * pipe-separated strings. It then pads each cell to a fixed width, joins rows with CRLF and passes
 * the body, the stored address and a subject to the fragment's sendEmail. An empty report shows
 * "Nothing to export!" instead.
 */
package app.footy;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.telmerex.www.footyprefree.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Holds a kind and a fragment fixed at construction. The target must be a FootyFragment when kind
 * is 0 and a MusicFragment otherwise, because onClick casts it without checking and a mismatch
 * throws ClassCastException.
 */
public final class FootyExportClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 runs the export; every other value takes the storage-permission branch.
     */
    public final int kind;
    public final Fragment target;

    /**
     * The pressed button (which) is never read. For kind 0, any exception ends the export with an
     * error status message.
     */
    @Override public final void onClick(DialogInterface dialog, int which) {
        // The default branch is written first, but Java still matches case 0 exactly before
        // falling back to it.
        switch (kind) {
            default:
                ((MusicFragment) target).requestStoragePermission();
                dialog.dismiss();
                break;
            case 0:
                FootyFragment footy = (FootyFragment) target;
                String emailSubject;
                ArrayList<String> matches;
                // Both start empty so the subject and ladder header can still be built when no
                // settings are stored.
                String ladderDate = "";
                String cEmail = "";
                // Column widths for padRight. Each header cell and its data cell use the same width
                // so the columns line up, e.g. 30/75/35/35/16 for the round table.
                Integer int_19 = 19;
                Integer int_18 = 18;
                Integer int_16 = 16;
                Integer int_75 = 75;
                Integer int_35 = 35;
                Integer int_30 = 30;
                Integer int_0 = 0;
                try {
                    // An empty settings list leaves cEmail and ladderDate as empty strings.
                    // Otherwise entries 5 and 6 become the recipient address and the text shown in
                    // the ladder header and subject.
                    ArrayList<String> settings = footy.db.loadSettings();
                    if (settings.size() > 0) {
                        cEmail = settings.get(5);
                        ladderDate = settings.get(6);
                    }
                    // The stats flag is checked before mode, so while it is set the mode is
                    // ignored entirely.
                    if (footy.isStats) {
                        // The subject names the fragment's winnerName, e.g. "Footy Stats "
                        // followed by that text.
                        emailSubject = "Footy Stats " + footy.winnerName;
                        footy.db.readCurrentTime();
                        StringBuilder statsBody = new StringBuilder();
                        // Each stats line is written followed by CRLF, then one blank line ends
                        // the body; e.g. lines a and b give "a\r\nb\r\n\r\n".
                        if (!footy.statsLines.isEmpty()) {
                            for (int i = 0; i < footy.statsLines.size(); i++) {
                                statsBody.append(footy.statsLines.get(i)).append("\r\n");
                            }
                            statsBody.append("\r\n");
                            if (statsBody.length() > 1) {
                                // sendEmail receives the builder itself, with the address taken
                                // from settings entry 5.
                                footy.sendEmail(statsBody, cEmail, emailSubject);
                            } else {
                                footy.showStatus("Nothing to export!");
                            }
                        } else {
                            // An empty stats list sends nothing and only shows the status message.
                            footy.showStatus("Nothing to export!");
                        }
                    } else {
                        // Mode 0 builds the round tipping table, 1 the fixture, 2 the results, 3
                        // the ladder and 4 a club song.
                        switch (footy.mode) {
                            case 0:
                                String roundStr = footy.roundNumber;
                                // The season text is split on single spaces into year and league,
                                // e.g. "2024 Women's" gives year 2024, league Women's and gender
                                // "1" because its lowercase form contains "women". Only the second
                                // token is kept as the league, and a season with no space throws
                                // ArrayIndexOutOfBoundsException and lands in the catch below. The
                                // fixture, results and ladder cases split the season the same way.
                                String[] tipsSeason = footy.getSeason().split("\\ ");
                                String tipsYear = tipsSeason[0];
                                String tipsLeague = tipsSeason[1];
                                // Gender stays "0" unless the league text contains "women" in any
                                // case.
                                String tipsGender = "0";
                                if (tipsLeague.toLowerCase(Locale.US).contains("women")) {
                                    tipsGender = "1";
                                }
                                // Round numbers 50 to 53 become finals labels for the subject and
                                // header; m_round is matched with the number.
                                switch (roundStr) {
                                    case "50":
                                        roundStr = "FinalsW1";
                                        break;
                                    case "51":
                                        roundStr = "SemiFinals";
                                        break;
                                    case "52":
                                        roundStr = "PrelimFinals";
                                        break;
                                    case "53":
                                        roundStr = "GrandFinal";
                                        break;
                                }
                                // Round 53 in season "2024 AFL", for example, gives "Footy Round
                                // GrandFinal 2024 AFL - Tipping".
                                emailSubject = "Footy Round " + roundStr + " " + tipsYear + " " + tipsLeague + " - " + "Tipping";
                                // Both clauses are stored on the fragment. The where clause is
                                // left open at "m_round = " so the quoted round and the ordering
                                // are added only for this query. For example, year 2024, gender 0
                                // and round 5 give where m_year = '2024' and male_female = '0' and
                                // m_round = '5' order by id_match asc.
                                footy.selectClause = " select * from tbl_footy ";
                                footy.whereClause = " where m_year = " + "'" + tipsYear + "'" + " and male_female = " + "'" + tipsGender + "'" + " and " + "m_round" + " = " + "";
                                matches = footy.db.queryRecords(int_19, footy.whereClause + "'" + footy.roundNumber + "'" + " order by id_match asc", footy.selectClause, int_0);
                                footy.db.readCurrentTime();
                                // The header's first cell shows the mapped round label, e.g.
                                // "Round GrandFinal", padded like the date cells below it.
                                String header = footy.db.padRight(int_30, "Round " + roundStr) +
                                        footy.db.padRight(int_75, "Match") +
                                        footy.db.padRight(int_35, "Winner") +
                                        footy.db.padRight(int_35, "Tipped") +
                                        footy.db.padRight(int_16, "Correct") +
                                        "\r\n";
                                // The header is the body's first line, so the table always starts
                                // with it.
                                StringBuilder tipsBody = new StringBuilder(header);
                                if (!matches.isEmpty()) {
                                    // Declared outside the loop, so a row lacking columns 12 or 13
                                    // keeps the previous row's picks as well as its result; the
                                    // tipped team starts empty on each row.
                                    int correctTips = 0;
                                    String p_mresult = "-1";
                                    String p_mpredicted = "-1";
                                    String p_mselected = "-1";
                                    String tipped = "";
                                    for (int i = 0; i < matches.size(); i++) {
                                        String row = matches.get(i);
                                        tipped = "";
                                        // String.split drops trailing empty fields, so each column
                                        // index is checked against the array length before it is
                                        // read.
                                        String[] fields = row.split("\\|");
                                        if (fields.length > 0) {
                                            // A date of one character or less is replaced by a
                                            // single space so the cell still pads to full width.
                                            String p_mdate = fields.length > 1 && fields[1].length() > 1 ? fields[1] : " ";
                                            String match = fields.length > 2 ? fields[2] : "Error! v Error!";
                                            // Splitting on the letter v gives the first side at
                                            // index 0 and the second at index 1, with surrounding
                                            // spaces kept, e.g. "Carlton v Essendon" yields
                                            // "Carlton " and " Essendon".
                                            String[] teams = match.split("v");
                                            // the result column carries over from the previous row when missing
                                            if (fields.length > 7) {
                                                p_mresult = fields[7];
                                            }
                                            // The winner is taken from this row's result column,
                                            // or from the value carried over from an earlier row.
                                            String p_mwin = p_mresult;
                                            if (fields.length > 12) {
                                                p_mpredicted = fields[12];
                                                if (!p_mpredicted.equals("-1")) {
                                                    // A predicted value of "0" or "1" names the team at
                                                    // that index in teams.
                                                    tipped = teams[Integer.parseInt(p_mpredicted)];
                                                }
                                            }
                                            if (fields.length > 13) {
                                                p_mselected = fields[13];
                                                // When both picks are present, the selected one
                                                // overwrites the predicted one in the Tipped cell;
                                                // e.g. predicted 0 and selected 1 show the second
                                                // team.
                                                if (!p_mselected.equals("-1")) {
                                                    tipped = teams[Integer.parseInt(p_mselected)];
                                                }
                                            }
                                            // The score cell, column 6, decides below whether
                                            // picks are marked at all.
                                            String p_mscore = fields.length > 6 ? fields[6] : "";
                                            String winner;
                                            String correct = "No";
                                            // Result "0" or "1" names the winning team and "99" a
                                            // draw. Anything else, including the starting "-1",
                                            // prints NaN with a blank Correct cell.
                                            switch (p_mwin) {
                                                case "0":
                                                    winner = teams[Integer.parseInt(p_mwin)];
                                                    break;
                                                case "1":
                                                    winner = teams[Integer.parseInt(p_mwin)];
                                                    break;
                                                case "99":
                                                    winner = "Draw";
                                                    break;
                                                default:
                                                    winner = "NaN";
                                                    correct = "";
                                                    break;
                                            }
                                            // Picks are only marked when the score cell has more
                                            // than two characters; otherwise Correct keeps "No",
                                            // or stays blank for an undecided result. Each pick
                                            // that matches the result adds one, so predicted 1,
                                            // selected 1 and result 1 add 2 to the round total.
                                            if (p_mscore.length() > 2) {
                                                if (!p_mpredicted.equals("-1") && p_mpredicted.equals(p_mwin)) {
                                                    correctTips++;
                                                    correct = "Yes";
                                                }
                                                if (!p_mselected.equals("-1") && p_mselected.equals(p_mwin)) {
                                                    correctTips++;
                                                    correct = "Yes";
                                                }
                                            }
                                            tipsBody.append(footy.db.padRight(int_30, p_mdate));
                                            tipsBody.append(footy.db.padRight(int_75, match));
                                            tipsBody.append(footy.db.padRight(int_35, winner));
                                            tipsBody.append(footy.db.padRight(int_35, tipped));
                                            tipsBody.append(footy.db.padRight(int_16, correct));
                                            tipsBody.append("\r\n");
                                        }
                                    }
                                    tipsBody.append("\r\n");
                                    // The total counts every matched pick in the round and is
                                    // written after a blank line.
                                    tipsBody.append("Total Tipped for Round : ").append(correctTips);
                                    tipsBody.append("\r\n");
                                    tipsBody.append("\r\n");
                                    if (tipsBody.length() > 1) {
                                        footy.sendEmail(tipsBody, cEmail, emailSubject);
                                    } else {
                                        footy.showStatus("Nothing to export!");
                                    }
                                } else {
                                    // A round with no rows sends no email, even though the header
                                    // was built.
                                    footy.showStatus("Nothing to export!");
                                }
                                break;
                            case 1:
                                String[] fixtureSeason = footy.getSeason().split("\\ ");
                                String fixtureYear = fixtureSeason[0];
                                String fixtureLeague = fixtureSeason[1];
                                String fixtureGender = "0";
                                if (fixtureLeague.toLowerCase(Locale.US).contains("women")) {
                                    fixtureGender = "1";
                                }
                                emailSubject = "Footy Fixture " + fixtureYear + " " + fixtureLeague;
                                // Only four columns are selected, so fields 0 to 3 are date,
                                // match, venue and time. Missing trailing columns print as empty
                                // padded cells.
                                footy.selectClause = " select m_date,m_match,venue,m_time from tbl_footy ";
                                footy.whereClause = " where m_year = " + "'" + fixtureYear + "'" + " and male_female = " + "'" + fixtureGender + "'" + " order by id_match asc";
                                // Unlike the tips query, the ordering is already part of the
                                // stored where clause.
                                matches = footy.db.queryRecords(int_19, footy.whereClause, footy.selectClause, int_0);
                                footy.db.readCurrentTime();
                                StringBuilder fixtureBody = new StringBuilder();
                                if (!matches.isEmpty()) {
                                    for (int i = 0; i < matches.size(); i++) {
                                        String[] fields = matches.get(i).split("\\|");
                                        if (fields.length > 0) {
                                            // Field 0 is present because the length check above
                                            // passed.
                                            String p_mdate = fields[0];
                                            String p_mmatch = fields.length > 1 ? fields[1] : "";
                                            String p_mvenue = fields.length > 2 ? fields[2] : "";
                                            String p_mtime = fields.length > 3 ? fields[3] : "";
                                            fixtureBody.append(footy.db.padRight(int_30, p_mdate));
                                            fixtureBody.append(footy.db.padRight(int_75, p_mmatch));
                                            fixtureBody.append(footy.db.padRight(int_35, p_mvenue));
                                            fixtureBody.append(footy.db.padRight(int_35, p_mtime));
                                            fixtureBody.append("\r\n");
                                        }
                                    }
                                }
                                // The body has no header, so it stays empty when the query returns
                                // no rows. It then fails this length check and the status message
                                // is shown instead.
                                if (fixtureBody.length() > 1) {
                                    footy.sendEmail(fixtureBody, cEmail, emailSubject);
                                } else {
                                    footy.showStatus("Nothing to export!");
                                }
                                break;
                            case 2:
                                String[] resultsSeason = footy.getSeason().split("\\ ");
                                String resultsYear = resultsSeason[0];
                                String resultsLeague = resultsSeason[1];
                                String resultsGender = "0";
                                if (resultsLeague.toLowerCase(Locale.US).contains("women")) {
                                    resultsGender = "1";
                                }
                                emailSubject = "Footy Fixture Results " + resultsYear + " " + resultsLeague;
                                // Date, match and score are selected, so each row prints as three
                                // padded cells with no header line.
                                footy.selectClause = " select m_date,m_match,score from tbl_footy ";
                                footy.whereClause = " where m_year = " + "'" + resultsYear + "'" + " and male_female = " + "'" + resultsGender + "'" + " order by id_match asc";
                                matches = footy.db.queryRecords(int_19, footy.whereClause, footy.selectClause, int_0);
                                footy.db.readCurrentTime();
                                StringBuilder resultsBody = new StringBuilder();
                                if (!matches.isEmpty()) {
                                    for (int i = 0; i < matches.size(); i++) {
                                        String[] fields = matches.get(i).split("\\|");
                                        if (fields.length > 0) {
                                            String p_mdate = fields[0];
                                            String p_mmatch = fields.length > 1 ? fields[1] : "";
                                            String p_mscore = fields.length > 2 ? fields[2] : "";
                                            resultsBody.append(footy.db.padRight(int_30, p_mdate));
                                            resultsBody.append(footy.db.padRight(int_75, p_mmatch));
                                            resultsBody.append(footy.db.padRight(int_35, p_mscore));
                                            resultsBody.append("\r\n");
                                        }
                                    }
                                }
                                // As with the fixture, an empty result set leaves the body empty
                                // and nothing is emailed.
                                if (resultsBody.length() > 1) {
                                    footy.sendEmail(resultsBody, cEmail, emailSubject);
                                } else {
                                    footy.showStatus("Nothing to export!");
                                }
                                break;
                            case 3:
                                String[] ladderSeason = footy.getSeason().split("\\ ");
                                String ladderYear = ladderSeason[0];
                                String ladderLeague = ladderSeason[1];
                                String ladderGender = "0";
                                if (ladderLeague.toLowerCase(Locale.US).contains("women")) {
                                    ladderGender = "1";
                                }
                                // Year and league are joined with no space after the ladderdate
                                // text, e.g. year 2024 and league AFL give "2024AFL".
                                emailSubject = "Footy Ladder : " + ladderDate + " " + ladderYear + ladderLeague;
                                footy.selectClause = " select * from tbl_teamsalf ";
                                // Teams are ordered by their ladderpos column, so rows print in
                                // ladder position order.
                                footy.whereClause = "where m_year = " + "'" + ladderYear + "'" + " and male_female = " + "'" + ladderGender + "'" + " order by ladderpos asc";
                                matches = footy.db.queryRecords(int_19, footy.whereClause, footy.selectClause, int_0);
                                footy.db.readCurrentTime();
                                // The "Ladder Date" line shows the ladderdate setting, not a date
                                // computed here.
                                StringBuilder ladderBody = new StringBuilder("Ladder Date : " + ladderDate + "\r\n");
                                // The second line repeats the season's year and league with a
                                // space between them.
                                ladderBody.append(ladderSeason[0]).append(" ").append(ladderSeason[1]).append("\r\n");
                                ladderBody.append(footy.db.padRight(int_35, "Team"));
                                ladderBody.append(footy.db.padRight(int_18, "Played"));
                                ladderBody.append(footy.db.padRight(int_18, "Points"));
                                ladderBody.append(footy.db.padRight(int_18, "%"));
                                ladderBody.append(footy.db.padRight(int_18, "F %"));
                                ladderBody.append(footy.db.padRight(int_18, "A %"));
                                ladderBody.append(footy.db.padRight(int_18, "Won"));
                                ladderBody.append(footy.db.padRight(int_18, "Lost"));
                                ladderBody.append(footy.db.padRight(int_18, "Draw"));
                                ladderBody.append("\r\n");
                                if (!matches.isEmpty()) {
                                    for (int i = 0; i < matches.size(); i++) {
                                        String[] fields = matches.get(i).split("\\|");
                                        // This check only guarantees field 0. A row with fewer
                                        // than eleven fields throws out of the loop into the
                                        // catch, and no ladder is sent.
                                        if (fields.length > 0) {
                                            // Columns are read by position from select *, and the
                                            // printed order differs from the table order. Played
                                            // comes from column 7 and Points from column 6, then
                                            // columns 3, 4 and 5 fill the percentages and columns
                                            // 8 to 10 the won, lost and draw cells; column 0 is
                                            // not printed.
                                            ladderBody.append(footy.db.padRight(int_35, fields[1]));
                                            ladderBody.append(footy.db.padRight(int_18, fields[7]));
                                            ladderBody.append(footy.db.padRight(int_18, fields[6]));
                                            ladderBody.append(footy.db.padRight(int_18, fields[3]));
                                            ladderBody.append(footy.db.padRight(int_18, fields[4]));
                                            ladderBody.append(footy.db.padRight(int_18, fields[5]));
                                            ladderBody.append(footy.db.padRight(int_18, fields[8]));
                                            ladderBody.append(footy.db.padRight(int_18, fields[9]));
                                            ladderBody.append(footy.db.padRight(int_18, fields[10]));
                                            ladderBody.append("\r\n");
                                        }
                                    }
                                }
                                // The body already holds the date line and headers, so a ladder
                                // with no rows is still emailed with headers only.
                                if (ladderBody.length() > 1) {
                                    footy.sendEmail(ladderBody, cEmail, emailSubject);
                                } else {
                                    footy.showStatus("Nothing to export!");
                                }
                                break;
                            case 4:
                                String songStr = "";
                                // Only exact lowercase team names are matched. Any other value
                                // leaves songStr empty, but the body still holds the subject line,
                                // so the email is sent without the song text.
                                switch (footy.selectedTeam) {
                                    case "essendon":
                                        songStr = footy.getResources().getString(R.string.lb_Essendon);
                                        break;
                                    case "richmond":
                                        songStr = footy.getResources().getString(R.string.lb_richmond);
                                        break;
                                    case "adelaide crows":
                                        songStr = footy.getResources().getString(R.string.lb_crows);
                                        break;
                                    case "st kilda":
                                        songStr = footy.getResources().getString(R.string.lb_stkilda);
                                        break;
                                    case "port adelaide":
                                        songStr = footy.getResources().getString(R.string.lb_portadelaide);
                                        break;
                                    case "fremantle":
                                        songStr = footy.getResources().getString(R.string.lb_dockers);
                                        break;
                                    case "gold coast suns":
                                        songStr = footy.getResources().getString(R.string.lb_goldcoast);
                                        break;
                                    case "hawthorn":
                                        songStr = footy.getResources().getString(R.string.lb_hawthorn);
                                        break;
                                    case "west coast eagles":
                                        songStr = footy.getResources().getString(R.string.lb_westcoast);
                                        break;
                                    case "melbourne":
                                        songStr = footy.getResources().getString(R.string.lb_melbourne);
                                        break;
                                    case "carlton":
                                        songStr = footy.getResources().getString(R.string.lb_carlton);
                                        break;
                                    case "brisbane lions":
                                        songStr = footy.getResources().getString(R.string.lb_bears);
                                        break;
                                    case "sydney swans":
                                        songStr = footy.getResources().getString(R.string.lb_sydney);
                                        break;
                                    case "gws giants":
                                        songStr = footy.getResources().getString(R.string.lb_greater);
                                        break;
                                    case "geelong cats":
                                        songStr = footy.getResources().getString(R.string.lb_geelong);
                                        break;
                                    case "collingwood":
                                        songStr = footy.getResources().getString(R.string.lb_collingwood);
                                        break;
                                    case "western bulldogs":
                                        songStr = footy.getResources().getString(R.string.lb_westernbulldogs);
                                        break;
                                    case "north melbourne":
                                        songStr = footy.getResources().getString(R.string.lb_northmelbourne);
                                        break;
                                }
                                // The subject and the first body line both use the raw team name,
                                // e.g. "Club Song : carlton".
                                emailSubject = "Club Song : " + footy.selectedTeam;
                                StringBuilder songBody = new StringBuilder(emailSubject + "\r\n");
                                songBody.append(songStr).append("\r\n");
                                if (songBody.length() > 1) {
                                    footy.sendEmail(songBody, cEmail, emailSubject);
                                } else {
                                    footy.showStatus("Nothing to export!");
                                }
                                break;
                            // These modes have nothing to export. Any mode not listed in this
                            // switch does nothing and shows no message.
                            case 5:
                            case 7:
                            case 8:
                                footy.showStatus("Nothing to export!");
                                break;
                        }
                    }
                } catch (Exception e) {
                    // The stack trace goes to standard error, while the user only sees the generic
                    // status text.
                    e.printStackTrace();
                    footy.showStatus("Error! exporting.try again later!");
                }
        }
    }

    /**
     * The arguments are stored as given; nothing checks that kind matches the fragment type.
     */
    public FootyExportClickListener(int kind, Fragment target) {
        this.kind = kind;
        this.target = target;
    }
}
