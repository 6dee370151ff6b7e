// Bridges: R8 names of kotlin.reflect, for the decompiled Kotlin that prints a type argument
// (app.article.SwitchedFunction kind 11).
package q8

import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

/** KTypeProjection.variance (null for the star projection). */
val KTypeProjection.a: KVariance? get() = variance

/** KTypeProjection.type. */
val KTypeProjection.b: KType? get() = type
