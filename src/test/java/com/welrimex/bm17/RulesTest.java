/*
 * Checks the game rules directly against the seed game loaded by MainActivity, without going
 * through the screens. It covers skill and potential grades, values and salaries, names and
 * positions, modifiers and their clamps, lineups, development, playoff rounds and season
 * statistics. Helpers build unsaved players with uniform skills and pick seed teams and players by
 * id. playFinal plays the seed final straight through ManagerSimulate with chosen playoff win
 * counts.
 */
package com.welrimex.bm17;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welrimex.bm17.activities.MainActivity;
import com.welrimex.bm17.activities.fragments.FragmentAchievements;
import com.welrimex.bm17.activities.fragments.fragmentsUtils.PlayerPopupDescription;
import com.welrimex.bm17.model.core.ManagerDevelopment;
import com.welrimex.bm17.model.core.ManagerLineup;
import com.welrimex.bm17.model.core.ManagerMarket;
import com.welrimex.bm17.model.core.ManagerSimulate;
import com.welrimex.bm17.model.objects.crud.Game;
import com.welrimex.bm17.model.objects.crud.League;
import com.welrimex.bm17.model.objects.crud.Match;
import com.welrimex.bm17.model.objects.crud.MatchResult;
import com.welrimex.bm17.model.objects.crud.News;
import com.welrimex.bm17.model.objects.crud.Player;
import com.welrimex.bm17.model.objects.crud.Team;
import com.welrimex.bm17.model.objects.other.MatchdayMatches;
import com.welrimex.bm17.model.objects.other.Statistics;
import com.welrimex.bm17.utils.BlankCommons;
import com.welrimex.bm17.utils.BlankDaoExtra;
import com.welrimex.library.commons.BlankPreferences;
import com.welrimex.library.dao.BlankDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The game rules: player values and modifiers, lineups, development, playoffs, statistics. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private MainActivity activity;
    private Game game;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        game = new Game(activity).getGame();
    }

    /**
     * All eight skills get the same value through updateSkill, so its clamps apply. The player has
     * first position 1, no second position, and is not saved.
     */
    private Player player(int skills, int potential, int age) {
        Player player = new Player(activity);
        for (int skill = 1; skill <= 8; skill++) {
            player.updateSkill(skill, skills);
        }
        player.positionFirst = 1;
        player.positionSecond = 0;
        player.potential = potential;
        player.age = age;
        return player;
    }

    /**
     * Relies on the team list being ordered so that team n sits at index n - 1.
     */
    private Team team(int id) {
        return game.getAllTeamList().get(id - 1);
    }

    /**
     * Eleven players per team. For example, id 24 gives team 23 / 11 + 1 = 3 and index 23 % 11 =
     * 1, the second player of team 3; id 12 gives team 2 at index 0.
     */
    private Player seedPlayer(int id) {
        return team((id - 1) / 11 + 1).getPlayers().get((id - 1) % 11);
    }

    @Test
    public void gradesOfSkillsAndPotential() {
        String[] skills = {"BUG", "A", "B", "B", "C", "C", "D", "D"};
        // The values pair with the grades above. For example, 80 is an A and 79 a B, 70 a B and 69
        // a C, 58 a C and 57 a D, while 95 gives "BUG".
        int[] values = {95, 80, 79, 70, 69, 58, 57, 44};
        for (int i = 0; i < values.length; i++) {
            assertEquals(skills[i], PlayerPopupDescription.formatSkill(values[i], false));
        }
        // With the flag true, the number itself is shown in place of a grade.
        assertEquals("75", PlayerPopupDescription.formatSkill(75, true));
        // Potentials 8 to A, 7 and 5 to B, 4 and 2 to C, and 1 to D, with getImagePotential
        // matching each grade.
        int[] potentials = {8, 7, 5, 4, 2, 1};
        String[] grades = {"A", "B", "B", "C", "C", "D"};
        int[] images = {R.drawable.potential_a, R.drawable.potential_b, R.drawable.potential_b, R.drawable.potential_c, R.drawable.potential_c, R.drawable.potential_d};
        for (int i = 0; i < potentials.length; i++) {
            assertEquals(grades[i], PlayerPopupDescription.formatPotential(potentials[i]));
            assertEquals(images[i], BlankCommons.getImagePotential(potentials[i]));
        }
    }

    @Test
    public void valuesAndMarketSalary() {
        Player average = player(60, 6, 24);
        // Uniform skills of 60 average to 58, not 60.
        assertEquals(58, average.getAverageSkillAll().intValue());
        assertEquals(2.0, average.getValue(null), 0.001);
        assertEquals(-20.0, average.getValue(1), 0.001);
        assertEquals(6.0, average.getValue(3), 0.001);

        Player good = player(80, 6, 24);
        good.salary = 2333;
        good.yearsContract = 2;
        // Salary 2333 with two contract years comes out at 12333 on the market.
        assertEquals(12333, ManagerMarket.getSalary(good));
        assertEquals(123.333 + 12, good.getValueMarket(null), 0.001);

        // No market value: no salary and no adjustment.
        Player poor = player(50, 1, 34);
        poor.salary = 500;
        poor.yearsContract = 3;
        // With a market value of -22, the salary comes out as 0.
        assertEquals(0, ManagerMarket.getSalary(poor));
        assertEquals(-22.0, poor.getValueMarket(null), 0.001);
        // The average is held within 40-99, a positionless player included.
        assertEquals(99, player(200, 6, 24).getAverageSkillAll().intValue());
        poor.positionFirst = 0;
        // Dropping the first position to 0 puts the average at the 40 floor.
        assertEquals(40, poor.getAverageSkillAll().intValue());
    }

    @Test
    public void namesAndPositions() {
        assertEquals("A. Arvane", Player.getShortName("Aldo Arvane"));
        // A name already in short form, a single word and null are each handled: the first two
        // come back unchanged and null gives an empty string.
        assertEquals("A. Arvane", Player.getShortName("A. Arvane"));
        assertEquals("Aldo", Player.getShortName("Aldo"));
        assertEquals("", Player.getShortName(null));
        Player player = seedPlayer(3);
        assertEquals("SF/PF", player.getShortPositions());
        assertEquals("Shooting guard", player.getLongPosition(2));
        assertEquals("Center", player.getLongPosition(5));
        // An invalid position gives an empty name.
        assertEquals("", player.getLongPosition(0));
    }

    @Test
    public void modifiersAndClamps() {
        Player player = player(100, 6, 24);
        player.positionSecond = 2;
        player.updateStateEnergy(60);
        // At energy 60 the energy modifier is -4.
        assertEquals(-4, player.getModifierEnergy().intValue());
        assertEquals(8, player.getModifierPhysique().intValue());
        // The position modifier is 0 on the first position, -2 on the second and -7 on a position
        // he does not play.
        assertEquals(0, player.getModifierPosition(1).intValue());
        assertEquals(-2, player.getModifierPosition(2).intValue());
        assertEquals(-7, player.getModifierPosition(5).intValue());
        player.updateStateEnergy(100);
        // Energy is held within 33 to 99, as the next assertion shows for 32.
        assertEquals(99, player.stateEnergy.intValue());
        player.updateStateEnergy(32);
        assertEquals(33, player.stateEnergy.intValue());
        player.updatePotential(0);
        // Potential is held within 1 to 11.
        assertEquals(1, player.potential.intValue());
        player.updatePotential(12);
        assertEquals(11, player.potential.intValue());
        player.updateSkill(1, 49);
        player.updateSkill(2, 201);
        // Skill 1 is physique, with a floor of 50; skill 2 is block, with a ceiling of 200.
        assertEquals(50, player.skillPhysique.intValue());
        assertEquals(200, player.skillBlock.intValue());
    }

    @Test
    public void coachStarsModifyTheLineup() {
        // Riverside: stars 1 and 3, both starters. Ironville: no stars. Sierra: one star, 24.
        assertEquals(4, seedPlayer(1).getModifierStar().intValue());
        assertEquals(-1, seedPlayer(6).getModifierStar().intValue());
        assertEquals("(+)", seedPlayer(3).getStar());
        assertEquals(0, seedPlayer(12).getModifierStar().intValue());
        assertEquals(9, seedPlayer(24).getModifierStar().intValue());
        assertEquals(-1, seedPlayer(23).getModifierStar().intValue());
        assertEquals(0, seedPlayer(28).getModifierStar().intValue());
    }

    @Test
    public void lineupSlotsAndMinutes() {
        Team team = team(1);
        assertEquals(1, seedPlayer(1).getLineupPosition());
        assertTrue(seedPlayer(1).getLineupIsStarter());
        // Player 1 starts at position 1 for 34 minutes, and player 6 covers the remaining 48 - 34
        // = 14.
        assertEquals(34, seedPlayer(1).getMatchResult().minutesPlayed.intValue());
        assertEquals(48 - 34, seedPlayer(6).getMatchResult().minutesPlayed.intValue());
        assertEquals(0, team.getLineupPlayerMinutes(0, true).intValue());
        // Player 11 is the only one outside the lineup.
        assertEquals(List.of(seedPlayer(11)), team.getRest());
        assertEquals(seedPlayer(1).getTeam(), team);
        // Removing player 5 from the lineup empties his starter slot, leaving four starters and
        // position 0.
        seedPlayer(5).getLineupRemove();
        assertEquals(4, team.getStarters().size());
        assertEquals(0, seedPlayer(5).getLineupPosition());
    }

    @Test
    public void autoLineupFillsTenDistinctPlayersAndIsCorrectCatchesBadOnes() {
        Team team = team(2);
        assertTrue(ManagerLineup.isCorrect(team));
        // The same player twice.
        team.setLineupSubstituteCenter(team.getLineupStarterCenter());
        assertFalse(ManagerLineup.isCorrect(team));
        ManagerLineup.auto(team);
        assertTrue(ManagerLineup.isCorrect(team));
        // After auto, each starter stands in the slot of one of his own positions.
        for (int position = 1; position <= 5; position++) {
            Player starter = team.getStarters().get(position - 1);
            assertEquals(position, starter.getLineupPosition());
            assertTrue(starter.positionFirst == position || starter.positionSecond == position);
        }
        // An empty slot, or a player of another team.
        team.setLineupStarterPointGuard(null);
        assertFalse(ManagerLineup.isCorrect(team));
        // Player 1 belongs to team 1, so he is not allowed in team 2's lineup.
        team.setLineupStarterPointGuard(seedPlayer(1));
        assertFalse(ManagerLineup.isCorrect(team));
    }

    @Test
    public void developmentMovesEnergyAndSkills() {
        Player player = player(60, 6, 45);
        // With zero minutes a rested player keeps 99 energy.
        player.updateStateEnergy(99);
        ManagerDevelopment.player(game, player, 0, 0.0);
        assertEquals(99, player.stateEnergy.intValue());
        player.updateStateEnergy(40);
        // Forty-eight minutes from energy 40 drop him to the 33 floor.
        ManagerDevelopment.player(game, player, 48, 0.0);
        assertEquals(33, player.stateEnergy.intValue());
        // An old player with a poor game loses one point of one skill.
        int sum = 0;
        for (int skill = 1; skill <= 8; skill++) {
            sum += player.getSkill(skill);
        }
        // The sum is checked after both development calls: 480 - 2 = 478.
        assertEquals(8 * 60 - 2, sum);
        // The stored average is kept in step with the skills.
        assertEquals(player.getAverageSkillAll(), player.skillAverage);
    }

    /** Plays the seed's final (Riverside v Sierra) with both teams on the given playoff wins. */
    private Match playFinal(int wins) {
        // Sets the matchday and every league's playoff wins in memory, so both finalists start
        // level before match 7 is played directly.
        game.currentMatchday = 167;
        for (League league : game.getAllLeagueList()) {
            league.playoffsGamesWon = wins;
        }
        Match match = new Match(activity);
        match.id = 7;
        BlankDao.loadById(match);
        MatchdayMatches matches = new MatchdayMatches();
        matches.list.add(match);
        ManagerSimulate.playMatchday(game, matches);
        return match;
    }

    private List<News> news(int type) {
        News example = new News(activity);
        example.type = type;
        return BlankDao.getSome(example);
    }

    @Test
    public void playoffWinClosesARoundOnlyAtFourEightOrTwelve() {
        // Five wins become six, which closes no round, so nobody is eliminated and no type 11 news
        // appears.
        Match match = playFinal(5);
        assertEquals(6, match.getTeamWinner().getLeague().playoffsGamesWon.intValue());
        assertFalse(match.getTeamLoser().getLeague().isEliminated);
        assertTrue(news(11).isEmpty());

        // Eleven wins become twelve, closing a round: the loser is eliminated, and the series news
        // and a coach loyalty of 3 to 5 follow.
        match = playFinal(11);
        assertEquals(12, match.getTeamWinner().getLeague().playoffsGamesWon.intValue());
        assertTrue(match.getTeamLoser().getLeague().isEliminated);
        assertEquals(match.getTeamWinner().name + " win the series", news(11).get(0).title);
        int loyalty = match.getTeamWinner().getCoach().loyalty;
        assertTrue(loyalty >= 3 && loyalty <= 5);
    }

    @Test
    public void championAchievementKeepsTheEarliestSeason() {
        // Both finalists count as the user's, so whoever wins takes the achievement branch.
        team(1).isUserTeam = true;
        team(3).isUserTeam = true;
        // Neither finalist has a coach.
        team(1).setCoach(null);
        team(3).setCoach(null);
        BlankPreferences.setInt(activity, FragmentAchievements.ACHIEVEMENT + "RIV", 2010);
        BlankPreferences.setInt(activity, FragmentAchievements.ACHIEVEMENT + "SIE", 2010);
        Match match = playFinal(15);
        // Whichever finalist wins, its achievement stays at the earlier 2010, and prestige still
        // reaches 12.
        assertEquals(16, match.getTeamWinner().getLeague().playoffsGamesWon.intValue());
        assertEquals(2010, BlankPreferences.getInt(activity, FragmentAchievements.ACHIEVEMENT + match.getTeamWinner().code, 0));
        assertEquals(12, game.gmPrestige.intValue());
    }

    @Test
    public void seasonStatisticsSumLeagueAndPlayoffResultsOnly() {
        Player player = seedPlayer(2);
        Statistics example = new Statistics(activity);
        example.setPlayer(player);
        // Before any result is stored, the statistics list is empty.
        assertTrue(BlankDaoExtra.getAllStatistics(example).isEmpty());
        // One match and result per type. With i from 0 to 2, interior makes are 5, 6 and 7 and
        // rebounds are 0, 4 and 8; the type 3 result is the one left out.
        int[] types = {1, 2, 3};
        for (int i = 0; i < types.length; i++) {
            Match match = new Match(activity);
            match.type = types[i];
            match.save();
            MatchResult result = new MatchResult(activity);
            result.init();
            result.setMatch(match);
            result.setPlayer(player);
            result.minutesPlayed = 30;
            result.shotsInteriorAll = 10;
            result.shotsInteriorOk = 5 + i;
            result.rebounds = 4 * i;
            result.save();
        }
        Statistics statistics = BlankDaoExtra.getAllStatistics(example).get(0);
        // Two counted matches of 30 minutes each; makes 5 + 6 = 11 and points 2 * 11 = 22.
        assertEquals(2, statistics.matches.intValue());
        assertEquals(60, statistics.minutesPlayed.intValue());
        assertEquals(11, statistics.shotsInteriorOk.intValue());
        assertEquals(22, statistics.getPoints());
        // PER: (10 - 5) and (12 + 4 - 4) over two matches.
        assertEquals((5 + 12) / 2.0, statistics.dbPer, 0.001);
        assertEquals(2017, statistics.year.intValue());
        // The year is the game's current season and the team code is the player's current team.
        assertEquals("RIV", statistics.lastTeam);
    }
}
