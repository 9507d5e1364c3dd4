package com.welrimex.bm17.model.core;

import com.welrimex.bm17.model.objects.crud.Game;
import com.welrimex.bm17.model.objects.crud.Player;
import com.welrimex.library.commons.BlankUtils;

public class ManagerDevelopment {

    /** Energia y desarrollo de un jugador despues de un partido segun minutos y per */
    public static void player(Game game, Player player, int minutes, double per) {

        // La energia baja con los minutos jugados y se recupera en reposo
        player.updateStateEnergy(player.stateEnergy + 8 - minutes / 3);

        // Una habilidad al azar: sube con buen per si tiene potencial, baja con la edad
        int skill = BlankUtils.getRandomValue(1, 8);
        if (per >= 10 && player.potential > BlankUtils.getRandomValue(0, 11))
            player.updateSkill(skill, player.getSkill(skill) + 1);
        else if (player.age > BlankUtils.getRandomValue(30, 40))
            player.updateSkill(skill, player.getSkill(skill) - 1);
        player.skillAverage = player.getAverageSkillAll();
    }
}
