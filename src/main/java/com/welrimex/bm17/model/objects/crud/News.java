/*
 * Stored news item; ManagerNews.create fills every field, and MainActivity lists those matching a
 * season and matchday.
 */
package com.welrimex.bm17.model.objects.crud;

import android.content.Context;

import com.welrimex.bm17.utils.BlankDaoObject;

public class News extends BlankDaoObject {

    public Integer season;
    public Integer matchday;
    public Integer type;
    public String title;
    public String body;

    public News(Context context) {
        super(context);
    }
}
