/*
 * One player's box score in one match. init sets every counter to 0. getPoints and getPer unbox
 * these Integer fields, so a null counter throws NullPointerException; init must run before them
 * unless the counters are set another way. The match reference is loaded on first access.
 */
package com.welrimex.bm17.model.objects.crud;

import android.content.Context;

import com.welrimex.bm17.utils.BlankDaoObject;
import com.welrimex.library.dao.BlankDao;

public class MatchResult extends BlankDaoObject {

    private Match match;
    private Player player;

    public Boolean isLocal;
    public String name;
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

    public MatchResult(Context context) {
        super(context);
    }

    public void init() {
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
    }

    public Match getMatch() {
        if (match != null && match.isNotLoaded()) {
            BlankDao.loadById(match);
        }
        return match;
    }

    /**
     * Valoracion: lo positivo menos los fallos, las perdidas y las faltas.
     */
    public double getPer() {
        // Example: 19 points, 5 rebounds, 4 good passes, 1 block and 2 steals give 31; two missed
        // free throws, one missed triple, three bad passes and two fouls take off 8, leaving 23.
        return getPoints() + rebounds + passesOk + blocks + steals
               - (shotsFreeAll - shotsFreeOk) - (shotsInteriorAll - shotsInteriorOk)
               - (shotsExteriorDoubleAll - shotsExteriorDoubleOk) - (shotsExteriorTripleAll - shotsExteriorTripleOk)
               - (passesAll - passesOk) - foulsMade;
    }

    public int getPoints() {
        // Example: 3 free throws, 4 interior and 1 exterior two, and 2 triples give 3 + 2*5 + 3*2
        // = 19.
        return shotsFreeOk + 2 * (shotsInteriorOk + shotsExteriorDoubleOk) + 3 * shotsExteriorTripleOk;
    }

    public void setMatch(Match match) {
        this.match = match;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }
}
