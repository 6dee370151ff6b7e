package app.holder

/** The firmware updater under the name the device screen uses. */
typealias AppHolder = holder.AppHolder
