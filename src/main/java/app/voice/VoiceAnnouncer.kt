package app.voice

import android.content.Context
import android.content.SharedPreferences
import android.speech.tts.TextToSpeech
import app.sound.DeviceScanner

/** 训练语音播报：开关等设置保存在 [settings]，[stop] 停止正在进行的播报（语音与提示音）。 */
class VoiceAnnouncer(context: Context) {
    val settings = VoiceSettings(context)

    private val speech = TextToSpeech(context.applicationContext, null)

    fun stop() {
        speech.stop()
        DeviceScanner.instance.stop()
    }
}

/** 语音播报的设置。 */
class VoiceSettings(context: Context) {
    val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("voice_settings", Context.MODE_PRIVATE)

    /** Whether voice prompts are on (the "voice_enabled" switch; on until switched off). */
    val enabled: Boolean get() = preferences.getBoolean("voice_enabled", true)
}
