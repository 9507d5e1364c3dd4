/*
 * One scheduled game between a local and a visitor team, with per-quarter scores, an extension and
 * lineup bonuses. Teams may hold only an id and are loaded on first access through the getters,
 * while the id getters and the setters never trigger a load. Winner and loser are derived from the
 * summed scores.
 */
package com.welrimex.bm17.model.objects.crud;

import android.content.Context;

import com.welrimex.bm17.utils.BlankDaoObject;
import com.welrimex.library.commons.BlankObj;
import com.welrimex.library.dao.BlankDao;

public class Match extends BlankDaoObject {

    private Team teamLocal;
    private Team teamVisitor;

    public Integer matchday;
    /**
     * 1 liga regular, 2 playoffs, 3 all-star, 4 liga de verano.
     */
    public Integer type;
    public Boolean played;
    public String name;

    public Integer localQuarterFirst;
    public Integer localQuarterSecond;
    public Integer localQuarterThird;
    public Integer localQuarterFourth;
    public Integer localExtension;
    public Integer visitorQuarterFirst;
    public Integer visitorQuarterSecond;
    public Integer visitorQuarterThird;
    public Integer visitorQuarterFourth;
    public Integer visitorExtension;

    public Integer localLineupBonoAttack;
    public Integer localLineupBonoDefense;
    public Integer visitorLineupBonoAttack;
    public Integer visitorLineupBonoDefense;

    public Match(Context context) {
        super(context);
    }

    public Integer getFinalResultLocal() {
        // Each part goes through BlankObj.toInteger before the four quarters and the extension are
        // summed.
        return BlankObj.toInteger(localQuarterFirst) + BlankObj.toInteger(localQuarterSecond) + BlankObj.toInteger(localQuarterThird)
               + BlankObj.toInteger(localQuarterFourth) + BlankObj.toInteger(localExtension);
    }

    public Integer getFinalResultVisitor() {
        return BlankObj.toInteger(visitorQuarterFirst) + BlankObj.toInteger(visitorQuarterSecond) + BlankObj.toInteger(visitorQuarterThird)
               + BlankObj.toInteger(visitorQuarterFourth) + BlankObj.toInteger(visitorExtension);
    }

    public boolean getIsMathOfUserTeam() {
        // && binds tighter than ||, so this is true when either present team is the user's.
        return getTeamLocal() != null && getTeamLocal().isUserTeam || getTeamVisitor() != null && getTeamVisitor().isUserTeam;
    }

    public Team getTeamLocal() {
        if (teamLocal != null && teamLocal.isNotLoaded()) {
            BlankDao.loadById(teamLocal);
        }
        return teamLocal;
    }

    /**
     * Reads the field directly, so it does not load the team.
     */
    public Integer getTeamLocalId() {
        return teamLocal == null ? null : teamLocal.id;
    }

    /**
     * null mientras no haya ganador (empate o sin jugar).
     */
    public Team getTeamLoser() {
        // Example: 90 to 85 makes the visitor the loser, 85 to 90 makes the local the loser, and a
        // tie gives null.
        return getFinalResultLocal() > getFinalResultVisitor() ? getTeamVisitor() :
               getFinalResultLocal() < getFinalResultVisitor() ? getTeamLocal() : null;
    }

    public Team getTeamVisitor() {
        if (teamVisitor != null && teamVisitor.isNotLoaded()) {
            BlankDao.loadById(teamVisitor);
        }
        return teamVisitor;
    }

    public Integer getTeamVisitorId() {
        return teamVisitor == null ? null : teamVisitor.id;
    }

    /**
     * Mirror of getTeamLoser: 90 to 85 returns the local team.
     */
    public Team getTeamWinner() {
        return getFinalResultLocal() > getFinalResultVisitor() ? getTeamLocal() :
               getFinalResultLocal() < getFinalResultVisitor() ? getTeamVisitor() : null;
    }

    /**
     * Stores the reference as given; loading waits for the getter.
     */
    public void setTeamLocal(Team teamLocal) {
        this.teamLocal = teamLocal;
    }

    public void setTeamVisitor(Team teamVisitor) {
        this.teamVisitor = teamVisitor;
    }

    /**
     * El partido se puede jugar si estan los dos equipos.
     */
    public boolean show() {
        // Calling both getters loads any team that only has an id.
        return getTeamLocal() != null && getTeamVisitor() != null;
    }
}
