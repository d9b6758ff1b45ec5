/*
 * Exposes the manager's current reward amount and type as a TapMindReward, read on each call.
 */
package com.evvilio.admob

import com.evvilio.ads.reward.TapMindReward

internal class ManagerReward(private val manager: AdMobManagerNextGen) : TapMindReward {
    /**
     * Zero or negative amounts come back as 0, so callers never see a negative reward.
     */
    override fun getAmount(): Int = if (manager.rewardAmount > 0) manager.rewardAmount else 0
    /**
     * A missing reward type is returned as an empty label.
     */
    override fun getLabel(): String = manager.rewardType ?: ""
}
