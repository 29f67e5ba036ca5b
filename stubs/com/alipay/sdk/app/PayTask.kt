// Stand-in for the Alipay SDK's PayTask (the SDK is not served by any registry here). It opens no
// cashier and takes no money: every payment answers unpaid, as a user who left the cashier would.
package com.alipay.sdk.app

import android.app.Activity

/**
 * The activity is ignored here, whereas Alipay's PayTask shows its cashier from it.
 */
class PayTask(@Suppress("UNUSED_PARAMETER") activity: Activity) {
    /** Answers resultStatus 6001 (not paid) for any order string. */
    fun payV2(orderInfo: String, showLoading: Boolean): Map<String, String> =
        mapOf("resultStatus" to "6001", "result" to "", "memo" to "unpaid")
}
