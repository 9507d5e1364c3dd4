/*
 * A stored team with its coach, league, two coach-star slots and ten lineup slots, whose
 * references may carry only an id until read. Coach and league are loaded on access. Player slots
 * are swapped by getPlayer for the matching instance from getPlayers, which reads this team's
 * players once and points each back at this team, so the lineup, roster and saves share objects.
 * An unsaved team, such as an all-star one, has an empty roster, so its slots keep the outside
 * players set on it. Per-position minutes split 48 between starter and substitute.
 */
package com.welrimex.bm17.model.objects.crud;

import android.content.Context;

import com.welrimex.bm17.utils.BlankDaoObject;
import com.welrimex.library.dao.BlankDao;
import com.welrimex.library.dao.annotations.BlankTransient;

import java.util.ArrayList;
import java.util.List;

public class Team extends BlankDaoObject {

    // --------------------------------------------------------------------------------------------
    // -- Attributes ------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------------------

    public String name;
    /**
     * getColor builds a color resource name from this code.
     */
    public String code;
    /**
     * MainActivity shows this team by default, and Match.getIsMathOfUserTeam checks it.
     */
    public Boolean isUserTeam;
    public Boolean autoLineup;
    /**
     * Estilo de juego, 1-3.
     */
    public Integer type;
    public Integer lastMatchdayPlayed;

    private Coach coach;
    private League league;

    private Player coachStarOne;
    private Player coachStarTwo;

    /**
     * ManagerLineup.isCorrect accepts the lineup only when these ten slots hold ten distinct
     * players of this team.
     */
    private Player lineupStarterPointGuard;
    private Player lineupStarterShootingGuard;
    private Player lineupStarterSmallForward;
    private Player lineupStarterPowerForward;
    private Player lineupStarterCenter;
    private Player lineupSubstitutePointGuard;
    private Player lineupSubstituteShootingGuard;
    private Player lineupSubstituteSmallForward;
    private Player lineupSubstitutePowerForward;
    private Player lineupSubstituteCenter;

    // Minutos del titular por posicion; el suplente juega el resto de los 48.
    public Integer minutesPointGuard;
    public Integer minutesShootingGuard;
    public Integer minutesSmallForward;
    public Integer minutesPowerForward;
    public Integer minutesCenter;

    /**
     * Filled once by getPlayers.
     */
    @BlankTransient
    private List<Player> players;
    /**
     * Created on the first getMatchResult call unless setMatchResult supplied one.
     */
    @BlankTransient
    private MatchResult matchResult;

    // --------------------------------------------------------------------------------------------
    // -- Constructores ---------------------------------------------------------------------------
    // --------------------------------------------------------------------------------------------

    public Team(Context context) {
        super(context);
    }

    // --------------------------------------------------------------------------------------------
    // -- Metodos Generarles ----------------------------------------------------------------------
    // --------------------------------------------------------------------------------------------

    /**
     * Un jugador leido solo con su id se cambia por el mismo jugador de getPlayers().
     */
    private Player getPlayer(Player player) {
        // contains and indexOf use equals, so an id-only player is swapped only when it compares
        // equal to a roster player; loaded players and outsiders are returned unchanged.
        if (player != null && player.isNotLoaded() && getPlayers().contains(player)) {
            return getPlayers().get(getPlayers().indexOf(player));
        }
        return player;
    }

    public Coach getCoach() {
        if (coach != null && coach.isNotLoaded()) {
            BlankDao.loadById(coach);
        }
        return coach;
    }

    public League getLeague() {
        if (league != null && league.isNotLoaded()) {
            BlankDao.loadById(league);
        }
        return league;
    }

    public int getColor() {
        // Example: code ABC looks up color team_abc; getIdentifier returns 0 when no such resource
        // exists, and code must not be null.
        return context.getResources().getIdentifier("team_" + code.toLowerCase(), "color", context.getPackageName());
    }

    public Integer getLineupPlayerMinutes(Integer position, Boolean starter) {
        // Positions 1 to 5 map to point guard through center; any other value leaves minutes null.
        Integer minutes = position == 1 ? minutesPointGuard :
                          position == 2 ? minutesShootingGuard :
                          position == 3 ? minutesSmallForward :
                          position == 4 ? minutesPowerForward :
                          position == 5 ? minutesCenter : null;
        // Example: with 30 minutes at a position the starter gets 30 and the substitute 48 - 30 =
        // 18; unset minutes give 0 to both.
        return minutes == null ? 0 : starter ? minutes : 48 - minutes;
    }

    public MatchResult getMatchResult() {
        // The same MatchResult is returned until setMatchResult replaces it.
        if (matchResult == null) {
            matchResult = new MatchResult(context);
        }
        return matchResult;
    }

