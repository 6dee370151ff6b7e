// Bridges: R8 names of library members that UiHelpers' merged library helpers (the query parser,
// class names, bounds, the selection handle image) call on real library objects, each handing on
// to the real member.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.intrinsics

import androidx.compose.ui.draw.BuildDrawCacheParams
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidCanvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import io.ktor.http.ParametersBuilderImpl
import kotlin.jvm.internal.ClassReference

/** ClassReference's map from Java class names to Kotlin names (its private classFqNames). */
@Suppress("UNCHECKED_CAST")
internal val ClassReference.Companion.h: Map<String, String>
    get() = ClassReference::class.java.getDeclaredField("classFqNames").apply { isAccessible = true }.get(null) as Map<String, String>

/** ClassReference.jClass. */
internal val ClassReference.f: Class<*> get() = jClass

/** The values a ParametersBuilder holds so far. */
internal val ParametersBuilderImpl.f: Map<String, List<String>> get() = entries().associate { it.key to it.value }

/** ParametersBuilder.appendAll(name, values). */
internal fun ParametersBuilderImpl.h(name: String, values: Iterable<String>) = appendAll(name, values)

/** ParametersBuilder.append(name, value). */
internal fun ParametersBuilderImpl.i(name: String, value: String) = append(name, value)

/** LayoutCoordinates.localToWindow(offset). */
internal fun LayoutCoordinates.f(offset: Offset): Offset = localToWindow(offset)

internal val Rect.a: Float get() = left
internal val Rect.b: Float get() = top
internal val Rect.c: Float get() = right
internal val Rect.d: Float get() = bottom

/** HasDefaultViewModelProviderFactory.defaultViewModelCreationExtras. */
internal fun HasDefaultViewModelProviderFactory.d(): CreationExtras = defaultViewModelCreationExtras

/** AndroidCanvas.internalCanvas, the Android canvas it draws on. */
internal var AndroidCanvas.a: android.graphics.Canvas
    get() = internalCanvas
    set(value) {
        internalCanvas = value
    }

internal fun Canvas.n() = save()
internal fun Canvas.k() = restore()

/** AndroidImageBitmap.bitmap. */
internal val ImageBitmap.a: android.graphics.Bitmap get() = asAndroidBitmap()

/** CanvasDrawScope.drawParams and its size. */
internal val CanvasDrawScope.f: CanvasDrawScope.DrawParams get() = drawParams
internal fun CanvasDrawScope.c(): Size = size

/** DrawParams' density, layout direction, canvas and size. */
internal var CanvasDrawScope.DrawParams.a: Density
    get() = density
    set(value) {
        density = value
    }
internal var CanvasDrawScope.DrawParams.b: LayoutDirection
    get() = layoutDirection
    set(value) {
        layoutDirection = value
    }
internal var CanvasDrawScope.DrawParams.c: Canvas
    get() = canvas
    set(value) {
        canvas = value
    }
internal var CanvasDrawScope.DrawParams.d: Size
    get() = size
    set(value) {
        size = value
    }

/** CacheDrawScope.cacheParams. */
internal val CacheDrawScope.f: BuildDrawCacheParams get() = cacheParams
