-- Bundled database "cesdfooty" (res/raw/cesdfooty), built by: sqlite3 target/x.db < this file.
-- user_version stays 0. Rows are read back '|'-joined and split by position, so column order
-- matters, no value may contain '|', and seeded rows hold no NULLs.
-- Small pages keep the mostly empty tables small in the APK.
PRAGMA page_size = 1024;
BEGIN;

-- Settings. loadSettings reads the first seven by autoid (index 4 = allgames, 5 = emails,
-- 6 = ladderdate). loadConnectTimeout reads five rows with no ORDER BY and takes index 4,
-- so conect_duration must come after def_fil_country/def_fil_cat/usr_fil_country/usr_fil_cat,
-- and settingname must stay unindexed. Updates never insert: every name read is here.
CREATE TABLE tbl_settings(autoid INTEGER PRIMARY KEY AUTOINCREMENT, settingname TEXT,
 valuetxt TEXT, value1 TEXT DEFAULT '0', value2 TEXT DEFAULT '0');
INSERT INTO tbl_settings(settingname, valuetxt) VALUES
 ('ladder_pos','0'),('ground_adv','0'),('x_factor','0'),('last_round','0'),('allgames','0'),
 ('emails',''),('ladderdate','14/03/2026'),
 ('currentseason','2026'),
 ('adefault_club','St Kilda'),('bplay_club','0'),('cdefault_club_song','footysaints'),
 ('ddefault_screen','Footy tips'),('edefault_chk_open','0'),('fdefault_tips','0'),
 ('gdefault_tips1','0'),('hdefault_set','2026 Men'),('idefault_set1','0'),('jdefault_set2','0'),
 ('kdefault_set3','0'),('ldefault_set4','0'),
 ('randomplay','0'),('contplay','0'),
 ('def_fil_country','All'),('def_fil_cat','Sports'),('usr_fil_country','All'),('usr_fil_cat','Sports'),
 ('conect_duration','20'),
 ('player_status','0'),('current_display','0'),('rcur_title',''),('rdcur_track',''),
 ('gam_typ','0'),('aadd_user','0'),('bdd_user_sel','0'),('csupgoals','9'),('dgoals','6'),
 ('epoints','1'),('frushed','1');

-- dbversion drives the upgrade scripts (1..7, 12) and is sent to GetFooty; extra is the
-- word/number list version sent to Getwordnum.
CREATE TABLE tbl_dbversion(dbversion TEXT, extra TEXT);
INSERT INTO tbl_dbversion VALUES ('13','0');

-- Ladder / team ids. Read by position [0..10] (export); played is summed and parsed as int.
CREATE TABLE tbl_teamsalf(i_aut_id INTEGER PRIMARY KEY, teamname TEXT, ladderpos INTEGER,
 percentage REAL, percentfor TEXT, percentaga TEXT, points INTEGER, played INTEGER,
 won INTEGER, lost INTEGER, draw INTEGER, m_year TEXT, male_female TEXT);
INSERT INTO tbl_teamsalf VALUES
 (1,'Adelaide Crows',7,0,'0','0',0,0,0,0,0,'2026','0'),
 (2,'Brisbane Lions',8,0,'0','0',0,0,0,0,0,'2026','0'),
 (3,'Carlton',2,122.5,'87','71',4,1,1,0,0,'2026','0'),
 (4,'Collingwood',6,73.8,'62','84',0,1,0,1,0,'2026','0'),
 (5,'Essendon',9,0,'0','0',0,0,0,0,0,'2026','0'),
 (6,'Fremantle',10,0,'0','0',0,0,0,0,0,'2026','0'),
 (7,'Geelong Cats',3,100,'76','76',2,1,0,0,1,'2026','0'),
 (8,'Gold Coast Suns',11,0,'0','0',0,0,0,0,0,'2026','0'),
 (9,'GWS Giants',12,0,'0','0',0,0,0,0,0,'2026','0'),
 (10,'Hawthorn',13,0,'0','0',0,0,0,0,0,'2026','0'),
 (11,'Melbourne',14,0,'0','0',0,0,0,0,0,'2026','0'),
 (12,'North Melbourne',15,0,'0','0',0,0,0,0,0,'2026','0'),
 (13,'Port Adelaide',16,0,'0','0',0,0,0,0,0,'2026','0'),
 (14,'Richmond',5,81.6,'71','87',0,1,0,1,0,'2026','0'),
 (15,'St Kilda',4,100,'76','76',2,1,0,0,1,'2026','0'),
 (16,'Sydney Swans',1,135.5,'84','62',4,1,1,0,0,'2026','0'),
 (17,'West Coast Eagles',17,0,'0','0',0,0,0,0,0,'2026','0'),
 (18,'Western Bulldogs',18,0,'0','0',0,0,0,0,0,'2026','0');

