// Small working replacement of the maker's library com.welrimex.library (the original can't be had).
package com.welrimex.library.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;

public class BlankBaseActivity extends Activity {

    public AlertDialog blankAlertDialog;

    // Tablet si el ancho mínimo es de al menos 600dp
    public boolean getIsTabletDevice() {
        return getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    // Orientación horizontal
    public boolean getIsOrientationLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
