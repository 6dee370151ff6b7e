/*
 * Cache policy whose answer is fixed at construction and used for both the global check and every
 * size.
 */
package app.media;

public final class ConstantCachePolicy implements CachePolicy {

    public final boolean enabled;

    public ConstantCachePolicy(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final boolean shouldUseCache(coil.size.Size size) {
        return this.enabled;
    }
}
