/*
 * Shows one team's roster and every player without a team in a two-section list, and offers a
 * single Play action that simulates the lowest unplayed matchday. loadActivityFragments picks the
 * team from the drawer preference, builds rows with getPlayerRow and routes taps to the player or
 * draft popup. onBackPressed resets that preference and reloads. The Play handler runs
 * ManagerSimulate.playMatchday, writes every changed object through save, then lists that
 * matchday's news in a dialog and rebuilds the list.
 */
package com.welrimex.bm17.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import com.welrimex.bm17.R;
import com.welrimex.bm17.activities.base.AppBaseActivity;
import com.welrimex.bm17.activities.fragments.fragmentsUtils.PlayerPopupDescription;
import com.welrimex.bm17.model.core.ManagerSimulate;
import com.welrimex.bm17.model.objects.crud.Game;
import com.welrimex.bm17.model.objects.crud.League;
import com.welrimex.bm17.model.objects.crud.Match;
import com.welrimex.bm17.model.objects.crud.MatchResult;
import com.welrimex.bm17.model.objects.crud.News;
import com.welrimex.bm17.model.objects.crud.Player;
import com.welrimex.bm17.model.objects.crud.Team;
import com.welrimex.bm17.model.objects.other.MatchdayMatches;
import com.welrimex.bm17.utils.BlankAlert;
import com.welrimex.library.activities.adapters.BlankElementContainerListAdapter;
import com.welrimex.library.activities.adapters.BlankSeparatedListAdapter;
import com.welrimex.library.activities.adapters.objects.BlankElement;
import com.welrimex.library.activities.adapters.objects.BlankElementContainer;
import com.welrimex.library.commons.BlankPreferences;
import com.welrimex.library.dao.BlankDao;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppBaseActivity {

    /**
     * The same id adds the item in onCreateOptionsMenu and recognises it in onOptionsItemSelected.
     */
    private static final int MENU_PLAY = Menu.FIRST;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadActivityFragments looks up its title and list views in this layout, so it has to run
        // after setContentView.
        setContentView(R.layout.dialog_team_players);
        loadActivityFragments();
    }

    /**
     * Fila de un jugador: nombre, posiciones, edad y media.
     */
    private BlankElementContainer getPlayerRow(Player player) {
        // The player is kept as the row object so the click listener can cast it back; the name
        // comes first, followed by positions, age and average.
        BlankElementContainer container = new BlankElementContainer(player);
        container.firstElement = new BlankElement(4, null, player.name);
        container.add(new BlankElement(2, null, player.getShortPositions()));
        container.add(new BlankElement(1, null, player.age));
        container.add(new BlankElement(1, null, player.getAverageSkillAll()));
        return container;
    }

    /**
     * Muestra el equipo del usuario, o el del item 7 del menu, y los jugadores libres.
     */
    @Override
    public void loadActivityFragments() {
        Game game = new Game(this);
        // A fresh Game is filled through BlankDao on every call, so after a matchday is saved the
        // rebuilt list reads the stored state.
        BlankDao.get(game);
        boolean otherTeam = BlankPreferences.getInt(this, "BLANK_DRAWER_SELECTED_ITEM", 0) == 7;
        int otherTeamId = BlankPreferences.getInt(this, "ITEM_GAME_ANALIZE_OTHER_OBJ", 0);
        Team team = null;
        // The loop does not stop at a hit, so if several teams match, the last one is shown.
        for (Team t : game.getAllTeamList()) {
            if (otherTeam ? t.id == otherTeamId : t.isUserTeam) {
                team = t;
            }
        }
        List<BlankElementContainer> teamRows = new ArrayList<>();
        for (Player player : team.getPlayers()) {
            teamRows.add(getPlayerRow(player));
        }
        List<BlankElementContainer> freeRows = new ArrayList<>();
        // A bare Player serves as the query example, and only players whose getTeam() is null are
        // kept as free.
        for (Player player : BlankDao.getSome(new Player(this))) {
            if (player.getTeam() == null) {
                freeRows.add(getPlayerRow(player));
            }
        }
        BlankSeparatedListAdapter adapter = new BlankSeparatedListAdapter(this);
        adapter.addSection(new BlankElementContainerListAdapter(this, teamRows), team.name);
        adapter.addSection(new BlankElementContainerListAdapter(this, freeRows), getString(R.string.free_players));
        ((TextView) findViewById(R.id.dialogTeamPlayersTextViewTitle)).setText(team.name);
        ListView listView = findViewById(R.id.dialogTeamPlayersListViewList);
        listView.setAdapter(adapter);
        // The same test picks the popup in both sections: a player with no team opens the draft
        // popup, and any other opens the normal description.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Player player = (Player) ((BlankElementContainer) parent.getItemAtPosition(position)).obj;
            if (player.getTeam() == null) {
                PlayerPopupDescription.showDraft(player);
            } else {
                PlayerPopupDescription.show(player);
            }
        });
    }

    /**
     * Con el item 7 del menu (otro equipo) vuelve al equipo del usuario; si no, cierra.
     */
    @Override
    public void onBackPressed() {
        // Example: with the preference at 7, the first back press sets it to 0 and reloads the
        // user's team; a second press then reaches the default handling.
        if (BlankPreferences.getInt(this, "BLANK_DRAWER_SELECTED_ITEM", 0) == 7) {
            BlankPreferences.setInt(this, "BLANK_DRAWER_SELECTED_ITEM", 0);
            loadActivityFragments();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_PLAY, Menu.NONE, R.string.play).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != MENU_PLAY) {
            return super.onOptionsItemSelected(item);
        }
        AlertDialog.Builder alert = BlankAlert.getBuilder(this);
        // A null listener means OK only dismisses the dialog.
        alert.setPositiveButton(R.string.button_ok, null);
        Game game = new Game(this);
        BlankDao.get(game);
        // A Match with played set to false acts as the filter for unplayed matches; their order is
        // not relied on, hence the minimum search below.
        Match example = new Match(this);
        example.played = false;
        List<Match> unplayed = BlankDao.getSome(example);
        if (unplayed.isEmpty()) {
            alert.setMessage(R.string.season_over);
        } else {
            // La jornada mas baja sin jugar
            game.currentMatchday = unplayed.get(0).matchday;
            // Example: unplayed matchdays 5, 3, 4 start at 5, then min(5,3)=3 and min(3,4)=3.
            for (Match match : unplayed) {
                game.currentMatchday = Math.min(game.currentMatchday, match.matchday);
            }
            MatchdayMatches matches = new MatchdayMatches();
            for (Match match : unplayed) {
                // Integer values are compared with equals, since == would compare boxed
                // references.
                if (match.matchday.equals(game.currentMatchday)) {
                    matches.list.add(match);
                }
            }
            // A null result selects the no-match message, true the won one and false the lost one,
            // each formatted with the matchday.
            Boolean userTeamWon = ManagerSimulate.playMatchday(game, matches);
            // Saving before the news query and the reload makes both see the simulated matchday;
            // ManagerNews.create stamps news with the same season and matchday used to query them
            // here.
            save(game);
            // Noticias de la jornada
            StringBuilder text = new StringBuilder(getString(userTeamWon == null ? R.string.play_no_match : userTeamWon ? R.string.play_won : R.string.play_lost, game.currentMatchday));
            News news = new News(this);
            news.season = game.currentSeason;
            news.matchday = game.currentMatchday;
            for (News n : BlankDao.getSome(news)) {
                text.append("\n\n").append(n.title).append("\n").append(n.body);
            }
            alert.setMessage(text);
            loadActivityFragments();
        }
        // The dialog is kept in the inherited blankAlertDialog field before it is shown.
        blankAlertDialog = alert.create();
        blankAlertDialog.show();
        return true;
    }

    /**
     * Guarda los cambios de la jornada: partidos, resultados, ligas, equipos y la partida.
     */
    private void save(Game game) {
        // Matches and results queued on the game during the simulation are written, then the
        // queues are cleared so a later save does not write them again.
        for (Match match : game.getSaveMatchList()) {
            match.save();
        }
        for (MatchResult matchResult : game.getSaveMatchResultLocalList()) {
            matchResult.save();
        }
        for (MatchResult matchResult : game.getSaveMatchResultVisitorList()) {
            matchResult.save();
        }
        game.getSaveMatchList().clear();
        game.getSaveMatchResultLocalList().clear();
        game.getSaveMatchResultVisitorList().clear();
        // Leagues and teams come from the game's cached lists, so these are the same objects the
        // simulation changed; each team's coach, when present, and its players are saved with it,
        // and the game record goes last.
        for (League league : game.getAllLeagueList()) {
            league.save();
        }
        for (Team team : game.getAllTeamList()) {
            team.save();
            if (team.getCoach() != null) {
                team.getCoach().save();
            }
            for (Player player : team.getPlayers()) {
                player.save();
            }
        }
        game.save();
    }
}
