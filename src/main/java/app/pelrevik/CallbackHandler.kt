/*
 * Handler on a given looper that forwards each delivered message to a replaceable callback,
 * dropping messages while none is set.
 */
package app.pelrevik

import android.os.Handler
import android.os.Looper
import android.os.Message

class CallbackHandler(looper: Looper) : Handler(looper) {
    private var callback: ((Message) -> Unit)? = null

    fun setCallback(callback: ((Message) -> Unit)?) {
        this.callback = callback
    }

    override fun handleMessage(msg: Message) {
        callback?.invoke(msg)
    }
}
