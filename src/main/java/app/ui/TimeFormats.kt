/*
 * Turns a second count into a clock string, dropping the hour field below one hour.
 */
package app.ui

/** 用时文本：一小时内为 "分:秒"（如 02:05），否则为 "时:分:秒"（如 1:02:05） */
fun formatElapsed(seconds: Int): String {
    return if (seconds < 3600) {
        String.format("%02d:%02d", seconds / 60, seconds % 60)
    } else {
        // For example, 3725 gives 1:02:05.
        String.format("%d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
    }
}
