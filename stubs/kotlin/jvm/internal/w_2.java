// Bridge: R8 name of kotlin.jvm.internal.Reflection, handing on to the standard library.
package kotlin.jvm.internal;

import kotlin.reflect.KClass;

public final class w_2 {
    private w_2() {}

    /** Reflection.getOrCreateKotlinClass: the KClass of a Java class. */
    public static KClass<?> a(Class<?> jClass) {
        return Reflection.getOrCreateKotlinClass(jClass);
    }
}
