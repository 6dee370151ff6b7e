/*
 * Fixed image options: memory, disk and network all enabled, parallelism 4, precision
 * RESPECT_PERFORMANCE.
 */
package app.media;

public final class ImageOptions {

    public final boolean memoryEnabled = true;

    public final boolean diskEnabled = true;

    public final boolean networkEnabled = true;

    public final int parallelism;

    public final u3.l_2 precision;

    public ImageOptions() {
        this.parallelism = 4;
        this.precision = u3.l_2.RESPECT_PERFORMANCE;
    }
}
