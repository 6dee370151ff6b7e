/*
 * Shared Json instance built once from the JsonConfigurer options.
 */
package data.json

import kotlinx.serialization.json.Json

internal val JsonDefaults: Json = Json(builderAction = JsonConfigurer)
