package app.uri

/** The firmware updater under the name the upgrade job uses. */
typealias AppHolder = holder.AppHolder
