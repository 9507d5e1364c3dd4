package com.welrimex.bm17.model.core;

import android.content.Context;
import android.os.AsyncTask;

import com.welrimex.bm17.activities.base.AppBaseActivity;
import com.welrimex.bm17.model.objects.crud.Game;
import com.welrimex.bm17.model.objects.crud.Player;
import com.welrimex.bm17.model.objects.crud.Team;

/**
 * Ficha un jugador libre para el equipo del usuario y recarga la pantalla.
 */
public class AsyncTaskFantasyDraft extends AsyncTask<Void, Void, Void> {

    private final Context context;
    private final Game game;
    private final Player player;

    // The two flags are the callers' (false, false when signing a free player); signing does not read them.
    public AsyncTaskFantasyDraft(Context context, Game game, Player player, boolean flagOne, boolean flagTwo) {
        this.context = context;
        this.game = game;
        this.player = player;
    }

    @Override
    protected Void doInBackground(Void... params) {
        for (Team team : game.getAllTeamList()) {
            if (team.isUserTeam) {
                player.setTeam(team);
                player.save();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        ((AppBaseActivity) context).loadActivityFragments();
    }
}
