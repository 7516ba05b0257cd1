/*
 * Creates four shared defaults at class load: two Codecs wrapping JsonConfigLambda kinds 1 and 2,
 * and two Formatters wrapping FactoryLambda kinds 2 and 3.
 */
package app.serialization2;

import app.codec.Codec;
import app.codec.Formatter;
import app.codec.Platform;
import app.serialization.JsonConfigLambda;
import app.di.FactoryLambda;
import app.bridge.Quota;
import app.bridge.MainFragmentBinding;
import app.bridge.TaggedHolder;
import app.bridge.PlatformTaggedHolder;

public abstract class SerializerDefaults {

    /**
     * Platform.ENABLED picks the wrapper class for every field: Quota or PlatformTaggedHolder when
     * it is true, MainFragmentBinding or TaggedHolder otherwise.
     */
    public static final Codec STRING_SERIALIZER = Platform.ENABLED ? new Quota(new JsonConfigLambda(1))
            : new MainFragmentBinding(new JsonConfigLambda(1));
    public static final Codec STRING_DESCRIPTOR = Platform.ENABLED ? new Quota(new JsonConfigLambda(2))
            : new MainFragmentBinding(new JsonConfigLambda(2));
    public static final Formatter INT_SERIALIZER = Platform.ENABLED ? new PlatformTaggedHolder(new FactoryLambda(2))
            : new TaggedHolder(new FactoryLambda(2));
    public static final Formatter LONG_SERIALIZER = Platform.ENABLED ? new PlatformTaggedHolder(new FactoryLambda(3))
            : new TaggedHolder(new FactoryLambda(3));
}
