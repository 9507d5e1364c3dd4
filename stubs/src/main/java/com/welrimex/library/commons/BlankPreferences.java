// Small working replacement of the maker's library com.welrimex.library (the original can't be had).
package com.welrimex.library.commons;

import android.content.Context;
import android.content.SharedPreferences;

public class BlankPreferences {

    // Obtener las preferencias de la app
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void setInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }
}
