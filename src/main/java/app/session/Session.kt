package app.session

import app.ui.training.TrainingComposables
import data.remote.dto.User

/** The access token of the session held in [TrainingComposables]. */
var userNickname: String?
    get() = TrainingComposables.userNickname
    set(value) { TrainingComposables.userNickname = value }

/** The refresh token of the session held in [TrainingComposables]. */
var userPhone: String?
    get() = TrainingComposables.userPhone
    set(value) { TrainingComposables.userPhone = value }

/** The signed-in user of the session held in [TrainingComposables]. */
var userProfile: User?
    get() = TrainingComposables.userProfile
    set(value) { TrainingComposables.userProfile = value }

/** The session held in [TrainingComposables], read as token and user id. */
object SessionStore {
    val token: String? get() = TrainingComposables.userNickname
    val userId: Int? get() = TrainingComposables.userProfile?.id
}
