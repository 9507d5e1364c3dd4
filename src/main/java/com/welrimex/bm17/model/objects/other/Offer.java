package com.welrimex.bm17.model.objects.other;

/**
 * Oferta por un jugador (solo se nombra en la lista del jugador).
 */
public class Offer {
}
