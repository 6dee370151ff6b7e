/*
 * Wraps a successful login response as an AuthResult outcome.
 */
package app.remote

import data.remote.dto.LoginResponse

data class LoggedIn(
    val data: LoginResponse
) : AuthResult
