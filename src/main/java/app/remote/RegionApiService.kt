/*
 * Loads the region hierarchy: provinces first, then the children of any region by parent id. Each
 * GET is deserialized into ApiResponse<List<Region>> through the shared ApiClient client.
 */
package app.remote

import android.util.Log
import data.remote.dto.ApiResponse
import data.remote.dto.Region
import io.ktor.client.call.body
import io.ktor.client.request.get

/**
 * 地区相关接口。对应 API：client/v1/region/provinces、client/v1/region/children/{parentId}
 */
object RegionApiService {

    private val httpClient = ApiClient.client

    /**
     * 获取地区列表（省级）
     * GET client/v1/region/provinces
     */
    suspend fun getProvinces(): ApiResponse<List<Region>> {
        Log.d("RegionApiService", "getProvinces request")
        val originList: ApiResponse<List<Region>> =
            httpClient.get("client/v1/region/provinces").body()
        return originList
    }

    /**
     * 根据上级地区获取下级地区
     * GET client/v1/region/children/{parentId}
     */
    suspend fun getRegionsByParent(parentId: Int): ApiResponse<List<Region>> {
        Log.d("RegionApiService", "getRegionsByParent request: parentId=$parentId")
        val originList: ApiResponse<List<Region>> =
            httpClient.get("client/v1/region/children/$parentId").body()

        return originList
    }
}
