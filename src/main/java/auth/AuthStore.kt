package auth

import app.ui.training.TrainingComposables
import data.remote.dto.User

/** The session held in [TrainingComposables], read as token and user. */
object AuthStore {
    val token: String? get() = TrainingComposables.userNickname
    val user: User? get() = TrainingComposables.userProfile
}
