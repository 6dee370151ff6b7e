/*
 * Fetches the ad list for one placement and channel through the shared HTTP client, and decodes
 * the reply as a list of ad items.
 */
package app.remote

import android.util.Log
import data.remote.dto.AdItem
import data.remote.dto.ApiResponse
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter

object AdApiService {

    private val client = HttpClientHolder.client

    suspend fun listAds(placement: String, channel: String): ApiResponse<List<AdItem>> {
        Log.d("AdApiService", "list placement=$placement channel=$channel")
        // The path is relative, so it resolves against the shared client's base URL; both
        // arguments go into the query string.
        return client.get("client/v1/ad/list") {
            parameter("placement", placement)
            parameter("channel", channel)
        }.body()
    }
}
