// Bridge: R8 name of kotlin.jvm.internal.ArrayIteratorKt, handing on to the standard library.
package kotlin.jvm.internal;

import java.util.Iterator;

public final class l_2 {
    private l_2() {}

    /** An iterator over an array's elements. */
    public static <T> Iterator<T> h(T[] array) {
        return ArrayIteratorKt.iterator(array);
    }
}
