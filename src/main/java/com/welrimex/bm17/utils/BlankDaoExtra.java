/*
 * Builds a player's current-season line by loading every stored match result of that player and
 * summing the results whose match type is 1 or 2. Results of any other match type are left out.
 * The summed PER is turned into a per-match average, and the record is stamped with the current
 * season and the player's team code.
 */
package com.welrimex.bm17.utils;

import com.welrimex.bm17.model.objects.crud.Match;
import com.welrimex.bm17.model.objects.crud.MatchResult;
import com.welrimex.bm17.model.objects.crud.Player;
import com.welrimex.bm17.model.objects.other.Statistics;
import com.welrimex.library.dao.BlankDao;

import java.util.ArrayList;
import java.util.List;

public class BlankDaoExtra {

    /**
     * Estadisticas de la temporada del jugador sumadas de sus resultados de liga y playoffs; lista
     * vacia si no tiene ninguno.
     */
    public static List<Statistics> getAllStatistics(Statistics object) {
        Player player = object.getPlayer();
        // An example object with only the player set, used as the query for getSome.
        MatchResult example = new MatchResult(object.context);
        example.setPlayer(player);
        Statistics statistics = new Statistics(object.context);
        // Zeroes the boxed counters so the increments below do not unbox null.
        statistics.init();
        for (MatchResult result : BlankDao.getSome(example)) {
            Match match = result.getMatch();
            // Only types 1 and 2 count; for example, a type 3 result is read but adds nothing.
            if (match.type == 1 || match.type == 2) {
                statistics.matches++;
                statistics.minutesPlayed += result.minutesPlayed;
                statistics.passesAll += result.passesAll;
                statistics.passesOk += result.passesOk;
                statistics.steals += result.steals;
                statistics.rebounds += result.rebounds;
                statistics.blocks += result.blocks;
                statistics.foulsMade += result.foulsMade;
                statistics.shotsFreeAll += result.shotsFreeAll;
                statistics.shotsFreeOk += result.shotsFreeOk;
                statistics.shotsInteriorAll += result.shotsInteriorAll;
                statistics.shotsInteriorOk += result.shotsInteriorOk;
                statistics.shotsExteriorDoubleAll += result.shotsExteriorDoubleAll;
                statistics.shotsExteriorDoubleOk += result.shotsExteriorDoubleOk;
                statistics.shotsExteriorTripleAll += result.shotsExteriorTripleAll;
                statistics.shotsExteriorTripleOk += result.shotsExteriorTripleOk;
                // PER is summed here and divided by the match count only after the loop.
                statistics.dbPer += result.getPer();
            }
        }
        List<Statistics> list = new ArrayList<>();
        // With no counted match the list stays empty, and the division below never runs with zero.
        // For example, PER values 5 and 12 give 17 / 2 = 8.5.
        if (statistics.matches > 0) {
            statistics.dbPer /= statistics.matches;
            statistics.year = player.getGame().currentSeason;
            // A player without a team gets an empty team code instead of a null dereference.
            statistics.lastTeam = player.getTeam() == null ? "" : player.getTeam().code;
            statistics.setPlayer(player);
            list.add(statistics);
        }
        return list;
    }
}
