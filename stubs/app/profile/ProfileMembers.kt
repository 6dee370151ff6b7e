// Bridges: R8 names of ProfileUiState's and UserInfo's fields (declaration order) as the decompiled
// profile contents in package app.profile read them.
package app.profile

import app.profile2.ProfileUiState
import data.remote.dto.UserInfo

val ProfileUiState.a: UserInfo? get() = userInfo
val ProfileUiState.b: Boolean get() = isLoading

val UserInfo.b: String get() = mobile
val UserInfo.e: String get() = nickname
val UserInfo.f: String get() = avatar
val UserInfo.g: Int get() = gender
val UserInfo.l: String? get() = province
val UserInfo.m: String? get() = city
val UserInfo.n: String? get() = district
val UserInfo.o: Double? get() = height
val UserInfo.p: Double? get() = weight
