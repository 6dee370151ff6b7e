/*
 * Fetches one article by its integer id, placing the id in the request path and decoding the reply
 * as ApiResponse<Article>. It keeps no state and uses the shared client from HttpClientHolder.
 */
package app.remote

import android.util.Log
import data.remote.dto.ApiResponse
import data.remote.dto.Article
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url

/** GET /client/v1/article/detail/{id} */
object ArticleApiService {

    private const val TAG = "ArticleApiService"

    private val httpClient = HttpClientHolder.client

    suspend fun getArticleContent(id: Int): ApiResponse<Article> {
        Log.d(TAG, "getArticleContent request: id=$id")
        val response = httpClient.get {
            url("client/v1/article/detail/$id")
        }
        return response.body()
    }
}