    /**
     * Jugadores del equipo, cada uno con este mismo equipo.
     */
    public List<Player> getPlayers() {
        if (players == null) {
            players = new ArrayList<>();
            // Un equipo sin guardar (all-star) no tiene jugadores propios.
            if (id != null) {
                // A Player with only its team set acts as the query example for this team's
                // players.
                Player player = new Player(context);
                player.setTeam(this);
                players = BlankDao.getSome(player);
                // Each player's team is reset to this instance, so getTeam() on a roster player
                // returns this very object.
                for (Player p : players) {
                    p.setTeam(this);
                }
            }
        }
        return players;
    }

    /**
     * Jugadores fuera de la alineacion.
     */
    public List<Player> getRest() {
        List<Player> list = new ArrayList<>();
        for (Player player : getPlayers()) {
            // 0 means outside the lineup, the state ManagerLineup.auto empties every player to.
            if (player.getLineupPosition() == 0) {
                list.add(player);
            }
        }
        return list;
    }

    public List<Player> getStarters() {
        // Order is point guard to center; empty slots are skipped, so the list can hold fewer than
        // five.
        return getLineup(getLineupStarterPointGuard(), getLineupStarterShootingGuard(), getLineupStarterSmallForward(),
            getLineupStarterPowerForward(), getLineupStarterCenter());
    }

    public List<Player> getSubstitutes() {
        return getLineup(getLineupSubstitutePointGuard(), getLineupSubstituteShootingGuard(), getLineupSubstituteSmallForward(),
            getLineupSubstitutePowerForward(), getLineupSubstituteCenter());
    }

    private static List<Player> getLineup(Player... slots) {
        List<Player> list = new ArrayList<>();
        for (Player player : slots) {
            if (player != null) {
                list.add(player);
            }
        }
        return list;
    }

    // Getters y setters.

    public Player getCoachStarOne() {
        // Assigning the result back makes the swap happen once, so later calls return the roster
        // instance directly.
        return coachStarOne = getPlayer(coachStarOne);
    }

    public Player getCoachStarTwo() {
        return coachStarTwo = getPlayer(coachStarTwo);
    }

    public Player getLineupStarterPointGuard() {
        return lineupStarterPointGuard = getPlayer(lineupStarterPointGuard);
    }

    public Player getLineupStarterShootingGuard() {
        return lineupStarterShootingGuard = getPlayer(lineupStarterShootingGuard);
    }

    public Player getLineupStarterSmallForward() {
        return lineupStarterSmallForward = getPlayer(lineupStarterSmallForward);
    }

    public Player getLineupStarterPowerForward() {
        return lineupStarterPowerForward = getPlayer(lineupStarterPowerForward);
    }

    public Player getLineupStarterCenter() {
        return lineupStarterCenter = getPlayer(lineupStarterCenter);
    }

    public Player getLineupSubstitutePointGuard() {
        return lineupSubstitutePointGuard = getPlayer(lineupSubstitutePointGuard);
    }

    public Player getLineupSubstituteShootingGuard() {
        return lineupSubstituteShootingGuard = getPlayer(lineupSubstituteShootingGuard);
    }

    public Player getLineupSubstituteSmallForward() {
        return lineupSubstituteSmallForward = getPlayer(lineupSubstituteSmallForward);
    }

    public Player getLineupSubstitutePowerForward() {
        return lineupSubstitutePowerForward = getPlayer(lineupSubstitutePowerForward);
    }

    public Player getLineupSubstituteCenter() {
        return lineupSubstituteCenter = getPlayer(lineupSubstituteCenter);
    }

    public void setCoach(Coach coach) {
        this.coach = coach;
    }

    public void setLastMatchdayPlayed(Integer lastMatchdayPlayed) {
        this.lastMatchdayPlayed = lastMatchdayPlayed;
    }

    public void setLeague(League league) {
        this.league = league;
    }

    /**
     * No check that the player belongs to this team; ManagerAllStar relies on this to seat players
     * of other teams.
     */
    public void setLineupStarterPointGuard(Player player) {
        lineupStarterPointGuard = player;
    }

    public void setLineupStarterShootingGuard(Player player) {
        lineupStarterShootingGuard = player;
    }

    public void setLineupStarterSmallForward(Player player) {
        lineupStarterSmallForward = player;
    }

    public void setLineupStarterPowerForward(Player player) {
        lineupStarterPowerForward = player;
    }

    public void setLineupStarterCenter(Player player) {
        lineupStarterCenter = player;
    }

    public void setLineupSubstitutePointGuard(Player player) {
        lineupSubstitutePointGuard = player;
    }

    public void setLineupSubstituteShootingGuard(Player player) {
        lineupSubstituteShootingGuard = player;
    }

    public void setLineupSubstituteSmallForward(Player player) {
        lineupSubstituteSmallForward = player;
    }

    public void setLineupSubstitutePowerForward(Player player) {
        lineupSubstitutePowerForward = player;
    }

    public void setLineupSubstituteCenter(Player player) {
        lineupSubstituteCenter = player;
    }

    public void setMatchResult(MatchResult matchResult) {
        this.matchResult = matchResult;
    }
}
