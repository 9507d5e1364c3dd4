// Small working replacement of the maker's library com.welrimex.library (the original can't be had).
package com.welrimex.library.commons;

import java.util.Locale;
import java.util.Random;

public class BlankUtils {

    private static final Random random = new Random();

    // Valor aleatorio entre min y max, ambos incluidos
    public static int getRandomValue(int min, int max) {
        return Math.min(min, max) + random.nextInt(Math.abs(max - min) + 1);
    }

    // Valor gaussiano acotado a [min, max]
    public static int getRandomValueGauss(int min, int max, int mean, int deviation) {
        int value = (int) Math.round(random.nextGaussian() * deviation + mean);
        return Math.max(min, Math.min(max, value));
    }

    public static double round(double value, int decimals) {
        double scale = Math.pow(10, decimals);
        return Math.round(value * scale) / scale;
    }

    public static double round(double value) {
        return round(value, 0);
    }

    // Miles a millones: 2500 -> "$2.5M"
    public static String formatToDollarM(int thousands) {
        return String.format(Locale.US, "$%.1fM", thousands / 1000.0);
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
