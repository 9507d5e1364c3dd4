package com.welrimex.bm17.model.core;

import com.welrimex.bm17.model.objects.crud.Player;
import com.welrimex.bm17.model.objects.crud.Team;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ManagerLineup {

    /** Alineacion automatica: titulares y luego suplentes, de la posicion 1 a la 5 */
    public static void auto(Team team) {

        // Vaciar la alineacion
        for (Player player : team.getPlayers()) {
            while (player.getLineupPosition() != 0)
                player.getLineupRemove();
        }

        for (boolean starter : new boolean[]{true, false}) {
            for (int position = 1; position <= 5; position++) {

                // El mejor jugador libre que juega en la posicion o, si no hay, el mejor libre
                Player best = null;
                Player bestPosition = null;
                for (Player player : team.getPlayers()) {
                    if (player.getLineupPosition() == 0) {
                        if (best == null || player.getValueLineup() > best.getValueLineup())
                            best = player;
                        if ((player.positionFirst == position || player.positionSecond == position) &&
                            (bestPosition == null || player.getValueLineup() > bestPosition.getValueLineup()))
                            bestPosition = player;
                    }
                }
                if (bestPosition != null)
                    bestPosition.setLineupPosition(position, starter);
                else if (best != null)
                    best.setLineupPosition(position, starter);
            }
        }
    }

    /** La alineacion es correcta con diez jugadores distintos del equipo */
    public static boolean isCorrect(Team team) {
        List<Player> lineup = new ArrayList<>(team.getStarters());
        lineup.addAll(team.getSubstitutes());
        return lineup.size() == 10 && new HashSet<>(lineup).size() == 10 && team.getPlayers().containsAll(lineup);
    }
}
