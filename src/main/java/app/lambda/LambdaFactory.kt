package app.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

/** A composable lambda remembered under its key: composableLambda(composer, key, true, block). */
object LambdaFactory {
    @JvmStatic fun create(key: Int, block: Any, composer: Composer): ComposableLambda =
        composableLambda(composer, key, true, block)
}
