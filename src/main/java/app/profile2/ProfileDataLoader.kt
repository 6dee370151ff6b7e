/*
 * Runs one of two loads selected by caseId and reports the result to ProfileViewModel.setState via
 * ArticleStateMapper. caseId 0 fetches the province list and reports 20 on success or 21
 * otherwise. Any other value fetches the user profile through TokenRefresher.retryWithTokenRefresh
 * and reports 22 or 23. Both branches count a response as successful only when code is 0 and data
 * is non-null, and both pass the full response on either way.
 */
package app.profile2

import android.util.Log
import app.article.ArticleStateMapper
import app.remote.RegionApiService
import app.remote.TokenRefresher
import app.remote.UserApiService
import data.remote.dto.UserInfo

internal class ProfileDataLoader(
    private val caseId: Int,
    private val viewModel: ProfileViewModel,
) {
    suspend fun load() {
        if (caseId == 0) {
            val response = RegionApiService.getProvinces()
            val provinces = response.data
            // An empty province list still counts as success and logs a count of 0.
            if (response.code == 0 && provinces != null) {
                viewModel.setState(
                    ArticleStateMapper(
                        response,
                        20,
                    ),
                )
                Log.d("ProfileViewModel", "省份加载成功，共 ${provinces.size} 个")
            } else {
                viewModel.setState(
                    ArticleStateMapper(
                        response,
                        21,
                    ),
                )
            }
        } else {
            // The profile request runs inside retryWithTokenRefresh, which runs it again after a
            // token refresh. No token is read here, so the lambda must not hold state that breaks if it runs
            // more than once.
            val response = TokenRefresher.retryWithTokenRefresh(
                {
                    UserApiService.getProfile()
                },
            )
            // Because the cast is nullable, missing data falls through to the failure branch
            // instead of throwing.
            val userData = response.data as UserInfo?
            if (response.code == 0 && userData != null) {
                viewModel.setState(
                    ArticleStateMapper(
                        response,
                        22,
                    ),
                )
                Log.d("ProfileViewModel", "用户信息加载成功: ${userData.nickname}")
            } else {
                viewModel.setState(
                    ArticleStateMapper(
                        response,
                        23,
                    ),
                )
            }
        }
    }
}
