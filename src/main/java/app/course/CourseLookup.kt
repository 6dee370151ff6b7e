/*
 * Looks up courses in a catalog that is loaded once on the IO dispatcher and kept in memory.
 * findById and loadCourses share the same cache and mutex, so whichever runs first fills the cache
 * for both.
 */
package app.course

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

// ==================== Course lookup ====================

object CourseLookup {
    private val mutex: Mutex = Mutex()
    private val json: Json = Json { ignoreUnknownKeys = true; isLenient = true }

    @Volatile
    private var cachedItems: List<Course>? = null

    suspend fun findById(context: Context, courseId: String): Course? {
        val items = withContext(Dispatchers.IO) {
            // The unlocked read skips the mutex once the cache is filled. The second read under
            // the lock stops a caller that was waiting from loading the list again.
            cachedItems ?: mutex.withLock {
                cachedItems ?: loadCourses(context, json).also { cachedItems = it }
            }
        }
        return items.firstOrNull { it.id == courseId }
    }

    /** The whole catalog (the training tab's course cards), through the same cache as [findById]. */
    suspend fun loadCourses(context: Context): List<Course> = withContext(Dispatchers.IO) {
        cachedItems ?: mutex.withLock {
            cachedItems ?: loadCourses(context, json).also { cachedItems = it }
        }
    }
}
