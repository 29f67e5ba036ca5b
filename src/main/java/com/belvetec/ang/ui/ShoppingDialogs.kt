package com.belvetec.ang.ui

/**
 * The titled message card that VmqPollTask and PayCountdownTimer show ("支付成功", "二维码已过期"):
 * always shown, whatever the login state. Both callers pass false for the danger flags, so the
 * buttons keep their normal colour.
 */
internal fun ShoppingActivity.ensureLoggedInDialog(
    msg: String,
    showCancel: Boolean,
    title: String,
    positiveText: String,
    positiveDanger: Boolean,
    negativeDanger: Boolean,
    onPositive: () -> Unit
): Boolean = ensureLoggedInDialog(
    msg = msg,
    force = true,
    neutralTitle = title,
    positiveText = positiveText,
    showCancel = showCancel,
    onPositive = onPositive
)
