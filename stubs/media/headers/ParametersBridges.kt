// Bridges: R8 names of io.ktor.http's parameter classes, which the merged query-string parser in
// UiHelpers builds (Ktor's parseQueryString).
package media.headers

import io.ktor.http.Parameters

/** ParametersBuilderImpl() with its default size. */
fun l0_2(): io.ktor.http.ParametersBuilderImpl = io.ktor.http.ParametersBuilderImpl()

/** EmptyParameters, whose INSTANCE R8 reads as field a. */
object m_2 {
    @JvmField val a: Parameters = Parameters.Empty
}
