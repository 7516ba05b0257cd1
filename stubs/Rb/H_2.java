// Stand-in for kotlin.math under its R8 name: U = roundToInt. Z and Q forward to kotlinx-serialization's
// serializersForParameters and parametrizedSerializerOrNull (FactoryLambda's kinds 2 and 3).
package Rb;

public class H_2 {
    public static int U(double value) {
        // Here NaN gives 0 and values past the Int range wrap; kotlin's roundToInt throws on NaN
        // and clamps.
        return (int) Math.round(value);
    }

    public static java.util.List<kotlinx.serialization.KSerializer<Object>> Z(
            kotlinx.serialization.modules.SerializersModule module, java.util.List<?> types, boolean failOnMissingTypeArgSerializer) {
        @SuppressWarnings("unchecked")
        java.util.List<? extends kotlin.reflect.KType> kTypes = (java.util.List<? extends kotlin.reflect.KType>) types;
        return kotlinx.serialization.SerializersKt.serializersForParameters(module, kTypes, failOnMissingTypeArgSerializer);
    }

    public static kotlinx.serialization.KSerializer<? extends Object> Q(kotlin.reflect.KClass<Object> clazz,
            java.util.List<? extends kotlinx.serialization.KSerializer<Object>> serializers, kotlin.jvm.functions.Function0<? extends kotlin.reflect.KClassifier> elementClassifierIfArray) {
        return kotlinx.serialization.SerializersKt.parametrizedSerializerOrNull(clazz, serializers, elementClassifierIfArray);
    }
}
