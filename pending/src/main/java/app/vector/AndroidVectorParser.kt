package app.vector

import android.content.res.TypedArray
import app.attributes.AttributeSupport
import org.xmlpull.v1.XmlPullParser

/**
 * Reads attributes from [xmlParser] and records in [config] the configuration changes
 * the read values depend on.
 */
data class AndroidVectorParser(val xmlParser: XmlPullParser, var config: Int = 0) {

    /**
     * A shared utility method for reading a float attribute.
     *
     * @param attrs The [TypedArray] attributes to check.
     * @param name The attribute name.
     * @param resourceId The attribute resource id.
     * @param defaultValue The default value to return.
     * @return The value assigned for the given key or the default value if the
     * parser does not have the attribute.
     */
    fun readFloatAttribute(
        attrs: TypedArray,
        name: String,
        resourceId: Int,
        defaultValue: Float
    ): Float {
        var value = defaultValue
        // The typed array is read only when the parser itself has the attribute.
        if (AttributeSupport.hasAttribute(xmlParser, name)) {
            value = attrs.getFloat(resourceId, defaultValue)
        }
        // Configurations are recorded even when the default is returned.
        addChangingConfigurations(attrs.changingConfigurations)
        return value
    }

    /**
     * Adds the given [changingConfigurations] to [config].
     */
    fun addChangingConfigurations(changingConfigurations: Int) {
        // Bits only accumulate and are never cleared; 0x1 then 0x4 gives 0x5.
        this.config = this.config or changingConfigurations
    }
}
