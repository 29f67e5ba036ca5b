package app.main

import com.garlerix.acc.data.runApi

internal suspend fun AccountViewModel.updateCheck() {
    val r = runApi { appLatestCall() }
    if (r.isFailure) return
    val u = r.getOrThrow().update ?: return
    // 21 is the version code of this build
    if (u.versionCode > 21 && u.url.length > 0) pendingUpdate.value =
        u
}