-- Fixture and tips. Read by position: [1] date [2] "Home v Away" [3] venue [4] time
-- [6] score (length > 5 = finished) [7] result 0 home / 1 away / 99 draw / -1 open
-- [9][10] team ids [12] predicted [13] user_selected [15] id_match.
-- m_round, m_match, team0, team1 and team_win_real exist only here (joins use them unqualified).
CREATE TABLE tbl_footy(iautoid INTEGER PRIMARY KEY AUTOINCREMENT, m_date TEXT, m_match TEXT,
 venue TEXT, m_time TEXT, m_round TEXT, score TEXT DEFAULT '', team_win_real TEXT DEFAULT '-1',
 m_year TEXT, team0 INTEGER, team1 INTEGER, male_female TEXT, predicted TEXT DEFAULT '-1',
 user_selected TEXT DEFAULT '-1', spare TEXT DEFAULT '', id_match INTEGER UNIQUE);
INSERT INTO tbl_footy(m_date,m_match,venue,m_time,m_round,score,team_win_real,m_year,team0,team1,
 male_female,predicted,user_selected,spare,id_match) VALUES
 ('12/03/2026','Carlton v Richmond','MCG','7:30pm','1','13.9 (87) - 10.11 (71)','0','2026',3,14,'0','0','-1','',1),
 ('13/03/2026','Collingwood v Sydney Swans','MCG','7:40pm','1','9.8 (62) - 12.12 (84)','1','2026',4,16,'0','-1','1','',2),
 ('14/03/2026','Geelong Cats v St Kilda','GMHBA Stadium','1:45pm','1','11.10 (76) - 11.10 (76)','99','2026',7,15,'0','-1','0','',3),
 ('19/03/2026','Essendon v Hawthorn','MCG','7:30pm','1','','-1','2026',5,10,'0','-1','-1','',4),
 ('20/03/2026','Brisbane Lions v Western Bulldogs','Gabba','7:40pm','1','','-1','2026',2,18,'0','-1','-1','',5),
 ('21/03/2026','Adelaide Crows v Port Adelaide','Adelaide Oval','4:35pm','1','','-1','2026',1,13,'0','-1','-1','',6),
 ('21/03/2026','Fremantle v West Coast Eagles','Optus Stadium','6:10pm','1','','-1','2026',6,17,'0','-1','-1','',7),
 ('22/03/2026','GWS Giants v Gold Coast Suns','ENGIE Stadium','1:10pm','1','','-1','2026',9,8,'0','-1','-1','',8),
 ('22/03/2026','Melbourne v North Melbourne','MCG','3:20pm','1','','-1','2026',11,12,'0','-1','-1','',9);

-- Match stats: exactly 15 columns; columns 2..14 hold "home^away" integers.
CREATE TABLE tbl_footy_stats(iautoid INTEGER PRIMARY KEY AUTOINCREMENT, id_game INTEGER,
 disposals TEXT, kicks TEXT, handballs TEXT, free_kicks TEXT, clearances TEXT, centre TEXT,
 stoppages TEXT, inside_50 TEXT, marks_in_50 TEXT, contested_possessions TEXT, tackles TEXT,
 hit_outs TEXT, interchanges TEXT);
INSERT INTO tbl_footy_stats(id_game,disposals,kicks,handballs,free_kicks,clearances,centre,stoppages,
 inside_50,marks_in_50,contested_possessions,tackles,hit_outs,interchanges) VALUES
 (1,'372^341','214^198','158^143','19^22','39^34','13^10','26^24','56^47','13^9','141^129','61^57','41^36','78^81'),
 (2,'338^367','195^222','143^145','21^17','33^38','11^14','22^24','45^55','8^14','128^140','58^63','34^42','80^79'),
 (3,'355^351','207^203','148^148','20^20','36^37','12^12','24^25','51^50','11^11','135^134','59^60','38^37','82^80');

