// Stand-in for Pangle.
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardItem {
}
