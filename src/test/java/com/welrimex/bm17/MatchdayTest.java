/*
 * Plays one matchday of each kind on the seed game through the action bar's Play item. skipTo
 * first marks every earlier match as played, so that Play takes up the matchday under test. Each
 * test then checks the played matches and their per-player results in storage. It also checks the
 * league standings, the news, the playoff winner, the achievement preference and player loyalty.
 * Loading is by id through BlankDao, and queries use example objects with one field set.
 */
package com.welrimex.bm17;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MenuItem;

import com.welrimex.bm17.activities.MainActivity;
import com.welrimex.bm17.activities.fragments.FragmentAchievements;
import com.welrimex.bm17.activities.fragments.fragmentsUtils.PlayerPopupDescription;
import com.welrimex.bm17.model.core.ManagerLineup;
import com.welrimex.bm17.model.objects.crud.Game;
import com.welrimex.bm17.model.objects.crud.League;
import com.welrimex.bm17.model.objects.crud.Match;
import com.welrimex.bm17.model.objects.crud.MatchResult;
import com.welrimex.bm17.model.objects.crud.News;
import com.welrimex.bm17.model.objects.crud.Player;
import com.welrimex.bm17.model.objects.crud.Team;
import com.welrimex.bm17.model.objects.crud.Winner;
import com.welrimex.library.commons.BlankPreferences;
import com.welrimex.library.dao.BlankDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** Each kind of matchday, played with the action bar's Play item on the seed game. */
@RunWith(RobolectricTestRunner.class)
public class MatchdayTest {

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    /** Presses Play and returns what the dialog says. */
    private String play() {
        // Builds a real options menu through onCreateOptionsMenu and checks that its first item is
        // Play before selecting it. The result is read from the latest alert dialog once the
        // looper is idle.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        MenuItem item = menu.getItem(0);
        assertEquals("Play", item.getTitle().toString());
        activity.onOptionsItemSelected(item);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Marks every match before the matchday as played, so that Play goes on with it. */
    private void skipTo(int matchday) {
        for (Match match : BlankDao.getSome(new Match(activity))) {
            // Matches on or after the given matchday keep their saved state.
            if (match.matchday < matchday) {
                match.played = true;
                match.save();
            }
        }
    }

    /**
     * Sets the id through BlankDaoObject, so any object passed in must extend it or the cast
     * throws a ClassCastException.
     */
    private <T> T load(T object, int id) {
        ((com.welrimex.bm17.utils.BlankDaoObject) object).id = id;
        BlankDao.loadById(object);
        return object;
    }

    private List<MatchResult> results(Match match) {
        // With only the match set, the example object selects that match's results.
        MatchResult example = new MatchResult(activity);
        example.setMatch(match);
        return BlankDao.getSome(example);
    }

    private List<News> news(int matchday) {
        News example = new News(activity);
        // With only the matchday set, the example object selects that day's news.
        example.matchday = matchday;
        return BlankDao.getSome(example);
    }

    private static void assertScore(Match match) {
        assertTrue(match.played);
        // A side's total is its four quarters plus the extension.
        int local = match.localQuarterFirst + match.localQuarterSecond + match.localQuarterThird + match.localQuarterFourth + match.localExtension;
        int visitor = match.visitorQuarterFirst + match.visitorQuarterSecond + match.visitorQuarterThird + match.visitorQuarterFourth + match.visitorExtension;
        assertEquals(local, match.getFinalResultLocal().intValue());
        // A finished match must have a winner, so the two totals may not be equal.
        assertNotEquals(local, visitor);
        // The name reads visitor name, visitor points, "at", local points and local name.
        assertEquals(match.getTeamVisitor().name + " " + visitor + " at " + local + " " + match.getTeamLocal().name, match.name);
    }

    @Test
    public void regularSeasonMatchdayPlaysBothMatchesAndUpdatesStandings() {
        // A user lineup with an empty slot is not correct: the match lines the team up again.
        Team user = load(new Team(activity), 1);
        // A null substitute center leaves the user's lineup incomplete, so playing must rebuild
        // it; later lines check that it is correct again.
        user.setLineupSubstituteCenter(null);
        user.save();
        // The visitor, Sierra, plays without a coach.
        Team visitor = load(new Team(activity), 3);
        visitor.setCoach(null);
        visitor.save();

        String message = play();
        assertTrue(message, message.startsWith("Matchday 1: your team "));
        for (int id = 1; id <= 2; id++) {
            Match match = load(new Match(activity), id);
            assertScore(match);
            // Twenty results per match, one for each of the ten lineup players of both teams.
            assertEquals(20, results(match).size());
        }
        // Only the user's match makes the news.
        assertTrue(message, message.contains(load(new Match(activity), 1).name));
        int games = 0;
        int scored = 0;
        int allowed = 0;
        for (League league : BlankDao.getSome(new League(activity))) {
            // Each league takes part in exactly one game this matchday, so it has one win or one
            // loss.
            assertEquals(1, league.gamesWon + league.gamesLost);
            games += league.gamesWon;
            scored += league.pointsScored;
            allowed += league.pointsAllowed;
        }
        // Two matches give two winners in total.
        assertEquals(2, games);
        // Every point one team scores is allowed by its opponent, so the sums over all leagues
        // match.
        assertEquals(scored, allowed);
        user = load(new Team(activity), 1);
        assertTrue(ManagerLineup.isCorrect(user));
        // The point guard's 34 minutes cost energy.
        assertTrue(user.getStarters().get(0).stateEnergy < 99);
        // One news item for the day, the user's match only.
        assertEquals(1, news(1).size());
        // The popup sums the season from the saved results.
        PlayerPopupDescription.show(load(new Player(activity), 1));
        List<String> rows = AppStart.rows(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialogTeamPlayersListViewList));
        // Row 5 of the popup now shows one game played, summed from the saved results.
        assertTrue(rows.get(5), rows.get(5).startsWith("G (1) 1 Min ("));
        // The stored current matchday reads 1 after this first Play.
        assertEquals(1, new Game(activity).getGame().currentMatchday.intValue());
    }

