/*
 * Contract for deciding whether caching is on, both globally and per image size.
 */
package app.media;

public interface CachePolicy {

    public boolean isEnabled();

    public boolean shouldUseCache(coil.size.Size size);
}
