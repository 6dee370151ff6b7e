// Bridge: the name DatePickerAction gives kotlin.jvm.functions.Function0, the type a Kotlin
// `() -> Unit` has once compiled.
package functions;

public interface NoArgFunction extends kotlin.jvm.functions.Function0<Object> {
}
