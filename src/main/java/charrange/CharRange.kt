/*
 * Inclusive char range whose empty forms, where first > last, all count as equal and share the
 * hash -1. EMPTY, which runs from code 1 to code 0, therefore matches every other empty range.
 */
package charrange

class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive) {

    override fun equals(other: Any?): Boolean =
        other is CharRange && (first > last && other.first > other.last ||
                this.first == other.first && this.last == other.last)

    override fun hashCode(): Int =
        if (first > last) -1 else (31 * first.code + last.code)

    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type Char. */
        val EMPTY = CharRange(1.toChar(), 0.toChar())
    }
}
