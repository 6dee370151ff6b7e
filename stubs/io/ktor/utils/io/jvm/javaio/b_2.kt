// Bridge: R8 name of ktor-io's BlockingAdapter (the adapter behind a blocking InputStream over a
// ByteReadChannel), whose loop() R8 renamed a; decompiled code resumes it through a merged lambda.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_RECEIVER_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package io.ktor.utils.io.jvm.javaio

typealias b_2 = BlockingAdapter

/** BlockingAdapter.loop(). */
suspend fun BlockingAdapter.a() = loop()
