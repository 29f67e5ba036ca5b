package com.belvetec.ang.handler

import com.belvetec.ang.dto.ProfileItem

/**
 * The client's key-value store of server nodes and the selected node. MMKV keeps this in native
 * storage on a device; here it is held in memory for the process.
 */
object MmkvManager {
    /**
     * Keeps insertion order, so nodes come back in the order last encoded. A repeated uuid keeps
     * its first position but holds the later item.
     */
    private val servers = LinkedHashMap<String, ProfileItem>()

    @Volatile
    private var selected: String? = null

    @Synchronized
    fun encodeServerList(items: List<ProfileItem>) {
        servers.clear()
        items.forEach { servers[it.uuid] = it }
    }

    @Synchronized
    fun decodeAllServers(): List<ProfileItem> = servers.values.toList()

    /**
     * The selection is volatile, not guarded by the lock.
     */
    fun getSelectServer(): String? = selected

    fun setSelectServer(guid: String) {
        selected = guid
    }

    /** Drops what belongs to the logged-in user: the nodes and the selection. */
    @Synchronized
    fun clearUserInfo() {
        servers.clear()
        selected = null
    }
}
