/*
 * One team's standing: conference, win and loss counts, points scored and allowed, and playoff
 * place, wins and elimination; ManagerAllStar reads the conference to split all-star players.
 */
package com.welrimex.bm17.model.objects.crud;

import android.content.Context;

import com.welrimex.bm17.utils.BlankDaoObject;

/**
 * Clasificacion de un equipo.
 */
public class League extends BlankDaoObject {

    /** 1 Este, 2 Oeste. */
    public Integer conference;
    public Integer playoffsPosition;
    public Integer gamesWon;
    public Integer gamesLost;
    public Integer pointsScored;
    public Integer pointsAllowed;
    public Integer playoffsGamesWon;
    public Boolean isEliminated;

    public League(Context context) {
        super(context);
    }
}
