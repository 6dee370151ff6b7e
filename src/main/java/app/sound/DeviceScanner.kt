package app.sound

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.ToneGenerator
import app.voice.VoiceSettings
import com.obbedex.jump.MumuApplication

/**
 * 提示音播放器：播放 res/raw 中的语音提示（开始、继续、暂停）
 */
class DeviceScanner(private val context: Context) {

    private var player: MediaPlayer? = null

    /** Plays the raw clip [resId], cutting off the one still playing; nothing plays with voice prompts off. */
    @Synchronized
    fun playSound(resId: Int) {
        stop()
        if (!VoiceSettings(MumuApplication.instance).enabled) return
        val created = MediaPlayer.create(context, resId) ?: return
        created.setOnCompletionListener { done -> release(done) }
        player = created
        created.start()
    }

    @Synchronized
    fun stop() {
        player?.let {
            it.stop()
            it.release()
        }
        player = null
    }

    fun stopSound() = stop()

    private val tones by lazy { ToneGenerator(AudioManager.STREAM_MUSIC, 80) }

    /** A short beep for each second a countdown shows ([seconds] left). */
    fun playCountdownTick(seconds: Int) {
        if (!VoiceSettings(MumuApplication.instance).enabled) return
        tones.startTone(ToneGenerator.TONE_PROP_BEEP, 150)
    }

    @Synchronized
    private fun release(done: MediaPlayer) {
        done.release()
        if (player === done) player = null
    }

    companion object {
        @JvmStatic
        fun create(): DeviceScanner = DeviceScanner(MumuApplication.instance.applicationContext)

        /** The player shared by the screens that need no player of their own. */
        @JvmStatic
        val instance: DeviceScanner by lazy { create() }

        @JvmStatic
        fun playSound(scanner: DeviceScanner, resId: Int) = scanner.playSound(resId)
    }
}
