/*
 * Carries an error code and message as one AuthResult outcome.
 */
package app.remote

data class Failed(
    val code: Int,
    val message: String
) : AuthResult
