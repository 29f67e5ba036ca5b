package com.belvetec.ang.handler

/**
 * DNS settings of the VPN core. The core is not rebuilt here (see V2RayServiceManager), so no DNS
 * servers are configured and each list is empty: the system resolver is used.
 */
object SettingsManager {
    /**
     * An empty list means no DNS override. Callers must accept it.
     */
    fun getDomesticDnsServers(): List<String> = emptyList()

    fun getRemoteDnsServers(): List<String> = emptyList()

    fun getVpnDnsServers(): List<String> = emptyList()
}
