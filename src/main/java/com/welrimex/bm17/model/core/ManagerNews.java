/*
 * Writes news records for the current season and matchday, which MainActivity later queries by
 * those two values to build the matchday dialog. Title and body are formatted from string
 * resources with the same arguments; a match result is type 1 with the match name.
 */
package com.welrimex.bm17.model.core;

import com.welrimex.bm17.R;
import com.welrimex.bm17.model.objects.crud.Game;
import com.welrimex.bm17.model.objects.crud.Match;
import com.welrimex.bm17.model.objects.crud.News;

public class ManagerNews {

    /** Crea una noticia de la temporada y jornada actuales */
    public static void create(Game game, int type, int titleRes, int bodyRes, Object[] args) {
        News news = new News(game.context);
        news.season = game.currentSeason;
        news.matchday = game.currentMatchday;
        news.type = type;
        news.title = game.context.getString(titleRes, args);
        news.body = game.context.getString(bodyRes, args);
        news.save();
    }

    /** Noticia del resultado de un partido */
    public static void matchResult(Game game, Match match) {
        create(game, 1, R.string.news_match_result_title, R.string.news_match_result_body, new Object[]{match.name});
    }
}
