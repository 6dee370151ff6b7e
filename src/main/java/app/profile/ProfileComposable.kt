package app.profile

/** The profile rows' value contents, by the name the rows give the decompiled content group. */
typealias ProfileComposable = AppCheckResult
