// Bridge support: hands a composable lambda on under the function type its caller expects. A Kotlin
// cast to a function type checks the lambda's arity, and Compose's ComposableLambdaImpl reports 2
// whatever its use (it implements Function2 to Function21), so a plain JVM cast is needed.
package bridge;

public final class Lambdas {
    private Lambdas() {}

    @SuppressWarnings("unchecked")
    public static <T> T as(Object lambda) {
        return (T) lambda;
    }
}
