/*
 * Holds two shared a_2 instances, each built from a fixed integer, a content singleton and false.
 */
package app.profile.ui;

import q0.a_2;

public abstract class ShareComposables {
    public static final a_2 shareButtonContent = new a_2(-1490081297, ShareButtonContent.INSTANCE, false);
    public static final a_2 emptyItemContent = new a_2(-1871206945, EmptyItemContent.INSTANCE, false);
}
