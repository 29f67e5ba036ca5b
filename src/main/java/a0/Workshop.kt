package a0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/* a0.* names of the workshop: l_2.a = the empty Modifier, a_2.d = materializeModifier, b_2 = Alignment
 * constants (a TopStart, j Top, k CenterVertically, m Start), f_2/g_2 the alignment types it declares. */
class l_2 private constructor() : Modifier by Modifier {
    companion object {
        @JvmField val a = l_2()
    }
}

interface f_2 : Alignment.Vertical
interface g_2 : Alignment

object a_2 {
    @JvmStatic fun d(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

object b_2 {
    @JvmField val a: g_2 = object : g_2, Alignment by Alignment.TopStart {}
    @JvmField val j: Alignment.Vertical = Alignment.Top
    @JvmField val k: f_2 = object : f_2, Alignment.Vertical by Alignment.CenterVertically {}
    @JvmField val m: Alignment.Horizontal = Alignment.Start
}
