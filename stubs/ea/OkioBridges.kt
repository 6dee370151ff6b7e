// Bridges: R8 names of okio's peek source and BufferedSource.inputStream().
package ea

import okio.BufferedSource
import okio.Source
import java.io.InputStream

/** A source that reads ahead in [upstream] without consuming it (BufferedSource.peek()). */
fun b0_2(upstream: BufferedSource): Source = upstream.peek()

/** BufferedSource.inputStream(). */
fun d0(source: BufferedSource): InputStream = source.inputStream()
