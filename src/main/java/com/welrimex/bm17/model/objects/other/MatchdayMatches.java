/*
 * Groups the matches of one matchday in a mutable list that starts empty, ready to be filled and
 * handed on for play.
 */
package com.welrimex.bm17.model.objects.other;

import com.welrimex.bm17.model.objects.crud.Match;

import java.util.ArrayList;
import java.util.List;

/**
 * Partidos de una jornada.
 */
public class MatchdayMatches {

    public List<Match> list = new ArrayList<>();
}
