/*
 * Casts each argument to a Jackson AnnotatedMethod and returns its full name, so it can be used
 * wherever a raw Function is expected.
 */
package fullname;

import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;

import java.util.function.Function;

public final class FullNameMapper implements Function {
    @Override
    public final Object apply(Object method) {
        return ((AnnotatedMethod) method).getFullName();
    }
}
