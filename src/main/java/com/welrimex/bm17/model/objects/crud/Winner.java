/*
 * Records which team won the playoffs of a given season, as a stored object.
 */
package com.welrimex.bm17.model.objects.crud;

import android.content.Context;

import com.welrimex.bm17.utils.BlankDaoObject;

public class Winner extends BlankDaoObject {

    public Integer season;
    public Team playoffsWinner;

    public Winner(Context context) {
        super(context);
    }
}
