package data.remote.dto

import kotlinx.serialization.Serializable

/**
 * 用户核心信息 DTO (Data Transfer Object)
 */
@Serializable
data class User(
    val id: Int,
    val mobile: String,
    val nickname: String,
    val avatar: String,
)
