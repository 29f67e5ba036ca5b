@file:JvmMultifileClass
@file:JvmName("ProfileScreenKt")

package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** The workshop cards' recharge buttons: the modifier clickable with [onClick] (RechargeRetryContent, QuotaCard). */
fun withClick(modifier: Modifier, onClick: Function0<*>): Modifier = modifier.clickable { onClick() }

/**
 * Same result as withClick. Both names give one clickable modifier, so the callers stay in step.
 */
fun withClickable(modifier: Modifier, onClick: Function0<*>): Modifier = withClick(modifier, onClick)
