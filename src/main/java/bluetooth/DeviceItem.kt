package bluetooth

import app.achievement.Achievement

/** An achievement tile's item as UiHelpers names it. */
typealias DeviceItem = Achievement

/** The tile is drawn highlighted once the achievement is unlocked. */
val Achievement.selected: Boolean get() = isUnlocked
