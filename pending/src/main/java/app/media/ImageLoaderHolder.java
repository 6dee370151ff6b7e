/*
 * Holds one mutable static v3.j_2 loader slot alongside a singleton instance.
 */
package app.media;

public final class ImageLoaderHolder {

    public static v3.j_2 loader;

    public static final ImageLoaderHolder instance = new ImageLoaderHolder();
}
