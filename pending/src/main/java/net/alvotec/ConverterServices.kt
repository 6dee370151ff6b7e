/*
 * Loads every registered JsonBodyConverterProvider once through ServiceLoader, using the provider
 * interface's class loader, into a list.
 */
package net.alvotec

import data.json.JsonBodyConverterProvider
import java.util.ServiceLoader

internal object ConverterServices {
    val converters: List<JsonBodyConverterProvider> = ServiceLoader.load(
        JsonBodyConverterProvider::class.java,
        JsonBodyConverterProvider::class.java.classLoader
    ).toList()
}