-- Round lock: '0' open, anything else or no row = locked.
CREATE TABLE tbl_roundsenable(mround TEXT, male TEXT, female TEXT);
-- One row a round code that spn_rounds offers (rounds 0-24, finals 50-53), all open.
INSERT INTO tbl_roundsenable VALUES ('0','0','0'),('1','0','0'),('2','0','0'),('3','0','0'),('4','0','0'),('5','0','0'),('6','0','0'),('7','0','0'),('8','0','0'),('9','0','0'),('10','0','0'),('11','0','0'),('12','0','0'),('13','0','0'),('14','0','0'),('15','0','0'),('16','0','0'),('17','0','0'),('18','0','0'),('19','0','0'),('20','0','0'),('21','0','0'),('22','0','0'),('23','0','0'),('24','0','0'),('50','0','0'),('51','0','0'),('52','0','0'),('53','0','0');
-- Finals week 1 (round codes 50-53 are the finals), its time not confirmed yet; the round is open.
INSERT INTO tbl_footy(m_date,m_match,venue,m_time,m_round,score,team_win_real,m_year,team0,team1,
 male_female,predicted,user_selected,spare,id_match) VALUES
 ('04/09/2026','Sydney Swans v Carlton','SCG','TBC','50','','-1','2026',16,3,'0','-1','-1','',10);

-- News ([2] title, [3] link) and live scores (all columns after the first are shown).
-- Same definitions as raw/sqltblnews and raw/sqlsports. Filled from the server only.
CREATE TABLE tbl_news(iautoid INTEGER PRIMARY KEY AUTOINCREMENT, int_num TEXT, newstitle TEXT,
 int_link TEXT, date_set TEXT);
CREATE TABLE tbl_footy_live(iautoid INTEGER PRIMARY KEY AUTOINCREMENT, gameid TEXT, sround TEXT,
 game TEXT, gtime TEXT, score TEXT, scomments TEXT);

-- User match stats (Add stats screen). Read by position: [0] iautoid [1] id_game [2] game_name
-- [3] system [4] s4, [5..20] and [26..29] "home*away" pairs, [21] date [22] comments
-- [23] completed [24][25] scores [33..36] quarters [37..40] multipliers (parsed as int).
-- Only pair columns may contain '*'. Defaults keep a freshly inserted row loadable.
CREATE TABLE tbl_footy_stats_user(iautoid INTEGER PRIMARY KEY AUTOINCREMENT, id_game INTEGER,
 game_name TEXT, system TEXT, s4 TEXT DEFAULT '0',
 disposals TEXT DEFAULT '0*0', kicks TEXT DEFAULT '0*0', handballs TEXT DEFAULT '0*0',
 free_kicks TEXT DEFAULT '0*0', clearances TEXT DEFAULT '0*0', centre TEXT DEFAULT '0*0',
 stoppages TEXT DEFAULT '0*0', inside_50 TEXT DEFAULT '0*0', marks_in_50 TEXT DEFAULT '0*0',
 contested_possessions TEXT DEFAULT '0*0', tackles TEXT DEFAULT '0*0', hit_outs TEXT DEFAULT '0*0',
 interchanges TEXT DEFAULT '0*0', marks TEXT DEFAULT '0*0', one_perc TEXT DEFAULT '0*0',
 extrainfo3 TEXT DEFAULT '0*0', m_date TEXT, comments TEXT DEFAULT '', completed TEXT DEFAULT '0',
 score_home TEXT DEFAULT '0', score_away TEXT DEFAULT '0', sup_goals TEXT DEFAULT '0*0',
 goals TEXT DEFAULT '0*0', points TEXT DEFAULT '0*0', rushed TEXT DEFAULT '0*0',
 s30 TEXT DEFAULT '0', s31 TEXT DEFAULT '0', s32 TEXT DEFAULT '0',
 firstqtr_score TEXT DEFAULT '0', second_qtr_score TEXT DEFAULT '0',
 third_qtr_score TEXT DEFAULT '0', fourth_qtr_score TEXT DEFAULT '0',
 vsup_goals INTEGER DEFAULT 9, vgoals INTEGER DEFAULT 6, vpoints INTEGER DEFAULT 1,
 vrushed INTEGER DEFAULT 1, s41 TEXT DEFAULT '0', s42 TEXT DEFAULT '0', s43 TEXT DEFAULT '0',
 s44 TEXT DEFAULT '0', s45 TEXT DEFAULT '0', s46 TEXT DEFAULT '0');
-- A stored match to start from the Add stats screen.
INSERT INTO tbl_footy_stats_user(id_game, game_name, system, m_date, comments)
 VALUES (1, 'Practice match', 'sys', '14/03/2026', 'Pre-season');