    @Test
    public void allStarGamesPitRookiesAgainstSophomoresThenEastAgainstWest() {
        // Matchday 92 holds the first all-star game, match 5, in which the user's team takes no
        // part.
        skipTo(92);
        assertTrue(play().startsWith("Matchday 92: your team did not play."));
        Match match = load(new Match(activity), 5);
        assertTrue(match.played);
        List<MatchResult> results = results(match);
        assertEquals(20, results.size());
        for (MatchResult result : results) {
            // No result name carries the "(+)" marker.
            assertFalse(result.name, result.name.contains("(+)"));
        }
        // Player 1 is a rookie and his coach's star: he plays for the rookies and keeps his team.
        Player star = load(new Player(activity), 1);
        // A rookie has zero league years, and his team id stays 1 after the game.
        assertEquals(0, star.yearsLeague.intValue());
        assertEquals(1, star.getTeam().id.intValue());
        assertTrue(news(92).get(0).body.matches("Sophomores \\d+ at \\d+ Rookies"));
        for (League league : BlankDao.getSome(new League(activity))) {
            // All-star games leave every league's win and loss counts at zero.
            assertEquals(0, league.gamesWon + league.gamesLost);
        }

        // The next Play moves on to matchday 93 and match 6, with twenty results as well.
        assertTrue(play().startsWith("Matchday 93: your team did not play."));
        assertEquals(20, results(load(new Match(activity), 6)).size());
        assertTrue(news(93).get(0).body.matches("West \\d+ at \\d+ East"));
    }

    @Test
    public void playoffFinalCrownsTheChampion() {
        // Matchday 167 is the final, match 7, between Riverside and Sierra.
        skipTo(167);
        // A far stronger user team wins the deciding game.
        for (int id = 1; id <= 33; id++) {
            Player player = load(new Player(activity), id);
            for (int skill = 1; skill <= 8; skill++) {
                player.updateSkill(skill, id <= 11 ? 95 : 50);
            }
            player.save();
        }
        assertTrue(play().startsWith("Matchday 167: your team won."));
        assertScore(load(new Match(activity), 7));
        // The final's win brings league 1 to 16 playoff wins, and the losing side's league 3 is
        // eliminated.
        assertEquals(16, load(new League(activity), 1).playoffsGamesWon.intValue());
        assertTrue(load(new League(activity), 3).isEliminated);
        // The winner record is fetched by example, with only the season set to 2017.
        Winner winner = new Winner(activity);
        winner.season = 2017;
        BlankDao.get(winner);
        assertEquals(1, winner.playoffsWinner.id.intValue());
        // The achievement preference for the RIV code now holds the winning season, 2017.
        assertEquals(2017, BlankPreferences.getInt(activity, FragmentAchievements.ACHIEVEMENT + "RIV", 0));
        assertEquals(12, new Game(activity).getGame().gmPrestige.intValue());
        assertEquals(5, load(new Player(activity), 11).loyalty.intValue());
        int finalistLoyalty = load(new Player(activity), 30).loyalty;
        // The finalist's loyalty may land on either 4 or 5, so both are accepted.
        assertTrue(finalistLoyalty == 4 || finalistLoyalty == 5);
        // The champions headline is the second news item of the day.
        assertEquals("Riverside Otters are the champions", news(167).get(1).title);
    }

    @Test
    public void summerLeagueGameLeavesStandingsAlone() {
        // Matchday 213 is a summer league game, match 8, which the user's team does not play.
        skipTo(213);
        assertTrue(play().startsWith("Matchday 213: your team did not play."));
        assertScore(load(new Match(activity), 8));
        assertEquals(1, news(213).size());
        for (League league : BlankDao.getSome(new League(activity))) {
            // The summer game adds no wins, losses or points to any league.
            assertEquals(0, league.gamesWon + league.gamesLost + league.pointsScored);
        }
        // With every match played, Play reports that the season is over and plays nothing.
        assertEquals("The season is over: no matches left to play.", play());
    }
}
