/*
 * Publishes one static CompositionLocal for the lifecycle owner, fixed when the class is first
 * initialized and never reassigned. Every reflection failure path ends as null before the fallback
 * is chosen, so lookup errors do not escape the static block.
 */
package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;

import app.collections.Intrinsics;

import core.DeprecationMarker;
import core.Failure;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import results.IconSet;

import runtime.CompositionLocal;
import runtime.StaticLocal;

public abstract class LocalLifecycleOwnerProvider {
    public static final CompositionLocal LocalLifecycleOwner;

    static {
        // Reuses Compose UI's local by reflection; falls back to a local that throws when read
        Object result;
        try {
            ClassLoader classLoader = LifecycleOwner.class.getClassLoader();
            // A null class loader fails this check and is handled by the catch like any other
            // error.
            Intrinsics.checkNotNull(classLoader);
            Method method = classLoader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt").getMethod("getLocalLifecycleOwner", new Class[0]);
            Annotation[] annotations = method.getAnnotations();
            int length = annotations.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    // A marked getter is not used
                    if (annotations[i] instanceof DeprecationMarker) {
                        result = null;
                        break;
                    }
                    i++;
                } else {
                    // Only reached when no annotation matched. The getter is static, so it is
                    // invoked with a null receiver; a result that is not a CompositionLocal counts
                    // as absent.
                    Object invoke = method.invoke(null, new Object[0]);
                    result = invoke instanceof CompositionLocal ? (CompositionLocal) invoke : null;
                    break;
                }
            }
        } catch (Throwable throwable) {
            // Any throwable, such as a missing class or method, becomes a Failure value, which the
            // next check turns into null.
            result = IconSet.failure(throwable);
        }
        if (result instanceof Failure) {
            result = null;
        }
        CompositionLocal local = (CompositionLocal) result;
        if (local == null) {
            local = new StaticLocal(LocalLifecycleOwnerDefault.defaultInstance);
        }
        LocalLifecycleOwner = local;
    }
}
