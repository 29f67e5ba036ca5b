package a0

import androidx.compose.ui.Modifier

/* The alignment types and the Modifier companion the home screen declares, as the real ones by delegation. */
interface AlignmentHorizontal : androidx.compose.ui.Alignment.Horizontal
interface AlignmentVertical : androidx.compose.ui.Alignment.Vertical

/** The empty Modifier (Modifier.Companion) under the object name the home screen reads as ModifierCompanion.INSTANCE. */
object ModifierCompanion : Modifier by Modifier
