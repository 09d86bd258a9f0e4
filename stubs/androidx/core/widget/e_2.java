// Stand-in for AndroidX ListViewAutoScrollHelper (obfuscated e_2): scrolls a ListView at the scroller's
// velocity, ramping up and down; TaskRunnable kind 2 is its per-frame step.
package androidx.core.widget;

import android.view.View;
import android.widget.ListView;

public class e_2 {
    public final ClampedScroller b = new ClampedScroller();
    public final View d;
    public final ListView r;
    /** Needs a scroller reset before the next step. */
    public boolean n;
    /** Needs a cancel event sent to the list. */
    public boolean o;
    /** Animating. */
    public boolean p;

    public e_2(final ListView target) {
        d = target;
        r = target;
    }

    /** True while the vertical direction of the velocity points where the list can still scroll. */
    public boolean e() {
        final int direction = (int) Math.signum(b.d);
        return direction != 0 && r.canScrollList(direction);
    }

    /** Ramp state; times in ms of AnimationUtils.currentAnimationTimeMillis. */
    public static final class ClampedScroller {
        public int rampUpDuration = 500;
        /** Ramp-down duration after a stop. */
        public int i;
        /** Start time. */
        public long e;
        /** Time of the last delta. */
        public long f;
        /** Stop time, or -1 while running. */
        public long g = -1;
        /** Ramp value at the stop. */
        public float h;
        /** Vertical target velocity, pixels per ms. */
        public float d;

        /** 0 to 0.5 over the ramp-up; after a stop, from 1 - h up to 1 over the ramp-down. */
        public float a(final long time) {
            if (time < e) {
                return 0f;
            }
            if (g < 0 || time < g) {
                return 0.5f * clamp((time - e) / (float) rampUpDuration);
            }
            return (1 - h) + h * clamp((time - g) / (float) i);
        }

        private static float clamp(final float value) {
            return value > 1f ? 1f : value < 0f ? 0f : value;
        }
    }
}
