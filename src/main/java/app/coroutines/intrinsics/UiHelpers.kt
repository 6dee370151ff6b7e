/*
 * Gathers static helpers in the companion of an abstract class whose only concrete instance method
 * tests whether computeMac returns zero. Icon getters build a vector once and keep it in a
 * nullable companion field; parseQueryString splits on '&' and the first '=' and hands each pair
 * to parseQueryPair, which trims with the whitespace scanners; the coroutine helpers branch on
 * whether a context is j_2.f. FreeModeScreen keeps the jump session's state and switches between
 * its own layout, a stop dialog and JumpSummaryScreen, which builds StatCard and ShareButton. Each
 * Composer-taking function ends by storing, in any non-null scope from impl.v(), an object built
 * from its arguments and changed value.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.coroutines.intrinsics

import a1.b0_2
import androidx.compose.ui.text.font.AndroidFontLoader
import androidx.compose.ui.text.font.AndroidFontResolveInterceptor
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import a1.g1_2
import a1.p1_2
import android.content.Context
import android.graphics.Canvas
import android.os.Build
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelStoreOwner
import app.core.ApplicationHolder as ApplicationProvider
import data.remote.dto.CoverImage as Article
import article.ArticleBody
import article.ArticleScreenRestart
import app.article.ArticleViewModel
import article.ArticleViewModelInitializer
import article.HtmlViewFactory
import article.ItemRestart
import article.LaunchedTask
import article.ListRestart
import article.SummaryCardContent
import article.TopBarContent
import app.ui.training.TrainingComposables as AuthStore
import app.task.y0_2
import bluetooth.DeviceGridContent
import bluetooth.DeviceItem
import bluetooth.ScanScreenBody
import bluetooth.ScanUiState
import bluetooth.selected
import c8.b_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import c8.j_2
import com.obbedex.jump.data.bluetooth.brand.RopeBrand
import com.obbedex.jump.data.bluetooth.brand.RopeBrandRegistry
import com.obbedex.jump.data.bluetooth.brand.RopeController
import app.ble.RopeBleService as RopeConnectionManager
import app.device.RopeDevice as ConnectedDevice
import e1.e_2
import androidx.compose.ui.graphics.vector.ImageVector
import e8.c_2
import effects.EffectTask
import effects.RecordSyncTask
import effects.ShareAction
import media.headers.l0_2
import io.ktor.http.ParametersImpl
import media.headers.m_2
import freemode.ChartDrawer
import freemode.ChartRestart
import freemode.FreeModeButtonContents
import freemode.FreeModeRestart
import freemode.JumpCountTask
import app.galdelin.JumpCounter
import freemode.JumpRecord
import freemode.JumpTimer
import freemode.RankState
import freemode.RankStates
import freemode.RecordFinishedHandler
import freemode.RecordLoadTask
import freemode.ScreenRestart
import freemode.SetTrueAction
import freemode.ShareButtonRestart
import freemode.ShareRecordAction
import freemode.StartJumpAction
import freemode.StatCardContent
import freemode.StatCardRestart
import freemode.StopConfirmAction
import freemode.StopJumpAction
import freemode.SummaryDoneAction
import freemode.SummaryRestart
import app.material.j3_2
import app.material.m8_2
import app.material.r5_2
import app.material.z2_2
import androidx.compose.runtime.SkippableUpdater
import i0.r
import androidx.compose.runtime.State
import i0.w0_2
import i0.*
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.ResolvedTextDirection
import io.ktor.util.t_2
import io.ktor.utils.io.d0
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.ClassReference as f_2
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.internal.throwSubtypeNotRegistered
import data.remote.dto.User as UserProfile
import n1.b1_2
import androidx.compose.ui.layout.LayoutCoordinates
import q1.c1_2
import q1.s1_2
import app.sound.DeviceScanner as SessionManager
import t.a
import t.n0_2
import t.q_2
import t.s0_2
import t.t0_2
import app.theme.AppColors
import app.debug.c0
import androidx.compose.ui.draw.clip
import app.ui.formatElapsed

/**
 * Subclasses supply the three byte operations; verify is the only member with a body, and
 * everything else lives in the companion and needs no instance.
 */
abstract class UiHelpers {

    /**
     * Passes the range straight to computeMac and succeeds only on an exact zero, so any positive
     * or negative result, such as 1 or -1, counts as a failure.
     */
    open fun verify(start: Int, end: Int, bytes: ByteArray): Boolean {
        return computeMac(start, end, bytes) == 0
    }

    abstract fun computeMac(start: Int, end: Int, bytes: ByteArray): Int

    abstract fun toText(start: Int, size: Int, bytes: ByteArray): String

    abstract fun locate(bytes: ByteArray, offset: Int, length: Int, text: String): Int

