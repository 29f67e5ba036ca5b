package a0

/* The alignment types the home screen declares, as the real ones by delegation. */
interface AlignmentHorizontal : androidx.compose.ui.Alignment.Horizontal
/**
 * Vertical counterpart of AlignmentHorizontal, adding no members of its own.
 */
interface AlignmentVertical : androidx.compose.ui.Alignment.Vertical
