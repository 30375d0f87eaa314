package support

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * The one application-wide scope for background work; it runs on the main thread unless a
 * launch names another dispatcher, and is never cancelled.
 */
object AppScope : CoroutineScope by MainScope()
