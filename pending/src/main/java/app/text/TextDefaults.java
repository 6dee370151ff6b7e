/*
 * Holds defaultScheme, which is set once during class initialisation to ColorTriple.listItem; the
 * class is abstract and has no instance members.
 */
package app.text;

import app.scheduler.DefaultDispatcher;

import dispatchers.DispatcherHolder;
import dispatchers.ListItem;

import provider.ColorTriple;

public abstract class TextDefaults {

    public static final ListItem defaultScheme;

    static {
        DefaultDispatcher dispatcher = DispatcherHolder.defaultDispatcher;
        defaultScheme = ColorTriple.listItem;
    }
}
