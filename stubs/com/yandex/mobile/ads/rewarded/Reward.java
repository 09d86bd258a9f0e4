// Stand-in for Yandex's Reward: amount and type granted.
package com.yandex.mobile.ads.rewarded;

public class Reward {
    public int getAmount() {
        return 1;
    }

    public String getType() {
        return "";
    }
}
