/*
 * Declares one shared AttributeKey, named BodyTypeAttributeKey, for attribute lookups.
 */
package app.http.client;

import io.ktor.util.AttributeKey;

public abstract class BodyTypeAttributes {
    public static final AttributeKey bodyTypeKey = new AttributeKey("BodyTypeAttributeKey");
}
