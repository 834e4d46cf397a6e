// Stand-in for the Google Mobile Ads SDK's reward item: the reward a shown rewarded video reports.
package com.google.android.gms.ads.reward;

public final class RewardItem {

    RewardItem() {
    }
}
