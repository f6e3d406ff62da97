// Stand-in for com.google.android.gms.ads.OnUserEarnedRewardListener of Google Mobile Ads (play-services-ads).
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Recibe el premio cuando el usuario termina de ver un anuncio bonificado.
 */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
