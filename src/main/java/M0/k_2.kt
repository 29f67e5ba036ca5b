package M0

import androidx.compose.ui.text.font.FontWeight

/** The workshop's font weights (f bold, h extra bold), handed to its Text bridge. */
class k_2 private constructor(@JvmField val weight: FontWeight) {
    companion object {
        @JvmField val f = k_2(FontWeight.Bold)
        @JvmField val h = k_2(FontWeight.ExtraBold)
    }
}
