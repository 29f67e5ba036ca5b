package app.creation

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

/** 模拟进度：每 1.2s +1。 */
internal class ProgressTicker(private val progress: MutableIntState) {
    /**
     * Never returns; it stops only when its coroutine is cancelled. First tick lands after 1.2s.
     */
    suspend fun start() {
        delay(1200)
        while (true) { progress.intValue += 1; delay(1200) }
    }
}
