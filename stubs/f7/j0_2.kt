// Bridge: R8 name of io.ktor.http.Parameters.
package f7

typealias j0_2 = io.ktor.http.Parameters
