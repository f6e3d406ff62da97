// Stand-in for com.google.android.gms.ads.rewarded.RewardItem of Google Mobile Ads (play-services-ads): the prize of a rewarded ad.
package com.google.android.gms.ads.rewarded;

/**
 * Premio de un anuncio bonificado: cantidad y tipo.
 */
public interface RewardItem {
    int getAmount();

    String getType();
}
