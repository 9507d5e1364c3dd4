/*
 * Stored coach values; ManagerAllStar sets both current shot percentages to 40 on the coach it
 * builds.
 */
package com.welrimex.bm17.model.objects.crud;

import android.content.Context;

import com.welrimex.bm17.utils.BlankDaoObject;

public class Coach extends BlankDaoObject {

    public Integer techDev;
    public Integer loyalty;
    public Integer currentShotTriplePercent;
    public Integer currentShotIntPercent;

    public Coach(Context context) {
        super(context);
    }
}
