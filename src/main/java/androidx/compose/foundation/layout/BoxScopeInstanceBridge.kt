@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The BoxScopeInstance the Java screens place box children with: INSTANCE.align(m, alignment) = m.align(alignment). */
class BoxScopeInstanceBridge private constructor() {
    @JvmName("align") fun alignOf(modifier: Modifier, alignment: Alignment): Modifier = with(BoxScopeInstance) { modifier.align(alignment) }

    companion object {
        @JvmField val INSTANCE = BoxScopeInstanceBridge()
    }
}
