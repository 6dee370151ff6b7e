// Bridge: the name TrainingContent gives kotlin.jvm.functions.Function2, the type a composable
// lambda has once compiled.
package functions;

public interface TwoArgFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
