package W

import O.p_2
import androidx.compose.runtime.internal.ComposableLambda

/** rememberComposableLambda under the workshop's W.f_2.b(key, block, composer). */
object f_2 {
    @JvmStatic fun b(key: Int, block: Any, composer: p_2): ComposableLambda =
        androidx.compose.runtime.internal.composableLambda(composer.a, key, true, block)
}
