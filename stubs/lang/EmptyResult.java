// Bridge: the name TrainingContent gives kotlin.Unit, the value its composable contents return.
package lang;

public final class EmptyResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private EmptyResult() {}
}
