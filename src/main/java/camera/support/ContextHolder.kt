/*
 * Holds one process-wide Context; setContext must run before getContext, which throws if nothing
 * was set.
 */
package camera.support

import android.content.Context

object ContextHolder {
    private var context: Context? = null

    fun getContext(): Context {
        return context!!
    }

    fun setContext(context: Context) {
        this.context = context
    }

}
