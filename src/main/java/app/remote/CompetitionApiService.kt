/*
 * Wraps three GET requests for competition data, each sent through the shared HttpClientHolder
 * client and turned by body() into an ApiResponse around a PaginatedList of the matching DTO. The
 * functions hold no state of their own apart from the shared client, so they can be called in any
 * order.
 */
package app.remote

import android.util.Log
import data.remote.dto.ApiResponse
import data.remote.dto.CompetitionCategory
import data.remote.dto.CompetitionItem
import data.remote.dto.OnlineCompetition
import data.remote.dto.PaginatedList
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.encodeURLQueryComponent

/**
 * 赛事相关 API 服务（分类列表等）
 */
object CompetitionApiService {

    /** The shared client the competition requests go through. */
    val clientConfig get() = HttpClientHolder.client

    /** 获取大类列表 */
    suspend fun getCompetitionCategories(): ApiResponse<PaginatedList<CompetitionCategory>> {
        Log.d("CompetitionApiService", "getCompetitionCategories request")
        val response = HttpClientHolder.client.get("client/v1/competition/category/list")
        return response.body()
    }

    /** 获取赛事列表；category 不为空时作为查询参数传递 */
    suspend fun getCompetitionItems(category: String?): ApiResponse<PaginatedList<CompetitionItem>> {
        Log.d("CompetitionApiService", "getCompetitionItems request: category=$category")
        val response = HttpClientHolder.client.get(
            buildString {
                append("client/v1/competition/item/list")
                // A null category sends no query string at all, while an empty string still
                // appends "?category=" with an empty value.
                if (category != null) {
                    append("?category=")
                    // Encoding keeps characters such as spaces, & or = inside the value, so they
                    // cannot split the query into extra parameters.
                    append(category.encodeURLQueryComponent())
                }
            }
        )
        return response.body()
    }

    /**
     * Sends no filter parameters, so the server's default listing is returned.
     */
    suspend fun getOnlineCompetitions(): ApiResponse<PaginatedList<OnlineCompetition>> {
        Log.d("CompetitionApiService", "getOnlineCompetitions request: status=null")
        val response = HttpClientHolder.client.get("client/v1/online_competition/list")
        return response.body()
    }
}
