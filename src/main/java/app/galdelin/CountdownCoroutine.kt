package app.galdelin

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * 在约 1 秒内把 countdownState 逐个递增到 final；
 * final 小于当前值时直接设置
 */
suspend fun countdownTo(
    final: Int,
    countdownState: MutableState<Int>
) {
    val current = countdownState.value

    // 如果 final < current，直接设置（不启动动画）
    if (final < current) {
        countdownState.value = final
        return
    }

    // 动画范围
    val range = final - current
    // Zero only when final equals current.
    if (range <= 0) return

    // 计算动画延迟
    val duration = 1000L  // 1 秒
    // Range 4 gives 250 ms per step; ranges above 1000 floor at 1 ms.
    val stepDelay = maxOf(1L, duration / range)

    // 执行动画：值 → final
    for (i in current + 1 .. final) {
        countdownState.value = i
        if (i < final) {
            delay(stepDelay)
        }
    }
}
