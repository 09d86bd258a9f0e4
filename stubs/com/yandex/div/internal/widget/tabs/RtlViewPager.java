// Stand-in for Yandex DivKit's RtlViewPager: keeps its scroll state and counts repopulations.
package com.yandex.div.internal.widget.tabs;

public class RtlViewPager {
    public int scrollState;
    public int populateCount;

    public void setScrollState(final int state) {
        scrollState = state;
    }

    public void populate() {
        populateCount++;
    }
}
