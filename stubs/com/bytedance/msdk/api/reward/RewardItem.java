/*
 * Stand-in for the GroMore mediation SDK (outside code, not served by any registry; an ad service
 * is not rebuilt): the reward a watched ad grants.
 */
package com.bytedance.msdk.api.reward;

public class RewardItem {
}
