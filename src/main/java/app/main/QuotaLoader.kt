/*
 * Loads the quota through runApi and stores it; a failure keeps the previous value.
 */
package app.main

import com.garlerix.acc.data.Api
import com.garlerix.acc.data.runApi

internal suspend fun AccountViewModel.quotaLoader() {
    val r = runApi { FetchQuota() }
    if (r.isFailure) return
    quota.value = r.getOrThrow()
}
