// Stand-in for Yandex's ImpressionData: raw impression payload.
package com.yandex.mobile.ads.common;

public class ImpressionData {
    public String getRawData() {
        return "";
    }
}
