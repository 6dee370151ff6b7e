/*
 * Holds one shared wrapper built around the BackButtonLambda singleton.
 */
package app.article;

public abstract class ArticleComposables {
    public static final q0.a_2 backButtonContent = new q0.a_2(-1825596958, BackButtonLambda.INSTANCE, false);
}
