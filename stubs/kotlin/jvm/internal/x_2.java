// Kotlin's ReflectionFactory under R8's short name kotlin.jvm.internal.x_2: h property1, b getOrCreateKotlinClass.
package kotlin.jvm.internal;

public class x_2 extends ReflectionFactory {
    public kotlin.reflect.KProperty1 h(PropertyReference1 reference) {
        return property1(reference);
    }

    public kotlin.reflect.KClass b(Class javaClass) {
        return getOrCreateKotlinClass(javaClass);
    }
}
