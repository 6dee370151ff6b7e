package app.net.logging

import androidx.compose.foundation.lazy.layout.d0
import delegates.DelegatingLogger
import helpers.NoOpLoggerFactory
import logfactory.LoggerFactories
import loggers.DefaultLogger

// Logs to logcat only on Android and only while the no-op logger factory is in use.
internal val LogcatLoggerFactory: () -> DelegatingLogger = factory@{
    val defaultLogger = DefaultLogger(8)
    // Class.forName fails off Android, so those platforms get the default logger.
    val logClass = try {
        Class.forName("android.util.Log")
    } catch (cause: ClassNotFoundException) {
        return@factory DelegatingLogger(defaultLogger)
    }
    // Any factory other than the no-op one takes precedence over logcat.
    if (LoggerFactories.getFactory() !is NoOpLoggerFactory) {
        return@factory DelegatingLogger(defaultLogger)
    }
    DelegatingLogger(d0(logClass, defaultLogger))
}
