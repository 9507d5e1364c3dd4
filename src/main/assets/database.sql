CREATE TABLE "Game" ("id" INTEGER PRIMARY KEY AUTOINCREMENT, "currentSeason" INTEGER, "currentMatchday" INTEGER, "gmPrestige" INTEGER, "gmTeamPrestige" INTEGER);
CREATE TABLE "Coach" ("id" INTEGER PRIMARY KEY AUTOINCREMENT, "techDev" INTEGER, "loyalty" INTEGER, "currentShotTriplePercent" INTEGER, "currentShotIntPercent" INTEGER);
CREATE TABLE "League" ("id" INTEGER PRIMARY KEY AUTOINCREMENT, "conference" INTEGER, "playoffsPosition" INTEGER, "gamesWon" INTEGER, "gamesLost" INTEGER, "pointsScored" INTEGER, "pointsAllowed" INTEGER, "playoffsGamesWon" INTEGER, "isEliminated" INTEGER);
CREATE TABLE "Team" ("id" INTEGER PRIMARY KEY AUTOINCREMENT, "name" TEXT, "code" TEXT, "isUserTeam" INTEGER, "autoLineup" INTEGER, "type" INTEGER, "lastMatchdayPlayed" INTEGER, "coach" INTEGER, "league" INTEGER, "coachStarOne" INTEGER, "coachStarTwo" INTEGER, "lineupStarterPointGuard" INTEGER, "lineupStarterShootingGuard" INTEGER, "lineupStarterSmallForward" INTEGER, "lineupStarterPowerForward" INTEGER, "lineupStarterCenter" INTEGER, "lineupSubstitutePointGuard" INTEGER, "lineupSubstituteShootingGuard" INTEGER, "lineupSubstituteSmallForward" INTEGER, "lineupSubstitutePowerForward" INTEGER, "lineupSubstituteCenter" INTEGER, "minutesPointGuard" INTEGER, "minutesShootingGuard" INTEGER, "minutesSmallForward" INTEGER, "minutesPowerForward" INTEGER, "minutesCenter" INTEGER);
CREATE TABLE "Player" ("id" INTEGER PRIMARY KEY AUTOINCREMENT, "name" TEXT, "image" TEXT, "draft" INTEGER, "age" INTEGER, "potential" INTEGER, "positionFirst" INTEGER, "positionSecond" INTEGER, "skillPhysique" INTEGER, "skillBlock" INTEGER, "skillSteal" INTEGER, "skillRebound" INTEGER, "skillPass" INTEGER, "skillShotInterior" INTEGER, "skillShotExterior" INTEGER, "skillShotFree" INTEGER, "stateEnergy" INTEGER, "stateInjury" INTEGER, "salary" INTEGER, "yearsContract" INTEGER, "loyalty" INTEGER, "yearsLeague" INTEGER, "experience" INTEGER, "skillAverage" INTEGER, "team" INTEGER);
CREATE TABLE "Match" ("id" INTEGER PRIMARY KEY AUTOINCREMENT, "teamLocal" INTEGER, "teamVisitor" INTEGER, "matchday" INTEGER, "type" INTEGER, "played" INTEGER, "name" TEXT, "localQuarterFirst" INTEGER, "localQuarterSecond" INTEGER, "localQuarterThird" INTEGER, "localQuarterFourth" INTEGER, "localExtension" INTEGER, "visitorQuarterFirst" INTEGER, "visitorQuarterSecond" INTEGER, "visitorQuarterThird" INTEGER, "visitorQuarterFourth" INTEGER, "visitorExtension" INTEGER, "localLineupBonoAttack" INTEGER, "localLineupBonoDefense" INTEGER, "visitorLineupBonoAttack" INTEGER, "visitorLineupBonoDefense" INTEGER);
CREATE TABLE "MatchResult" ("id" INTEGER PRIMARY KEY AUTOINCREMENT, "match" INTEGER, "player" INTEGER, "isLocal" INTEGER, "name" TEXT, "minutesPlayed" INTEGER, "passesAll" INTEGER, "passesOk" INTEGER, "steals" INTEGER, "rebounds" INTEGER, "blocks" INTEGER, "foulsMade" INTEGER, "shotsFreeAll" INTEGER, "shotsFreeOk" INTEGER, "shotsInteriorAll" INTEGER, "shotsInteriorOk" INTEGER, "shotsExteriorDoubleAll" INTEGER, "shotsExteriorDoubleOk" INTEGER, "shotsExteriorTripleAll" INTEGER, "shotsExteriorTripleOk" INTEGER);
CREATE TABLE "Statistics" ("id" INTEGER PRIMARY KEY AUTOINCREMENT, "player" INTEGER, "year" INTEGER, "lastTeam" TEXT, "name" TEXT, "matches" INTEGER, "minutesPlayed" INTEGER, "passesAll" INTEGER, "passesOk" INTEGER, "steals" INTEGER, "rebounds" INTEGER, "blocks" INTEGER, "foulsMade" INTEGER, "shotsFreeAll" INTEGER, "shotsFreeOk" INTEGER, "shotsInteriorAll" INTEGER, "shotsInteriorOk" INTEGER, "shotsExteriorDoubleAll" INTEGER, "shotsExteriorDoubleOk" INTEGER, "shotsExteriorTripleAll" INTEGER, "shotsExteriorTripleOk" INTEGER, "dbPer" REAL);
CREATE TABLE "Winner" ("id" INTEGER PRIMARY KEY AUTOINCREMENT, "season" INTEGER, "playoffsWinner" INTEGER);
CREATE TABLE "News" ("id" INTEGER PRIMARY KEY AUTOINCREMENT, "season" INTEGER, "matchday" INTEGER, "type" INTEGER, "title" TEXT, "body" TEXT);
INSERT INTO "Game" ("currentSeason", "currentMatchday", "gmPrestige", "gmTeamPrestige") VALUES
(2017, 0, 10, 10);
INSERT INTO "Coach" ("techDev", "loyalty", "currentShotTriplePercent", "currentShotIntPercent") VALUES
(2, 3, 35, 45),
(-1, 3, 30, 50),
(3, 3, 40, 40),
(0, 3, 45, 35);
INSERT INTO "League" ("conference", "playoffsPosition", "gamesWon", "gamesLost", "pointsScored", "pointsAllowed", "playoffsGamesWon", "isEliminated") VALUES
(1, 1, 0, 0, 0, 0, 15, 0),
(1, 2, 0, 0, 0, 0, 4, 1),
(2, 1, 0, 0, 0, 0, 15, 0),
(2, 2, 0, 0, 0, 0, 8, 1);
INSERT INTO "Team" ("name", "code", "isUserTeam", "autoLineup", "type", "lastMatchdayPlayed", "coach", "league", "coachStarOne", "coachStarTwo", "lineupStarterPointGuard", "lineupStarterShootingGuard", "lineupStarterSmallForward", "lineupStarterPowerForward", "lineupStarterCenter", "lineupSubstitutePointGuard", "lineupSubstituteShootingGuard", "lineupSubstituteSmallForward", "lineupSubstitutePowerForward", "lineupSubstituteCenter", "minutesPointGuard", "minutesShootingGuard", "minutesSmallForward", "minutesPowerForward", "minutesCenter") VALUES
('Riverside Otters', 'RIV', 1, 0, 1, 0, 1, 1, 1, 3, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 34, 32, 33, 30, 28),
('Ironville Foxes', 'IRO', 0, 0, 2, 0, 2, 2, NULL, NULL, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 34, 32, 33, 30, 28),
('Sierra Comets', 'SIE', 0, 0, 3, 0, 3, 3, 24, NULL, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 34, 32, 33, 30, 28),
('Bayshore Gulls', 'BAY', 0, 1, 2, 0, 4, 4, NULL, NULL, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 34, 32, 33, 30, 28);
INSERT INTO "Player" ("name", "image", "draft", "age", "potential", "positionFirst", "positionSecond", "skillPhysique", "skillBlock", "skillSteal", "skillRebound", "skillPass", "skillShotInterior", "skillShotExterior", "skillShotFree", "stateEnergy", "stateInjury", "salary", "yearsContract", "loyalty", "yearsLeague", "experience", "skillAverage", "team") VALUES
('Fabian Selvin', NULL, 2017, 19, 11, 1, 0, 70, 66, 86, 71, 86, 72, 78, 74, 99, 0, 14600, 3, 3, 0, 0, 82, 1),
('Vito Lorcan', NULL, 2017, 21, 9, 2, 0, 75, 71, 83, 68, 71, 75, 81, 82, 99, 0, 12200, 1, 3, 0, 0, 81, 1),
('Yago Zandor', NULL, 2017, 20, 9, 3, 4, 78, 66, 68, 73, 74, 78, 80, 75, 99, 0, 11000, 1, 3, 0, 0, 80, 1),
('Ugo Mavric', NULL, 2017, 20, 11, 4, 0, 70, 80, 69, 85, 66, 81, 73, 71, 99, 0, 10000, 3, 3, 0, 0, 81, 1),
('Joel Fennick', NULL, 2016, 22, 11, 5, 0, 82, 79, 67, 82, 67, 69, 73, 69, 99, 0, 7300, 3, 3, 1, 10, 77, 1),
('Gael Quarn', NULL, 2016, 20, 6, 1, 2, 65, 62, 78, 64, 73, 65, 73, 60, 99, 0, 9900, 1, 3, 1, 10, 70, 1),
('Yago Hestrin', NULL, 2016, 20, 11, 2, 0, 58, 61, 72, 63, 61, 61, 70, 77, 99, 0, 12500, 4, 3, 1, 10, 66, 1),
('Saul Selvin', NULL, 2012, 26, 10, 3, 0, 71, 63, 66, 66, 65, 71, 72, 58, 99, 0, 10500, 1, 3, 5, 50, 69, 1),
('Joel Jorvik', NULL, 2008, 32, 4, 4, 5, 60, 73, 60, 77, 60, 74, 63, 65, 99, 0, 5100, 4, 3, 9, 90, 70, 1),
('Pavel Norveth', NULL, 2009, 26, 5, 5, 0, 72, 75, 66, 70, 68, 58, 66, 63, 99, 0, 3300, 1, 3, 8, 80, 66, 1),
('Lino Arvane', NULL, 2010, 31, 8, 3, 0, 71, 53, 60, 55, 53, 69, 66, 59, 99, 0, 12900, 2, 3, 7, 70, 61, 1),
('Yago Dovell', NULL, 2017, 21, 8, 1, 0, 75, 69, 83, 70, 85, 70, 80, 68, 99, 0, 7500, 3, 3, 0, 0, 81, 2),
('Hugo Quarn', NULL, 2017, 19, 7, 2, 0, 67, 73, 80, 73, 72, 76, 84, 83, 99, 0, 2200, 4, 3, 0, 0, 82, 2),
('Vito Tarrow', NULL, 2017, 19, 7, 3, 4, 83, 67, 75, 76, 76, 82, 81, 74, 99, 0, 1400, 4, 3, 0, 0, 84, 2),
('Rafa Umbret', NULL, 2016, 21, 10, 4, 0, 67, 82, 66, 82, 76, 86, 75, 69, 99, 0, 14400, 1, 3, 1, 10, 82, 2),
('Lino Ersk', NULL, 2016, 21, 6, 5, 0, 80, 85, 76, 78, 66, 75, 69, 74, 99, 0, 10200, 1, 3, 1, 10, 80, 2),
('Ivo Arvane', NULL, 2016, 21, 11, 1, 2, 61, 62, 75, 62, 76, 61, 71, 58, 99, 0, 7900, 4, 3, 1, 10, 68, 2),
('Marco Hestrin', NULL, 2016, 20, 7, 2, 0, 66, 67, 72, 67, 60, 62, 77, 74, 99, 0, 3100, 1, 3, 1, 10, 70, 2),
('Bram Osgar', NULL, 2006, 34, 10, 3, 0, 71, 61, 61, 63, 66, 76, 78, 58, 99, 0, 5000, 1, 3, 11, 110, 70, 2),
('Quim Arvane', NULL, 2012, 24, 1, 4, 5, 68, 77, 65, 73, 66, 70, 66, 64, 99, 0, 7600, 3, 3, 5, 50, 72, 2),
('Marco Tarrow', NULL, 2009, 27, 5, 5, 0, 71, 74, 60, 73, 67, 67, 61, 64, 99, 0, 4200, 3, 3, 8, 80, 69, 2),
('Wim Osgar', NULL, 2015, 26, 6, 5, 0, 68, 72, 60, 70, 53, 53, 62, 59, 99, 0, 5900, 2, 3, 2, 20, 61, 2),
('Bram Jorvik', NULL, 2017, 20, 10, 1, 0, 71, 69, 82, 66, 85, 71, 83, 71, 99, 0, 11100, 3, 3, 0, 0, 81, 3),
('Bram Mavric', NULL, 2017, 19, 8, 2, 0, 76, 68, 84, 66, 75, 70, 83, 81, 99, 0, 14900, 4, 3, 0, 0, 81, 3),
('Saul Jorvik', NULL, 2017, 21, 11, 3, 4, 86, 69, 68, 69, 76, 84, 83, 67, 99, 0, 2300, 2, 3, 0, 0, 82, 3),
('Nilo Fennick', NULL, 2016, 21, 6, 4, 0, 68, 84, 68, 79, 70, 82, 69, 71, 99, 0, 11500, 3, 3, 1, 10, 80, 3),
('Bram Hestrin', NULL, 2016, 22, 6, 5, 0, 78, 80, 69, 84, 68, 73, 72, 66, 99, 0, 2300, 1, 3, 1, 10, 78, 3),
('Yago Arvane', NULL, 2016, 21, 9, 1, 2, 63, 66, 74, 60, 70, 67, 70, 63, 99, 0, 13800, 2, 3, 1, 10, 68, 3),
('Hugo Ilvar', NULL, 2012, 27, 10, 2, 0, 58, 68, 78, 61, 60, 67, 70, 76, 99, 0, 7100, 1, 3, 5, 50, 68, 3),
('Quim Osgar', NULL, 2011, 30, 4, 3, 0, 72, 59, 61, 58, 58, 71, 75, 67, 99, 0, 9100, 1, 3, 6, 60, 67, 3),
('Wim Fennick', NULL, 2011, 26, 6, 4, 5, 58, 78, 67, 70, 60, 75, 64, 59, 99, 0, 5900, 3, 3, 6, 60, 69, 3),
('Saul Ersk', NULL, 2009, 27, 3, 5, 0, 73, 73, 68, 77, 68, 68, 61, 66, 99, 0, 11600, 4, 3, 8, 80, 72, 3),
('Ugo Ilvar', NULL, 2011, 30, 1, 4, 0, 58, 68, 62, 68, 62, 65, 54, 62, 99, 0, 5800, 2, 3, 6, 60, 63, 3),
('Vito Belcor', NULL, 2013, 25, 1, 1, 0, 74, 67, 85, 75, 84, 74, 84, 71, 99, 0, 7000, 4, 3, 4, 40, 84, 4),
('Vito Fennick', NULL, 2010, 25, 2, 2, 0, 66, 73, 84, 66, 67, 70, 80, 82, 99, 0, 14400, 4, 3, 7, 70, 77, 4),
('Saul Quarn', NULL, 2011, 30, 9, 3, 4, 83, 67, 74, 74, 72, 83, 85, 66, 99, 0, 800, 3, 3, 6, 60, 82, 4),
('Lino Mavric', NULL, 2015, 25, 3, 4, 0, 72, 81, 75, 81, 67, 84, 70, 74, 99, 0, 4500, 3, 3, 2, 20, 82, 4),
('Rafa Dovell', NULL, 2009, 31, 4, 5, 0, 82, 84, 71, 81, 76, 68, 71, 74, 99, 0, 10500, 1, 3, 8, 80, 79, 4),
('Pavel Dovell', NULL, 2013, 27, 6, 1, 2, 64, 58, 72, 65, 76, 62, 74, 65, 99, 0, 2100, 3, 3, 4, 40, 70, 4),
('Quim Hestrin', NULL, 2010, 27, 9, 2, 0, 61, 61, 76, 68, 66, 67, 76, 76, 99, 0, 5800, 3, 3, 7, 70, 72, 4),
('Rafa Hestrin', NULL, 2015, 24, 3, 3, 0, 76, 61, 64, 61, 66, 72, 75, 66, 99, 0, 12500, 2, 3, 2, 20, 71, 4),
('Wim Norveth', NULL, 2007, 34, 11, 4, 5, 58, 74, 68, 75, 68, 73, 62, 68, 99, 0, 1700, 2, 3, 10, 100, 71, 4),
('Yago Tarrow', NULL, 2013, 24, 5, 5, 0, 77, 76, 65, 73, 60, 61, 66, 63, 99, 0, 10400, 3, 3, 4, 40, 69, 4),
('Bram Castran', NULL, 2013, 25, 9, 1, 0, 58, 54, 68, 55, 71, 57, 68, 53, 99, 0, 11400, 4, 3, 4, 40, 61, 4),
('Lino Hestrin', NULL, 2010, 27, 9, 1, 0, 62, 59, 71, 59, 73, 67, 77, 65, 99, 0, 8200, 4, 3, 7, 70, 70, NULL),
('Ciro Umbret', NULL, 2012, 28, 6, 4, 0, 59, 76, 59, 77, 58, 71, 59, 63, 99, 0, 10900, 3, 3, 5, 50, 69, NULL),
('Teo Ilvar', NULL, 2013, 27, 3, 4, 0, 67, 75, 66, 74, 62, 76, 59, 68, 99, 0, 7500, 3, 3, 4, 40, 72, NULL),
('Joel Dovell', NULL, 2015, 26, 1, 1, 0, 68, 62, 78, 66, 70, 60, 76, 65, 99, 0, 900, 2, 3, 2, 20, 71, NULL);
INSERT INTO "Match" ("teamLocal", "teamVisitor", "matchday", "type", "played") VALUES
(1, 3, 1, 1, 0),
(2, 4, 1, 1, 0),
(4, 1, 2, 1, 0),
(3, 2, 2, 1, 0),
(NULL, NULL, 92, 3, 0),
(NULL, NULL, 93, 3, 0),
(1, 3, 167, 2, 0),
(4, 2, 213, 4, 0);
INSERT INTO "Statistics" ("player", "year", "lastTeam", "matches", "minutesPlayed", "passesAll", "passesOk", "steals", "rebounds", "blocks", "foulsMade", "shotsFreeAll", "shotsFreeOk", "shotsInteriorAll", "shotsInteriorOk", "shotsExteriorDoubleAll", "shotsExteriorDoubleOk", "shotsExteriorTripleAll", "shotsExteriorTripleOk", "dbPer") VALUES
(8, 2015, 'IRO', 76, 2204, 608, 516, 76, 456, 152, 152, 228, 171, 380, 190, 228, 95, 228, 82, 20.2),
(8, 2016, 'RIV', 75, 1800, 300, 255, 0, 525, 150, 150, 375, 281, 450, 225, 225, 94, 300, 108, 8.7),
(9, 2015, 'IRO', 75, 1800, 450, 382, 75, 150, 75, 150, 300, 225, 450, 225, 225, 94, 150, 54, 9.1),
(9, 2016, 'RIV', 66, 1914, 330, 280, 132, 330, 132, 132, 264, 198, 528, 264, 132, 55, 132, 47, 16.6),
(10, 2015, 'IRO', 63, 1260, 567, 481, 126, 441, 126, 126, 189, 141, 441, 220, 126, 52, 252, 90, 21.8),
(10, 2016, 'RIV', 72, 2376, 504, 428, 0, 144, 0, 144, 144, 108, 432, 216, 288, 120, 288, 103, 17.0);
