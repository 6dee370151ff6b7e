/*
 * Runs one of many small deferred actions on a single target object, chosen by an integer kind.
 * The function's invoke casts the target to the type that kind expects, so a mismatched target
 * fails with a ClassCastException. Most branches either return a value built from the target or
 * perform a side effect and return Unit or true. A few branches carry real logic: grouping key
 * infos, resuming a recomposer's frame awaiter, refreshing modifier-local consumers, and deciding
 * press delay from the view hierarchy. Kind 11 hands a resource file system to scanClasspath,
 * which reads each jar's zip directory itself.
 */
package app.actions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.lazy.layout.d1_2
import androidx.compose.ui.node.a_2
import app.base.CommonUtils
import app.brush.ShaderBrushSpan
import app.bytes.PacketBuilder
import app.coroutines.CancellableContinuation
import app.coroutines.CancellableContinuationImpl
import app.coroutines.CompletionSource
import app.descriptors.ContextDescriptor
import app.descriptors.OpenPolymorphicKind
import app.descriptors.SerialDescriptor
import app.descriptors.SerialDescriptorImpl
import app.files.FilePath
import app.files.ZipFileSystem
import app.geometry.Size
import app.gestures.ClickHandlerNode
import app.gestures.ClickableNode
import app.input.ViewHolder
import app.lazy.CounterState
import app.layout.SlotState
import app.layout.SubcomposeStateHolder
import app.material.ExpandableState
import app.modifierlocal.LocalKey
import app.modifierlocal.ModifierLocalUpdater
import app.nav.NavigationController
import app.nav.NavigationSession
import app.nav.NavigatorRegistry
import app.node.CompatNode
import app.node.DelegatableNodes
import app.platform.PlatformLocals
import app.popup.PopupLayout
import app.reflect.TypeReference
import app.runtime.GroupTable
import app.runtime.JoinedKey
import app.runtime.KeyInfo
import app.runtime.Recomposer
import app.runtime.RecomposerState
import app.saveable.StateRegistry
import app.scope.CoordinatesNode
import app.scope.ValueNode
import app.selection.ItemSource
import app.serializers.PolymorphicSerializer
import app.sheet.SheetState
import app.slots.SlotAdapter
import app.slots.SlotOwner
import app.support.DescriptorBuilderLambda
import app.support.PathRules
import app.task.EmptyCollection
import app.task.ResultKt
import app.textinput.InputHost
import app.ui.ValueProvider
import app.util.Errors
import app.vector.VectorList
import app.zip.EndOfCentralDirectory
import app.zip.ResourceFileSystem
import app.zip.ZipEntry
import app.zip.ZipFiles
import io.ktor.utils.io.h0_2
import kotlinx.serialization.internal.hashCodeImpl
import no.nordicsemi.android.ble.e_2
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import java.util.concurrent.CancellationException

