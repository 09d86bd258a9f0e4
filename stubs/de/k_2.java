// Stand-in for the groups of Kotlin's regex match result (obfuscated name de.k_2): hands on to kotlin-stdlib's MatchGroup.
package de;

import java.util.regex.MatchResult;

import kotlin.ranges.RangesKt;
import kotlin.text.MatchGroup;

public final class k_2 {
    public final MatchResult b;

    public k_2(final MatchResult b) {
        this.b = b;
    }

    /** get: the group at index, null if it did not take part in the match. */
    public MatchGroup a(final Integer index) {
        final int start = b.start(index);
        return start < 0 ? null : new MatchGroup(b.group(index), RangesKt.until(start, b.end(index)));
    }
}
