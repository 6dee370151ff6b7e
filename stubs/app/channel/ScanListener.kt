// Bridge: R8 name of kotlinx.coroutines.channels.SendChannel (the scan channel SessionCloseRef closes).
package app.channel

typealias ScanListener = kotlinx.coroutines.channels.SendChannel<*>
