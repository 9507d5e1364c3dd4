package com.welrimex.bm17.model.core;

import com.welrimex.bm17.model.objects.crud.Player;

public class ManagerMarket {

    /** Salario de mercado del jugador (en miles, como Player.salary); 0 si no tiene valor */
    public static int getSalary(Player player) {
        double value = player.getValue(null);
        return value <= 0 ? 0 : (int) (value * 100);
    }
}
