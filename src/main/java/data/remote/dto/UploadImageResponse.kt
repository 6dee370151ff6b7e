package data.remote.dto

import kotlinx.serialization.Serializable

/**
 * 图片上传响应
 */
@Serializable
data class UploadImageResponse(
    val id: Int,
    val original_name: String,
    val url: String,
    val filename: String,
    val description: String? = null,
    val created_at: String? = null,
    val updated_at: String? = null,
    val deleted_at: String? = null
)
