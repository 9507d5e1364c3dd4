package com.welrimex.bm17.activities.fragments;

public class FragmentAchievements {

    /** Prefijo de la preferencia de cada logro (+ codigo del equipo): temporada en que se consiguio. */
    public static final String ACHIEVEMENT = "ACHIEVEMENT_";
}
