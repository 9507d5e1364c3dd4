/*
 * Holds one season of a player's history: counters for minutes, passes, defence and each shot
 * type, plus a PER value. init zeroes the counters, addStatistics merges another record into this
 * one, and getPoints derives the points from the made shots. The counters are boxed Integer fields
 * that start as null, so init or explicit values must come before any addition or getPoints;
 * unboxing a null throws a NullPointerException.
 */
package com.welrimex.bm17.model.objects.other;

import android.content.Context;

import com.welrimex.bm17.model.objects.crud.Player;
import com.welrimex.bm17.utils.BlankDaoObject;

/**
 * Estadisticas de un jugador en una temporada (historial).
 */
public class Statistics extends BlankDaoObject {

    private Player player;

    public Integer year;
    public String lastTeam;
    public String name;

    public Integer matches;
    public Integer minutesPlayed;
    public Integer passesAll;
    public Integer passesOk;
    public Integer steals;
    public Integer rebounds;
    public Integer blocks;
    public Integer foulsMade;
    public Integer shotsFreeAll;
    public Integer shotsFreeOk;
    public Integer shotsInteriorAll;
    public Integer shotsInteriorOk;
    public Integer shotsExteriorDoubleAll;
    public Integer shotsExteriorDoubleOk;
    public Integer shotsExteriorTripleAll;
    public Integer shotsExteriorTripleOk;
    public Double dbPer;

    public Statistics(Context context) {
        super(context);
    }

    /**
     * Suma los contadores; el per queda como la media ponderada por partidos.
     */
    public void addStatistics(Statistics statistics) {
        // Weights each PER by its match count before the counts are merged, so this line must run
        // before matches is updated below. For example, PER 10 over 2 matches merged with PER 16
        // over 1 gives (20 + 16) / 3 = 12. When both sides have zero matches the double division
        // yields NaN.
        dbPer = (dbPer * matches + statistics.dbPer * statistics.matches) / (matches + statistics.matches);
        matches += statistics.matches;
        minutesPlayed += statistics.minutesPlayed;
        passesAll += statistics.passesAll;
        passesOk += statistics.passesOk;
        steals += statistics.steals;
        rebounds += statistics.rebounds;
        blocks += statistics.blocks;
        foulsMade += statistics.foulsMade;
        shotsFreeAll += statistics.shotsFreeAll;
        shotsFreeOk += statistics.shotsFreeOk;
        shotsInteriorAll += statistics.shotsInteriorAll;
        shotsInteriorOk += statistics.shotsInteriorOk;
        shotsExteriorDoubleAll += statistics.shotsExteriorDoubleAll;
        shotsExteriorDoubleOk += statistics.shotsExteriorDoubleOk;
        shotsExteriorTripleAll += statistics.shotsExteriorTripleAll;
        shotsExteriorTripleOk += statistics.shotsExteriorTripleOk;
    }

    public Player getPlayer() {
        return player;
    }

    public int getPoints() {
        // Free throws count one, interior and two-point exterior baskets two, and triples three.
        // For example, 3 free throws, 4 interior, 1 exterior double and 2 triples give 3 + 2 * 5 +
        // 3 * 2 = 19.
        return shotsFreeOk + 2 * (shotsInteriorOk + shotsExteriorDoubleOk) + 3 * shotsExteriorTripleOk;
    }

    /**
     * Resets only the counters and PER; year, lastTeam, name and player keep their values.
     */
    public void init() {
        matches = 0;
        minutesPlayed = 0;
        passesAll = 0;
        passesOk = 0;
        steals = 0;
        rebounds = 0;
        blocks = 0;
        foulsMade = 0;
        shotsFreeAll = 0;
        shotsFreeOk = 0;
        shotsInteriorAll = 0;
        shotsInteriorOk = 0;
        shotsExteriorDoubleAll = 0;
        shotsExteriorDoubleOk = 0;
        shotsExteriorTripleAll = 0;
        shotsExteriorTripleOk = 0;
        dbPer = 0.0;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }
}