/** Runs one of several deferred actions on [target], selected by [kind]. */
class DispatchLambda(@JvmField val target: Any, @JvmField val kind: Int) : Function0<Any?> {
    /**
     * Each branch returns straight from the when, so no branch falls through to another. Kinds 29
     * and above, and any negative kind, reach the final else branch.
     */
    override fun invoke(): Any? {
        when (kind) {
            // Clears the substitution, then invalidates semantics, measurement and draw on the
            // same node before returning true.
            0 -> {
                val composer = target as Composer
                composer.substitution.value = null
                DelegatableNodes.invalidateSemantics(composer)
                DelegatableNodes.invalidateMeasurement(composer)
                DelegatableNodes.invalidateDraw(composer)
                return true
            }
            1 -> {
                // Does the same work as kind 0, but takes the target as ComposerImpl instead of
                // Composer.
                val composer = target as ComposerImpl
                composer.substitution.value = null
                DelegatableNodes.invalidateSemantics(composer)
                DelegatableNodes.invalidateMeasurement(composer)
                DelegatableNodes.invalidateDraw(composer)
                return true
            }
            2 -> {
                val holder = target as StateRegistry
                return d1_2(holder, EmptyCollection)
            }
            3 -> {
                val callable = target as ItemSource
                // The items are passed through ResultKt.toList, so the caller gets a list rather
                // than the source's own result type.
                val result = callable.items()
                return ResultKt.toList(result)
            }
            4 -> {
                val bytes = target as ByteArray
                // If writing the bytes fails, the builder is closed and the error is rethrown. On
                // success the built packet is returned instead.
                val buffer = PacketBuilder()
                try {
                    h0_2.i0(buffer, bytes)
                    return buffer.build()
                } catch (e: Throwable) {
                    buffer.close()
                    throw e
                }
            }
            5 -> {
                val holder = target as ViewHolder
                // Looks up the input method service through the context of the holder's view. The
                // result is cast to InputMethodManager, so a null service fails the cast.
                val context = (holder.view as View).getContext()
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE)
                return imm as InputMethodManager
            }
            6 -> {
                val holder = target as InputHost
                val view = holder.view
                // Passing false for fullEditor creates a basic connection rather than a
                // full-editor one.
                return BaseInputConnection(view, false)
            }
            7 -> {
                val item = target as CounterState
                // Increments the counter only while it still equals targetCount. For example, with
                // targetCount 3, a counter at 3 becomes 4, while a counter already at 4 stays
                // unchanged.
                if (item.targetCount == item.counter.g()) {
                    item.counter.h(item.counter.g() + 1)
                }
                return Unit
            }
            8 -> {
                val state = target as ExpandableState
                // Flips the stored Boolean, so each call alternates between expanded and
                // collapsed.
                state.expanded.value = !(state.expanded.value as Boolean)
                return Unit
            }
            9 -> {
                val serializer = target as PolymorphicSerializer
                // Builds an open-polymorphic descriptor with no type parameters, filled in by the
                // builder lambda over this serializer. It is then wrapped with the serializer's
                // base class so the descriptor carries its context.
                val poly = CommonUtils.buildDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    OpenPolymorphicKind,
                    arrayOf<SerialDescriptor>(),
                    DescriptorBuilderLambda(serializer, 7)
                )
                return ContextDescriptor(poly, serializer.baseClass)
            }
            10 -> {
                val args = target as ArrayList<*>
                // Only the first element is read, and it must be a TypeReference.
                val expr = args.get(0) as TypeReference
                return expr.classifier
            }
            11 -> {
                val classpath = target as ResourceFileSystem
                return scanClasspath(classpath)
            }
            12 -> {
                val density = target as SheetState
                // Fails with the message below when no density has been attached. Otherwise the
                // value 125 is converted to pixels using that density.
                val unit = density.density ?: throw IllegalArgumentException("SheetState did not have a density attached. Are you using SheetState with BottomSheetScaffold or ModalBottomSheet component?")
                return unit.toPx(125)
            }
            13 -> {
                val obs = target as ShaderBrushSpan
                val containerSize = (obs.size.value as Size).packedValue
                // A shader is created only when the size is neither the unspecified marker nor
                // empty. In every other case null is returned, so callers must handle a missing
                // shader.
                val isSpecified = containerSize != Size.UNSPECIFIED && !Size.isEmpty((obs.size.value as Size).packedValue)
                if (isSpecified) {
                    return obs.shaderBrush.createShader((obs.size.value as Size).packedValue)
                }
                return null
            }
            14 -> {
                val seed = target as SerialDescriptorImpl
                return seed.hashCodeImpl(seed.typeParameterDescriptors)
            }
            15 -> {
                // Builds a map from group key to the key infos that share it. When an info has an
                // object key, the map key is a JoinedKey of both keys, so equal plain keys with
                // different object keys land in separate groups. Each group is a LinkedHashSet,
                // which keeps the infos in table order and drops duplicates.
                val chunkMap = (target as GroupTable).keyInfos
                val map = HashMap<Any?, Any?>()
                for (entry in chunkMap) {
                    val value = entry as KeyInfo
                    val key = if (value.objectKey != null) JoinedKey(value.key, value.objectKey) else value.key
                    var group = map.get(key)
                    if (group == null) {
                        group = LinkedHashSet<Any>()
                        map.put(key, group)
                    }
                    (group as LinkedHashSet<Any>).add(value)
                }
                return map
            }
            16 -> {
                val recomposer = target as Recomposer
                var awaiter: CancellableContinuation<Unit>? = null
                // The awaiter is taken and the state is checked under stateLock. If the state is
                // ShuttingDown or lower, a CancellationException is thrown, caused by the
                // recomposer's close cause.
                synchronized(recomposer.stateLock) {
                    awaiter = recomposer.takeFrameAwaiter()
                    if ((recomposer.state.value as RecomposerState).compareTo(RecomposerState.ShuttingDown) <= 0) {
                        val failure = recomposer.closeCause
                        val exception = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                        exception.initCause(failure)
                        throw exception
                    }
                }
                // Resuming happens after the lock is released, so the continuation's code never
                // runs while stateLock is held.
                if (awaiter != null) {
                    (awaiter as CancellableContinuationImpl<Unit>).resumeWith(Result.success(Unit))
                }
                return Unit
            }
            17 -> {
                val parent = target as ValueNode
                return parent.value
            }
            18 -> {
                val inspectable = target as CoordinatesNode
                return inspectable.coordinates()
            }
            19 -> {
                // The cast only checks the target's type. Every call returns a new, separate
                // registry.
                target as NavigationController
                return NavigatorRegistry()
            }
            20 -> {
                val context = target as Context
                return e_2.v(context)
            }
            21 -> {
                val session = target as NavigationSession
                // Runs the session's state update and returns Unit.
                session.updateState()
                return Unit
            }
            22 -> {
                val callable = target as ValueProvider
                return callable.invoke()
            }
            23 -> {
                val scope = target as SubcomposeStateHolder
                // Compares the root's child vector size with the current index. When they differ,
                // every slot is marked to force recomposition, and then a further call on the root
                // is made, guarded by a flag on it.
                val coordinator = scope.state()
                val nodeCoordinator = coordinator.root
                val measure = coordinator.slots
                val depth = (nodeCoordinator.o() as VectorList).vector.size
                if (coordinator.currentIndex != depth) {
                    val arraySet = measure
                    for (lookupDelegate in arraySet.values) {
                        val line = lookupDelegate as SlotState
                        line.forceRecompose = true
                    }
                    if (!nodeCoordinator.C.d) {
                        a_2.P(nodeCoordinator, false, 3)
                    }
                }
                return Unit
            }
            24 -> {
                val popup = target as PopupLayout
                // Returns true only when the popup has parent coordinates and a known content
                // size. It returns false when either is missing.
                if (PopupLayout.parentCoordinatesOf(popup) != null) {
                    return popup.getPopupContentSize_bOM6tXw() != null
                }
                return false
            }
            25 -> {
                val slot = target as SlotOwner
                return SlotAdapter(slot)
            }
            26 -> {
                val mark = target as CompletionSource
                // The completion cause is passed through Errors.wrap before it is returned.
                val seq = mark.completionCause()
                return Errors.wrap(seq)
            }
            27 -> {
                val recorder = target as ModifierLocalUpdater
                // The layout nodes are paired index by index with layoutNodeKeys, and the plain
                // nodes with nodeKeys. Each pair's consumers are collected only when the node is
                // attached. Collecting them into one set means a consumer reached through several
                // nodes or keys gets updateConsumer once.
                val remove = recorder.nodeKeys
                val potential = recorder.nodes
                val current = recorder.layoutNodeKeys
                recorder.invalidated = false
                val set = HashSet<CompatNode>()
                val outs = recorder.layoutNodes
                if (outs.size > 0) {
                    var i = 0
                    do {
                        val node = outs.content[i] as a_2
                        val curNode = current.content[i] as LocalKey
                        // For layout nodes, the attached check and the invalidation use the node
                        // reached through its node chain, not the layout node itself.
                        val curOs = node.B.e
                        if (curOs.isAttached) {
                            ModifierLocalUpdater.invalidateConsumers(curOs, curNode, set)
                        }
                        i++
                    } while (i < outs.size)
                }
                // Both list pairs are cleared before any consumer is updated, so the pending work
                // is consumed exactly once per run.
                outs.clear()
                current.clear()
                if (potential.size > 0) {
                    var i = 0
                    do {
                        val nodeOs = potential.content[i] as CompatNode
                        val curNode = remove.content[i] as LocalKey
                        if (nodeOs.isAttached) {
                            ModifierLocalUpdater.invalidateConsumers(nodeOs, curNode, set)
                        }
                        i++
                    } while (i < potential.size)
                }
                potential.clear()
                remove.clear()
                var iter = set.iterator()
                while (iter.hasNext()) {
                    val next = iter.next()
                    next.updateConsumer()
                }
                return Unit
            }
            28 -> {
                val clickable = target as ClickableNode
                // The result starts as true and becomes false only when the walk reaches a parent
                // that is not a ViewGroup, which includes a null parent.
                var delayPress = true
                // When the local value is already true, the view hierarchy is not consulted at
                // all.
                if (!(clickable.currentValueOf(androidx.compose.foundation.gestures.a_2.c) as Boolean)) {
                    // Walk up the view hierarchy looking for a parent that delays pressed state.
                    var parent = (DelegatableNodes.currentValueOf(clickable, PlatformLocals.localView) as View).parent
                    while (true) {
                        if (parent !is ViewGroup) {
                            delayPress = false
                            break
                        }
                        if (parent.shouldDelayChildPressedState()) {
                            break
                        }
                        parent = parent.parent
                    }
                }
                return delayPress
            }
            else -> {
                // Any kind outside 0 to 28 treats the target as a click handler, fires its onClick
                // and returns true.
                val ripple = target as ClickHandlerNode
                ripple.onClick.invoke()
                return true
            }
        }
    }

    /**
     * Builds the list of roots to search for classpath resources. Directory roots with the file
     * protocol become pairs of the system file system and the directory path. Each jar reached
     * through its manifest becomes a ZipFileSystem paired with ResourceFileSystem.ROOT. Directory
     * pairs come first, followed by jar pairs in the order the class loader reports them.
     */
    private fun scanClasspath(fs: ResourceFileSystem): List<Any?> {
        val classLoader = fs.classLoader
        val extensionFs = fs.systemFileSystem
        // Asking for the empty resource name yields the class loader's root locations. Only those
        // with the file protocol are kept.
        val classLoaders = Collections.list(classLoader.getResources(""))
        val folderLoaders = ArrayList<Any?>()
        for (loader in classLoaders) {
            if (loader.protocol == "file") {
                val pair = extensionFs to FilePath.fromFile(File(loader.toURI()))
                folderLoaders.add(pair)
            }
        }
        val jarLoaders = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
        val jarFileLoaders = ArrayList<Any?>()
        for (loader in jarLoaders) {
            // For example, the URL string "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" gives
            // substring(4, index) equal to "file:/a/b.jar". That is the jar's own file URI, cut at
            // the last '!'. Manifests whose URLs lack the jar:file: prefix or a '!' are skipped.
            val str = loader.toString()
            if (str.startsWith("jar:file:")) {
                val index = str.lastIndexOf("!")
                if (index != -1) {
                    val sub = str.substring(4, index)
                    val zipPath = FilePath.fromFile(File(URI.create(sub)))
                    val handle = extensionFs.openReadOnly(zipPath)
                    val zipFileSystem = try {
                        // Scan backwards for the end of central directory record.
                        var scanOffset = handle.size() - 22
                        if (scanOffset < 0L) {
                            throw IOException("not a zip: size=" + handle.size())
                        }
                        // The scan goes back at most 65536 bytes further, enough to step over any
                        // comment whose length fits the 16-bit count read below, and never below
                        // offset 0.
                        val stopOffset = Math.max(scanOffset - 65536L, 0L)
                        var found: ZipFileSystem? = null
                        while (found == null) {
                            val source = CommonUtils.buffer(handle.source(scanOffset))
                            var record: EndOfCentralDirectory? = null
                            var commentByteCount = 0
                            try {
                                // The unsigned 16-bit fields are masked with 0xffff. Any sign of a
                                // multi-disk archive, or disk and total entry counts that differ,
                                // is rejected as spanned.
                                if (source.readIntLe() == 101010256) {
                                    val diskNumber = source.readShortLe().toInt() and 0xffff
                                    val diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                                    val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                    val totalEntryCount = source.readShortLe().toInt() and 0xffff
                                    if (entryCount != totalEntryCount.toLong() || diskNumber != 0 || diskWithCentralDir != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    source.skip(4L)
                                    // The 32-bit offset is masked to stay unsigned, so values
                                    // above Int.MAX_VALUE do not turn negative.
                                    val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                    commentByteCount = source.readShortLe().toInt() and 0xffff
                                    record = EndOfCentralDirectory(entryCount, centralDirectoryOffset, commentByteCount)
                                    // Reading the comment fails on a short read. This makes a
                                    // false signature match, whose comment would run past the end
                                    // of the file, throw instead of being accepted.
                                    source.readUtf8(commentByteCount.toLong())
                                }
                            } catch (e: Throwable) {
                                source.close()
                                throw e
                            }
                            source.close()
                            if (record == null) {
                                // When no record is found at this offset, the scan steps back one
                                // byte and tries again until it passes stopOffset.
                                scanOffset--
                                if (scanOffset < stopOffset) {
                                    throw IOException("not a zip: end of central directory signature not found")
                                }
                                continue
                            }
                            var directory: EndOfCentralDirectory = record
                            // A zip64 locator, if present, sits just before the record.
                            val locatorOffset = scanOffset - 20
                            // The locator is looked for only when there is room for it before the
                            // record. If its signature matches, the locator must name disk 0 and a
                            // single disk in total.
                            if (locatorOffset > 0L) {
                                CommonUtils.buffer(handle.source(locatorOffset)).use { locator ->
                                    if (locator.readIntLe() == 117853008) {
                                        val diskWithZip64Record = locator.readIntLe()
                                        val zip64RecordOffset = locator.readLongLe()
                                        if (locator.readIntLe() != 1 || diskWithZip64Record != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        CommonUtils.buffer(handle.source(zip64RecordOffset)).use { zip64 ->
                                            val signature = zip64.readIntLe()
                                            if (signature != 101075792) {
                                                throw IOException("bad zip: expected " + ZipFiles.hex(101075792) + " but was " + ZipFiles.hex(signature))
                                            }
                                            // The fields before the disk numbers are skipped. The
                                            // zip64 values then replace the entry count and
                                            // directory offset, while the comment length from the
                                            // shorter record is kept.
                                            zip64.skip(12L)
                                            val diskNumber = zip64.readIntLe()
                                            val diskWithCentralDir = zip64.readIntLe()
                                            val entryCount = zip64.readLongLe()
                                            if (entryCount != zip64.readLongLe() || diskNumber != 0 || diskWithCentralDir != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            zip64.skip(8L)
                                            val centralDirectoryOffset = zip64.readLongLe()
                                            directory = EndOfCentralDirectory(entryCount, centralDirectoryOffset, commentByteCount)
                                        }
                                    }
                                }
                            }
                            val entries = ArrayList<ZipEntry>()
                            CommonUtils.buffer(handle.source(directory.centralDirectoryOffset)).use { central ->
                                val entryCount = directory.entryCount
                                var entryIndex = 0L
                                while (entryIndex < entryCount) {
                                    val entry = ZipFiles.readEntry(central)
                                    // Every local header must start before the central directory,
                                    // or the whole jar is rejected. Only entries whose canonical
                                    // path PathRules keeps are indexed.
                                    if (entry.offset >= directory.centralDirectoryOffset) {
                                        throw IOException("bad zip: local file header offset >= central directory offset")
                                    }
                                    if (PathRules.isKept(entry.canonicalPath)) {
                                        entries.add(entry)
                                    }
                                    entryIndex++
                                }
                            }
                            // Setting found ends the scan loop, so a record is parsed at most
                            // once.
                            found = ZipFileSystem(zipPath, extensionFs, ZipFiles.buildIndex(entries))
                        }
                        found
                    } catch (e: Throwable) {
                        // On failure the handle is closed, and any error from closing is attached
                        // to the original as suppressed before rethrowing.
                        try {
                            handle.close()
                        } catch (closeError: Throwable) {
                            e.addSuppressed(closeError)
                        }
                        throw e
                    }
                    // After a successful parse the handle is closed and close errors are ignored.
                    // The returned file system is built from the path and the system file system
                    // rather than this handle.
                    try {
                        handle.close()
                    } catch (ignored: Throwable) {
                    }
                    val pair = zipFileSystem to ResourceFileSystem.ROOT
                    jarFileLoaders.add(pair)
                }
            }
        }
        return folderLoaders + jarFileLoaders
    }
}
