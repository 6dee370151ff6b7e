/*
 * Fetches the child regions of provinceCode and passes the whole response to
 * ProfileViewModel.setState through ArticleStateMapper. caseId picks the pair of mapper codes: 16
 * or 17 when it is 0, and 18 or 19 otherwise. The log messages call the result cities or districts
 * to match.
 */
package app.profile2

import android.util.Log
import app.article.ArticleStateMapper
import app.remote.RegionApiService

internal class CityListLoader(
    private val caseId: Int,
    private val provinceCode: Int,
    private val viewModel: ProfileViewModel,
) {
    suspend fun load() {
        val response = RegionApiService.getRegionsByParent(provinceCode)
        val cities = response.data
        // Success needs code 0 and non-null data, so an empty list still succeeds and logs a count
        // of 0; the failure branch logs nothing.
        if (response.code == 0 && cities != null) {
            if (caseId == 0) {
                viewModel.setState(
                    ArticleStateMapper(
                        response,
                        16,
                    ),
                )
                Log.d("ProfileViewModel", "城市加载成功，共 ${cities.size} 个")
            } else {
                viewModel.setState(
                    ArticleStateMapper(
                        response,
                        18,
                    ),
                )
                Log.d("ProfileViewModel", "区县加载成功，共 ${cities.size} 个")
            }
        } else {
            viewModel.setState(
                ArticleStateMapper(
                    response,
                    if (caseId == 0) 17 else 19,
                ),
            )
        }
    }
}