-- Radio / music. MusicService reads iautoid..artist by position and needs artist non-empty
-- (a trailing empty field is dropped by split), hence non-empty defaults.
CREATE TABLE tbl_country(iautoid INTEGER PRIMARY KEY AUTOINCREMENT, country TEXT);
INSERT INTO tbl_country VALUES (1,'All'),(2,'Australia'),(5,'MusicVideos');
CREATE TABLE tbl_categories(iautoid INTEGER PRIMARY KEY AUTOINCREMENT, category TEXT);
INSERT INTO tbl_categories VALUES (1,'All'),(2,'Sports'),(3,'Music'),(8,'MusicVideos');
CREATE TABLE tbl_radio(iautoid INTEGER PRIMARY KEY AUTOINCREMENT, country INTEGER,
 category INTEGER, location TEXT, favorite INTEGER DEFAULT 0, station TEXT,
 device TEXT DEFAULT 'no Data', year TEXT DEFAULT 'no Data', duration TEXT DEFAULT 'no Data',
 album TEXT DEFAULT 'no Data', artist TEXT DEFAULT 'no Data', sys_def INTEGER DEFAULT 0);
INSERT INTO tbl_radio(country,category,location,favorite,station,device,year,duration,album,artist,sys_def) VALUES
 (2,2,'Footy Live Radio',0,'http://radio.example/footy-live.mp3','web','2026','0','Live','Footy Live',1001),
 (2,2,'Sports Talk',0,'http://radio.example/sports-talk.m3u','web','2026','0','Talk','Sports Talk',1002);
-- Club songs come from raw/sqlclubs (sys_def 1101..1118), run by MusicFragment when no
-- row has sys_def 1105.

-- Station lists: field 0 = name, field 4 = iautoid (the playlist key); filtered on
-- country/category and ordered by location by the caller.
CREATE VIEW vw_station AS SELECT location, station, country, category, iautoid, favorite FROM tbl_radio;
CREATE VIEW vw_station_fav AS SELECT location, station, country, category, iautoid, favorite FROM tbl_radio WHERE favorite = 1;

-- Lotto. tbl_numberdefaults is read by position: 0-7 min/max of low, high, per game, games;
-- 8-12 unused here; 13-16 their values; 17 no-repeat; 18 prefix; 19 separator; 20 show prefix;
-- 21-23 extra ball max/min/value; 24 show stats popup.
CREATE TABLE tbl_numberdefaults(num_low_low INTEGER, num_low_high INTEGER, num_high_low INTEGER,
 num_high_high INTEGER, num_per_game_low INTEGER, num_per_game_high INTEGER, num_game_low INTEGER,
 num_game_high INTEGER, gametype INTEGER, gamename TEXT, spare1 TEXT, spare2 TEXT, spare3 TEXT,
 num_low_value INTEGER, num_high_value INTEGER, num_per_game_value INTEGER, num_game_value INTEGER,
 unquiechk INTEGER, groupname TEXT, numbersep TEXT, chk_nodisplay INTEGER, powerballmax INTEGER,
 powerballmin INTEGER, powerballdef INTEGER, displaypopup INTEGER);
INSERT INTO tbl_numberdefaults VALUES (1,45,1,99,1,10,1,50,0,'Lotto','0','0','0',1,45,6,10,1,'Game',',',1,45,1,20,0);
-- Saved lotto games, read by position: 0-7 bounds, 10 gamenums, 15-18 values, 19 unquiechk,
-- 20 groupname, 21 numbersep, 22 chk_nodisplay, 23-25 extra ball max/min/def, 26 chk_pb,
-- 27 chk_pb_ran, 28 user_def.
CREATE TABLE tbl_gamessaved(num_low_low INTEGER, num_low_high INTEGER, num_high_low INTEGER,
 num_high_high INTEGER, num_per_game_low INTEGER, num_per_game_high INTEGER, num_game_low INTEGER,
 num_game_high INTEGER, iautoid INTEGER PRIMARY KEY AUTOINCREMENT, gamename TEXT, gamenums TEXT,
 gamedate TEXT, gamenum INTEGER DEFAULT 0, spare1 TEXT DEFAULT '0', spare2 TEXT DEFAULT '0',
 num_low_value INTEGER, num_high_value INTEGER, num_per_game_value INTEGER, num_game_value INTEGER,
 unquiechk INTEGER DEFAULT 0, groupname TEXT DEFAULT '', numbersep TEXT DEFAULT ',',
 chk_nodisplay INTEGER DEFAULT 0, powerballmax INTEGER DEFAULT 45, powerballmin INTEGER DEFAULT 1,
 powerballdef INTEGER DEFAULT 20, chk_pb INTEGER DEFAULT 0, chk_pb_ran INTEGER DEFAULT 0,
 user_def TEXT DEFAULT '0');
