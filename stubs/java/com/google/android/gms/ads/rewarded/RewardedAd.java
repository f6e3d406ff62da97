// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd of Google Mobile Ads (play-services-ads): no ad is ever available.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Anuncio bonificado sin servicio de anuncios: load nunca obtiene un anuncio y show no muestra nada
 * ni entrega premio.
 */
public class RewardedAd {
    private RewardedAd() {
    }

    /** Pide un anuncio de la unidad sUnidad; regresa null porque no hay anuncios. */
    public static RewardedAd load(Context context, String sUnidad) {
        return null;
    }

    /** No muestra nada y nunca llama al listener. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
    }
}
