/*
 * Wraps the shared BackIconContent singleton in one q0.a_2, built once when the class loads.
 */
package app.ui2;

public abstract class BackIconPreviews {

    public static final q0.a_2 backIconLambda;

    static {
        BackIconContent content = BackIconContent.instance;
        backIconLambda = new q0.a_2(1141256190, content, false);
    }
}
