/*
 * Steps through char codes from start toward end by step, upward for a positive step and downward
 * otherwise. A start already past end yields nothing.
 */
package charrange

import java.util.NoSuchElementException

class CharRangeIterator(start: Char, end: Char, val step: Int) : Iterator<Char> {
    val end: Int = end.code
    var more = if (step > 0) start.code <= end.code else start.code >= end.code
    var nextValue = if (more) start.code else end.code

    override fun hasNext(): Boolean = more

    /**
     * Returns the next character in the sequence.
     */
    override fun next(): Char {
        val value = nextValue
        // Reaching end returns it once and clears more; a further call throws.
        if (value == end) {
            if (!more) throw NoSuchElementException()
            more = false
        } else {
            nextValue += step
        }
        return value.toChar()
    }
}
