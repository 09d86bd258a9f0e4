/*
 * Runs one of two actions chosen by id when handed a failure cause. Id 0 marks an Editor as
 * errored while holding its k_2 lock. Any other id removes callback from the handler's d.
 */
package cache

import java.io.IOException

/**
 * Callback taking a failure cause; [id] selects which action runs on [target] and [method].
 */
public class ActionCallback(val id: Int, val target: Any?, val method: Any?) : (Any?) -> Any? {

    public override fun invoke(p0: Any?): Any? {
        when (id) {
            0 -> {
                val cache = target as k_2
                val editor = method as Editor
                p0 as IOException
                // The cache lock is taken here because markErrored reads and changes entry state
                // without taking any lock itself.
                synchronized(cache) {
                    editor.markErrored()
                }
            }
            else -> {
                val handlerContext = target as he.d_2
                val callback = method as c8.c_2
                p0 as Throwable?
                handlerContext.d.removeCallbacks(callback)
            }
        }
        return Unit
    }
}
