// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd of Google Mobile Ads (play-services-ads): no ad is ever available.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

/**
 * Anuncio de pantalla completa sin servicio de anuncios: load nunca obtiene un anuncio y show no
 * muestra nada.
 */
public class InterstitialAd {
    private InterstitialAd() {
    }

    /** Pide un anuncio de la unidad sUnidad; regresa null porque no hay anuncios. */
    public static InterstitialAd load(Context context, String sUnidad) {
        return null;
    }

    /** No muestra nada. */
    public void show(Activity activity) {
    }
}
