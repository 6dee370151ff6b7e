/*
 * Predicate adapter that casts each candidate to AnnotatedAndMetadata and delegates the test to
 * StdKeyDeserializers.a. Any other type throws ClassCastException.
 */
package keys;

import com.fasterxml.jackson.databind.deser.std.StdKeyDeserializers;
import com.fasterxml.jackson.databind.introspect.AnnotatedAndMetadata;

import java.util.function.Predicate;

public final class KeyDeserializerPredicate implements Predicate {
   @Override
   public final boolean test(Object candidate) {
      return StdKeyDeserializers.a((AnnotatedAndMetadata)candidate);
   }
}
