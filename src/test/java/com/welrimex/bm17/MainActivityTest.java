/*
 * Drives MainActivity under Robolectric the way a player would. It reads the start screen's list
 * of the user's team and free players, taps rows to open player popups, and presses their buttons.
 * It then checks both the redrawn screens and the stored players through BlankDao. AsyncTask work
 * is held in a paused executor and run explicitly. The main looper is idled after each click so
 * that posted work, such as showing a dialog, has happened before assertions.
 */
package com.welrimex.bm17;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welrimex.bm17.activities.MainActivity;
import com.welrimex.bm17.activities.fragments.fragmentsUtils.PlayerPopupDescription;
import com.welrimex.bm17.model.objects.crud.Player;
import com.welrimex.library.dao.BlankDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.List;

/** The start screen and the player popups, used as a player of the game would. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Queues AsyncTask work until runAll is called, so background steps run at a point the test
     * chooses.
     */
    private final PausedExecutorService executor = new PausedExecutorService();
    private MainActivity activity;

    @Before
    public void start() {
        // Installed before the activity is set up, so any task started while the activity is
        // created is also queued.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private ListView list() {
        return activity.findViewById(R.id.dialogTeamPlayersListViewList);
    }

    /** Taps the screen's row of the named player and returns the popup that opens. */
    private AlertDialog tap(String name) {
        List<String> rows = AppStart.rows(list());
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).startsWith(name + " ")) {
                list().performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return ShadowAlertDialog.getLatestAlertDialog();
            }
        }
        throw new AssertionError(name + " not listed in " + rows);
    }

    private static String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(R.id.dialogTeamPlayersTextViewTitle)).getText().toString();
    }

    private static List<String> rows(AlertDialog dialog) {
        return AppStart.rows(dialog.findViewById(R.id.dialogTeamPlayersListViewList));
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a Player with only the id set and fills it from storage, giving a fresh copy separate
     * from the screen's objects.
     */
    private Player load(int id) {
        Player player = new Player(activity);
        player.id = id;
        BlankDao.loadById(player);
        return player;
    }

    @Test
    public void startShowsUserTeamAndFreePlayers() {
        assertEquals("Riverside Otters", ((TextView) activity.findViewById(R.id.dialogTeamPlayersTextViewTitle)).getText().toString());
        List<String> rows = AppStart.rows(list());
        // Seventeen rows: a team header at 0, the team's players in rows 1 to 11, a "Free players"
        // header at 12, and four free players after it. Each player row reads name, positions and
        // two numbers.
        assertEquals(17, rows.size());
        assertEquals("Riverside Otters", rows.get(0));
        assertEquals("Yago Zandor SF/PF 20 80", rows.get(3));
        assertEquals("Free players", rows.get(12));
        assertEquals("Joel Dovell PG 26 71", rows.get(16));
    }

    @Test
    public void popupShowsDescriptionStatisticsSkillsAndHistoryWithTotal() {
        AlertDialog dialog = tap("Saul Selvin");
        assertEquals("Saul Selvin", title(dialog));
        ColorDrawable background = (ColorDrawable) dialog.findViewById(R.id.dialogTeamPlayersTextViewTitle).getBackground();
        // The popup title is painted in the colour of the player's team.
        assertEquals(activity.getColor(R.color.team_riv), background.getColor());
        List<String> rows = rows(dialog);
        assertEquals("Description (Team: Riverside Otters)", rows.get(0));
        assertEquals("Pos. SF Age 26 Years 1 Salary $10.5M", rows.get(1));
        // No match played yet: zeros, no division by zero.
        assertEquals("Statistics (PER: 0.0)", rows.get(2));
        assertEquals("FT (0/0) 0.0 % 2P (0/0) 0.0 % 3P (0/0) 0.0 % Pts (0) 0", rows.get(3));
        assertEquals("G (0) 0 Min (0) 0.0 Fouls (0) 0.0 TO (0) 0.0", rows.get(5));
        assertTrue(rows.get(6), rows.get(6).startsWith("Skills (Avg: "));
        assertEquals("History", rows.get(9));
        assertTrue(rows.get(11), rows.get(11).startsWith("2015 IRO 76 29.0 "));
        assertTrue(rows.get(12), rows.get(12).startsWith("2016 RIV 75 24.0 "));
        // The total sums the first history column and averages the second: 76 + 75 = 151, and
        // (29.0 + 24.0) / 2 = 26.5.
        assertTrue(rows.get(13), rows.get(13).startsWith("Total 151 26.5 "));
        // Fourteen rows, so the total is the last row of the popup.
        assertEquals(14, rows.size());
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void landscapeAddsShootingColumnsToHeaderAndRows() {
        // Changes the orientation on the live configuration before tapping, so the popup built
        // afterwards lays out its landscape columns.
        activity.getResources().getConfiguration().orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        List<String> rows = rows(tap("Saul Selvin"));
        assertEquals("Season G Min FT 2P 3P Pts Reb Ast Blk Stl PER", rows.get(10));
        // In landscape, the shooting figures follow the first two numbers of each season row.
        assertTrue(rows.get(11), rows.get(11).startsWith("2015 IRO 76 29.0 2.3/3.0 "));
    }

    /**
     * The neutral button on a player with two positions swaps them and saves. Player 3, shown as
     * SF/PF, becomes first position 4 and second position 3. The stored skill average moves by
     * exactly the change in getAverageSkillAll, and the popup reopens showing PF/SF.
     */
    @Test
    public void swapExchangesPositionsAndSaves() {
        Player before = load(3);
        AlertDialog dialog = tap("Yago Zandor");
        click(dialog, DialogInterface.BUTTON_NEUTRAL);
        Player after = load(3);
        assertEquals(4, after.positionFirst.intValue());
        assertEquals(3, after.positionSecond.intValue());
        assertEquals(before.skillAverage - before.getAverageSkillAll() + after.getAverageSkillAll(), after.skillAverage.intValue());
        AlertDialog reopened = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(reopened.isShowing());
        assertTrue(rows(reopened).get(1), rows(reopened).get(1).contains("Pos. PF/SF"));
    }

    @Test
    public void teamButtonShowsTheOtherTeamsPlayers() {
        // Player 12 plays for the Ironville Foxes and has no second position.
        Player player = load(12);
        // Checks the precondition that player 12 has no second position before his popup's neutral
        // button is pressed.
        assertEquals(0, player.positionSecond.intValue());
        PlayerPopupDescription.show(player);
        // On this player's popup the neutral button switches the main screen to his team's list
        // instead of swapping positions.
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEUTRAL);
        assertEquals("Ironville Foxes", ((TextView) activity.findViewById(R.id.dialogTeamPlayersTextViewTitle)).getText().toString());
        List<String> rows = AppStart.rows(list());
        assertEquals("Ironville Foxes", rows.get(0));
        assertTrue(rows.get(1), rows.get(1).startsWith(player.name + " "));
        // Tapped from that team's list, the same button reads "Team".
        assertEquals("Team", tap(player.name).getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        // Back returns to the user's team; on the user's team it finishes.
        activity.onBackPressed();
        assertEquals("Riverside Otters", ((TextView) activity.findViewById(R.id.dialogTeamPlayersTextViewTitle)).getText().toString());
        assertEquals("Yago Zandor SF/PF 20 80", AppStart.rows(list()).get(3));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signingAFreePlayerMovesHimToTheUserTeam() {
        // Lino Hestrin is one of the free players, listed below the "Free players" header.
        AlertDialog dialog = tap("Lino Hestrin");
        List<String> rows = rows(dialog);
        // Draft popup: potential as an image, skills as numbers.
        ImageView image = (ImageView) ((ViewGroup) ((ViewGroup) dialog.<ListView>findViewById(R.id.dialogTeamPlayersListViewList)
                .getAdapter().getView(1, null, null)).getChildAt(0)).getChildAt(0);
        assertEquals(R.drawable.potential_a, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertTrue(rows.get(3), rows.get(3).startsWith("Type Attack Pass 73 Int 67 Ext 77 FT 65"));
        // Signing runs as an AsyncTask. runAll executes the queued work, and the looper idle then
        // lets its result redraw the list.
        click(dialog, DialogInterface.BUTTON_NEUTRAL);
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        rows = AppStart.rows(list());
        // The signed player now sits in the team section at row 12. The header moves to 13 and the
        // total stays 17, since one row only changed sections.
        assertEquals("Lino Hestrin PG 27 70", rows.get(12));
        assertEquals("Free players", rows.get(13));
        assertEquals(17, rows.size());
        // Storage confirms the player now belongs to team 1.
        assertEquals(1, load(45).getTeam().id.intValue());
        // A player with a team is offered no signing.
        PlayerPopupDescription.showDraft(load(45));
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // For a player who has a team, the draft popup hides the signing button instead of
        // disabling it.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
    }
}
