/*
 * Holds the current season, matchday and prestige values, and serves as the shared working set for
 * a matchday. Teams and leagues are read once and cached. Matches and results to write are queued
 * until MainActivity.save stores them and clears the queues.
 */
package com.welrimex.bm17.model.objects.crud;

import android.content.Context;

import com.welrimex.bm17.utils.BlankDaoObject;
import com.welrimex.library.dao.BlankDao;
import com.welrimex.library.dao.annotations.BlankTransient;

import java.util.ArrayList;
import java.util.List;

public class Game extends BlankDaoObject {

    public Integer currentSeason;
    public Integer currentMatchday;
    public Integer gmPrestige;
    public Integer gmTeamPrestige;

    // Leidos una vez y guardados al final de la jornada.
    @BlankTransient
    private List<Team> allTeamList;
    @BlankTransient
    private List<League> allLeagueList;

    // Cambios de la jornada pendientes de guardar.
    @BlankTransient
    private final List<Match> saveMatchList = new ArrayList<>();
    @BlankTransient
    private final List<MatchResult> saveMatchResultLocalList = new ArrayList<>();
    @BlankTransient
    private final List<MatchResult> saveMatchResultVisitorList = new ArrayList<>();

    public Game(Context context) {
        super(context);
    }

    public List<Team> getAllTeamList() {
        // Later calls return the same list, so every caller edits the same team objects that are
        // saved at the end.
        if (allTeamList == null) {
            allTeamList = BlankDao.getSome(new Team(context));
        }
        return allTeamList;
    }

    public List<League> getAllLeagueList() {
        if (allLeagueList == null) {
            allLeagueList = BlankDao.getSome(new League(context));
        }
        return allLeagueList;
    }

    /**
     * The queue lists are final and returned as is; callers add to them and the saver clears them.
     */
    public List<Match> getSaveMatchList() {
        return saveMatchList;
    }

    public List<MatchResult> getSaveMatchResultLocalList() {
        return saveMatchResultLocalList;
    }

    public List<MatchResult> getSaveMatchResultVisitorList() {
        return saveMatchResultVisitorList;
    }
}