-- Saved stats lines: [2] fld_stats.
CREATE TABLE tbl_stats(iautoid INTEGER PRIMARY KEY AUTOINCREMENT, gamename TEXT, fld_stats TEXT);
-- Saved game names: [0] name.
CREATE VIEW vw_gamename AS SELECT DISTINCT gamename FROM tbl_gamessaved ORDER BY gamename;

-- Puzzle games. One row per grid row; snumbers/slnnumbers are the row's cells comma-separated
-- ('y' = open cell), compnumids the given cells' column indexes. select * gives
-- snumbers^rownumber^slnnumbers (queryRecords 9/10); tbl_suokudosln column order also matches the
-- upload select (snumbers,rownumber,slnnumbers,gametype,compnumids,isolution).
CREATE TABLE tbl_suokudo(snumbers TEXT, rownumber INTEGER, slnnumbers TEXT, game_type TEXT,
 compnumids TEXT, isolution INTEGER, gamecreate TEXT, game_size TEXT, gamelevel TEXT,
 iautoid INTEGER PRIMARY KEY AUTOINCREMENT);
CREATE TABLE tbl_suokudosln(snumbers TEXT, rownumber INTEGER, slnnumbers TEXT, gametype TEXT,
 compnumids TEXT, isolution INTEGER, cnumbers TEXT DEFAULT '', elapsedtime TEXT DEFAULT '0');
CREATE TABLE tbl_suokudouser(snumbers TEXT, rownumber INTEGER, slnnumbers TEXT, gametype TEXT,
 compnumids TEXT, isolution INTEGER, cnumbers TEXT DEFAULT '', elapsedtime TEXT DEFAULT '0');
-- One 9x9 sudoku (unique solution, 42 givens) so a game can start offline.
INSERT INTO tbl_suokudo(snumbers,rownumber,slnnumbers,game_type,compnumids,isolution,gamecreate,game_size,gamelevel) VALUES
 ('y,y,5,7,y,9,8,4,y',1,'2,6,5,7,1,9,8,4,3','0','2,3,5,6,7',1,'system','9','1'),
 ('3,y,y,y,6,5,9,1,7',2,'3,4,8,2,6,5,9,1,7','0','0,4,5,6,7,8',1,'system','9','1'),
 ('7,1,y,y,4,8,y,y,y',3,'7,1,9,3,4,8,5,6,2','0','0,1,4,5',1,'system','9','1'),
 ('y,y,4,8,2,y,y,y,5',4,'9,3,4,8,2,6,1,7,5','0','2,3,4,8',1,'system','9','1'),
 ('5,7,1,y,3,4,y,y,y',5,'5,7,1,9,3,4,6,2,8','0','0,1,2,4,5',1,'system','9','1'),
 ('y,y,6,5,y,1,4,y,9',6,'8,2,6,5,7,1,4,3,9','0','2,3,5,6,8',1,'system','9','1'),
 ('y,9,y,y,8,y,7,5,y',7,'1,9,3,4,8,2,7,5,6','0','1,4,6,7',1,'system','9','1'),
 ('y,8,y,6,5,y,y,9,y',8,'4,8,2,6,5,7,3,9,1','0','1,3,4,7',1,'system','9','1'),
 ('y,y,7,y,9,y,2,8,4',9,'6,5,7,1,9,3,2,8,4','0','2,4,6,7,8',1,'system','9','1');
-- Words (ssytem 1) and numbers (ssytem 2) games; a download replaces ssytem 1 and 2 rows.
CREATE TABLE tbl_wordguess(iautoid INTEGER PRIMARY KEY AUTOINCREMENT, gword TEXT, wlegth INTEGER,
 ssytem INTEGER, svalue TEXT DEFAULT '0', extra1 TEXT DEFAULT '0', extra2 TEXT DEFAULT '0');
INSERT INTO tbl_wordguess(gword,wlegth,ssytem,svalue,extra1,extra2) VALUES
 ('GOALS',5,1,'0','0','0'),('TACKLE',6,1,'0','0','0'),('UMPIRE',6,1,'0','0','0'),
 ('52841',5,2,'0','0','0'),('90317',5,2,'0','0','0'),('66420',5,2,'0','0','0');

COMMIT;
