/*
 * Exposes the shared TimeMillisSupplier instance as the package's default supplier.
 */
package app.media;

public abstract class Defaults {

    public static final TimeMillisSupplier supplier = TimeMillisSupplier.INSTANCE;
}
