// Bridge: R8 name of kotlin.jvm.internal.Reflection, handing on to the standard library.
package kotlin.jvm.internal;

public final class w_2 {
    private w_2() {}

    /** Reflection.getOrCreateKotlinClass: the KClass (a ClassReference) of a Java class. */
    public static ClassReference a(Class<?> jClass) {
        return (ClassReference) Reflection.getOrCreateKotlinClass(jClass);
    }
}
