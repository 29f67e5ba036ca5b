/*
 * A single shared two-argument function that turns a path into a Y_2 key. The path string goes
 * through the same n.b_2.j(…, true) call that CacheEntryProvider index 0 uses, so both derive the
 * path the same way.
 */
package app.storage;

import O2.l_2;

import p1.Y_2;

import y3.A_2;
import y3.p_2;

public final class PathKeyFunction extends l_2 implements N2.e_2 {

    public static final PathKeyFunction instance;


    @Override
    public final Object invoke(final Object o, final Object other) {
        A_2 filePath = (A_2) o;
        final p_2 scope = (p_2) other;
        O2.k_2.e("path", filePath);
        O2.k_2.e("<anonymous parameter 1>", scope);
        String pathString = filePath.a.p();
        // The key is the normalized form of the given path.
        String pathString1 = n.b_2.j(pathString, true).a.p();
        return new Y_2(pathString1);
    }

    static {
        instance = new PathKeyFunction(2);
    }

    public PathKeyFunction(final int arity) {
        super(arity);
    }
}
