package app.remote

/** The shared Ktor client holder under the name the firmware and region services use. */
internal typealias ApiClient = HttpClientHolder
