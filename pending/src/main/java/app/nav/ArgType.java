/*
 * Abstract base for typed arguments that read from and write to a Bundle and parse strings. The
 * four shared instances are built from an integer code and a nullable flag. toString reports
 * typeName, and parseOrDefault ignores the previous value and simply parses.
 */
package app.nav;

import android.os.Bundle;

public abstract class ArgType {
   public static final RenleRiaEvent Companion = new RenleRiaEvent();
   public static final BuiltinArgType INT_TYPE = new BuiltinArgType(1, false);
   public static final BuiltinArgType LONG_TYPE = new BuiltinArgType(2, false);
   public static final BuiltinArgType NULL_TYPE = new BuiltinArgType(0, false);
   public static final BuiltinArgType NULLABLE_TYPE = new BuiltinArgType(3, true);

   @Override
   public final String toString() {
      return this.typeName();
   }

   public Object parseOrDefault(String value, Object previous) {
      return this.parse(value);
   }

   public abstract Object get(Bundle bundle, String key);

   public abstract Object parse(String value);

   public abstract void put(Bundle bundle, String key, Object value);

   public abstract String typeName();
}
