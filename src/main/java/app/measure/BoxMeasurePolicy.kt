package app.measure

import androidx.compose.ui.layout.MeasurePolicy

/** A Box's measure policy under the recharge card's type name (app.layout.BoxAlignment gives the real one by delegation). */
interface BoxMeasurePolicy : MeasurePolicy
