/*
 * Groups small stateless helpers: hash mixing steps, and string building in fixed orders. It also
 * sets a Ktor request body type, builds a KType, tests phase codes, checks the platform and a FIPS
 * build, and throws on a zero flag. The Compose helpers either run a content block and then call
 * the composer with a key, or hand four booleans to the composer one at a time. Many public
 * functions are aliases that forward to invokeWithScope, invokeAndRestart, saveBooleans or
 * updateKeyHash under the names their callers use, so a change in behavior belongs in those
 * targets. cachedToken reads TrainingComposables on every access.
 */
package app.remote

import i0.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import app.ui.training.TrainingComposables
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.TypeInfo
import java.lang.reflect.Type
import java.util.HashSet
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection

object CommonUtils {
    /** The signed-in user's access token kept in memory, read before the stored one. */
    val cachedToken: String? get() = TrainingComposables.cachedToken

    /**
     * Adds the value's hash to the running hash and then multiplies, in Int arithmetic that wraps
     * on overflow; the three hash helpers differ only in value type and parameter order.
     */
    fun hashFloat(value: Float, initial: Int, multiplier: Int): Int {
        return (initial + value.hashCode()) * multiplier
    }

    fun hashLong(initial: Int, multiplier: Int, value: Long): Int {
        return (initial + value.hashCode()) * multiplier
    }

    /**
     * Example: hashBoolean(1, 31, true) uses true's hash 1231, giving (1 + 1231) * 31 = 38192.
     */
    fun hashBoolean(initial: Int, multiplier: Int, value: Boolean): Int {
        return (initial + value.hashCode()) * multiplier
    }

    /**
     * Adds first through fourth in order; equal strings collapse into one entry, so the set can
     * grow by fewer than four.
     */
    fun addAllStrings(into: HashSet<String>, first: String, second: String, third: String, fourth: String) {
        into.add(first)
        into.add(second)
        into.add(third)
        into.add(fourth)
    }

    fun concatIntString(value: Int, prefix: String): String {
        return StringBuilder(prefix).append(value).toString()
    }

