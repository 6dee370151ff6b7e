/*
 * Wraps a remote reply in a status code, message, optional payload and optional error, encoded
 * through ApiResponseSerializer.
 */
package data.remote.dto

import kotlinx.serialization.Serializable

@Serializable(with = ApiResponseSerializer::class)
data class ApiResponse<T>(
    val code: Int,
    @JvmField
    val msg: String,
    @JvmField
    val data: T? = null,
    val error: String? = null,
)
