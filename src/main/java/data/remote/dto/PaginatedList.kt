package data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// --- 通用分页响应结构 ---

@Serializable(with = PaginatedListSerializer::class)
@SerialName("com.obbedex.jump.data.remote.dto.PaginatedList")
data class PaginatedList<T>(
    val list: List<T>,      // 数据列表
    val pageCount: Int,     // 总页数
    val page: Int,          // 当前页码
    val pageSize: Int,      // 每页数量
    val itemCount: Int      // 总条数
)
