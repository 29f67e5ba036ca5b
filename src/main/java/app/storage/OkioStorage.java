/*
 * Keeps the file system, path producer and key function for one storage, with store built from a
 * CacheEntryProvider of index 0. activePaths and lock are static, so every instance shares them.
 */
package app.storage;

import B2.m_2;

import java.util.LinkedHashSet;

import n0.y_2;

import q3.l_2;

import y3.w_2;

public final class OkioStorage {

    // Paths currently in use; guarded by lock.
    public static final LinkedHashSet<String> activePaths = new LinkedHashSet<>();
    public static final n.b_2 lock = new n.b_2();
    public final w_2 fileSystem;
    public final N2.e_2 keyFunction;
    public final y_2 producePath;
    public final m_2 store;

    public OkioStorage(final w_2 fileSystem, final y_2 producePath) {
        O2.k_2.e("fileSystem", fileSystem);
        this.fileSystem = fileSystem;
        this.keyFunction = PathKeyFunction.instance;
        this.producePath = producePath;
        // The provider reads storage.producePath, which is already assigned at this point.
        this.store = l_2.z(new CacheEntryProvider(this, 0));
    }
}
