/*
 * Yields source.alpha when selector is 0, else source itself; callers get Any and must cast.
 */
package app.brush

/**
 * 按 selector 返回样式的透明度(0)或样式本身(其他值)
 */
class BrushStyleProvider(
    private val source: BrushSpec,
    private val selector: Int
) : () -> Any {

    override fun invoke(): Any = when (selector) {
        0 -> source.alpha
        else -> source
    }
}
