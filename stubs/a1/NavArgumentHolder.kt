// Bridge: the R8 object group (selector 17) that the inlined navArgument(name) { type = ... } of the
// navigation graph's builder left: a new w_2(17) holds in g the argument builder, whose g is then
// set to the argument's NavType and read back.
package a1

class w_2(kind: Int) {
    @JvmField
    var g: Any? = if (kind == 17) w_2(0) else null
}
