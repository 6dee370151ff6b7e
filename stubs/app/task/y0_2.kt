// Bridge: R8 name of androidx.compose.foundation.text.selection.OffsetProvider.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.task

/**
 * Another name for the library's OffsetProvider type.
 */
internal typealias y0_2 = androidx.compose.foundation.text.selection.OffsetProvider