    companion object {
        /**
         * These eight fields start null. getBluetoothIcon, getCloseIcon, getShareIcon and
         * getStarIcon each fill one of them on their first call and return the stored vector on
         * every later call.
         */
        @JvmField
        var arrowForwardIcon: ImageVector? = null

        @JvmField
        var bluetoothIcon: ImageVector? = null

        @JvmField
        var closeIcon: ImageVector? = null

        @JvmField
        var musicOffIcon: ImageVector? = null

        @JvmField
        var iconCacheE: ImageVector? = null

        @JvmField
        var shareIcon: ImageVector? = null

        @JvmField
        var starIcon: ImageVector? = null

        @JvmField
        var iconCacheH: ImageVector? = null

        /**
         * Has no backing field: reads and writes go to RopeConnectionManager.instance, so the
         * manager FreeModeScreen creates through this property is the same object any other reader
         * of that instance sees.
         */
        var ropeRepository: RopeConnectionManager?
            get() = RopeConnectionManager.instance
            set(value) {
                RopeConnectionManager.instance = value
            }

        /**
         * Single-element lookup: the element answers only for its own key, and any other key gives
         * null.
         */
        @JvmStatic
        fun getElement(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
            if (element.key == key) {
                return element
            }
            return null
        }

        /**
         * Returns the cached vector when present; otherwise builds it from fixed coordinates,
         * stores it in bluetoothIcon and returns it, so the building work happens on the first
         * call only.
         */
        @JvmStatic
        fun getBluetoothIcon(): ImageVector {
            val cached = bluetoothIcon
            if (cached != null) {
                return cached
            }
            // The name string and the four 24s go to the builder; every coordinate pair passed to
            // l and j below lies between 0 and 24.
            val builder = e_2("Filled.Bluetooth", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = p1_2(b0_2.b)
            val path = e1.h_2(0)
            // The calls form three groups, each ended by path.e(); the first starts at (17.71,
            // 7.71) and the next two at (13, 5.83) and (14.88, 16.29).
            path.l(17.71f, 7.71f)
            path.j(12.0f, 2.0f)
            path.i(-1.0f)
            path.r(7.59f)
            path.j(6.41f, 5.0f)
            path.j(5.0f, 6.41f)
            path.j(10.59f, 12.0f)
            path.j(5.0f, 17.59f)
            path.j(6.41f, 19.0f)
            path.j(11.0f, 14.41f)
            path.j(11.0f, 22.0f)
            path.i(1.0f)
            path.k(5.71f, -5.71f)
            path.k(-4.3f, -4.29f)
            path.k(4.3f, -4.29f)
            path.e()
            path.l(13.0f, 5.83f)
            path.k(1.88f, 1.88f)
            path.j(13.0f, 9.59f)
            path.j(13.0f, 5.83f)
            path.e()
            path.l(14.88f, 16.29f)
            path.j(13.0f, 18.17f)
            path.r(-3.76f)
            path.k(1.88f, 1.88f)
            path.e()
            // Storing the result in bluetoothIcon before returning is what makes the next call
            // take the early return above.
            e_2.a(builder, path.f, fill)
            val icon = builder.b()
            bluetoothIcon = icon
            return icon
        }

        /**
         * Returns a Kotlin-style qualified name for the referenced Java class, or null for
         * anonymous and local classes. Primitive-component arrays are named from the f_2.h table
         * plus the suffix Array; every other array, such as a String array, becomes kotlin.Array;
         * plain classes use the table and fall back to the Java canonical name.
         */
        @JvmStatic
        fun classNameOf(classReference: f_2): String? {
            val fqNames = f_2.h
            val jClass = classReference.f
            if (jClass.isAnonymousClass || jClass.isLocalClass) {
                return null
            }
            if (jClass.isArray) {
                val componentType = jClass.componentType
                var arrayName: String? = null
                if (componentType.isPrimitive) {
                    val primitiveName = fqNames[componentType.name] as String?
                    if (primitiveName != null) {
                        arrayName = primitiveName + "Array"
                    }
                }
                // Reached for object arrays and for primitive arrays whose primitive name is
                // missing from the table; both get the generic kotlin.Array name.
                if (arrayName == null) {
                    return "kotlin.Array"
                }
                return arrayName
            }
            // Classes absent from the table fall back to the Java canonical name.
            val name = fqNames[jClass.name] as String?
            if (name == null) {
                return jClass.canonicalName
            }
            return name
        }

        /**
         * Same cache-then-build steps as getBluetoothIcon, filling closeIcon; the path is a single
         * group of twelve points starting at (19, 6.41), all within the 24 by 24 box.
         */
        @JvmStatic
        fun getCloseIcon(): ImageVector {
            val cached = closeIcon
            if (cached != null) {
                return cached
            }
            val builder = e_2("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = p1_2(b0_2.b)
            val path = e1.h_2(0)
            path.l(19.0f, 6.41f)
            path.j(17.59f, 5.0f)
            path.j(12.0f, 10.59f)
            path.j(6.41f, 5.0f)
            path.j(5.0f, 6.41f)
            path.j(10.59f, 12.0f)
            path.j(5.0f, 17.59f)
            path.j(6.41f, 19.0f)
            path.j(12.0f, 13.41f)
            path.j(17.59f, 19.0f)
            path.j(19.0f, 17.59f)
            path.j(13.41f, 12.0f)
            path.e()
            e_2.a(builder, path.f, fill)
            val icon = builder.b()
            closeIcon = icon
            return icon
        }

        /**
         * Fills shareIcon on first call; its single group mixes l, j and k calls with g, n and f
         * calls that take four or six numbers each.
         */
        @JvmStatic
        fun getShareIcon(): ImageVector {
            val cached = shareIcon
            if (cached != null) {
                return cached
            }
            val builder = e_2("Filled.Share", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = p1_2(b0_2.b)
            val path = e1.h_2(0)
            path.l(18.0f, 16.08f)
            path.g(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f)
            path.j(8.91f, 12.7f)
            path.g(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f)
            path.n(-0.04f, -0.47f, -0.09f, -0.7f)
            path.k(7.05f, -4.11f)
            path.g(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f)
            path.g(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
            path.n(-1.34f, -3.0f, -3.0f, -3.0f)
            path.n(-3.0f, 1.34f, -3.0f, 3.0f)
            path.g(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f)
            path.j(8.04f, 9.81f)
            path.f(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f)
            path.g(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
            path.n(1.34f, 3.0f, 3.0f, 3.0f)
            path.g(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f)
            path.k(7.12f, 4.16f)
            path.g(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
            path.g(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f)
            path.g(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f)
            path.n(-1.31f, -2.92f, -2.92f, -2.92f)
            path.e()
            e_2.a(builder, path.f, fill)
            val icon = builder.b()
            shareIcon = icon
            return icon
        }

        /**
         * Fills starIcon on first call; its single group of ten points, one l, six j and three k
         * calls, starts at (12, 17.27).
         */
        @JvmStatic
        fun getStarIcon(): ImageVector {
            val cached = starIcon
            if (cached != null) {
                return cached
            }
            val builder = e_2("Filled.Star", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = p1_2(b0_2.b)
            val path = e1.h_2(0)
            path.l(12.0f, 17.27f)
            path.j(18.18f, 21.0f)
            path.k(-1.64f, -7.03f)
            path.j(22.0f, 9.24f)
            path.k(-7.19f, -0.61f)
            path.j(12.0f, 2.0f)
            path.j(9.19f, 8.63f)
            path.j(2.0f, 9.24f)
            path.k(5.46f, 4.73f)
            path.j(5.82f, 21.0f)
            path.e()
            e_2.a(builder, path.f, fill)
            val icon = builder.b()
            starIcon = icon
            return icon
        }

        /**
         * Gives callers a continuation that is never null: a c_2 whose intercepted() yields a
         * value is swapped for that value, and any other continuation, or a c_2 returning null,
         * comes back unchanged.
         */
        @JvmStatic
        fun intercepted(continuation: Continuation<*>): Continuation<*> {
            val impl = continuation as? c_2
            if (impl != null) {
                val result = impl.intercepted()
                if (result != null) {
                    return result
                }
            }
            return continuation
        }

        /**
         * Removing the element's own key leaves j_2.f, the same object that plus treats as having
         * nothing to merge; any other key leaves the element as it is, since a single element
         * holds only one key.
         */
        @JvmStatic
        fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
            return if (element.key == key) j_2.f else element
        }

        // Stops after 1000 parameters; an empty query gives the empty parameter set.
        @JvmStatic
        fun parseQueryString(query: String): io.ktor.http.Parameters {
            if (query.lastIndex < 0) {
                return m_2.a
            }
            // Scan state: nameStart is where the current pair begins, equalsIndex is the first '='
            // seen in that pair or -1, and count is how many pairs were flushed at an '&'.
            val builder = l0_2()
            val lastIndex = query.lastIndex
            var count = 0
            var nameStart = 0
            var equalsIndex = -1
            if (lastIndex >= 0) {
                var index = 0
                while (true) {
                    // The cap is tested before each character is read, so once the thousandth '&'
                    // has flushed a pair the loop ends without reading further.
                    if (count == 1000) {
                        break
                    }
                    val ch = query[index]
                    // Worked example for a=1&b&c=2=3: the '&' at 3 flushes (0, 1, 3) as a=1; the
                    // '&' at 5 flushes (4, -1, 5) as the name b without a value; the trailing pair
                    // (6, 7, 11) becomes c with value 2=3.
                    if (ch == '&') {
                        parseQueryPair(builder, query, nameStart, equalsIndex, index)
                        nameStart = index + 1
                        count++
                        equalsIndex = -1
                    } else if (ch == '=' && equalsIndex == -1) {
                        equalsIndex = index
                    }
                    // Breaking at the last index keeps index within the string; the pair after the
                    // final '&' is flushed below with query.length as its end. A trailing '&', as
                    // in a=1&, leaves an empty range there that parseQueryPair ignores.
                    if (index == lastIndex) {
                        break
                    }
                    index++
                }
            }
            // Skipping the trailing pair at the cap keeps the total at 1000: with 1001 pairs the
            // thousandth '&' stops the loop and the last pair is dropped, while exactly 1000 pairs
            // have only 999 '&' and the last is still flushed here.
            if (count != 1000) {
                parseQueryPair(builder, query, nameStart, equalsIndex, query.length)
            }
            @Suppress("UNCHECKED_CAST")
            val values = builder.f as Map<String, List<String>>
            return ParametersImpl(values)
        }

        /**
         * When context is j_2.f the element alone is returned; otherwise context.fold starts from
         * this element and combines each of context's elements using b_2(1), and the folded value
         * is cast back to a CoroutineContext.
         */
        @JvmStatic
        fun plus(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
            if (context === j_2.f) {
                return element
            }
            return context.fold(element, b_2(1)) as CoroutineContext
        }

        /**
         * NaN throws IllegalArgumentException; values past the Int range clamp, so 3.0E9 gives
         * Int.MAX_VALUE and -3.0E9 gives Int.MIN_VALUE. Inside the range Math.round rounds halves
         * upward: 2.5 gives 3 and -2.5 gives -2.
         */
        @JvmStatic
        fun roundDoubleToInt(value: Double): Int {
            if (java.lang.Double.isNaN(value)) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            // The clamps run before Math.round because its Long result would otherwise wrap when
            // narrowed with toInt; 2147483647.0 itself is not above the bound and rounds to
            // Int.MAX_VALUE directly.
            if (value > 2.147483647E9) {
                return Int.MAX_VALUE
            }
            if (value < -2.147483648E9) {
                return Int.MIN_VALUE
            }
            return Math.round(value).toInt()
        }

        /**
         * Only NaN is rejected here: Math.round on a Float already returns an Int and saturates at
         * Int.MIN_VALUE and Int.MAX_VALUE, so no separate clamp is needed.
         */
        @JvmStatic
        fun roundFloatToInt(value: Float): Int {
            if (java.lang.Float.isNaN(value)) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }

        /**
         * Same NaN check as the other rounding helpers; Math.round on a Double returns a Long and
         * saturates at the Long bounds for huge or infinite input.
         */
        @JvmStatic
        fun roundDoubleToLong(value: Double): Long {
            if (java.lang.Double.isNaN(value)) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }

        /**
         * Copies one character at a time into a new array of the same length; an empty string
         * gives an empty array.
         */
        @JvmStatic
        fun toCharArray(text: String): CharArray {
            val length = text.length
            val chars = CharArray(length)
            for (index in 0 until length) {
                chars[index] = text[index]
            }
            return chars
        }

        /**
         * Returns an exclusive end index: it walks back from endIndex while the preceding
         * character is whitespace and never goes below startIndex. For " ab  " with 0 and 5 it
         * returns 3, so substring(start, result) ends right after b.
         */
        @JvmStatic
        fun lastNonWhitespaceIndex(startIndex: Int, endIndex: Int, text: String): Int {
            var end = endIndex
            while (end > startIndex && text[end - 1].isWhitespace()) {
                end--
            }
            return end
        }

        /**
         * Walks forward from startIndex to the first non-whitespace character and returns its
         * index, or endIndex when the whole range is whitespace; for "  x" with 0 and 3 it returns
         * 2.
         */
        @JvmStatic
        fun firstNonWhitespaceIndex(startIndex: Int, endIndex: Int, text: String): Int {
            var start = startIndex
            while (start < endIndex && text[start].isWhitespace()) {
                start++
            }
            return start
        }

        /**
         * Builds a Rect from the bounds b1_2.e gives for coordinates: the corner (a, b) and the
         * corner (c, d) are each passed through coordinates.f on their own, and the parts read by
         * z0.e_2.d and z0.e_2.e become the Rect's arguments, first corner then second.
         */
        @JvmStatic
        fun boundsToRect(coordinates: LayoutCoordinates): androidx.compose.ui.geometry.Rect {
            val bounds = b1_2.e(coordinates)
            val topLeft = coordinates.f(c0.d(bounds.a, bounds.b))
            val bottomRight = coordinates.f(c0.d(bounds.c, bounds.d))
            return androidx.compose.ui.geometry.Rect(z0.e_2.d(topLeft), z0.e_2.e(topLeft), z0.e_2.d(bottomRight), z0.e_2.e(bottomRight))
        }

        /**
         * Runs block immediately on the caller's thread with receiver and a wrapper around
         * completion, and returns whatever block returns without inspecting it. The wrapper is
         * d8.d_2 when the completion's context is j_2.f, and otherwise d8.e_2, which also receives
         * that context.
         */
        @JvmStatic
        fun startCoroutineUninterceptedOrReturn(block: (Any?, Any?) -> Any?, receiver: Any?, completion: Continuation<*>): Any? {
            val context = completion.context
            val continuation: e8.a_2 = if (context === j_2.f) d8.d_2(completion) else d8.e_2(completion, context)
            return block.invoke(receiver, continuation)
        }

        /**
         * XORs length bytes from first and second into output with relative get and put, so each
         * buffer's position moves forward by length. All four conditions are checked before any
         * byte is touched, so a negative length or a buffer with too few remaining bytes throws
         * with every position unchanged. Example: 0x0F with 0xFF writes 0xF0.
         */
        @JvmStatic
        fun xorBuffers(output: ByteBuffer, first: ByteBuffer, second: ByteBuffer, length: Int) {
            if (length < 0 || first.remaining() < length || second.remaining() < length || output.remaining() < length) {
                throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
            }
            for (index in 0 until length) {
                output.put((first.get().toInt() xor second.get().toInt()).toByte())
            }
        }

        /**
         * The test first.size - length < firstOffset is firstOffset + length > first.size without
         * an addition that could overflow; with size 8 and length 4, offset 5 throws while offset
         * 4 reads bytes 4 to 7. The result is a new array, so neither input is modified.
         */
        @JvmStatic
        fun getBytesWithRealOffset(firstOffset: Int, secondOffset: Int, length: Int, first: ByteArray, second: ByteArray): ByteArray {
            if (length < 0 || first.size - length < firstOffset || second.size - length < secondOffset) {
                throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
            }
            val result = ByteArray(length)
            for (index in 0 until length) {
                result[index] = (first[index + firstOffset].toInt() xor second[index + secondOffset].toInt()).toByte()
            }
            return result
        }

        /**
         * Requires equal sizes and XORs the whole of both arrays from offset 0; for instance {1,
         * 2} with {3, 3} gives {2, 1}. Arrays of different length throw before anything is
         * computed.
         */
        @JvmStatic
        fun getBytesPerRow(first: ByteArray, second: ByteArray): ByteArray {
            if (first.size != second.size) {
                throw IllegalArgumentException("The lengths of x and y should match.")
            }
            return getBytesWithRealOffset(0, 0, first.size, first, second)
        }

        /**
         * Draws one device: a full-width outer layout holding a 100-unit circular box, an 8-unit
         * gap and the device name at size 12. The selected flag picks the fill, the second colour,
         * the icon and its size, and the text colour.
         */
        @JvmStatic
        fun DeviceCard(device: DeviceItem, composer: Composer, changed: Int) {
            val impl = composer
            impl.X(664589060)
            // The skip branch needs the low two bits to equal exactly 2. When impl.f(device) is
            // false the expression is 2 or changed, so only bit 0 of changed matters; when it is
            // true, 4 lies outside the mask and bit 1 must come from changed. With changed 0 that
            // gives 2 (skip possible) versus 0 (body runs).
            if ((((if (impl.f(device)) 4 else 2) or changed) and 3) == 2 && impl.E()) {
                impl.R()
            } else {
                val base = androidx.compose.ui.Modifier
                val columnModifier = androidx.compose.foundation.layout.c_2.e(base, 1.0f)
                impl.W(-483455358)
                val columnPolicy = q_2.a(t.i_2.c, u0.a_2.n, impl)
                impl.W(-1323940314)
                val columnHash = impl.P
                val columnLocals = impl.n()
                val createNode = p1.i_2.b
                val columnContent = b1_2.h(columnModifier)
                impl.Z()
                if (impl.O) {
                    impl.m(createNode)
                } else {
                    impl.l0()
                }
                val setPolicy = p1.i_2.e
                r.O(impl, columnPolicy, setPolicy)
                val setLocals = p1.i_2.d
                r.O(impl, columnLocals, setLocals)
                val setHash = p1.i_2.f
                if (impl.O || impl.M() != columnHash) {
                    k5.e_2.t(columnHash, impl, columnHash, setHash)
                }
                k5.e_2.x(impl, columnContent, impl, 0, 2058660585)
                val sized = androidx.compose.foundation.layout.c_2.l(base, 100f)
                val circle = y.e_2.a
                val clipped = sized.clip(circle)
                val selected = device.selected
                // Selected cards take AppColors.accent as fill and b0_2.b(0.25f, primary) as the
                // second colour; unselected ones take b0_2.b(0.2f, muted) and AppColors.border.
                // The circle y.e_2.a both clips the 100-unit box and is passed to the outer
                // modifier call.
                val background = if (selected) AppColors.accent else b0_2.b(0.2f, AppColors.muted)
                val boxModifier = no.nordicsemi.android.ble.e_2.y(androidx.compose.foundation.a_2.b(clipped, background, g1_2.a), 1f,
                    if (selected) b0_2.b(0.25f, AppColors.primary) else AppColors.border, circle)
                impl.W(733328855)
                val boxPolicy = t.m_2.c(u0.a_2.f, false, impl)
                impl.W(-1323940314)
                val boxHash = impl.P
                val boxLocals = impl.n()
                val boxContent = b1_2.h(boxModifier)
                impl.Z()
                if (impl.O) {
                    impl.m(createNode)
                } else {
                    impl.l0()
                }
                r.O(impl, boxPolicy, setPolicy)
                r.O(impl, boxLocals, setLocals)
                if (impl.O || impl.M() != boxHash) {
                    k5.e_2.t(boxHash, impl, boxHash, setHash)
                }
                k5.e_2.x(impl, boxContent, impl, 0, 2058660585)
                // The two branches show different icons: a.a_2.Q() at 40 units tinted primary when
                // selected, i1.f_2.u() at 36 units in textSecondary otherwise.
                if (selected) {
                    impl.W(-1514846916)
                    impl.W(-1513417382)
                    val icon = a.a_2.Q()
                    z2_2.b(icon, null, androidx.compose.foundation.layout.c_2.l(base, 40f), AppColors.primary, impl, 3504, 0)
                    impl.r(false)
                    impl.r(false)
                } else {
                    impl.W(-1513115845)
                    val icon = i1.f_2.u()
                    z2_2.b(icon, null, androidx.compose.foundation.layout.c_2.l(base, 36f), AppColors.textSecondary, impl, 3504, 0)
                    impl.r(false)
                }
                k5.e_2.y(impl, false, true, false, false)
                // The 8-unit gap sits between the circle and the name, whose colour follows the
                // same selected flag: textPrimary when selected, textSecondary otherwise.
                t_2.z(impl, androidx.compose.foundation.layout.c_2.g(base, 8f))
                val name = device.name
                val fontSize = t_2.Z(12)
                val textColor = if (selected) AppColors.textPrimary else AppColors.textSecondary
                m8_2.b(name, androidx.compose.foundation.layout.c_2.e(base, 1.0f), textColor, fontSize, null, 0L, i2.w_2(3), 0L, 0,
                    false, 2, 0, null, impl, 3120, 3072, 122352)
                k5.e_2.y(impl, false, true, false, false)
            }
            // The restart object captures device, the original changed value and index 1;
            // ArticleCover builds the same ItemRestart class with its article and index 0.
            val scope = impl.v()
            if (scope != null) {
                scope.d = ItemRestart(device, changed, 1)
            }
        }

        /**
         * Builds the device grid: the fill modifier gets the background colour, 16 units of
         * horizontal and 24 of vertical content padding, and matching arrangements; the per-item
         * content lambda is a DeviceGridContent over devices.
         */
        @JvmStatic
        fun DeviceGrid(devices: List<*>, modifier: androidx.compose.ui.Modifier, composer: Composer, changed: Int) {
            val impl = composer
            impl.X(268853865)
            // Mask 0x13 keeps bits 0, 1 and 4, and 18 is bits 1 and 4. With changed 0, both checks
            // false give 2 or 16 = 18 and the skip is possible; a true devices check gives 4 or
            // 16, masked to 16, so the grid is rebuilt. The 32 from a true modifier check lies
            // outside the mask.
            if ((((if (impl.h(devices)) 4 else 2) or changed or (if (impl.f(modifier)) 32 else 16)) and 0x13) == 18 && impl.E()) {
                impl.R()
            } else {
                val cells = v.a_2()
                val gridModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), AppColors.background,
                    g1_2.a)
                val spacing = 16f
                val verticalPadding = 24f
                val contentPadding = n0_2(spacing, verticalPadding, spacing, verticalPadding)
                val horizontalArrangement = t.f_2(spacing)
                val verticalArrangement = k5.e_2.r(verticalPadding, impl, -1451912814)
                val devicesChanged = impl.h(devices)
                var content = impl.M()
                // The content lambda is rebuilt only when impl.h(devices) reports true or impl.M()
                // returned the i0.k_2.b marker, so an unchanged list keeps the same lambda
                // instance across recompositions.
                if (devicesChanged || content === i0.k_2.b) {
                    content = DeviceGridContent(devices, 0)
                    impl.i0(content)
                }
                val gridContent = content as (Any?) -> Any?
                impl.r(false)
                io.ktor.utils.io.b0_2.g(cells, gridModifier, null, contentPadding, verticalArrangement, horizontalArrangement, null, false,
                    gridContent, impl, 1772544)
            }
            val scope = impl.v()
            if (scope != null) {
                scope.d = ListRestart(changed, 2, devices, modifier)
            }
        }

        /**
         * Scan screen: one MutableState holding ScanUiState.create(0, 0) is created once and
         * handed to the login task, the top bar and the body, so all three work on the same state
         * object. The start task goes to r.d with the constant y7.c0.a, the login task with the
         * loggedIn flag.
         */
        @JvmStatic
        fun DeviceScanScreen(onBack: () -> Unit, composer: Composer, changed: Int) {
            val impl = composer
            impl.X(-175396929)
            // Bits 1 and 2 of changed decide whether onBack is checked: only when both are 0 is 4
            // or 2 added. Example: changed 0 and a false check give 2, which passes the mask test;
            // changed 4 skips the check and gives 4, masked to 0, so the body runs.
            if (((if ((changed and 6) == 0) (if (impl.h(onBack)) 4 else 2) or changed else changed) and 3) == 2 && impl.E()) {
                impl.R()
            } else {
                impl.W(2048602589)
                var startTask = impl.M()
                val empty = i0.k_2.b
                if (startTask === empty) {
                    startTask = EffectTask(2, null, 2)
                    impl.i0(startTask)
                }
                val startEffect = startTask as (Any?, Any?) -> Any?
                impl.r(false)
                r.d(impl, y7.c0.a, startEffect)
                impl.W(2048605061)
                var scanSlot = impl.M()
                if (scanSlot === empty) {
                    scanSlot = r.H(ScanUiState.create(0, 0), w0_2.j)
                    impl.i0(scanSlot)
                }
                val scanState = scanSlot as MutableState<Any?>
                impl.r(false)
                val context = impl.k(c1_2.b) as Context
                // Counts as logged in only when AuthStore has both a nickname and a profile;
                // either one missing gives false.
                val loggedIn: Boolean = AuthStore.userNickname != null && AuthStore.userProfile != null
                impl.W(2048610181)
                var loginTask = impl.M()
                if (loginTask === empty) {
                    loginTask = LaunchedTask(scanState, null, 2)
                    impl.i0(loginTask)
                }
                val loginEffect = loginTask as (Any?, Any?) -> Any?
                impl.r(false)
                r.d(impl, loggedIn, loginEffect)
                // TopBarContent receives onBack, the Android context read through c1_2.b and
                // scanState; ScanScreenBody receives only scanState.
                r5_2.b(null, q0.g_2.b(impl, 1262216067, TopBarContent(onBack, context, scanState, 1)), null, null, null, 0,
                    AppColors.background, 0L, null, q0.g_2.b(impl, -1969639026, ScanScreenBody(0, scanState)), impl, 806879280, 445)
            }
            val scope = impl.v()
            if (scope != null) {
                scope.d = ScreenRestart(onBack, changed, 7)
            }
        }

        /**
         * Summary after a session: avatar, nickname and finish time, the jump count at size 72,
         * three stat cards for duration, calories and average BPM, a card built from record and
         * rank, and a row with a done button plus, when onShare is non-null, four share buttons.
         */
        @JvmStatic
        fun JumpSummaryScreen(record: JumpRecord, nickname: String, avatar: String?, rank: Int?, onComplete: () -> Unit,
                onShare: ((Any?) -> Any?)?, composer: Composer, changed: Int) {
            val impl = composer
            impl.X(1604534436)
            // Each parameter adds a two-bit code: 4, 32, 256, 2048, 16384 or 131072 when its check
            // is true, and half of that when false.
            val dirty = changed or (if (impl.h(record)) 4 else 2) or (if (impl.f(nickname)) 32 else 16) or
                (if (impl.f(avatar)) 256 else 128) or (if (impl.f(rank)) 2048 else 1024) or
                (if (impl.h(onComplete)) 16384 else 8192) or (if (impl.h(onShare)) 131072 else 65536)
            // 0x12493 keeps the low bit of each parameter's code plus bit 0, and 74898 is 2 + 16 +
            // 128 + 1024 + 8192 + 65536, so the skip is possible only when all six checks returned
            // false and bit 0 of changed is clear.
            if ((dirty and 0x12493) == 74898 && impl.E()) {
                impl.R()
            } else {
                // record.endTime is read as epoch milliseconds and formatted in the default locale
                // as year-month-day followed by hour and minute.
                val finishedAt = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(record.endTime))
                var avatarUrl: String? = null
                if (avatar != null) {
                    var avatarPath: String? = avatar
                    // A blank avatar is dropped and the default icon is drawn instead.
                    if (avatar.isBlank()) {
                        avatarPath = null
                    }
                    if (avatarPath != null) {
                        avatarUrl = if (!avatarPath.startsWith("http://") && !avatarPath.startsWith("https://"))
                            "https://api.example" + avatarPath else avatarPath
                    }
                }
                val base = androidx.compose.ui.Modifier
                val rootSize = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
                val background = AppColors.background
                val rectangle = g1_2.a
                val rootModifier = androidx.compose.foundation.a_2.b(rootSize, background, rectangle)
                impl.W(733328855)
                val rootPolicy = t.m_2.c(u0.a_2.b, false, impl)
                impl.W(-1323940314)
                val rootHash = impl.P
                val rootLocals = impl.n()
                val createNode = p1.i_2.b
                val rootContent = b1_2.h(rootModifier)
                impl.Z()
                if (impl.O) {
                    impl.m(createNode)
                } else {
                    impl.l0()
                }
                val setPolicy = p1.i_2.e
                r.O(impl, rootPolicy, setPolicy)
                val setLocals = p1.i_2.d
                r.O(impl, rootLocals, setLocals)
                val setHash = p1.i_2.f
                if (impl.O || impl.M() != rootHash) {
                    k5.e_2.t(rootHash, impl, rootHash, setHash)
                }
                k5.e_2.x(impl, rootContent, impl, 0, 2058660585)
                val columnSize = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
                val padding = 16f
                val columnModifier = androidx.compose.foundation.layout.b_2.j(columnSize, padding, 0.0f, 2)
                impl.W(-483455358)
                val top = t.i_2.c
                val start = u0.a_2.m
                val columnPolicy = q_2.a(top, start, impl)
                impl.W(-1323940314)
                val columnHash = impl.P
                val columnLocals = impl.n()
                val columnContent = b1_2.h(columnModifier)
                impl.Z()
                if (impl.O) {
                    impl.m(createNode)
                } else {
                    impl.l0()
                }
                r.O(impl, columnPolicy, setPolicy)
                r.O(impl, columnLocals, setLocals)
                if (impl.O || impl.M() != columnHash) {
                    k5.e_2.t(columnHash, impl, columnHash, setHash)
                }
                k5.e_2.x(impl, columnContent, impl, 0, 2058660585)
                t_2.z(impl, androidx.compose.foundation.layout.c_2.g(base, 40f))
                val headerModifier = androidx.compose.foundation.layout.c_2.e(base, 1.0f)
                val gap = 12f
                val headerArrangement = t.f_2(gap)
                impl.W(693286680)
                val rowTop = u0.a_2.k
                val headerPolicy = s0_2.a(headerArrangement, rowTop, impl)
                impl.W(-1323940314)
                val headerHash = impl.P
                val headerLocals = impl.n()
                val headerContent = b1_2.h(headerModifier)
                impl.Z()
                if (impl.O) {
                    impl.m(createNode)
                } else {
                    impl.l0()
                }
                r.O(impl, headerPolicy, setPolicy)
                r.O(impl, headerLocals, setLocals)
                if (impl.O || impl.M() != headerHash) {
                    k5.e_2.t(headerHash, impl, headerHash, setHash)
                }
                k5.e_2.x(impl, headerContent, impl, 0, 2058660585)
                val avatarClip = androidx.compose.foundation.layout.c_2.l(base, 48f).clip(y.e_2.a)
                val secondary = AppColors.textSecondary
                val avatarModifier = androidx.compose.foundation.a_2.b(avatarClip, b0_2.b(0.2f, secondary), rectangle)
                impl.W(733328855)
                val avatarPolicy = t.m_2.c(u0.a_2.f, false, impl)
                impl.W(-1323940314)
                val avatarHash = impl.P
                val avatarLocals = impl.n()
                val avatarContent = b1_2.h(avatarModifier)
                impl.Z()
                if (impl.O) {
                    impl.m(createNode)
                } else {
                    impl.l0()
                }
                r.O(impl, avatarPolicy, setPolicy)
                r.O(impl, avatarLocals, setLocals)
                if (impl.O || impl.M() != avatarHash) {
                    k5.e_2.t(avatarHash, impl, avatarHash, setHash)
                }
                k5.e_2.x(impl, avatarContent, impl, 0, 2058660585)
                // With a URL the image fills the 48-unit circular box; without one, a default icon
                // of 28 units in textSecondary is drawn instead.
                if (avatarUrl != null) {
                    impl.W(-2046902299)
                    val imageModifier = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
                    t3.p_2.b(avatarUrl, "\u7528\u6237\u5934\u50cf", imageModifier, n1.n_2.b, impl, 1573296)
                    impl.r(false)
                } else {
                    impl.W(-2046578256)
                    z2_2.b(a.a_2.S(), "\u9ed8\u8ba4\u5934\u50cf", androidx.compose.foundation.layout.c_2.l(base, 28f), secondary, impl,
                        3504, 0)
                    impl.r(false)
                }
                k5.e_2.y(impl, false, true, false, false)
                impl.W(-483455358)
                val namePolicy = q_2.a(top, start, impl)
                impl.W(-1323940314)
                val nameHash = impl.P
                val nameLocals = impl.n()
                val nameContent = b1_2.h(base)
                impl.Z()
                if (impl.O) {
                    impl.m(createNode)
                } else {
                    impl.l0()
                }
                r.O(impl, namePolicy, setPolicy)
                r.O(impl, nameLocals, setLocals)
                if (impl.O || impl.M() != nameHash) {
                    k5.e_2.t(nameHash, impl, nameHash, setHash)
                }
                k5.e_2.x(impl, nameContent, impl, 0, 2058660585)
                val nameSize = t_2.Z(16)
                val bold = c2.q_2.j
                val primaryText = AppColors.textPrimary
                // dirty shr 3 moves nickname's code from bits 4 and 5 down to bits 1 and 2, so 32
                // becomes 4 and 16 becomes 2; and 0xe drops everything else before 0x30d80 is
                // added.
                m8_2.b(nickname, null, primaryText, nameSize, bold, 0L, null, 0L, 0, false, 0, 0, null, impl,
                    dirty shr 3 and 0xe or 0x30d80, 0, 131026)
                m8_2.b(finishedAt, null, secondary, t_2.Z(12), null, 0L, null, 0L, 0, false, 0, 0, null, impl, 3456, 0, 131058)
                k5.e_2.y(impl, false, true, false, false)
                k5.e_2.y(impl, false, true, false, false)
                val sectionGap = 24f
                t_2.z(impl, androidx.compose.foundation.layout.c_2.g(base, sectionGap))
                val countModifier = androidx.compose.foundation.layout.c_2.e(base, 1.0f)
                val countArrangement = t.i_2.e
                impl.W(693286680)
                val countPolicy = s0_2.a(countArrangement, rowTop, impl)
                impl.W(-1323940314)
                val countHash = impl.P
                val countLocals = impl.n()
                val countContent = b1_2.h(countModifier)
                impl.Z()
                if (impl.O) {
                    impl.m(createNode)
                } else {
                    impl.l0()
                }
                r.O(impl, countPolicy, setPolicy)
                r.O(impl, countLocals, setLocals)
                if (impl.O || impl.M() != countHash) {
                    k5.e_2.t(countHash, impl, countHash, setHash)
                }
                k5.e_2.x(impl, countContent, impl, 0, 2058660585)
                val countText = record.count.toString()
                val countSize = t_2.Z(72)
                val heavy = c2.q_2.k
                val primary = AppColors.primary
                m8_2.b(countText, null, primary, countSize, heavy, 0L, null, 0L, 0, false, 0, 0, null, impl, 200064, 0, 131026)
                val smallGap = 8f
                t_2.z(impl, androidx.compose.foundation.layout.c_2.o(base, smallGap))
                val unitSize = t_2.Z(24)
                m8_2.b("\u4e2a", androidx.compose.foundation.layout.b_2.k(base, 0.0f, padding, 0.0f, 0.0f, 13), secondary, unitSize, null,
                    0L, null, 0L, 0, false, 0, 0, null, impl, 3510, 0, 131056)
                k5.e_2.y(impl, false, true, false, false)
                t_2.z(impl, androidx.compose.foundation.layout.c_2.g(base, sectionGap))
                val statsModifier = androidx.compose.foundation.layout.c_2.e(base, 1.0f)
                val statsArrangement = k5.e_2.r(gap, impl, 693286680)
                val centerVertically = u0.a_2.j
                val statsPolicy = s0_2.a(statsArrangement, centerVertically, impl)
                impl.W(-1323940314)
                val statsHash = impl.P
                val statsLocals = impl.n()
                val statsContent = b1_2.h(statsModifier)
                impl.Z()
                if (impl.O) {
                    impl.m(createNode)
                } else {
                    impl.l0()
                }
                r.O(impl, statsPolicy, setPolicy)
                r.O(impl, statsLocals, setLocals)
                if (impl.O || impl.M() != statsHash) {
                    k5.e_2.t(statsHash, impl, statsHash, setHash)
                }
                k5.e_2.x(impl, statsContent, impl, 0, 2058660585)
                // Negative durations are clamped to 0. Under an hour the text is minutes and
                // seconds with two digits each: 125 gives 02:05 and 3599 gives 59:59; from 3600
                // on, formatElapsed produces the text instead.
                var seconds = record.durationSeconds
                if (seconds < 0) {
                    seconds = 0
                }
                val durationText: String
                if (seconds < 3600) {
                    durationText = String.format("%02d:%02d", seconds / 60, seconds % 60)
                } else {
                    durationText = formatElapsed(seconds)
                }
                val rowScope = t0_2.a
                // The three stat cards share one row; each gets its modifier from t0_2.a(rowScope,
                // base) and the value 48 as changed.
                StatCard(durationText, "\u7d2f\u8ba1\u7528\u65f6", t0_2.a(rowScope, base), impl, 48)
                // Calories use one decimal in the default locale, so 12.36 shows as 12.4 and the
                // decimal mark follows that locale.
                StatCard(String.format("%.1f", record.calories), "\u6d88\u8017\u5343\u5361", t0_2.a(rowScope, base), impl, 48)
                StatCard(a0.m_2.i(record.averageBpm, " BPM"), "\u5e73\u5747\u901f\u5ea6", t0_2.a(rowScope, base), impl, 48)
                k5.e_2.y(impl, false, true, false, false)
                t_2.z(impl, androidx.compose.foundation.layout.c_2.g(base, sectionGap))
                // The card content receives record and rank, so a null rank reaches
                // SummaryCardContent unchanged.
                j3_2.b(androidx.compose.foundation.layout.c_2.e(base, 1.0f), y.e_2.a(gap), j3_2.p(AppColors.cardBackground, impl, 6),
                    j3_2.q(0f, impl, 62), io.ktor.utils.io.b0_2.b(1f, AppColors.border),
                    q0.g_2.b(impl, -193257582, SummaryCardContent(1, record, rank)), impl, 221190, 0)
                t_2.z(impl, t.r.a(base))
                val actionsModifier = androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.c_2.e(base, 1.0f),
                    0.0f, padding, 1)
                val actionsArrangement = t.f_2(padding)
                impl.W(693286680)
                val actionsPolicy = s0_2.a(actionsArrangement, rowTop, impl)
                impl.W(-1323940314)
                val actionsHash = impl.P
                val actionsLocals = impl.n()
                val actionsContent = b1_2.h(actionsModifier)
                impl.Z()
                if (impl.O) {
                    impl.m(createNode)
                } else {
                    impl.l0()
                }
                r.O(impl, actionsPolicy, setPolicy)
                r.O(impl, actionsLocals, setLocals)
                if (impl.O || impl.M() != actionsHash) {
                    k5.e_2.t(actionsHash, impl, actionsHash, setHash)
                }
                k5.e_2.x(impl, actionsContent, impl, 0, 2058660585)
                // The done button gets onComplete; dirty shr 9 and 0x70 moves onComplete's code
                // from bits 13 and 14 to bits 4 and 5, so 16384 becomes 32, and 0x1b0006 is added.
                no.nordicsemi.android.ble.e_2.d("\u5b8c\u6210", onComplete, t0_2.a(rowScope, base), false, false, 56f, t_2.Z(16), null,
                    null, impl, dirty shr 9 and 0x70 or 0x1b0006, 408)
                impl.W(458752393)
                // The share block exists only when onShare is non-null; with null, the done button
                // stands alone in its row.
                if (onShare != null) {
                    impl.W(-483455358)
                    val sharePolicy = q_2.a(top, u0.a_2.n, impl)
                    impl.W(-1323940314)
                    val shareHash = impl.P
                    val shareLocals = impl.n()
                    val shareContent = b1_2.h(base)
                    impl.Z()
                    if (impl.O) {
                        impl.m(createNode)
                    } else {
                        impl.l0()
                    }
                    r.O(impl, sharePolicy, setPolicy)
                    r.O(impl, shareLocals, setLocals)
                    if (impl.O || impl.M() != shareHash) {
                        k5.e_2.t(shareHash, impl, shareHash, setHash)
                    }
                    k5.e_2.x(impl, shareContent, impl, 0, 2058660585)
                    m8_2.b("\u5206\u4eab\u5230", null, secondary, t_2.Z(12), null, 0L, null, 0L, 0, false, 0, 0, null, impl, 3462, 0,
                        131058)
                    t_2.z(impl, androidx.compose.foundation.layout.c_2.g(base, 4f))
                    val buttonsArrangement = t.f_2(smallGap)
                    impl.W(693286680)
                    val buttonsPolicy = s0_2.a(buttonsArrangement, centerVertically, impl)
                    impl.W(-1323940314)
                    val buttonsHash = impl.P
                    val buttonsLocals = impl.n()
                    val buttonsContent = b1_2.h(base)
                    impl.Z()
                    if (impl.O) {
                        impl.m(createNode)
                    } else {
                        impl.l0()
                    }
                    r.O(impl, buttonsPolicy, setPolicy)
                    r.O(impl, buttonsLocals, setLocals)
                    if (impl.O || impl.M() != buttonsHash) {
                        k5.e_2.t(buttonsHash, impl, buttonsHash, setHash)
                    }
                    k5.e_2.x(impl, buttonsContent, impl, 0, 2058660585)
                    impl.W(597270960)
                    // dirty and 0x70000 isolates onShare's code; it equals 131072 only when
                    // impl.h(onShare) returned true, and then all four ShareAction lambdas below
                    // are rebuilt together.
                    val shareBits = dirty and 0x70000
                    val firstChanged = shareBits == 131072
                    var firstAction = impl.M()
                    val empty = i0.k_2.b
                    // The four buttons differ only in the index given to ShareAction, 2 to 5, and
                    // in colour: highlight, primary, primaryText and danger, in that order.
                    if (firstChanged || firstAction === empty) {
                        firstAction = ShareAction(2, onShare)
                        impl.i0(firstAction)
                    }
                    val firstClick = firstAction as () -> Unit
                    impl.r(false)
                    ShareButton(firstClick, AppColors.highlight, null, impl, 48)
                    impl.W(597277265)
                    val secondChanged = shareBits == 131072
                    var secondAction = impl.M()
                    if (secondChanged || secondAction === empty) {
                        secondAction = ShareAction(3, onShare)
                        impl.i0(secondAction)
                    }
                    val secondClick = secondAction as () -> Unit
                    impl.r(false)
                    ShareButton(secondClick, primary, null, impl, 48)
                    impl.W(597283564)
                    val thirdChanged = shareBits == 131072
                    var thirdAction = impl.M()
                    if (thirdChanged || thirdAction === empty) {
                        thirdAction = ShareAction(4, onShare)
                        impl.i0(thirdAction)
                    }
                    val thirdClick = thirdAction as () -> Unit
                    impl.r(false)
                    ShareButton(thirdClick, primaryText, null, impl, 48)
                    impl.W(597289711)
                    val fourthChanged = shareBits == 131072
                    var fourthAction = impl.M()
                    if (fourthChanged || fourthAction === empty) {
                        fourthAction = ShareAction(5, onShare)
                        impl.i0(fourthAction)
                    }
                    val fourthClick = fourthAction as () -> Unit
                    impl.r(false)
                    ShareButton(fourthClick, AppColors.danger, null, impl, 48)
                    k5.e_2.y(impl, false, true, false, false)
                    k5.e_2.y(impl, false, true, false, false)
                }
                k5.e_2.y(impl, false, false, true, false)
                impl.r(false)
                t_2.z(impl, androidx.compose.foundation.layout.c_2.g(base, padding))
                k5.e_2.y(impl, false, true, false, false)
                k5.e_2.y(impl, false, true, false, false)
            }
            // All six arguments and the original changed value are captured, so a restart rebuilds
            // the screen from the same record and callbacks.
            val scope = impl.v()
            if (scope != null) {
                scope.d = SummaryRestart(record, nickname, avatar, rank, onComplete, onShare, changed)
            }
        }

        /**
         * Shows html through a view factory: HtmlViewFactory(html, 0) is passed with a full-width
         * version of modifier to m2.k_2.b.
         */
        @JvmStatic
        fun HtmlContent(html: String, modifier: androidx.compose.ui.Modifier, composer: Composer, changed: Int) {
            val impl = composer
            impl.X(-856389300)
            val dirty = (if (impl.f(html)) 4 else 2) or changed or (if (impl.f(modifier)) 32 else 16)
            // Mask 0x13 and 18 work as in DeviceGrid: a false html check (2) plus a false modifier
            // check (16) allow the skip.
            if ((dirty and 0x13) == 18 && impl.E()) {
                impl.R()
            } else {
                impl.W(1171056080)
                // (dirty and 0xe) == 4 holds when impl.f(html) returned true and changed adds
                // nothing in bits 1 to 3, e.g. 4 or 16 gives 4; then a new factory replaces the
                // old one. A changed modifier alone does not rebuild it.
                val htmlChanged = (dirty and 0xe) == 4
                var factory = impl.M()
                if (htmlChanged || factory === i0.k_2.b) {
                    factory = HtmlViewFactory(html, 0)
                    impl.i0(factory)
                }
                val viewFactory = factory as (Any?) -> Any?
                impl.r(false)
                m2.k_2.b(viewFactory, androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), null, impl, 0, 4)
            }
            val scope = impl.v()
            if (scope != null) {
                scope.d = ListRestart(changed, 0, html, modifier)
            }
        }

        /**
         * Shows a 200-unit-tall, full-width cover clipped with 12-unit corners around an image
         * that fills it; the image address is worked out again only when the article check reports
         * a change.
         */
        @JvmStatic
        fun ArticleCover(article: Article, composer: Composer, changed: Int) {
            val impl = composer
            impl.X(-1182965369)
            val dirty = (if (impl.f(article)) 4 else 2) or changed
            if ((dirty and 3) == 2 && impl.E()) {
                impl.R()
            } else {
                impl.W(1825863175)
                val articleChanged = (dirty and 0xe) == 4
                var imageSlot = impl.M()
                if (articleChanged || imageSlot === i0.k_2.b) {
                    var cover = article.url
                    val coverFileName = article.filename
                    if (cover != null && cover.length > 0) {
                        if (!cover.startsWith("http://") && !cover.startsWith("https://")) {
                            cover = "https://api.example" + cover
                        }
                    } else if (coverFileName != null && coverFileName.length > 0) {
                        cover = "https://api.example/uploads/" + coverFileName
                    } else {
                        cover = k5.e_2.l("https://api.example/uploads/", article.originalName)
                    }
                    imageSlot = cover
                    impl.i0(imageSlot)
                }
                val imageUrl = imageSlot as String
                impl.r(false)
                val base = androidx.compose.ui.Modifier
                val sized = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.e(base, 1.0f), 200f)
                val corner = 12f
                val boxModifier = sized.clip(y.e_2.b(corner, corner))
                impl.W(733328855)
                val boxPolicy = t.m_2.c(u0.a_2.b, false, impl)
                impl.W(-1323940314)
                val boxHash = impl.P
                val boxLocals = impl.n()
                val createNode = p1.i_2.b
                val boxContent = b1_2.h(boxModifier)
                impl.Z()
                if (impl.O) {
                    impl.m(createNode)
                } else {
                    impl.l0()
                }
                r.O(impl, boxPolicy, p1.i_2.e)
                r.O(impl, boxLocals, p1.i_2.d)
                val setHash = p1.i_2.f
                if (impl.O || impl.M() != boxHash) {
                    k5.e_2.t(boxHash, impl, boxHash, setHash)
                }
                k5.e_2.v(0, boxContent, SkippableUpdater<Any?>(impl), impl, 2058660585)
                val imageModifier = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
                t3.p_2.b(imageUrl, "\u6587\u7ae0\u9996\u56fe", imageModifier, n1.n_2.c, impl, 1573296)
                k5.e_2.y(impl, false, true, false, false)
            }
            val scope = impl.v()
            if (scope != null) {
                scope.d = ItemRestart(article, changed, 0)
            }
        }

        /**
         * Article screen: resolves an ArticleViewModel keyed by article id unless the passed one
         * is taken, starts the load task keyed by articleId, and passes the model's uiState
         * through r.v to both the top bar and the body.
         */
        @JvmStatic
        fun ArticleDetailScreen(articleId: Int, title: String, onBack: () -> Unit, viewModel: ArticleViewModel?, composer: Composer,
                changed: Int) {
            val impl = composer
            impl.X(1029884731)
            // The constant 0x400 always sets bit 10. Mask 0x493 keeps bits 0, 1, 4, 7 and 10, and
            // 1170 is 2 + 16 + 128 + 1024, so skipping needs all three checks false and bit 0 of
            // changed clear.
            val dirty = changed or (if (impl.d(articleId)) 4 else 2) or (if (impl.f(title)) 32 else 16) or
                (if (impl.h(onBack)) 256 else 128) or 0x400
            var currentViewModel: ArticleViewModel?
            if ((dirty and 0x493) == 1170 && impl.E()) {
                impl.R()
                currentViewModel = viewModel
            } else {
                impl.T()
                val empty = i0.k_2.b
                val resolvedDirty: Int
                val model: ArticleViewModel
                // When bit 0 of changed is set and impl.C() is false, the passed viewModel is used
                // as is; on this path a null viewModel throws NullPointerException.
                if ((changed and 1) != 0 && !impl.C()) {
                    impl.R()
                    // Both branches clear bits 10 to 12, the field holding the 0x400, before the
                    // load-task check reads resolvedDirty.
                    resolvedDirty = dirty and 0x1c00.inv()
                    model = viewModel!!
                } else {
                    // The key article_<id>, e.g. article_42, is passed with the owner, so each
                    // article id gets its own entry; the initializer is rebuilt only when the id's
                    // code in dirty is 4 or the slot held the marker.
                    val key = "article_$articleId"
                    impl.W(332086982)
                    val idChanged = (dirty and 0xe) == 4
                    var initializerSlot = impl.M()
                    if (idChanged || initializerSlot === empty) {
                        initializerSlot = ArticleViewModelInitializer(articleId, 0)
                        impl.i0(initializerSlot)
                    }
                    val initializer = initializerSlot as (Any?) -> Any?
                    impl.r(false)
                    impl.W(419377738)
                    // Throws IllegalStateException when h3.b_2.a finds no owner, so this screen
                    // needs one provided around it.
                    val owner: ViewModelStoreOwner = h3.b_2.a(impl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val modelClass = kotlin.jvm.internal.w_2.a(ArticleViewModel::class.java)
                    // The factory is built from one initializer keyed by the ArticleViewModel
                    // class; the map is new on each pass, so it holds that single entry when its
                    // values go into InitializerViewModelFactory.
                    val initializers = LinkedHashMap<f_2, androidx.lifecycle.viewmodel.ViewModelInitializer<*>>()
                    val initializerClass = kotlin.jvm.internal.w_2.a(ArticleViewModel::class.java)
                    if (initializers.containsKey(initializerClass)) {
                        throw IllegalArgumentException(
                            "A `initializer` with the same `clazz` has already been added: " + classNameOf(initializerClass) + ".")
                    }
                    initializers[initializerClass] = g3.e_2(initializerClass, initializer)
                    // Creation extras come from owner.d() when the owner is an
                    // androidx.lifecycle.HasDefaultViewModelProviderFactory; otherwise g3.a_2.b is used.
                    val created = a.a_2.f0(modelClass, owner, key, androidx.lifecycle.viewmodel.InitializerViewModelFactory(*initializers.values.toTypedArray()),
                        if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.d() else g3.a_2.b, impl)
                    impl.r(false)
                    model = created as ArticleViewModel
                    resolvedDirty = dirty and 0x1c00.inv()
                }
                currentViewModel = model
                impl.s()
                impl.W(332089472)
                // The load task is rebuilt when impl.f(model) returns true or the id's code is 4,
                // and r.d receives articleId beside it.
                val idChanged = (resolvedDirty and 0xe) == 4
                val loadChanged = impl.f(model) or idChanged
                var loadSlot = impl.M()
                if (loadChanged || loadSlot === empty) {
                    loadSlot = LaunchedTask(articleId, model, null)
                    impl.i0(loadSlot)
                }
                val loadEffect = loadSlot as (Any?, Any?) -> Any?
                impl.r(false)
                r.d(impl, articleId, loadEffect)
                val articleState = r.v(model.uiState, impl)
                r5_2.b(null, q0.g_2.b(impl, 639128055, TopBarContent(onBack, articleState, title, 0)), null, null, null, 0,
                    AppColors.background, 0L, null, q0.g_2.b(impl, 1992706252, ArticleBody(0, articleState)), impl, 806879280, 445)
            }
            // currentViewModel is the passed viewModel on the skip path and the resolved model
            // otherwise, so a restart gets the model used in this pass.
            val scope = impl.v()
            if (scope != null) {
                scope.d = ArticleScreenRestart(articleId, title, onBack, currentViewModel, changed)
            }
        }

        /**
         * Draws a BPM chart from samples: an empty list shows a placeholder text instead;
         * otherwise a full-size drawing from ChartDrawer(samples, bpm, 0) is overlaid with a small
         * label column giving bpm and the fixed 60BPM.
         */
        @JvmStatic
        fun BpmChart(samples: List<*>, bpm: Int, modifier: androidx.compose.ui.Modifier, composer: Composer, changed: Int) {
            val impl = composer
            impl.X(1510865630)
            // Only samples (4 or 2) and bpm (32 or 16) add codes, yet the test wants 1170 within
            // 0x493, so bits 7 and 10 (128 and 1024) must come from changed itself for the skip to
            // be possible.
            val dirty = changed or (if (impl.h(samples)) 4 else 2) or (if (impl.d(bpm)) 32 else 16)
            if ((dirty and 0x493) == 1170 && impl.E()) {
                impl.R()
            } else {
                impl.W(-1476600366)
                // The empty branch attaches ChartRestart with index 0 and returns at once, so the
                // scope never also receives the index 1 object from the end of the function.
                if (samples.isEmpty()) {
                    impl.W(733328855)
                    val emptyPolicy = t.m_2.c(u0.a_2.f, false, impl)
                    impl.W(-1323940314)
                    val emptyHash = impl.P
                    val emptyLocals = impl.n()
                    val createNode = p1.i_2.b
                    val emptyContent = b1_2.h(modifier)
                    impl.Z()
                    if (impl.O) {
                        impl.m(createNode)
                    } else {
                        impl.l0()
                    }
                    r.O(impl, emptyPolicy, p1.i_2.e)
                    r.O(impl, emptyLocals, p1.i_2.d)
                    val setHash = p1.i_2.f
                    if (impl.O || impl.M() != emptyHash) {
                        k5.e_2.t(emptyHash, impl, emptyHash, setHash)
                    }
                    k5.e_2.x(impl, emptyContent, impl, 0, 2058660585)
                    val fontSize = t_2.Z(14)
                    m8_2.b("\u6682\u65e0\u6570\u636e", null, AppColors.textSecondary, fontSize, null, 0L, null, 0L, 0, false, 0, 0,
                        null, impl, 3462, 0, 131058)
                    k5.e_2.y(impl, false, true, false, false)
                    impl.r(false)
                    val scope = impl.v()
                    if (scope != null) {
                        scope.d = ChartRestart(samples, bpm, modifier, changed, 0)
                    }
                    return
                }
                impl.r(false)
                impl.W(733328855)
                val boxPolicy = t.m_2.c(u0.a_2.b, false, impl)
                impl.W(-1323940314)
                val boxHash = impl.P
                val boxLocals = impl.n()
                val createNode = p1.i_2.b
                val boxContent = b1_2.h(modifier)
                impl.Z()
                if (impl.O) {
                    impl.m(createNode)
                } else {
                    impl.l0()
                }
                val setPolicy = p1.i_2.e
                r.O(impl, boxPolicy, setPolicy)
                val setLocals = p1.i_2.d
                r.O(impl, boxLocals, setLocals)
                val setHash = p1.i_2.f
                if (impl.O || impl.M() != boxHash) {
                    k5.e_2.t(boxHash, impl, boxHash, setHash)
                }
                k5.e_2.x(impl, boxContent, impl, 0, 2058660585)
                val base = androidx.compose.ui.Modifier
                val canvasModifier = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
                impl.W(1607554179)
                // (dirty and 0x70) == 32 means bpm's check returned true; together with
                // impl.h(samples) it decides whether a new ChartDrawer is created, so the drawing
                // lambda changes whenever either input is reported changed.
                val bpmChanged = (dirty and 0x70) == 32
                val drawerChanged = impl.h(samples) or bpmChanged
                var drawerSlot = impl.M()
                if (drawerChanged || drawerSlot === i0.k_2.b) {
                    drawerSlot = ChartDrawer(samples, bpm, 0)
                    impl.i0(drawerSlot)
                }
                val drawer = drawerSlot as (Any?) -> Any?
                impl.r(false)
                // The drawer goes to d0.f with a modifier that fills the box, and the labels are
                // composed after it in the same box.
                d0.f(canvasModifier, drawer, impl, 6)
                val labelAlignment = u0.a_2.e
                // Label layout aligned by u0.a_2.e with 8 units of padding on one side; the bpm
                // label and the fixed 60BPM are separated by the spacer from t.r.a(base), both at
                // size 10 in textSecondary.
                val labelsModifier = androidx.compose.foundation.layout.b_2.k(
                    androidx.compose.foundation.layout.a_2.a.a(base, labelAlignment), 8f, 0.0f, 0.0f, 0.0f, 14)
                impl.W(-483455358)
                val labelsPolicy = q_2.a(t.i_2.c, u0.a_2.m, impl)
                impl.W(-1323940314)
                val labelsHash = impl.P
                val labelsLocals = impl.n()
                val labelsContent = b1_2.h(labelsModifier)
                impl.Z()
                if (impl.O) {
                    impl.m(createNode)
                } else {
                    impl.l0()
                }
                r.O(impl, labelsPolicy, setPolicy)
                r.O(impl, labelsLocals, setLocals)
                if (impl.O || impl.M() != labelsHash) {
                    k5.e_2.t(labelsHash, impl, labelsHash, setHash)
                }
                labelsContent.invoke(SkippableUpdater<Any?>(impl), impl, 0)
                impl.W(2058660585)
                val bpmLabel = a0.m_2.m(StringBuilder(), bpm, "BPM")
                val labelSize = t_2.Z(10)
                val labelColor = AppColors.textSecondary
                m8_2.b(bpmLabel, null, labelColor, labelSize, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 3456, 0, 131058)
                t_2.z(impl, t.r.a(base))
                m8_2.b("60BPM", null, labelColor, t_2.Z(10), null, 0L, null, 0L, 0, false, 0, 0, null, impl, 3456, 0, 131058)
                k5.e_2.y(impl, false, true, false, false)
                k5.e_2.y(impl, false, true, false, false)
            }
            val scope = impl.v()
            if (scope != null) {
                scope.d = ChartRestart(samples, bpm, modifier, changed, 1)
            }
        }

        /**
         * Free jumping screen. It keeps, across recompositions, a shared rope manager, the session
         * manager, a timer, a counter and ten MutableStates, starts tasks that receive those
         * states, then composes one of three views: the summary when showSummary is true with a
         * record present, the stop dialog when showStopDialog is true, or its own layout with the
         * live count, time, calories and either stop and end or start buttons.
         */
        @JvmStatic
        fun FreeModeScreen(onBack: () -> Unit, composer: Composer, changed: Int) {
            val statePolicy = w0_2.j
            val impl = composer
            impl.X(-1115846768)
            // Only changed is tested, with no check of onBack: the skip is possible when bit 1 of
            // changed is set and bit 0 is clear.
            if ((changed and 3) == 2 && impl.E()) {
                impl.R()
            } else {
                impl.W(-566454008)
                var managerSlot = impl.M()
                val empty = i0.k_2.b
                // On the first composition the manager comes from ropeRepository, which is created
                // with the application context only when it is still null; later compositions and
                // other readers of that instance get the same object.
                if (managerSlot === empty) {
                    val applicationContext = ApplicationProvider.get().applicationContext
                    if (ropeRepository == null) {
                        ropeRepository = RopeConnectionManager(applicationContext)
                    }
                    managerSlot = ropeRepository
                    impl.i0(managerSlot)
                }
                val manager = managerSlot as RopeConnectionManager
                var sessionSlot = a0.m_2.h(impl, false, -566451527)
                if (sessionSlot === empty) {
                    sessionSlot = SessionManager.instance
                    impl.i0(sessionSlot)
                }
                val sessionManager = sessionSlot as SessionManager
                impl.r(false)
                // rankState's rank is read for the summary, and its holder is passed to the stop
                // action.
                val rankState: RankState = RankStates.rememberRankState(impl)
                impl.W(-566447725)
                var timerSlot = impl.M()
                if (timerSlot === empty) {
                    // The timer and counter are created on first composition only; the count task
                    // gets both, the load task the counter and the stop action the timer.
                    timerSlot = JumpTimer()
                    impl.i0(timerSlot)
                }
                val timer = timerSlot as JumpTimer
                var counterSlot = a0.m_2.h(impl, false, -566445933)
                if (counterSlot === empty) {
                    counterSlot = JumpCounter()
                    impl.i0(counterSlot)
                }
                val counter = counterSlot as JumpCounter
                impl.r(false)
                val context = impl.k(c1_2.b) as Context
                val profile: UserProfile? = AuthStore.userProfile
                var profileName: String? = null
                if (profile != null) {
                    profileName = profile.nickname
                    // A blank nickname is treated like a missing one; both fall back to the fixed
                    // default name.
                    if (profileName != null && profileName.isBlank()) {
                        profileName = null
                    }
                }
                val nickname: String = profileName ?: "\u7528\u6237"
                impl.W(-566440080)
                // The states below start at 0, 0, 0, 0.0, false, false, false, false, null and
                // null. jumpCount, seconds and calories go to JumpCountTask; displayCount goes
                // with jumpCount's value to q8.v_2.f; isRunning, showStopDialog, showSummary,
                // finishedRecord and startTimestamp steer which view and buttons appear.
                var countSlot = impl.M()
                if (countSlot === empty) {
                    countSlot = r.H(0, statePolicy)
                    impl.i0(countSlot)
                }
                val jumpCount = countSlot as MutableState<Any?>
                var displaySlot = a0.m_2.h(impl, false, -566438288)
                if (displaySlot === empty) {
                    displaySlot = r.H(0, statePolicy)
                    impl.i0(displaySlot)
                }
                val displayCount = displaySlot as MutableState<Any?>
                var secondsSlot = a0.m_2.h(impl, false, -566435280)
                if (secondsSlot === empty) {
                    secondsSlot = r.H(0, statePolicy)
                    impl.i0(secondsSlot)
                }
                val seconds = secondsSlot as MutableState<Any?>
                var caloriesSlot = a0.m_2.h(impl, false, -566433646)
                if (caloriesSlot === empty) {
                    caloriesSlot = r.H(0.0, statePolicy)
                    impl.i0(caloriesSlot)
                }
                val calories: State<Any?> = caloriesSlot as MutableState<Any?>
                var runningSlot = a0.m_2.h(impl, false, -566431948)
                if (runningSlot === empty) {
                    runningSlot = r.H(java.lang.Boolean.FALSE, statePolicy)
                    impl.i0(runningSlot)
                }
                val isRunning = runningSlot as MutableState<Any?>
                var connectedSlot = a0.m_2.h(impl, false, -566430156)
                if (connectedSlot === empty) {
                    connectedSlot = r.H(java.lang.Boolean.FALSE, statePolicy)
                    impl.i0(connectedSlot)
                }
                val isConnected: State<Any?> = connectedSlot as MutableState<Any?>
                var stopDialogSlot = a0.m_2.h(impl, false, -566428236)
                if (stopDialogSlot === empty) {
                    stopDialogSlot = r.H(java.lang.Boolean.FALSE, statePolicy)
                    impl.i0(stopDialogSlot)
                }
                val showStopDialog = stopDialogSlot as MutableState<Any?>
                var summarySlot = a0.m_2.h(impl, false, -566426220)
                if (summarySlot === empty) {
                    summarySlot = r.H(java.lang.Boolean.FALSE, statePolicy)
                    impl.i0(summarySlot)
                }
                val showSummary = summarySlot as MutableState<Any?>
                var recordSlot = a0.m_2.h(impl, false, -566424252)
                if (recordSlot === empty) {
                    recordSlot = r.H(null, statePolicy)
                    impl.i0(recordSlot)
                }
                val finishedRecord = recordSlot as MutableState<Any?>
                var startSlot = a0.m_2.h(impl, false, -566421958)
                if (startSlot === empty) {
                    startSlot = r.H(null, statePolicy)
                    impl.i0(startSlot)
                }
                val startTimestamp = startSlot as MutableState<Any?>
                impl.r(false)
                // q8.v_2.f receives the current integer in jumpCount and the displayCount state;
                // the 120-size number further down reads displayCount, not jumpCount.
                q8.v_2.f((jumpCount.value as Number).toInt(), displayCount, impl, 432)
                impl.W(-566413706)
                // A chain of values, each rebuilt only when its input is reported changed: manager
                // gives device, the device's brand gives the controller from
                // RopeBrandRegistry.getController(brand.id), and the controller gives the record
                // command. A missing device, brand or controller makes every later step null.
                val managerChanged = impl.f(manager)
                var deviceSlot = impl.M()
                if (managerChanged || deviceSlot === empty) {
                    deviceSlot = manager.device
                    impl.i0(deviceSlot)
                }
                val connectedDevice = deviceSlot as ConnectedDevice?
                impl.r(false)
                impl.W(-566410370)
                val deviceChanged = impl.f(connectedDevice)
                var controllerSlot = impl.M()
                if (deviceChanged || controllerSlot === empty) {
                    val brand: RopeBrand? = connectedDevice?.brand
                    controllerSlot = if (brand != null) RopeBrandRegistry.getController(brand.id) else null
                    impl.i0(controllerSlot)
                }
                val controller = controllerSlot as RopeController?
                impl.r(false)
                impl.W(-566405074)
                val controllerChanged = impl.f(controller)
                var commandSlot = impl.M()
                if (controllerChanged || commandSlot === empty) {
                    commandSlot = controller?.buildGetRecordCommand()
                    impl.i0(commandSlot)
                }
                val recordCommand = commandSlot as ByteArray?
                impl.r(false)
                impl.W(-566400704)
                // The load task gets sessionManager, counter, manager, startTimestamp and
                // isConnected; it is rebuilt when any of the three objects is reported changed and
                // goes to r.d with the constant y7.c0.a.
                val loadChanged = impl.h(sessionManager) or impl.h(counter) or impl.h(manager)
                var loadSlot = impl.M()
                if (loadChanged || loadSlot === empty) {
                    loadSlot = RecordLoadTask(sessionManager, counter, manager, startTimestamp, isConnected, null, 0)
                    impl.i0(loadSlot)
                }
                val loadEffect = loadSlot as (Any?, Any?) -> Any?
                impl.r(false)
                r.d(impl, y7.c0.a, loadEffect)
                // runningState comes from r.K on the current running flag and is one of the count
                // task's inputs, so a change reported for it rebuilds the task; r.d pairs that
                // task with manager.
                val runningState = r.K(isRunning.value as Boolean, impl)
                impl.W(-566381356)
                val countChanged = impl.h(manager) or impl.h(counter) or impl.h(timer) or impl.f(runningState)
                var countTask = impl.M()
                if (countChanged || countTask === empty) {
                    countTask = JumpCountTask(manager, counter, timer, runningState, jumpCount, seconds, calories, null, 0)
                    impl.i0(countTask)
                }
                val countEffect = countTask as (Any?, Any?) -> Any?
                impl.r(false)
                r.d(impl, manager, countEffect)
                val connected = isConnected.value as Boolean
                val running = isRunning.value as Boolean
                impl.W(-566349716)
                // The sync task is rebuilt when the command or manager is reported changed; r.e
                // receives the connected flag, the running flag and the command beside it.
                val syncChanged = impl.h(recordCommand) or impl.h(manager)
                var syncSlot = impl.M()
                if (syncChanged || syncSlot === empty) {
                    syncSlot = RecordSyncTask(recordCommand, manager, isConnected, isRunning, null, 1)
                    impl.i0(syncSlot)
                }
                val syncEffect = syncSlot as (Any?, Any?) -> Any?
                impl.r(false)
                r.e(connected, running, recordCommand, syncEffect, impl)
                // The counter view is shown only while connected and not on the summary; the
                // count, elapsed seconds and start time passed with it are read fresh on each
                // composition.
                val showCounter = (isConnected.value as Boolean) && !(showSummary.value as Boolean)
                val count = (jumpCount.value as Number).toInt()
                val elapsed = (seconds.value as Number).toInt()
                val startTime = startTimestamp.value as Long?
                impl.W(-566322981)
                var finishSlot = impl.M()
                if (finishSlot === empty) {
                    finishSlot = RecordFinishedHandler(finishedRecord, showSummary, 0)
                    impl.i0(finishSlot)
                }
                val onFinished = finishSlot as (Any?) -> Any?
                impl.r(false)
                // q8.v_2.e gets the mode string free, the timer, rank state, session manager, the
                // finish handler and onBack; the handler is created once with finishedRecord and
                // showSummary.
                q8.v_2.e(manager, showCounter, count, elapsed, timer, "free", null, null, startTime, rankState, sessionManager,
                    onFinished, onBack, impl, 196608, 432, 192)
                impl.W(-566295156)
                // Summary path: needs showSummary true and a non-null finishedRecord; then only
                // JumpSummaryScreen is composed, restart index 0 is attached and the function
                // returns before the live layout.
                if ((showSummary.value as Boolean) && (finishedRecord.value as JumpRecord?) != null) {
                    val record = finishedRecord.value as JumpRecord
                    val avatar = AuthStore.userProfile?.avatar
                    val rank = rankState.rank.value as Int?
                    impl.W(-566285425)
                    var doneSlot = impl.M()
                    if (doneSlot === empty) {
                        // Done is created once from onBack and showSummary; share is rebuilt when
                        // context or the final nickname is reported changed and reads
                        // finishedRecord.
                        doneSlot = SummaryDoneAction(onBack, showSummary, 1)
                        impl.i0(doneSlot)
                    }
                    val onDone = doneSlot as () -> Unit
                    impl.r(false)
                    impl.W(-566281361)
                    val shareChanged = impl.h(context) or impl.f(nickname)
                    var shareSlot = impl.M()
                    if (shareChanged || shareSlot === empty) {
                        shareSlot = ShareRecordAction(context, nickname, finishedRecord, 1)
                        impl.i0(shareSlot)
                    }
                    val onShare = shareSlot as (Any?) -> Any?
                    impl.r(false)
                    JumpSummaryScreen(record, nickname, avatar, rank, onDone, onShare, impl, 0)
                    impl.r(false)
                    val scope = impl.v()
                    if (scope != null) {
                        scope.d = FreeModeRestart(onBack, changed, 0)
                    }
                    return
                }
                impl.r(false)
                impl.W(-566270230)
                // Stop-dialog path: i1.f_2.a receives a StopConfirmAction built from
                // sessionManager, manager, isRunning and showStopDialog; restart index 1 is
                // attached and the function returns, so the live layout is not composed in this
                // pass.
                if (showStopDialog.value as Boolean) {
                    impl.W(-566267657)
                    val confirmChanged = impl.h(sessionManager) or impl.h(manager)
                    var confirmSlot = impl.M()
                    if (confirmChanged || confirmSlot === empty) {
                        confirmSlot = StopConfirmAction(sessionManager, manager, isRunning, showStopDialog, 1)
                        impl.i0(confirmSlot)
                    }
                    val onConfirm = confirmSlot as () -> Unit
                    impl.r(false)
                    i1.f_2.a(onConfirm, impl, 0)
                    impl.r(false)
                    val scope = impl.v()
                    if (scope != null) {
                        scope.d = FreeModeRestart(onBack, changed, 1)
                    }
                    return
                }
                impl.r(false)
                val base = androidx.compose.ui.Modifier
                val rootModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c(base, 1.0f),
                    AppColors.background, g1_2.a)
                impl.W(733328855)
                val rootPolicy = t.m_2.c(u0.a_2.b, false, impl)
                impl.W(-1323940314)
                val rootHash = impl.P
                val rootLocals = impl.n()
                val createNode = p1.i_2.b
                val rootContent = b1_2.h(rootModifier)
                impl.Z()
                if (impl.O) {
                    impl.m(createNode)
                } else {
                    impl.l0()
                }
                val setPolicy = p1.i_2.e
                r.O(impl, rootPolicy, setPolicy)
                val setLocals = p1.i_2.d
                r.O(impl, rootLocals, setLocals)
                val setHash = p1.i_2.f
                if (impl.O || impl.M() != rootHash) {
                    k5.e_2.t(rootHash, impl, rootHash, setHash)
                }
                k5.e_2.x(impl, rootContent, impl, 0, 2058660585)
                val columnModifier = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
                impl.W(-483455358)
                val top = t.i_2.c
                val centerHorizontally = u0.a_2.n
                val columnPolicy = q_2.a(top, centerHorizontally, impl)
                impl.W(-1323940314)
                val columnHash = impl.P
                val columnLocals = impl.n()
                val columnContent = b1_2.h(columnModifier)
                impl.Z()
                if (impl.O) {
                    impl.m(createNode)
                } else {
                    impl.l0()
                }
                r.O(impl, columnPolicy, setPolicy)
                r.O(impl, columnLocals, setLocals)
                if (impl.O || impl.M() != columnHash) {
                    k5.e_2.t(columnHash, impl, columnHash, setHash)
                }
                k5.e_2.x(impl, columnContent, impl, 0, 2058660585)
                val headerWidth = androidx.compose.foundation.layout.c_2.e(base, 1.0f)
                val headerPadding = 16f
                val headerModifier = androidx.compose.foundation.layout.b_2.i(headerWidth, headerPadding, headerPadding)
                val headerArrangement = t.i_2.e
                impl.W(693286680)
                val headerPolicy = s0_2.a(headerArrangement, u0.a_2.k, impl)
                impl.W(-1323940314)
                val headerHash = impl.P
                val headerLocals = impl.n()
                val headerContent = b1_2.h(headerModifier)
                impl.Z()
                if (impl.O) {
                    impl.m(createNode)
                } else {
                    impl.l0()
                }
                r.O(impl, headerPolicy, setPolicy)
                r.O(impl, headerLocals, setLocals)
                if (impl.O || impl.M() != headerHash) {
                    k5.e_2.t(headerHash, impl, headerHash, setHash)
                }
                k5.e_2.x(impl, headerContent, impl, 0, 2058660585)
                val titleSize = t_2.Z(18)
                val bold = c2.q_2.j
                m8_2.b("\u81ea\u7531\u6a21\u5f0f", null, AppColors.textPrimary, titleSize, bold, 0L, null, 0L, 0, false, 0, 0, null,
                    impl, 200070, 0, 131026)
                k5.e_2.y(impl, false, true, false, false)
                t_2.z(impl, t.r.a(base))
                // The large number shows displayCount at size 120; the duration and calories below
                // read seconds and calories directly.
                val shownCount = (displayCount.value as Number).toInt()
                val countSize = t_2.Z(120)
                val heavy = c2.q_2.k
                val primary = AppColors.primary
                t_2.b(shownCount, countSize, heavy, primary, null, null, null, impl, 28080)
                val largeGap = 32f
                t_2.z(impl, androidx.compose.foundation.layout.c_2.g(base, largeGap))
                val statsModifier = androidx.compose.foundation.layout.c_2.e(base, 1.0f)
                val statsArrangement = t.i_2.f
                impl.W(693286680)
                val centerVertically = u0.a_2.j
                val statsPolicy = s0_2.a(statsArrangement, centerVertically, impl)
                impl.W(-1323940314)
                val statsHash = impl.P
                val statsLocals = impl.n()
                val statsContent = b1_2.h(statsModifier)
                impl.Z()
                if (impl.O) {
                    impl.m(createNode)
                } else {
                    impl.l0()
                }
                r.O(impl, statsPolicy, setPolicy)
                r.O(impl, statsLocals, setLocals)
                if (impl.O || impl.M() != statsHash) {
                    k5.e_2.t(statsHash, impl, statsHash, setHash)
                }
                k5.e_2.x(impl, statsContent, impl, 0, 2058660585)
                impl.W(-483455358)
                val durationPolicy = q_2.a(top, centerHorizontally, impl)
                impl.W(-1323940314)
                val durationHash = impl.P
                val durationLocals = impl.n()
                val durationContent = b1_2.h(base)
                impl.Z()
                if (impl.O) {
                    impl.m(createNode)
                } else {
                    impl.l0()
                }
                r.O(impl, durationPolicy, setPolicy)
                r.O(impl, durationLocals, setLocals)
                if (impl.O || impl.M() != durationHash) {
                    k5.e_2.t(durationHash, impl, durationHash, setHash)
                }
                k5.e_2.x(impl, durationContent, impl, 0, 2058660585)
                // Duration always uses formatElapsed here, unlike the summary screen, which
                // switches to it only from one hour on.
                m8_2.b(formatElapsed((seconds.value as Number).toInt()), null, primary, t_2.Z(24), bold, 0L, null, 0L, 0, false, 0, 0,
                    null, impl, 200064, 0, 131026)
                val labelGap = 4f
                t_2.z(impl, androidx.compose.foundation.layout.c_2.g(base, labelGap))
                val labelSize = t_2.Z(14)
                val labelColor = AppColors.textSecondary
                m8_2.b("\u65f6\u957f", null, labelColor, labelSize, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 3462, 0, 131058)
                k5.e_2.y(impl, false, true, false, false)
                impl.W(-483455358)
                val caloriesPolicy = q_2.a(top, centerHorizontally, impl)
                impl.W(-1323940314)
                val caloriesHash = impl.P
                val caloriesLocals = impl.n()
                val caloriesContent = b1_2.h(base)
                impl.Z()
                if (impl.O) {
                    impl.m(createNode)
                } else {
                    impl.l0()
                }
                r.O(impl, caloriesPolicy, setPolicy)
                r.O(impl, caloriesLocals, setLocals)
                if (impl.O || impl.M() != caloriesHash) {
                    k5.e_2.t(caloriesHash, impl, caloriesHash, setHash)
                }
                k5.e_2.x(impl, caloriesContent, impl, 0, 2058660585)
                // Calories use one decimal in the default locale, so 3.25 shows as 3.3.
                m8_2.b(String.format("%.1f", (calories.value as Number).toDouble()), null, primary,
                    t_2.Z(24), bold, 0L, null, 0L, 0, false, 0, 0, null, impl, 200064, 0, 131026)
                t_2.z(impl, androidx.compose.foundation.layout.c_2.g(base, labelGap))
                m8_2.b("\u5343\u5361", null, labelColor, t_2.Z(14), null, 0L, null, 0L, 0, false, 0, 0, null, impl, 3462, 0, 131058)
                k5.e_2.y(impl, false, true, false, false)
                k5.e_2.y(impl, false, true, false, false)
                t_2.z(impl, t.r.a(base))
                // While running, two 64-unit-tall buttons share a row with 24 units between them,
                // stop in the danger colour and end in primary; otherwise a single 64-unit start
                // button in the accent colour appears.
                if (isRunning.value as Boolean) {
                    impl.W(1550475228)
                    val buttonsModifier = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.c_2.e(base, 1.0f),
                        largeGap, largeGap)
                    val buttonsArrangement = t.f_2(24f)
                    impl.W(693286680)
                    val buttonsPolicy = s0_2.a(buttonsArrangement, centerVertically, impl)
                    impl.W(-1323940314)
                    val buttonsHash = impl.P
                    val buttonsLocals = impl.n()
                    val buttonsContent = b1_2.h(buttonsModifier)
                    impl.Z()
                    if (impl.O) {
                        impl.m(createNode)
                    } else {
                        impl.l0()
                    }
                    r.O(impl, buttonsPolicy, setPolicy)
                    r.O(impl, buttonsLocals, setLocals)
                    if (impl.O || impl.M() != buttonsHash) {
                        k5.e_2.t(buttonsHash, impl, buttonsHash, setHash)
                    }
                    k5.e_2.x(impl, buttonsContent, impl, 0, 2058660585)
                    val rowScope = t0_2.a
                    val weighted = t0_2.a(rowScope, base)
                    val buttonHeight = 64f
                    val stopModifier = androidx.compose.foundation.layout.c_2.g(weighted, buttonHeight)
                    val stopColors = g0.o0_2.a(AppColors.danger, 0L, 0L, 0L, impl, 14)
                    val circle = y.e_2.a
                    val flat = 0f
                    val stopElevation = g0.o0_2.b(flat, impl, 30)
                    impl.W(-898297150)
                    // The stop action is rebuilt when manager, sessionManager, timer or rankState
                    // is reported changed.
                    val stopChanged = impl.h(manager) or impl.h(sessionManager) or impl.h(timer) or impl.f(rankState)
                    var stopSlot = impl.M()
                    if (stopChanged || stopSlot === empty) {
                        // Besides those objects it receives onBack, jumpCount, seconds,
                        // startTimestamp, finishedRecord and showSummary, the last two being the
                        // states the summary path tests.
                        stopSlot = StopJumpAction(manager, sessionManager, timer, rankState.holder, onBack, jumpCount, seconds, startTimestamp,
                            finishedRecord, showSummary)
                        impl.i0(stopSlot)
                    }
                    val onStop = stopSlot as () -> Unit
                    impl.r(false)
                    j3_2.a(onStop, stopModifier, false, circle, stopColors, stopElevation, null, null, null,
                        FreeModeButtonContents.stopContent, impl, 805306368, 452)
                    val exitModifier = androidx.compose.foundation.layout.c_2.g(t0_2.a(rowScope, base), buttonHeight)
                    val exitColors = g0.o0_2.a(primary, 0L, 0L, 0L, impl, 14)
                    val exitElevation = g0.o0_2.b(flat, impl, 30)
                    impl.W(-898273266)
                    var exitSlot = impl.M()
                    if (exitSlot === empty) {
                        // End does not stop directly: SetTrueAction(1, showStopDialog) is created
                        // once, and showStopDialog is the state that sends a later composition to
                        // the confirmation dialog.
                        exitSlot = SetTrueAction(1, showStopDialog)
                        impl.i0(exitSlot)
                    }
                    val onExit = exitSlot as () -> Unit
                    impl.r(false)
                    j3_2.a(onExit, exitModifier, false, circle, exitColors, exitElevation, null, null, null,
                        FreeModeButtonContents.endContent, impl, 805306374, 452)
                    impl.r(false)
                    impl.r(true)
                    impl.u()
                    impl.u()
                    impl.u()
                } else {
                    impl.W(1552961986)
                    val startModifier = androidx.compose.foundation.layout.c_2.l(
                        androidx.compose.foundation.layout.b_2.i(base, largeGap, largeGap), 64f)
                    val startColors = g0.o0_2.a(AppColors.accent, 0L, 0L, 0L, impl, 14)
                    val startShape = y.e_2.c()
                    val startElevation = g0.o0_2.b(0f, impl, 30)
                    impl.W(188645061)
                    val startChanged = impl.h(sessionManager) or impl.h(manager)
                    var startActionSlot = impl.M()
                    if (startChanged || startActionSlot === empty) {
                        // Start is rebuilt when sessionManager or manager is reported changed and
                        // also receives isRunning, whose value chooses between this button and the
                        // stop and end pair.
                        startActionSlot = StartJumpAction(sessionManager, manager, isRunning, 1)
                        impl.i0(startActionSlot)
                    }
                    val onStart = startActionSlot as () -> Unit
                    impl.u()
                    j3_2.a(onStart, startModifier, false, startShape, startColors, startElevation, null, null, null,
                        FreeModeButtonContents.startContent, impl, 805306416, 452)
                    impl.u()
                }
                impl.u()
                impl.t()
                impl.u()
                impl.u()
                impl.u()
                impl.t()
                impl.u()
                impl.u()
            }
            // The normal path attaches index 2; the summary and dialog paths attach indices 0 and
            // 1 before their early returns.
            val scope = impl.v()
            if (scope != null) {
                scope.d = FreeModeRestart(onBack, changed, 2)
            }
        }

