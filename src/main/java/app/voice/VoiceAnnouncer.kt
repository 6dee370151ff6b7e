package app.voice

import android.content.Context
import android.content.SharedPreferences
import android.speech.tts.TextToSpeech

/** 训练语音播报：开关等设置保存在 [settings]，[stop] 停止正在进行的播报。 */
class VoiceAnnouncer(context: Context) {
    val settings = VoiceSettings(context)

    private val speech = TextToSpeech(context.applicationContext, null)

    fun stop() {
        speech.stop()
    }
}

/** 语音播报的设置。 */
class VoiceSettings(context: Context) {
    val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("voice_settings", Context.MODE_PRIVATE)
}
