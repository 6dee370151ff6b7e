/*
 * Annotation carrying one string value, kept at run time for reflection.
 */
package app.nav;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BundleKey {
   String value();
}