    @JvmStatic
    fun concatIntStrings(value: Int, prefix: String, suffix: String): String {
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    /**
     * Appends more before suffix, which is not the parameter order: concatMixed("a", 1, "b", "c",
     * 2) gives "a1b2c".
     */
    fun concatMixed(prefix: String, value: Int, middle: String, suffix: String, more: Int): String {
        return StringBuilder()
            .append(prefix)
            .append(value)
            .append(middle)
            .append(more)
            .append(suffix)
            .toString()
    }

    fun concat2(first: String, second: String): String {
        return StringBuilder(first).append(second).toString()
    }

    fun concat3(first: String, second: String, third: String): String {
        return StringBuilder(first).append(second).append(third).toString()
    }

    fun concat4(first: String, second: String, third: String, fourth: String): String {
        return StringBuilder(first).append(second).append(third).append(fourth).toString()
    }

    /**
     * Marks the builder's body with the given class, Java type and Kotlin type, so the client
     * knows which type to serialize; bodyType is internal Ktor API, hence the opt-in.
     */
    @OptIn(InternalAPI::class)
    fun setTypedBody(typeInfoKClass: KClass<*>, typeInfoType: Type, typeInfoKType: KType, out: HttpRequestBuilder) {
        out.bodyType = TypeInfo(typeInfoKClass, typeInfoType, typeInfoKType)
    }

    /**
     * Mutates sb and returns its whole content, not only the added part: with sb holding "x=", the
     * value 1.5f and the char ';' give "x=1.5;".
     */
    fun appendFloatChar(sb: StringBuilder, value: Float, ch: Char): String {
        sb.append(value)
        sb.append(ch)
        return sb.toString()
    }

    /**
     * Uses the same order as concatMixed, with more before suffix, but returns the builder so a
     * caller can keep appending.
     */
    fun newMixedBuilder(prefix: String, value: Int, middle: String, suffix: String, more: Int): StringBuilder {
        return StringBuilder(prefix)
            .append(value)
            .append(middle)
            .append(more)
            .append(suffix)
    }

    /** Appends [first], [middle], [second] and [suffix] to [sb]. */
    @JvmStatic
    fun appendValues(sb: StringBuilder, first: Int, middle: String, second: Int, suffix: String) {
        sb.append(first).append(middle).append(second).append(suffix)
    }

    fun saveFloatState(value: Float, composer: Composer, key: Int): androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical {
        val spec = t.f_2(value)
        composer.W(key)
        return spec
    }

    /**
     * Builds the Kotlin type of javaType with one invariant type argument of clazz; for example,
     * List::class.java with String::class.java gives List<String>, and no only supplies the
     * invariant projection.
     */
    fun createKType(clazz: Class<*>, no: KTypeProjection.Companion, javaType: Class<*>): KType {
        val argumentType = Reflection.typeOf(clazz)
        return Reflection.typeOf(javaType, no.invariant(argumentType))
    }

    fun emitKeyed(key: Int, composer: Composer, index: Int, value: Any?.(Int) -> Unit) {
        composer.i0(key)
        composer.b(index, value)
    }

    /**
     * block receives rememberScope, composer and changed, and W is called with key only after
     * block returns.
     */
    fun invokeAndRestart(changed: Int, block: Function3<SkippableUpdater<Any?>, Any?, Any?, Any?>, rememberScope: SkippableUpdater<Any?>, composer: Composer, key: Int) {
        block.invoke(rememberScope, composer, changed)
        composer.W(key)
    }

    /**
     * Unlike invokeAndRestart, this wraps composer in a new SkippableUpdater for block and passes
     * composer2 as the composer argument, and changed may be null; W is then called on the first
     * composer.
     */
    fun invokeWithScope(composer: Composer, block: Function3<SkippableUpdater<Any?>, Any?, Any?, Any?>, composer2: Composer, changed: Int?, key: Int) {
        block.invoke(SkippableUpdater<Any?>(composer), composer2, changed)
        composer.W(key)
    }

    /**
     * Passes the four flags to r in the fixed order a, b, c, d, and every alias forwarding here
     * keeps that order.
     */
    fun saveBooleans(composer: Composer, a: Boolean, b: Boolean, c: Boolean, d: Boolean) {
        composer.r(a)
        composer.r(b)
        composer.r(c)
        composer.r(d)
    }

    /** [invokeWithScope] under the name the competition contents call it. */
    fun invokeContent(composer: Composer, block: Function3<SkippableUpdater<Any?>, Any?, Any?, Any?>, composer2: Composer, changed: Int?, key: Int) =
        invokeWithScope(composer, block, composer2, changed, key)

    /** [endLayoutGroups] under the name the competition contents call it. */
    fun endLayout(composer: Composer, a: Boolean, b: Boolean, c: Boolean, d: Boolean) = saveBooleans(composer, a, b, c, d)

    /** [invokeAndRestart] under the name the statistics and other list contents call it. */
    fun applyMaterializer(changed: Int, block: Function3<SkippableUpdater<Any?>, Any?, Any?, Any?>, rememberScope: SkippableUpdater<Any?>, composer: Composer, key: Int) =
        invokeAndRestart(changed, block, rememberScope, composer, key)

    /** [invokeWithScope] under the name the statistics and other list contents call it. */
    fun invokeMaterializer(composer: Composer, block: Function3<SkippableUpdater<Any?>, Any?, Any?, Any?>, composer2: Composer, changed: Int?, key: Int) =
        invokeWithScope(composer, block, composer2, changed, key)

    /** [saveBooleans] under the name the statistics and other list contents call it. */
    fun endNodeGroups(composer: Composer, a: Boolean, b: Boolean, c: Boolean, d: Boolean) = saveBooleans(composer, a, b, c, d)

    /** Sets a node's composite key hash through [setHash] (Updater.set), as the list contents call it. */
    fun <T> updateKeyHash(hash: Int, composer: Composer, value: Int, setHash: T.(Int) -> Unit) =
        app.compose.ComposerUtils.updateKeyed(hash, composer, value, setHash)

    /** The ends of an inlined layout's groups and node, as [saveBooleans] closes them. */
    fun endLayoutGroups(composer: Composer, a: Boolean, b: Boolean, c: Boolean, d: Boolean) =
        saveBooleans(composer, a, b, c, d)

    /** [updateKeyHash] under the name the device screen's contents call it. */
    fun <T> applyCompositeKeyHash(hash: Int, composer: Composer, value: Int, setHash: T.(Int) -> Unit) =
        updateKeyHash(hash, composer, value, setHash)

    /** [invokeAndRestart] under the name the device screen's contents call it. */
    fun invokeSkippable(changed: Int, block: Function3<SkippableUpdater<Any?>, Any?, Any?, Any?>, rememberScope: SkippableUpdater<Any?>, composer: Composer, key: Int) =
        invokeAndRestart(changed, block, rememberScope, composer, key)

    /** [saveBooleans] under the name the device screen's contents call it. */
    fun endGroups(composer: Composer, a: Boolean, b: Boolean, c: Boolean, d: Boolean) = saveBooleans(composer, a, b, c, d)

    /**
     * Appends the text a1.b0_2.i returns for value, then currencyCode, with no separator between
     * them.
     */
    fun appendTimeMillis(value: Long, sb: StringBuilder, currencyCode: String) {
        sb.append(a1.b0_2.i(value))
        sb.append(currencyCode)
    }

    /**
     * Appends the four strings in argument order with no separators; the result exists only in sb.
     */
    fun appendAll(sb: StringBuilder, itemsJson: String, currency: String, meta: String, branch: String) {
        sb.append(itemsJson)
        sb.append(currency)
        sb.append(meta)
        sb.append(branch)
    }

    /**
     * Names the phase codes the predicates below also test; any code outside 1 to 5 yields the
     * four-letter text "null", not a null reference.
     */
    fun stateName(state: Int): String {
        return when (state) {
            1 -> "Measuring"
            2 -> "LookaheadMeasuring"
            3 -> "LayingOut"
            4 -> "LookaheadLayingOut"
            5 -> "Idle"
            else -> "null"
        }
    }

    /**
     * The result is simply the negation of s4.a_2.a().
     */
    fun isNotAndroidPlatform(kind: Int): Boolean {
        if (s4.a_2.a()) return false
        return true
    }

    /**
     * Returns true without any check when s4.a_2.a() is false; otherwise it asks Conscrypt through
     * reflection.
     */
    fun isConscryptFipsBuild(kind: Int): Boolean {
        if (!s4.a_2.a()) {
            return true
        } else {
            val permitted = try {
                // Reflection lets this compile and run without Conscrypt on the classpath; the
                // method is static, so invoke takes null as the receiver.
                val conscryptClass = Class.forName("org.conscrypt.Conscrypt")
                val isBoringSslFIPSBuild = conscryptClass.getMethod("isBoringSslFIPSBuild")
                isBoringSslFIPSBuild.invoke(null) as Boolean
            } catch (e: Exception) {
                // Any exception, such as a missing class or method or a non-Boolean result, is
                // logged and the answer becomes false.
                s4.a_2.a.info("Conscrypt is not available or does not support checking for FIPS build.")
                // Conscrypt is not available or does not support checking for FIPS build
                false
            }

            return permitted
        }
    }

    /**
     * True for 1 and 3, the non-lookahead codes Measuring and LayingOut in stateName; a code
     * outside 1 to 5 throws NullPointerException rather than returning false.
     */
    fun isPrimaryPhase(phase: Int): Boolean {
        return when (phase) {
            1, 3 -> true
            2, 4, 5 -> false
            else -> throw NullPointerException()
        }
    }

    /**
     * True only for the two measuring codes, 1 Measuring and 2 LookaheadMeasuring; unknown codes
     * throw as in isPrimaryPhase.
     */
    fun isMeasuringPhase(phase: Int): Boolean {
        return when (phase) {
            1, 2 -> true
            3, 4, 5 -> false
            else -> throw NullPointerException()
        }
    }

    /**
     * False only for 5, Idle, so codes 1 to 4 all count as active; for example, 4 gives true.
     */
    fun isActivePhase(phase: Int): Boolean {
        return when (phase) {
            1, 2, 3, 4 -> true
            5 -> false
            else -> throw NullPointerException()
        }
    }

    /**
     * Zero is the failing value: any nonzero flag returns normally, while 0 throws a
     * NullPointerException through Intrinsics.
     */
    fun throwNpeIfZero(flag: Int) {
        if (flag == 0) {
            Intrinsics.throwJavaNpe()
        }
    }

    fun throwParameterIsNullIfZero(flag: Int, paramName: String) {
        if (flag == 0) {
            // Skip to the first stack frame after the Intrinsics frames to name the caller
            val stackTrace = Thread.currentThread().stackTrace
            val className = Intrinsics::class.java.name
            // The first loop advances to the first frame whose class is Intrinsics, and the second
            // moves past that whole run; if there is no such frame, index reaches the end.
            var index = 0
            while (index < stackTrace.size && stackTrace[index].className != className) index++
            while (index < stackTrace.size && stackTrace[index].className == className) index++
            val element = stackTrace.getOrNull(index)
            // getOrNull returns null when index is past the end, and then both names print as
            // "null", e.g. "method null.null, parameter x".
            val message = "Parameter specified as non-null is null: method " + element?.className + "." +
                element?.methodName + ", parameter " + paramName
            Intrinsics.throwJavaNpe(message)
        }
    }
}
