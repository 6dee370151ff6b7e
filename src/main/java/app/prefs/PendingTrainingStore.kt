/*
 * Keeps a queue of training record requests that have not been created yet, stored as one JSON
 * array string in SharedPreferences. loadPending decodes it and returns an empty list when the key
 * is absent or cannot be decoded. removePending rewrites the array without the given item, and
 * clearPending drops the key.
 */
package app.prefs

import android.content.Context
import androidx.core.content.edit
import com.obbedex.jump.MumuApplication
import data.remote.dto.CreateTrainingRecordRequest
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * 待创建训练纪录存储
 * - 提供读取/移除接口
 */
object PendingTrainingStore {
    private const val PREF_NAME = "pending_training_records"
    private const val KEY_ITEMS = "items"

    /**
     * Serialises the read-modify-write in removePending and clearPending within this process;
     * loadPending itself takes no lock.
     */
    val lock = Any()
    val json = Json { ignoreUnknownKeys = true }

    fun clearPending() {
        synchronized(lock) {
            MumuApplication.instance.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit { remove(KEY_ITEMS) }
        }
    }
    fun loadPending(): List<CreateTrainingRecordRequest> {
        val sp = MumuApplication.instance.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val jsonStr = sp.getString(KEY_ITEMS, null) ?: return emptyList()
        return try {
            json.decodeFromString(ListSerializer(CreateTrainingRecordRequest.serializer()), jsonStr)
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun removePending(item: CreateTrainingRecordRequest) {
        synchronized(lock) {
            // Removal compares by equality, so every element equal to item is dropped, not just
            // the first one.
            val current: List<CreateTrainingRecordRequest> = loadPending().filter { it != item }
            val newJson = json.encodeToString(
                ListSerializer(CreateTrainingRecordRequest.serializer()),
                current
            )
            MumuApplication.instance.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit {
                    putString(KEY_ITEMS, newJson)
                }
        }
    }
}
