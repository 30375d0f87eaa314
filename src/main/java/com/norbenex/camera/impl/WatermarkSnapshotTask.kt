/*
 * Lets one coroutine wait, with a timeout, until another marks a numeric id as done. Both wait and
 * resume run on the main dispatcher, so the pending-continuation map and completed-id set are only
 * touched from one thread.
 */
package com.norbenex.camera.impl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object WatermarkSnapshotTask {
    private val pendingWaits = mutableMapOf<Long, Continuation<Boolean>>()
    private val completedIds = mutableSetOf<Long>()

    private suspend fun awaitSnapshot(id: Long): Boolean = suspendCancellableCoroutine { cont ->
        if (id in completedIds) {
            cont.resume(true)
        } else {
            pendingWaits[id] = cont
        }
        cont.invokeOnCancellation { pendingWaits.remove(id) }
    }

    suspend fun wait(id: Long, timeoutMillis: Long): Boolean = withContext(Dispatchers.Main) {
        // A timeout gives null, which makes the comparison false.
        val done = id in completedIds || withTimeoutOrNull(timeoutMillis) { awaitSnapshot(id) } == true
        pendingWaits.remove(id)
        done
    }

    suspend fun resume(id: Long): Boolean = withContext(Dispatchers.Main) {
        // Ids stay in the set, so later waits on them succeed at once.
        completedIds.add(id)
        val cont = pendingWaits.remove(id)
        cont?.resume(true)
        // True only when a pending waiter was found and woken.
        cont != null
    }
}
