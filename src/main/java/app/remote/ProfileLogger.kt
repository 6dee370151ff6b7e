/*
 * Sends Ktor log messages to Logcat in slices, and also logs profile-installer diagnostics and
 * result codes unless its kind is 1.
 */
package app.remote

import android.util.Log

class ProfileLogger(private val kind: Int) : io.ktor.client.plugins.logging.Logger {

    /**
     * Both arguments are ignored and kind is fixed at 15, so g and k log and toString falls back
     * to the default.
     */
    constructor(tag: Int, flags: Int) : this(15)

    override fun log(message: String) {
        // Ktor日志按4000字符分段打印
        val maxLen = 4000
        // This is the number of full 4000-character slices, and the loop runs once more for the
        // remainder, so a 9000-character message prints as 0–4000, 4000–8000 and 8000–9000.
        val count = (message.length / maxLen.coerceAtLeast(1))
        for (i in 0..count) {
            val start = i * maxLen
            val end = ((i + 1) * maxLen).coerceAtMost(message.length)
            val chunk = message.substring(start, end)
            Log.i("KtorLogger", chunk)
        }
    }

    override fun toString(): String {
        return when (kind) {
            20 -> "SharingStarted.Lazily"
            19 -> "SharingStarted.Eagerly"
            else -> super.toString()
        }
    }

    fun g() {
        when (kind) {
            1 -> {}
            else -> {
                // DIAGNOSTIC_PROFILE_IS_COMPRESSED
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
            }
        }
    }

    /**
     * An unknown op code logs an empty message. Codes 6 to 8 log as errors with ex attached, so
     * for those codes ex must be a Throwable or null, or the cast fails.
     */
    fun k(op: Int, ex: Any?) {
        when (kind) {
            1 -> {}
            else -> {
                // map RESULT_* codes to their names
                val tag = "ProfileInstaller"
                val msg = when (op) {
                    1 -> "RESULT_INSTALL_SUCCESS"
                    2 -> "RESULT_ALREADY_INSTALLED"
                    3 -> "RESULT_UNSUPPORTED_ART_VERSION"
                    4 -> "RESULT_NOT_WRITABLE"
                    5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                    6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                    7 -> "RESULT_IO_EXCEPTION"
                    8 -> "RESULT_PARSE_EXCEPTION"
                    10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                    11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                    else -> ""
                }
                when (op) {
                    6, 7, 8 -> Log.e(tag, msg, ex as Throwable?)
                    else -> Log.d(tag, msg)
                }
            }
        }
    }

    private fun reset() {
    }

    private fun handle(diagnosticCode: Int, data: Any?) {
    }}
