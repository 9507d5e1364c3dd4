/*
 * Fills special matches with teams. getTeam gathers the lined-up players that pass the optional
 * year and conference filters, sorts them by average and seats the best ten in an unsaved team
 * with a default coach. East against West and rookies against sophomores each call it twice. The
 * summer league instead swaps the match's teams for the game's cached instances and repairs their
 * lineups.
 */
package com.welrimex.bm17.model.core;

import com.welrimex.bm17.R;
import com.welrimex.bm17.model.objects.crud.Coach;
import com.welrimex.bm17.model.objects.crud.Game;
import com.welrimex.bm17.model.objects.crud.Match;
import com.welrimex.bm17.model.objects.crud.Player;
import com.welrimex.bm17.model.objects.crud.Team;

import java.util.ArrayList;
import java.util.List;

public class ManagerAllStar {

    /** Equipo del all-star con los diez mejores jugadores alineados en sus equipos (filtros null: todos) */
    private static Team getTeam(Game game, int nameRes, Integer yearsLeague, Integer conference) {
        List<Player> players = new ArrayList<>();
        for (Team team : game.getAllTeamList()) {
            for (Player player : team.getPlayers()) {
                // Lineup position 0 marks a player outside the lineup, so only starters and
                // substitutes of real teams qualify.
                if (player.getLineupPosition() != 0 && (yearsLeague == null || yearsLeague.equals(player.yearsLeague)) &&
                    (conference == null || conference.equals(team.getLeague().conference)))
                    players.add(player);
            }
        }
        // Highest average first: for averages 80 and 75 the comparator gives 75 - 80 = -5, so 80
        // sorts ahead.
        players.sort((a, b) -> b.getAverageSkillAll() - a.getAverageSkillAll());

        // Equipo sin guardar; los jugadores siguen en sus equipos
        Team team = new Team(game.context);
        team.name = game.context.getString(nameRes);
        team.isUserTeam = false;
        team.autoLineup = false;
        // Entrenador con los valores del simulador para un equipo sin entrenador
        Coach coach = new Coach(game.context);
        coach.currentShotIntPercent = 40;
        coach.currentShotTriplePercent = 40;
        team.setCoach(coach);
        // At least ten players must pass the filters, or get throws IndexOutOfBoundsException; the
        // best five start and the next five come off the bench, whatever their positions.
        team.setLineupStarterPointGuard(players.get(0));
        team.setLineupStarterShootingGuard(players.get(1));
        team.setLineupStarterSmallForward(players.get(2));
        team.setLineupStarterPowerForward(players.get(3));
        team.setLineupStarterCenter(players.get(4));
        team.setLineupSubstitutePointGuard(players.get(5));
        team.setLineupSubstituteShootingGuard(players.get(6));
        team.setLineupSubstituteSmallForward(players.get(7));
        team.setLineupSubstitutePowerForward(players.get(8));
        team.setLineupSubstituteCenter(players.get(9));
        return team;
    }

    /** Este contra Oeste */
    public static void playEastVsWest(Game game, Match match) {
        // Conference 1 is East and 2 is West, as the League field states.
        match.setTeamLocal(getTeam(game, R.string.all_star_east, null, 1));
        match.setTeamVisitor(getTeam(game, R.string.all_star_west, null, 2));
    }

    /** Rookies (primer anio) contra sophomores (segundo anio) */
    public static void playRookiesVsSophomore(Game game, Match match) {
        // yearsLeague 0 selects first-year players and 1 selects second-year ones.
        match.setTeamLocal(getTeam(game, R.string.all_star_rookies, 0, null));
        match.setTeamVisitor(getTeam(game, R.string.all_star_sophomores, 1, null));
    }

    /** Liga de verano: los equipos del partido, alineados si su alineacion no es correcta */
    public static void playSummerLeague(Game game, Match match) {
        List<Team> teams = game.getAllTeamList();
        // indexOf finds the cached team equal to the match's, so lineup changes land on the
        // objects the game later saves; a team missing from the list gives index -1 and get
        // throws.
        match.setTeamLocal(teams.get(teams.indexOf(match.getTeamLocal())));
        match.setTeamVisitor(teams.get(teams.indexOf(match.getTeamVisitor())));
        for (Team team : new Team[]{match.getTeamLocal(), match.getTeamVisitor()}) {
            if (!ManagerLineup.isCorrect(team)) {
                ManagerLineup.auto(team);
                team.save();
            }
        }
    }
}
