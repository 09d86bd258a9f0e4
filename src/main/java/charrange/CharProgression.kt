/*
 * Models a char progression whose final element is aligned to the step once, at construction.
 */
package charrange

/**
 * Characters from [start] towards [endInclusive] by [step]; [last] is the final one reached.
 */
open class CharProgression(start: Char, endInclusive: Char, val step: Int = 1) : Iterable<Char> {

    init {
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        // The descending branch negates step, which would overflow for Int.MIN_VALUE.
        if (step == Int.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    val first: Char = start

    val last: Char = lastElement(start.code, endInclusive.code, step).toChar()

    override fun iterator(): Iterator<Char> = CharRangeIterator(first, last, step)

    open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    private companion object {
        fun mod(a: Int, b: Int): Int {
            val r = a % b
            return if (r >= 0) r else r + b
        }

        fun lastElement(start: Int, end: Int, step: Int): Int = when {
            // The end is pulled back to the nearest value reachable from start: 'a' (97) to 'e'
            // (101) by 3 gives 101 - mod(2 - 1, 3) = 100, that is 'd'.
            step > 0 -> if (start >= end) end else end - mod(mod(end, step) - mod(start, step), step)
            else -> if (start <= end) end else end + mod(mod(start, -step) - mod(end, -step), -step)
        }
    }
}
