@file:JvmMultifileClass
@file:JvmName("ProfileScreenKt")

package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.main.AccountViewModel
import O.runIn

/* The card helpers the home screen calls in app.ui.ProfileScreenKt. */

/** A [width] dp outline in the packed colour [color]. */
fun borderStroke(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))

/** A card that runs [onClick] when tapped. */
fun clickableCard(modifier: Modifier, onClick: Function0<*>): Modifier = modifier.clickable { onClick() }

/**
 * The screen a "test" agent opens from the home grid (the personality test, which no home job
 * reaches): its name and the way back.
 */
fun AgentCategoryScreen(changed: Int, onBack: Function0<*>, onSelect: Function1<*, *>, composer: Composer, category: String, app: AccountViewModel) =
    composer.runIn {
        Column(Modifier.fillMaxSize()) {
            TextButton(onClick = { onBack() }) { Text("返回") }
            Text(app.findAgent(category)?.name ?: category)
        }
    }
