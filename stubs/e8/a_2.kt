// Bridge: R8 name of kotlin.coroutines.jvm.internal.BaseContinuationImpl, the base of every
// compiled suspend lambda and continuation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package e8

internal typealias a_2 = kotlin.coroutines.jvm.internal.BaseContinuationImpl
