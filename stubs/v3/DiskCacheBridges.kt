// Bridges: R8 names of coil's disk cache (coil.disk.DiskLruCache, internal to coil), for the
// decompiled Kotlin that marks the journal as failed (app.article.SwitchedFunction kind 16).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package v3

import coil.disk.DiskLruCache

/**
 * DiskLruCache.hasJournalErrors, which the cache's journal writer sets when a write fails (the
 * field is private to coil and has no accessor, so it is set by reflection).
 */
var DiskLruCache.p: Boolean
    get() = journalErrors.getBoolean(this)
    set(value) = journalErrors.setBoolean(this, value)

private val journalErrors = DiskLruCache::class.java.getDeclaredField("hasJournalErrors").apply { isAccessible = true }
