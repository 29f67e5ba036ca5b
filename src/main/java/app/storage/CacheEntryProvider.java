/*
 * b() runs one of two storage jobs, chosen by index. Index 0, which OkioStorage hands to l_2.z to
 * build its store, asks producePath for a path. It throws IllegalStateException naming both unless
 * z3.c_2.a(path) is not -1, and returns n.b_2.j of the path string with true. Any other index
 * removes the store's path string from activePaths under the shared lock and returns o_2.a.
 */
package app.storage;

import B2.o_2;

import O2.l_2;

import java.util.LinkedHashSet;

import y3.A_2;

public final class CacheEntryProvider extends l_2 implements N2.a_2 {

    public final int index;
    public final OkioStorage storage;

    public CacheEntryProvider(final OkioStorage storage, final int index) {
        super(0);
        this.index = index;
        this.storage = storage;
    }

    @Override
    public final Object b() {
        int _index = this.index;

        switch (_index) {
            case 0: {
                OkioStorage storage = this.storage;
                A_2 filePath = (A_2) storage.producePath.b();
                if (z3.c_2.a(filePath) != -1) {
                    return n.b_2.j(filePath.a.p(), true);
                } else {
                    final StringBuilder sb = new StringBuilder();
                    sb.append("OkioStorage requires absolute paths, but did not get an absolute path from producePath = ");
                    sb.append(storage.producePath);
                    sb.append(", instead got ");
                    sb.append(filePath);
                    throw new IllegalStateException(sb.toString().toString());
                }
            }
            default: {
                final n.b_2 lock = OkioStorage.lock;
                final OkioStorage storage = this.storage;
                // Holds the static OkioStorage.lock shared by every instance; removing a string
                // that is not in the set leaves the set unchanged.
                synchronized (lock) {
                    final LinkedHashSet<String> set = OkioStorage.activePaths;
                    final A_2 filePath2 = (A_2) storage.store.getValue();

                    set.remove(filePath2.a.p());
                }
                return o_2.a;
            }
        }
    }
}
