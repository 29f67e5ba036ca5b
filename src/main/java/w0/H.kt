package w0

import androidx.compose.ui.layout.MeasurePolicy

/** A Box's measure policy under the workshop's obfuscated type (v.o_2.e gives the real one by delegation). */
interface H : MeasurePolicy
