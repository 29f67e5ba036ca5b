package lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/*
 * ComposableLambdaImpl under the profile pieces' names: ComposableWrapper(key, block, tracked) =
 * composableLambdaInstance(key, tracked, block), ComposableLambdaFactory.composableLambda(key, block,
 * composer) = composableLambda(composer, key, true, block).
 */
class ComposableWrapper(key: Int, block: Any, tracked: Boolean) : ComposableLambda by composableLambdaInstance(key, tracked, block)

object ComposableLambdaFactory {
    /**
     * Always tracked. The lambda is remembered in composer under key, so key must stay the same
     * per call site.
     */
    @JvmStatic fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        composableLambda(composer, key, true, block)
}
