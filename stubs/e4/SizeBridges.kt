// Bridges: R8 names of coil.size (coil 2.7): Size's width/height and Size.ORIGINAL.
package e4

import coil.size.Size

val Size.a get() = width
val Size.b get() = height
val Size.Companion.c: Size get() = Size.ORIGINAL
