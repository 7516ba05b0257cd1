/*
 * Mutable container of JSON format settings: boolean flags, a discriminator key, a naming
 * strategy, an indent string and a serializers module. It has no logic of its own and does no
 * checks, so any combination of values can be stored.
 */
package json;

import widget.WidgetHelper;

public final class JsonConfig {
    public boolean allowSpecialFloatingPointValues;
    public boolean allowStructuredMapKeys;
    public boolean coerceInputValues;
    public String classDiscriminator;
    public boolean encodeDefaults;
    public boolean ignoreUnknownKeys;
    public boolean isLenient;
    public JsonNamingStrategy namingStrategy;
    public String prettyPrintIndent;
    public WidgetHelper serializersModule;
    public boolean useAlternativeNames;
    public boolean useArrayPolymorphism;
}
