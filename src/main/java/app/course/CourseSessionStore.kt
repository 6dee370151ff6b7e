package app.course

// ==================== Last course session ====================

/** The result of the follow-along session that finished last, for the complete screen to show and save. */
object CourseSessionStore {
    @Volatile
    var lastResult: CourseSessionResult? = null
}
