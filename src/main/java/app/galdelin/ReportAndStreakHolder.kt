package app.galdelin

import androidx.compose.runtime.MutableState

/**
 * What [TrainingRecordReporter.rememberTrainingRecordReporter] gives a screen: [report] takes a
 * finished session (true when it is, or already was, being reported) and [streakMessage] holds the
 * streak message shown after a save.
 */
class ReportAndStreakHolder(
    @JvmField val report: (UpgradeStatus) -> Boolean,
    @JvmField val streakMessage: MutableState<String?>,
)
