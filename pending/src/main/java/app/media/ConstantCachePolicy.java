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

    /**
     * The size is ignored, so every request gets the same fixed answer.
     */
    @Override
    public final boolean shouldUseCache(e4.h_2 size) {
        return this.enabled;
    }
}
