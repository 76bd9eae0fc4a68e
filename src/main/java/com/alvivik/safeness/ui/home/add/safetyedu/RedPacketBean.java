/*
 * Holds only the reward amount, read-only; for example, 150 means 1.50 yuan.
 */
package com.alvivik.safeness.ui.home.add.safetyedu;

/**
 * 学习记录保存后返回的红包，reward 单位为分。
 */
public class RedPacketBean {

    private int reward;

    public int getReward() {
        return reward;
    }
}
