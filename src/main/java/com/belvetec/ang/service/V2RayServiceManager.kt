package com.belvetec.ang.service

import android.content.Context
import android.util.Log

/**
 * Stand-in for the VPN tunnel: on a device this starts a VpnService around a native V2Ray core,
 * which is not rebuilt here. It records the chosen server and reports it running.
 */
object V2RayServiceManager {
    @Volatile
    var runningGuid: String? = null
        private set

    /**
     * Running just means a guid is recorded. startVService always returns true, and stopVService
     * clears the guid.
     */
    val isRunning: Boolean get() = runningGuid != null

    fun startVService(ctx: Context, guid: String): Boolean {
        Log.i("V2RayServiceManager", "start $guid (${ctx.packageName})")
        runningGuid = guid
        return true
    }

    fun stopVService(ctx: Context) {
        Log.i("V2RayServiceManager", "stop $runningGuid (${ctx.packageName})")
        runningGuid = null
    }
}
