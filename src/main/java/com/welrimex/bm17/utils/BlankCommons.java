package com.welrimex.bm17.utils;

import com.welrimex.bm17.R;
import com.welrimex.bm17.activities.fragments.fragmentsUtils.PlayerPopupDescription;
import com.welrimex.library.activities.BlankBaseActivity;

public class BlankCommons {

    /**
     * Imagen del potencial, con las mismas notas que formatPotential.
     */
    public static int getImagePotential(int potential) {
        String grade = PlayerPopupDescription.formatPotential(potential);
        return grade.equals("A") ? R.drawable.potential_a :
               grade.equals("B") ? R.drawable.potential_b :
               grade.equals("C") ? R.drawable.potential_c : R.drawable.potential_d;
    }

    /**
     * @param position posicion (1-5)
     * @return nombre largo de la posicion, o vacio si no es valida
     */
    public static String getPositionNameLong(BlankBaseActivity activity, Integer position) {
        return position == 1 ? activity.getString(R.string.position_point_guard) :
               position == 2 ? activity.getString(R.string.position_shooting_guard) :
               position == 3 ? activity.getString(R.string.position_small_forward) :
               position == 4 ? activity.getString(R.string.position_power_forward) :
               position == 5 ? activity.getString(R.string.position_center) : "";
    }
}
