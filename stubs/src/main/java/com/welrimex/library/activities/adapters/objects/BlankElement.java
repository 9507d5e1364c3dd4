// Small working replacement of the maker's library com.welrimex.library (the original can't be had).
package com.welrimex.library.activities.adapters.objects;

import android.view.Gravity;

public class BlankElement {

    public int size;
    public String title;
    public Object value;
    public Integer textColor;
    public int gravity = Gravity.CENTER;
    public int image;

    public BlankElement(int size, String title, Object value) {
        this(size, title, value, null, Gravity.CENTER);
    }

    public BlankElement(int size, String title, Object value, Integer textColor) {
        this(size, title, value, textColor, Gravity.CENTER);
    }

    public BlankElement(int size, String title, Object value, Integer textColor, int gravity) {
        this.size = size;
        this.title = title;
        this.value = value;
        this.textColor = textColor;
        this.gravity = gravity;
    }

    // Celda con imagen (id de drawable)
    public BlankElement(int size, String title, int image) {
        this.size = size;
        this.title = title;
        this.image = image;
    }
}
