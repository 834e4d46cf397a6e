// Stand-in for the MoPub SDK's reward: an empty token handed to onRewardedVideoCompleted.
package com.mopub.common;

public final class MoPubReward {
}
