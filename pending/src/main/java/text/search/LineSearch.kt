/*
 * Looks up one entry in a byte table sorted line by line, using binary search over byte offsets
 * rather than line indexes. Each probe widens a byte position to the whole line around it, then
 * compares that line byte by byte against the target built from the segments of parts, from
 * partIndex on, with a '.' between segments. If every compared byte matches, the remaining lengths
 * decide the result. A mismatch narrows the byte range to before or after the probed line.
 */
package text.search

import java.nio.charset.StandardCharsets

class LineSearch {

    /**
     * 在行结构的有序表中二分查找目标条目。
     *
     * 表格格式：每行一个条目，行以 '\n' 分隔，行内字节序即条目字节序。
     *
     * 目标条目由 parts 从 partIndex 开始的各段按顺序拼接而成，段与段之间以 '.' 分隔；
     * 逐字节比较时，在进入下一段之前先比较一个 '.'。
     *
     * @return 匹配到的 String；未找到返回 null
     */
    fun findEntry(
        data: ByteArray,
        parts: Array<ByteArray>,
        partIndex: Int
    ): String? {
        var rs = 0
        var re = data.size
        var matchStartLine: Int
        var matchEndLine: Int

        while (rs < re) {
            val mid = (rs + re) / 2

            // 向前/向后展开行边界
            var s = mid - 1
            while (s > -1 && data[s] != '\n'.code.toByte()) {
                s--
            }
            // If mid lands on a '\n', s becomes the start of the line that this '\n' ends.
            s++

            var e = s + 1
            // No bounds check here, so the probed line must end with '\n', including the last line
            // of data, and lines are taken to be non-empty because e starts at s + 1.
            while (data[e] != '\n'.code.toByte()) {
                e++
            }

            val lineLen = e - s
            val pathLen = lineLen

            // 逐字节比较目标条目与当前行
            var idx = 0
            var dot = 0 // 0 = 正常遍历，1 = 下一个比较的字节是段间的 '.'
            var currList = partIndex
            var currIdx = 0

            var cmp = 0

            while (true) {
                val p0 = if (dot != 0) {
                    dot = 0
                    // 段与段之间的 '.' 分隔符
                    0x2E
                } else {
                    // The comparison ends once a differing byte is found, so the loop stops before
                    // a segment runs out of bytes.
                    parts[currList][currIdx].toInt() and 0xFF
                }

                // Both bytes are masked to 0..255, so the table must be sorted in unsigned byte
                // order; a negative cmp means the target sorts before this line.
                val e0 = data[s + idx].toInt() and 0xFF
                cmp = p0 - e0

                if (cmp != 0) break

                idx++
                currIdx++

                if (idx == pathLen) {
                    break
                }

                // 当前段已比较完，切换到下一段并先比较分隔符
                if (parts[currList].size == currIdx) {
                    if (currList == parts.size - 1) {
                        // 已到最后一段末尾，不再插入分隔符
                        break
                    }
                    currList++
                    currIdx = -1
                    dot = 1
                }
            }

            if (cmp == 0) {
                // Reached only when all compared bytes were equal; the shorter side then sorts
                // first. For example, line "www" against parts ["www","example"] gives pathRem 0
                // and listRem 7, so cmp = 1 and the search continues after the line.
                val pathRem = pathLen - idx
                var listRem = parts[currList].size - currIdx

                var tmpList = currList + 1
                while (tmpList < parts.size) {
                    listRem += parts[tmpList].size
                    tmpList++
                }

                if (listRem < pathRem) {
                    cmp = -1
                } else if (listRem > pathRem) {
                    cmp = 1
                } else {
                    matchStartLine = s
                    matchEndLine = e
                    // 找到条目，构造并返回 UTF-8 String
                    return String(
                        data,
                        matchStartLine,
                        matchEndLine - matchStartLine,
                        StandardCharsets.UTF_8
                    )
                }
            }

            // re and rs are set past the probed line's own bytes, so the same line is never probed
            // twice.
            if (cmp < 0) {
                // 在当前行之前继续查找
                re = s - 1
            } else {
                rs = e + 1
            }
        }

        return null
    }

}
