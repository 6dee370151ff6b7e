/*
 * Reads the list of recent courses, which is kept as one JSON string in private shared
 * preferences.
 */
package app.course

import android.content.Context
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

// ==================== Recent courses store ====================

object RecentCoursesStore {
    private const val PREF_NAME = "course_recent"
    private const val KEY_ITEMS = "items"

    val json: Json = Json { ignoreUnknownKeys = true; isLenient = true }

    fun loadRecentItems(context: Context): List<RecentCourseItem> {
        val raw = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(KEY_ITEMS, null)
        // A missing key or any decoding failure gives an empty list instead of an exception.
        return raw?.let {
            try { json.decodeFromString(ListSerializer(RecentCourseItem.serializer()), it) } catch (_: Throwable) { emptyList() }
        } ?: emptyList()
    }
}
