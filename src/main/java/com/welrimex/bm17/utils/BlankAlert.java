/*
 * Returns a new AlertDialog builder tied to the given activity, leaving all dialog setup to the
 * caller.
 */
package com.welrimex.bm17.utils;

import android.app.Activity;
import android.app.AlertDialog;

public class BlankAlert {

    public static AlertDialog.Builder getBuilder(Activity activity) {
        return new AlertDialog.Builder(activity);
    }
}
