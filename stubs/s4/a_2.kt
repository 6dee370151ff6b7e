// Bridge: R8 name of Tink's TinkFipsUtil (com.google.crypto.tink.config.internal), handing on to the
// real library.
package s4

import com.google.crypto.tink.config.internal.TinkFipsUtil
import java.util.logging.Logger

object a_2 {
    /** TinkFipsUtil.useOnlyFips(). */
    @JvmStatic fun a(): Boolean = TinkFipsUtil.useOnlyFips()

    /** TinkFipsUtil's logger (by its class name). */
    @JvmField val a: Logger = Logger.getLogger(TinkFipsUtil::class.java.name)
}
