// Bridge: R8 name of okio's Okio.buffer(Source).
package a

import okio.BufferedSource
import okio.Source
import okio.buffer

object a_2 {
    @JvmStatic fun F(source: Source): BufferedSource = source.buffer()
}