        /**
         * Places content through a position provider b0.k_2 built from referencePoint and
         * offsetProvider, rebuilt only when either is reported changed.
         */
        @JvmStatic
        fun HandlePopup(offsetProvider: androidx.compose.foundation.text.selection.OffsetProvider, referencePoint: b0.l_2, content: ComposableLambda, composer: Composer, changed: Int) {
            val impl = composer
            impl.X(345017889)
            var dirty: Int
            // Each parameter is checked only when its three-bit field in changed (0xe, 0x70,
            // 0x380) is 0; otherwise the caller's bits are kept as they are.
            if ((changed and 0xe) == 0) {
                dirty = (if (impl.f(offsetProvider)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.f(referencePoint)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (impl.h(content)) 256 else 128)
            }
            // 0x2db keeps bits 0, 1, 3, 4, 6, 7 and 9, and 146 is 2 + 16 + 128, so the skip needs
            // every parameter's unchanged code and bits 0, 3, 6 and 9 clear.
            if ((dirty and 0x2db) == 146 && impl.E()) {
                impl.R()
            } else {
                // Shifting left by 3 moves content's code from bits 7 to 9 into bits 10 to 12, so
                // 256 becomes 2048, and and 0x1c00 keeps only those before 0x180 is added.
                val shifted = dirty shl 3
                impl.W(511388516)
                val providerChanged = impl.f(referencePoint) or impl.f(offsetProvider)
                var positionProvider = impl.M()
                if (providerChanged || positionProvider === i0.k_2.b) {
                    positionProvider = b0.k_2(referencePoint, offsetProvider)
                    impl.i0(positionProvider)
                }
                impl.r(false)
                n2.j_2.a(positionProvider as androidx.compose.foundation.text.selection.HandlePositionProvider, n2.w_2(15), content, impl, shifted and 0x1c00 or 0x180)
            }
            val scope = impl.v()
            if (scope != null) {
                scope.d = androidx.compose.foundation.lazy.layout.c1_2(offsetProvider, referencePoint, content, changed, 1)
            }
        }

        /**
         * Card with 12-unit corners, the card background, a 1-unit border in AppColors.border and
         * StatCardContent(0, value, label) inside.
         */
        @JvmStatic
        fun StatCard(value: String, label: String, modifier: androidx.compose.ui.Modifier, composer: Composer, changed: Int) {
            val impl = composer
            impl.X(-2065610453)
            // label gets no code of its own, so bit 4 of the 146 test must come from changed.
            // Callers pass 48, which carries it: a false value check (2), 48 and a false modifier
            // check (128) give 178, and 178 and 0x93 is 146.
            val dirty = (if (impl.f(value)) 4 else 2) or changed or (if (impl.f(modifier)) 256 else 128)
            if ((dirty and 0x93) == 146 && impl.E()) {
                impl.R()
            } else {
                // dirty shr 6 and 0xe moves modifier's code from bits 7 and 8 to bits 1 and 2, so
                // 256 becomes 4.
                j3_2.b(modifier, y.e_2.a(12f), j3_2.p(AppColors.cardBackground, impl, 6), j3_2.q(0f, impl, 62),
                    io.ktor.utils.io.b0_2.b(1f, AppColors.border), q0.g_2.b(impl, -598808931, StatCardContent(0, value, label)), impl,
                    dirty shr 6 and 0xe or 0x36000, 0)
            }
            val scope = impl.v()
            if (scope != null) {
                scope.d = StatCardRestart(value, label, modifier, changed, 0)
            }
        }

        /**
         * Chooses which side the handle sits on and passes the matching reference point and a
         * content lambda to HandlePopup.
         */
        @JvmStatic
        fun SelectionHandle(offsetProvider: y0_2, isStartHandle: Boolean, direction: ResolvedTextDirection, handlesCrossed: Boolean,
                modifier: androidx.compose.ui.Modifier, composer: Composer, changed: Int) {
            val impl = composer
            impl.X(-626955031)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (impl.f(offsetProvider)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.g(isStartHandle)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (impl.f(direction)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (impl.g(handlesCrossed)) 2048 else 1024)
            }
            // 0xb6db keeps the low bits of five three-bit fields plus bit 0, and 9362 is 2 + 16 +
            // 128 + 1024 + 8192, the unchanged code of each of the five parameters.
            val finalDirty = if ((0xe000 and changed) == 0) dirty or (if (impl.f(modifier)) 16384 else 8192) else dirty
            if ((0xb6db and finalDirty) == 9362 && impl.E()) {
                impl.R()
            } else {
                var isLeft = false
                val rtl = ResolvedTextDirection.Rtl
                val ltr = ResolvedTextDirection.Ltr
                // A start handle is on the left for Ltr text without crossing or Rtl text with
                // crossing; an end handle is on the left in exactly the other two cases. So in Ltr
                // without crossing the start handle is left and the end handle right, and crossing
                // swaps them.
                if (isStartHandle) {
                    if (direction == ltr && !handlesCrossed || direction == rtl && handlesCrossed) {
                        isLeft = true
                    }
                } else if ((direction != ltr || handlesCrossed) && (direction != rtl || !handlesCrossed)) {
                    isLeft = true
                }
                // A left-side handle uses TopRight as its reference point, a right-side one
                // TopLeft.
                val referencePoint = if (isLeft) b0.l_2.TopRight else b0.l_2.TopLeft
                val viewConfiguration = impl.k(s1_2.p) as androidx.compose.ui.platform.ViewConfiguration
                // finalDirty and 0xe keeps offsetProvider's code, and 0x180 fills content's field
                // so HandlePopup's (changed and 0x380) == 0 test fails and it does not check
                // content again.
                HandlePopup(offsetProvider, referencePoint,
                    q0.g_2.b(impl, 1868300064, b0.c_2(viewConfiguration, modifier, isLeft, offsetProvider, isStartHandle)), impl,
                    finalDirty and 0xe or 0x180)
            }
            val scope = impl.v()
            if (scope != null) {
                scope.d = b0.d_2(offsetProvider, isStartHandle, direction, handlesCrossed, modifier, changed)
            }
        }

        /**
         * Emits one element through t_2.z whose modifier is sized from b0.f0_2.a and b0.f0_2.b and
         * then given b0.g_2 built from visibility and isLeft; visibility is passed on as a lambda,
         * not called here.
         */
        @JvmStatic
        fun SelectionHandleIcon(modifier: androidx.compose.ui.Modifier, visibility: () -> Boolean, isLeft: Boolean, composer: Composer, changed: Int) {
            val impl = composer
            impl.X(2111672474)
            // Same 0x2db and 146 test as HandlePopup, with codes 4 or 2, 32 or 16 and 256 or 128
            // for modifier, visibility and isLeft.
            if ((((if (impl.f(modifier)) 4 else 2) or changed or (if (impl.h(visibility)) 32 else 16) or
                    (if (impl.g(isLeft)) 256 else 128)) and 0x2db) == 146 && impl.E()) {
                impl.R()
            } else {
                t_2.z(impl,
                    no.nordicsemi.android.ble.e_2.E(androidx.compose.foundation.layout.c_2.m(modifier, b0.f0_2.a, b0.f0_2.b),
                        b0.g_2(visibility, isLeft)))
            }
            val scope = impl.v()
            if (scope != null) {
                scope.d = androidx.compose.foundation.lazy.layout.w0_2(modifier, visibility, isLeft, changed)
            }
        }

        /**
         * A 40-unit circle filled from color with 0.1, passing onClick to a_2.f, holding a 24-unit
         * circle in the full colour.
         */
        @JvmStatic
        fun ShareButton(onClick: () -> Unit, color: Color, modifier: androidx.compose.ui.Modifier?, composer: Composer, changed: Int) {
            var currentModifier = modifier
            val impl = composer
            impl.X(-1412310598)
            // 0x180 always supplies bit 7, and bit 4 must come from changed; with the 48 that
            // JumpSummaryScreen passes and a false onClick check, 2 or 48 or 0x180 is 434, and 434
            // and 0x93 is 146.
            if ((((if (impl.h(onClick)) 4 else 2) or changed or 0x180) and 0x93) == 146 && impl.E()) {
                impl.R()
            } else {
                val base = androidx.compose.ui.Modifier
                currentModifier = base
                val sized = androidx.compose.foundation.layout.c_2.l(base, 40f)
                val circle = y.e_2.a
                val clipped = sized.clip(circle)
                val tint = b0_2.b(0.1f, color)
                val rectangle = g1_2.a
                val buttonModifier = androidx.compose.foundation.a_2.f(androidx.compose.foundation.a_2.b(clipped, tint, rectangle), false,
                    onClick, 7)
                impl.W(733328855)
                val boxPolicy = t.m_2.c(u0.a_2.f, false, impl)
                impl.W(-1323940314)
                val boxHash = impl.P
                val boxLocals = impl.n()
                val createNode = p1.i_2.b
                val boxContent = b1_2.h(buttonModifier)
                impl.Z()
                if (impl.O) {
                    impl.m(createNode)
                } else {
                    impl.l0()
                }
                r.O(impl, boxPolicy, p1.i_2.e)
                r.O(impl, boxLocals, p1.i_2.d)
                val setHash = p1.i_2.f
                if (impl.O || impl.M() != boxHash) {
                    k5.e_2.t(boxHash, impl, boxHash, setHash)
                }
                k5.e_2.v(0, boxContent, SkippableUpdater<Any?>(impl), impl, 2058660585)
                t.m_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.l(base, 24f).clip(circle), color,
                    rectangle), impl, 0)
                impl.r(false)
                impl.r(true)
                impl.r(false)
                impl.r(false)
            }
            val scope = impl.v()
            if (scope != null) {
                scope.d = ShareButtonRestart(onClick, color, currentModifier, changed)
            }
        }

        /**
         * month and week add calendar units, so the 31st plus one month lands on the 30th when the
         * next month has 30 days; all returns date unchanged and ignores amount; any other string,
         * day included, adds days.
         */
        @JvmStatic
        fun plusPeriod(date: LocalDate, period: String, amount: Int): LocalDate {
            when (period) {
                "month" -> return date.plusMonths(amount.toLong())
                "week" -> return date.plusWeeks(amount.toLong())
                "all" -> return date
            }
            return date.plusDays(amount.toLong())
        }

        /**
         * Adds one pair from query[nameStart, end) to builder. Without '=' the trimmed text
         * becomes a name passed to builder.h with z7.x_2.f; with '=' the trimmed part before it is
         * the name and the trimmed rest goes to builder.i as the value. A name that is empty after
         * trimming drops the whole pair.
         */
        @JvmStatic
        fun parseQueryPair(builder: io.ktor.http.ParametersBuilderImpl, query: String, nameStart: Int, equalsIndex: Int, end: Int) {
            if (equalsIndex == -1) {
                val start = firstNonWhitespaceIndex(nameStart, end, query)
                val stop = lastNonWhitespaceIndex(start, end, query)
                if (stop > start) {
                    val name = query.substring(start, stop)
                    builder.h(name, z7.x_2.f)
                    return
                }
            } else {
                // Examples: " a = 1 " gives name a and value 1; =x is dropped because its name is
                // empty; a= gives a with an empty value, since the value may be empty.
                val start = firstNonWhitespaceIndex(nameStart, equalsIndex, query)
                val stop = lastNonWhitespaceIndex(start, equalsIndex, query)
                if (stop > start) {
                    val name = query.substring(start, stop)
                    // The value range starts just after the first '=' and may contain further '='
                    // characters; when only whitespace follows, valueStart reaches end and the
                    // value is empty.
                    val valueStart = firstNonWhitespaceIndex(equalsIndex + 1, end, query)
                    val value = query.substring(valueStart, lastNonWhitespaceIndex(valueStart, end, query))
                    builder.i(name, value)
                }
            }
        }

        /**
         * Reports whether date lies in an earlier period than today's by comparing period starts:
         * month compares first days of months, week the Mondays at or before each day, all is
         * never earlier, and any other string compares the days themselves. today comes from
         * LocalDate.now() in the system default zone.
         */
        @JvmStatic
        fun isBeforePeriod(period: String, date: LocalDate): Boolean {
            val today = LocalDate.now()
            when (period) {
                "month" -> return date.withDayOfMonth(1).compareTo(today.withDayOfMonth(1)) < 0
                "week" -> {
                    val monday = DayOfWeek.MONDAY
                    // With today on a Wednesday, the Sunday just before maps to the previous
                    // week's Monday and counts as earlier, while this week's Monday maps to itself
                    // and does not.
                    val weekStart = today.with(TemporalAdjusters.previousOrSame(monday))
                    return date.with(TemporalAdjusters.previousOrSame(monday)).compareTo(weekStart) < 0
                }
                "all" -> return false
            }
            // Strictly before: today itself and any future day give false.
            return date.compareTo(today) < 0
        }

        /**
         * Joins the arrays in argument order into one new array; no arguments, or only empty ones,
         * give an empty array.
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun concat(vararg arrays: ByteArray): ByteArray {
            var total = 0
            for (array in arrays) {
                // Testing total > Int.MAX_VALUE - size before adding keeps the sum from wrapping:
                // if total is Int.MAX_VALUE - 5 and the next array has 6 bytes,
                // GeneralSecurityException is thrown before anything is allocated.
                if (total > Int.MAX_VALUE - array.size) {
                    throw GeneralSecurityException("exceeded size limit")
                }
                total += array.size
            }
            val result = ByteArray(total)
            var offset = 0
            for (array in arrays) {
                System.arraycopy(array, 0, result, offset, array.size)
                offset += array.size
            }
            return result
        }

        /**
         * Inclusive on every edge: a and c bound x, b and d bound y, so a point exactly on c or d
         * still counts; a NaN coordinate fails the comparisons and gives false.
         */
        @JvmStatic
        fun containsPoint(rect: androidx.compose.ui.geometry.Rect, x: Float, y: Float): Boolean {
            val left = rect.a
            if (x <= rect.c && left <= x) {
                val top = rect.b
                if (y <= rect.d && top <= y) {
                    return true
                }
            }
            return false
        }

        /**
         * A block that is an e8.a_2 builds the continuation itself through create; any other
         * lambda is wrapped in d8.b_2 when completion's context is j_2.f and otherwise in d8.c_2,
         * which also gets that context, the same split as in startCoroutineUninterceptedOrReturn.
         */
        @JvmStatic
        fun createCoroutine(receiver: Continuation<*>, completion: Continuation<*>, block: (Any?, Any?) -> Any?): Continuation<*> {
            if (block is e8.a_2) {
                return block.create(receiver, completion)
            }
            val context = completion.context
            if (context === j_2.f) {
                return d8.b_2(completion, receiver, block)
            }
            return d8.c_2(completion, context, block, receiver)
        }

        @JvmStatic
        fun createFontFamilyResolver(context: Context): FontFamilyResolverImpl {
            val loader = AndroidFontLoader(context)
            context.applicationContext
            // Configuration.fontWeightAdjustment exists from API level 31, so older devices use 0;
            // the value goes to AndroidFontResolveInterceptor, and AndroidFontLoader is built from
            // the same context.
            val fontWeightAdjustment = if (Build.VERSION.SDK_INT >= 31) context.resources.configuration.fontWeightAdjustment else 0
            val resolver = AndroidFontResolveInterceptor(fontWeightAdjustment)
            return FontFamilyResolverImpl(loader, resolver)
        }

        // Reuses the shared bitmap while it is large enough for the requested radius.
        @JvmStatic
        fun createHandleImage(scope: androidx.compose.ui.draw.CacheDrawScope, radius: Float): androidx.compose.ui.graphics.ImageBitmap {
            // edge is twice the radius rounded up: 10.3 rounds to 11 and gives 22.
            val edge = Math.ceil(radius.toDouble()).toFloat().toInt() * 2
            var imageBitmap = q8.v_2.a_4
            var canvas = q8.v_2.b
            var drawScope = q8.v_2.c
            // The bitmap and canvas are replaced when either is missing or the bitmap is smaller
            // than edge in width or height; a larger bitmap is kept, so the shared one only grows
            // and the returned image can be bigger than edge.
            if (imageBitmap == null || canvas == null || edge > imageBitmap.a.width || edge > imageBitmap.a.height) {
                imageBitmap = g1_2.e(edge, edge, 1)
                q8.v_2.a_4 = imageBitmap
                canvas = androidx.compose.ui.graphics.AndroidCanvas()
                canvas.a = Canvas(g1_2.i(imageBitmap))
                q8.v_2.b = canvas
            }
            // The draw scope kept in q8.v_2.c is created once and reused on every later call.
            if (drawScope == null) {
                drawScope = androidx.compose.ui.graphics.drawscope.CanvasDrawScope()
                q8.v_2.c = drawScope
            }
            // The scope's four draw parameters are saved, set to this call's scope, layout
            // direction, canvas and the bitmap's full size, and restored after drawing, so the
            // next user of the shared draw scope sees its earlier values.
            val drawParams = drawScope.f
            val layoutDirection = scope.f.layoutDirection
            val bitmap = imageBitmap.a
            val size = x5.h_2.c(bitmap.width, bitmap.height)
            val previousDensity = drawParams.a
            val previousDirection = drawParams.b
            val previousCanvas = drawParams.c
            val previousSize = drawParams.d
            drawParams.a = scope
            drawParams.b = layoutDirection
            drawParams.c = canvas
            drawParams.d = size
            canvas.n()
            val black = b0_2.b
            val fullSize = drawScope.c()
            // Three drawing calls follow: c1.f_2.W over the full size with b0_2.b, c1.f_2.W from
            // z0.e_2.b with a radius by radius size, and c1.f_2.U with radius around (radius,
            // radius). They depend on radius, not the bitmap size, so a reused larger bitmap gets
            // the figure at the same offsets.
            c1.f_2.W(drawScope, black, 0L, fullSize, 0.0f, 58)
            val opaqueBlack = g1_2.c(4278190080L)
            c1.f_2.W(drawScope, opaqueBlack, z0.e_2.b, x5.h_2.c(radius, radius), 0.0f, 120)
            c1.f_2.U(drawScope, g1_2.c(4278190080L), radius, c0.d(radius, radius), null, 120)
            canvas.k()
            drawParams.a = previousDensity
            drawParams.b = previousDirection
            drawParams.c = previousCanvas
            drawParams.d = previousSize
            return imageBitmap
        }

        /**
         * Looks up the serializer for value under serializer's base class; when none is found,
         * throwSubtypeNotRegistered is called with value's class and the base class, so a null
         * lookup result is never returned.
         */
        @JvmStatic
        fun findPolymorphicSerializer(serializer: AbstractPolymorphicSerializer<Any>, encoder: kotlinx.serialization.encoding.Encoder, value: Any): kotlinx.serialization.SerializationStrategy<Any> {
            val found = serializer.findPolymorphicSerializerOrNull(encoder, value)
            if (found == null) {
                throwSubtypeNotRegistered(value::class, serializer.baseClass)
            }
            return found
        }
    }
}
