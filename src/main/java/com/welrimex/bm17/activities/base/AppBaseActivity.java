package com.welrimex.bm17.activities.base;

import com.welrimex.library.activities.BlankBaseActivity;

public abstract class AppBaseActivity extends BlankBaseActivity {

    /**
     * Carga (o recarga) el contenido de la pantalla segun el item del menu seleccionado.
     */
    public abstract void loadActivityFragments();
}
