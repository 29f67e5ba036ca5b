package app.main

import com.garlerix.acc.data.Api
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Emits true once, after the first stored session value arrives, whatever that value is.
 */
internal suspend fun sessionStateFlow(collector: FlowCollector<Boolean>) {
    // Wait until the stored session has been read, then signal readiness
    Api.session.session.first()
    collector.emit(true)
}
