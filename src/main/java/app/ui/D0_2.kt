package app.ui

import O.p_2
import O.runIn
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/*
 * The workshop's app.ui.D0_2: a(modifier, text, dark) = the "AI generated" label over a result,
 * k / o = horizontalScroll / verticalScroll, m = rememberScrollState.
 */
object D0_2 {
    @JvmStatic fun a(modifier: Modifier, text: String, dark: Boolean, composer: p_2, changed: Int, mask: Int) = composer.a.runIn {
        Text(text, modifier.background(if (dark) Color(0x99000000) else Color(0x99FFFFFF), RoundedCornerShape(6.dp)).padding(6.dp, 2.dp),
            color = if (dark) Color.White else Color.Black, fontSize = 11.sp)
    }

    @JvmStatic fun k(modifier: Modifier, state: ScrollState): Modifier = modifier.horizontalScroll(state)

    @JvmStatic fun m(composer: p_2): ScrollState = composer.a.runIn { rememberScrollState() }

    @JvmStatic fun o(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}
