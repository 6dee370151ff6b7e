/*
 * Checks a mode and parameter, then builds the two-byte header and four parameter bytes that
 * z7.o_2.C receives.
 */
package app.protocol

// Command layout: 0x01, mode, then the parameter as 4 little-endian bytes.
fun buildCommand(mode: Int, param: Int): ByteArray {
    // Only modes 1 to 3 pass.
    if (1 > mode || mode >= 4) {
        throw IllegalArgumentException("mode \u987b\u4e3a 0x01~0x03")
    }
    if (param < 0) {
        throw IllegalArgumentException("param \u4e0d\u80fd\u4e3a\u8d1f")
    }
    val header = ByteArray(2)
    header[0] = 1
    header[1] = mode.toByte()
    val value = ByteArray(4)
    for (index in 0 until 4) {
        // Lowest byte first: 258 gives 2, 1, 0, 0.
        value[index] = (param shr index * 8 and 0xff).toByte()
    }
    return z7.o_2.C(header, value)
}
