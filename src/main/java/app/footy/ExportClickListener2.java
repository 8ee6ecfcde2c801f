package app.footy;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.telmerex.www.footyprefree.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Dialog button handler whose behaviour is fixed by kind: kind 0 treats target as a FootyFragment
 * and emails an export; any other kind treats target as a MusicFragment.
 */
public final class ExportClickListener2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Fragment target;

    /**
     * The pressed button (which) is never read. For kind 0, any exception ends the export with an
     * error status message.
     */
    @Override public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            // A non-zero kind requests storage permission and then dismisses the dialog.
            default:
                ((MusicFragment) target).requestStoragePermission();
                dialog.dismiss();
                break;
            case 0:
                FootyFragment footy = (FootyFragment) target;
                String emailSubject;
                ArrayList<String> matches;
                String supporter = "";
                String cEmail = "";
                ArrayList<String> sactivitylist = new ArrayList<String>();
                // Column widths for padLeft. Each header cell and its data cell use the same width
                // so the columns line up, e.g. 30/75/35/35/16 for the round table.
                Integer int_19 = 19;
                Integer int_18 = 18;
                Integer int_16 = 16;
                Integer int_75 = 75;
                Integer int_35 = 35;
                Integer int_30 = 30;
                Integer int_0 = 0;
                try {
                    // An empty settings list leaves cEmail and supporter as empty strings.
                    // Otherwise entries 5 and 6 become the recipient address and the text shown in
                    // the ladder header and subject.
                    ArrayList<String> slist = footy.db.loadSettings();
                    if (slist.size() > 0) {
                        cEmail = slist.get(5);
                        supporter = slist.get(6);
                    }
                    // Stats export takes precedence: when isStats is set, mode is not consulted.
                    if (footy.isStats) {
                        emailSubject = "Footy Stats " + footy.winnerName;
                        footy.db.readCurrentTime();
                        StringBuilder bFooty = new StringBuilder();
                        if (!footy.statsLines.isEmpty()) {
                            for (int i = 0; i < footy.statsLines.size(); i++) {
                                String tmpstr = footy.statsLines.get(i);
                                bFooty.append(tmpstr).append("\r\n");
                            }
                            // After this blank line the length is at least 2, so the check below
                            // always passes. Only an empty statsLines reports nothing to export.
                            bFooty.append("\r\n");
                            if (bFooty.length() > 1) {
                                footy.sendEmail(bFooty, cEmail, emailSubject);
                            } else {
                                footy.showStatus("Nothing to export!");
                            }
                        } else {
                            footy.showStatus("Nothing to export!");
                        }
                    } else {
                        // Mode picks the export: 0 round tips, 1 fixture, 2 results, 3 ladder, 4
                        // club song. Modes 5, 7 and 8 report nothing to export, and any other mode
                        // sends nothing and shows nothing.
                        switch (footy.mode) {
                            case 0:
                                String roundStr = footy.roundNumber;
                                // The season text must hold at least two space-separated tokens:
                                // the first is matched against m_year, and a second containing
                                // "women" in any case selects male_female "1", otherwise "0". A
                                // season without a space throws here and the export is dropped by
                                // the catch.
                                String[] s1a = footy.getSeason().split("\\ ");
                                String s1 = s1a[0];
                                String s2 = s1a[1];
                                String s3 = "0";
                                if (s2.toLowerCase(Locale.US).contains("women")) {
                                    s3 = "1";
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
                                emailSubject = "Footy Round " + roundStr + " " + s1 + " " + s2 + " - " + "Tipping";
                                footy.selectClause = " select * from tbl_footy ";
                                // This clause ends at "m_round = ". The quoted round and the
                                // ordering are appended at the query call below.
                                footy.whereClause = " where m_year = " + "'" + s1 + "'" + " and male_female = " + "'" + s3 + "'" + " and " + "m_round" + " = " + "";
                                matches = footy.db.queryRecords(int_19, footy.whereClause + "'" + footy.roundNumber + "'" + " order by id_match asc", footy.selectClause, int_0);
                                footy.db.readCurrentTime();
                                // Header widths match the data cells appended per row: 30, 75, 35,
                                // 35, 16.
                                String header = footy.db.padLeft(int_30, "Round " + roundStr) +
                                        footy.db.padLeft(int_75, "Match") +
                                        footy.db.padLeft(int_35, "Winner") +
                                        footy.db.padLeft(int_35, "Tipped") +
                                        footy.db.padLeft(int_16, "Correct") +
                                        "\r\n";
                                StringBuilder bFooty1 = new StringBuilder(header);
                                if (!matches.isEmpty()) {
                                    // Declared outside the loop, so a row lacking columns 12 or 13
                                    // keeps the previous row's picks as well as its result; the
                                    // tipped team starts empty on each row.
                                    int potint = 0;
                                    String p_mtips = "-1";
                                    String p_mPick = "-1";
                                    String p_mPick1 = "-1";
                                    String tipsTr = "";
                                    for (int i = 0; i < matches.size(); i++) {
                                        String teamstr = matches.get(i);
                                        tipsTr = "";
                                        // Rows come back pipe-separated. Column 2 is the match
                                        // text, which is split on "v", so "Carlton v Essendon"
                                        // gives "Carlton " and " Essendon". A pick or result of
                                        // "0" or "1" indexes into those two parts.
                                        String[] sRostera = teamstr.split("\\|");
                                        if (sRostera.length > 0) {
                                            String p_mate = sRostera.length > 1 && sRostera[1].length() > 1 ? sRostera[1] : " ";
                                            String match = sRostera.length > 2 ? sRostera[2] : "Error! v Error!";
                                            String[] sRoster = match.split("v");
                                            // the result column carries over from the previous row when missing
                                            if (sRostera.length > 7) {
                                                p_mtips = sRostera[7];
                                            }
                                            // Result "0" or "1" names a team and "99" shows
                                            // "Draw". Anything else shows "NaN" and leaves the
                                            // correct column blank instead of "No".
                                            String p_mwin = p_mtips;
                                            if (sRostera.length > 12) {
                                                p_mPick = sRostera[12];
                                                if (!p_mPick.equals("-1")) {
                                                    tipsTr = sRoster[Integer.parseInt(p_mPick)];
                                                }
                                            }
                                            // When both picks are set, column 13 wins the tipped
                                            // column because it is assigned last.
                                            if (sRostera.length > 13) {
                                                p_mPick1 = sRostera[13];
                                                if (!p_mPick1.equals("-1")) {
                                                    tipsTr = sRoster[Integer.parseInt(p_mPick1)];
                                                }
                                            }
                                            String p_mtips1 = sRostera.length > 6 ? sRostera[6] : "";
                                            String winners;
                                            String correct = "No";
                                            switch (p_mwin) {
                                                case "0":
                                                    winners = sRoster[Integer.parseInt(p_mwin)];
                                                    break;
                                                case "1":
                                                    winners = sRoster[Integer.parseInt(p_mwin)];
                                                    break;
                                                case "99":
                                                    winners = "Draw";
                                                    break;
                                                default:
                                                    winners = "NaN";
                                                    correct = "";
                                                    break;
                                            }
                                            // A row is scored only when column 6 holds more than
                                            // two characters. Each pick equal to the result adds
                                            // one, so picks "1" and "1" against result "1" add 2
                                            // to the round total.
                                            if (p_mtips1.length() > 2) {
                                                if (!p_mPick.equals("-1") && p_mPick.equals(p_mwin)) {
                                                    potint++;
                                                    correct = "Yes";
                                                }
                                                if (!p_mPick1.equals("-1") && p_mPick1.equals(p_mwin)) {
                                                    potint++;
                                                    correct = "Yes";
                                                }
                                            }
                                            bFooty1.append(footy.db.padLeft(int_30, p_mate));
                                            bFooty1.append(footy.db.padLeft(int_75, match));
                                            bFooty1.append(footy.db.padLeft(int_35, winners));
                                            bFooty1.append(footy.db.padLeft(int_35, tipsTr));
                                            bFooty1.append(footy.db.padLeft(int_16, correct));
                                            bFooty1.append("\r\n");
                                        }
                                    }
                                    bFooty1.append("\r\n");
                                    bFooty1.append("Total Tipped for Round : ").append(potint);
                                    bFooty1.append("\r\n");
                                    bFooty1.append("\r\n");
                                    // The header keeps the length above 1, so this always sends.
                                    // An empty query is reported by the outer else instead.
                                    if (bFooty1.length() > 1) {
                                        footy.sendEmail(bFooty1, cEmail, emailSubject);
                                    } else {
                                        footy.showStatus("Nothing to export!");
                                    }
                                } else {
                                    footy.showStatus("Nothing to export!");
                                }
                                break;
                            case 1:
                                String[] s1a1 = footy.getSeason().split("\\ ");
                                String s11 = s1a1[0];
                                String s21 = s1a1[1];
                                String s31 = "0";
                                if (s21.toLowerCase(Locale.US).contains("women")) {
                                    s31 = "1";
                                }
                                emailSubject = "Footy Fixture " + s11 + " " + s21;
                                footy.selectClause = " select m_date,m_match,venue,m_time from tbl_footy ";
                                footy.whereClause = " where m_year = " + "'" + s11 + "'" + " and male_female = " + "'" + s31 + "'" + " order by id_match asc";
                                matches = footy.db.queryRecords(int_19, footy.whereClause, footy.selectClause, int_0);
                                footy.db.readCurrentTime();
                                StringBuilder bFooty2 = new StringBuilder();
                                // Missing trailing columns become empty cells rather than failing
                                // the row.
                                if (!matches.isEmpty()) {
                                    for (int i = 0; i < matches.size(); i++) {
                                        String teamstr1 = matches.get(i);
                                        String[] sRostera1 = teamstr1.split("\\|");
                                        if (sRostera1.length > 0) {
                                            String p_mdate = sRostera1[0];
                                            String p_mmatch = sRostera1.length > 1 ? sRostera1[1] : "";
                                            String p_mvenue = sRostera1.length > 2 ? sRostera1[2] : "";
                                            String p_mtime = sRostera1.length > 3 ? sRostera1[3] : "";
                                            bFooty2.append(footy.db.padLeft(int_30, p_mdate));
                                            bFooty2.append(footy.db.padLeft(int_75, p_mmatch));
                                            bFooty2.append(footy.db.padLeft(int_35, p_mvenue));
                                            bFooty2.append(footy.db.padLeft(int_35, p_mtime));
                                            bFooty2.append("\r\n");
                                        }
                                    }
                                }
                                // With no rows the builder is still empty, so the length check is
                                // what reports nothing to export.
                                if (bFooty2.length() > 1) {
                                    footy.sendEmail(bFooty2, cEmail, emailSubject);
                                } else {
                                    footy.showStatus("Nothing to export!");
                                }
                                break;
                            case 2:
                                String[] s1a2 = footy.getSeason().split("\\ ");
                                String s12 = s1a2[0];
                                String s22 = s1a2[1];
                                String s32 = "0";
                                if (s22.toLowerCase(Locale.US).contains("women")) {
                                    s32 = "1";
                                }
                                emailSubject = "Footy Fixture Results " + s12 + " " + s22;
                                footy.selectClause = " select m_date,m_match,score from tbl_footy ";
                                footy.whereClause = " where m_year = " + "'" + s12 + "'" + " and male_female = " + "'" + s32 + "'" + " order by id_match asc";
                                matches = footy.db.queryRecords(int_19, footy.whereClause, footy.selectClause, int_0);
                                footy.db.readCurrentTime();
                                StringBuilder bFooty3 = new StringBuilder();
                                // Same layout as the fixture export, with the score in place of
                                // venue and time.
                                if (!matches.isEmpty()) {
                                    for (int i = 0; i < matches.size(); i++) {
                                        String teamstr2 = matches.get(i);
                                        String[] sRostera2 = teamstr2.split("\\|");
                                        if (sRostera2.length > 0) {
                                            String p_mdate = sRostera2[0];
                                            String p_mmatch = sRostera2.length > 1 ? sRostera2[1] : "";
                                            String p_mscore = sRostera2.length > 2 ? sRostera2[2] : "";
                                            bFooty3.append(footy.db.padLeft(int_30, p_mdate));
                                            bFooty3.append(footy.db.padLeft(int_75, p_mmatch));
                                            bFooty3.append(footy.db.padLeft(int_35, p_mscore));
                                            bFooty3.append("\r\n");
                                        }
                                    }
                                }
                                if (bFooty3.length() > 1) {
                                    footy.sendEmail(bFooty3, cEmail, emailSubject);
                                } else {
                                    footy.showStatus("Nothing to export!");
                                }
                                break;
                            case 3:
                                String[] s1a3 = footy.getSeason().split("\\ ");
                                String s13 = s1a3[0];
                                String s23 = s1a3[1];
                                String s33 = "0";
                                if (s23.toLowerCase(Locale.US).contains("women")) {
                                    s33 = "1";
                                }
                                // Year and second season token run together in this subject with
                                // no space between them.
                                emailSubject = "Footy Ladder : " + supporter + " " + s13 + s23;
                                footy.selectClause = " select * from tbl_teamsalf ";
                                footy.whereClause = "where m_year = " + "'" + s13 + "'" + " and male_female = " + "'" + s33 + "'" + " order by ladderpos asc";
                                matches = footy.db.queryRecords(int_19, footy.whereClause, footy.selectClause, int_0);
                                footy.db.readCurrentTime();
                                // The "Ladder Date" line shows the supporter setting, not a date
                                // computed here.
                                String header1 = "Ladder Date : " + supporter + "\r\n";
                                StringBuilder bFooty4 = new StringBuilder(header1);
                                bFooty4.append(s1a3[0]).append(" ").append(s1a3[1]).append("\r\n");
                                bFooty4.append(footy.db.padLeft(int_35, "Team"));
                                bFooty4.append(footy.db.padLeft(int_18, "Played"));
                                bFooty4.append(footy.db.padLeft(int_18, "Points"));
                                bFooty4.append(footy.db.padLeft(int_18, "%"));
                                bFooty4.append(footy.db.padLeft(int_18, "F %"));
                                bFooty4.append(footy.db.padLeft(int_18, "A %"));
                                bFooty4.append(footy.db.padLeft(int_18, "Won"));
                                bFooty4.append(footy.db.padLeft(int_18, "Lost"));
                                bFooty4.append(footy.db.padLeft(int_18, "Draw"));
                                bFooty4.append("\r\n");
                                if (!matches.isEmpty()) {
                                    for (int i = 0; i < matches.size(); i++) {
                                        String teamstr3 = matches.get(i);
                                        String[] sRostera3 = teamstr3.split("\\|");
                                        if (sRostera3.length > 0) {
                                            // Columns are read out of order (1, 7, 6, 3, 4, 5, 8,
                                            // 9, 10) to follow the header order Team, Played,
                                            // Points, %, F %, A %, Won, Lost, Draw. A row with
                                            // fewer than 11 columns throws and drops the whole
                                            // export.
                                            bFooty4.append(footy.db.padLeft(int_35, sRostera3[1]));
                                            bFooty4.append(footy.db.padLeft(int_18, sRostera3[7]));
                                            bFooty4.append(footy.db.padLeft(int_18, sRostera3[6]));
                                            bFooty4.append(footy.db.padLeft(int_18, sRostera3[3]));
                                            bFooty4.append(footy.db.padLeft(int_18, sRostera3[4]));
                                            bFooty4.append(footy.db.padLeft(int_18, sRostera3[5]));
                                            bFooty4.append(footy.db.padLeft(int_18, sRostera3[8]));
                                            bFooty4.append(footy.db.padLeft(int_18, sRostera3[9]));
                                            bFooty4.append(footy.db.padLeft(int_18, sRostera3[10]));
                                            bFooty4.append("\r\n");
                                        }
                                    }
                                }
                                // The header lines keep this check always true.
                                if (bFooty4.length() > 1) {
                                    footy.sendEmail(bFooty4, cEmail, emailSubject);
                                } else {
                                    footy.showStatus("Nothing to export!");
                                }
                                break;
                            case 4:
                                String songStr = "";
                                // selectedTeam must equal one of these lowercase names exactly.
                                // Any other value leaves the song empty, but the subject line is
                                // still sent.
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
                                emailSubject = "Club Song : " + footy.selectedTeam;
                                String header2 = emailSubject + "\r\n";
                                StringBuilder bFooty5 = new StringBuilder(header2);
                                bFooty5.append(songStr).append("\r\n");
                                // The header line makes this always true, so a song is always sent
                                // even when empty.
                                if (bFooty5.length() > 1) {
                                    footy.sendEmail(bFooty5, cEmail, emailSubject);
                                } else {
                                    footy.showStatus("Nothing to export!");
                                }
                                break;
                            case 5:
                            case 7:
                            case 8:
                                footy.showStatus("Nothing to export!");
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    footy.showStatus("Error! exporting.try again later!");
                }
        }
    }

    public ExportClickListener2(int kind, Fragment target) {
        this.kind = kind;
        this.target = target;
    }
}
