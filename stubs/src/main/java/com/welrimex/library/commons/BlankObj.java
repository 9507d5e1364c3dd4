// Small working replacement of the maker's library com.welrimex.library (the original can't be had).
package com.welrimex.library.commons;

public class BlankObj {

    public static String toString(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    // Entero truncando decimales; 0 si es null
    public static Integer toInteger(Object o) {
        if (o == null) {
            return 0;
        }
        if (o instanceof Number) {
            return ((Number) o).intValue();
        }
        String s = String.valueOf(o).trim();
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return (int) Double.parseDouble(s);
        }
    }

    public static Double toDouble(Object o) {
        if (o == null) {
            return 0.0;
        }
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        return Double.parseDouble(String.valueOf(o).trim());
    }
}
