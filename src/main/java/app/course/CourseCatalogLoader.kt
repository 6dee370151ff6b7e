package app.course

import android.content.Context
import kotlinx.serialization.json.Json

// ==================== Course catalog ====================

/** The course catalog that ships with the app, in its assets. */
internal const val COURSE_CATALOG_ASSET = "courses.json"

/** Reads the whole catalog; CourseLookup caches the result. */
internal fun loadCourses(context: Context, json: Json): List<Course> {
    val text = context.assets.open(COURSE_CATALOG_ASSET).bufferedReader().use { it.readText() }
    return json.decodeFromString(CourseCatalog.serializer(), text).courses
}
