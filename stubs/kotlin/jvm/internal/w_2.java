// kotlin.jvm.internal.Reflection / ReflectionFactory under R8's short name w_2: a the factory,
// b a class's KClass, c a class's KType, l a KType with arguments, d its mutable-collection form.
package kotlin.jvm.internal;

import java.util.List;
import kotlin.reflect.KClass;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

public final class w_2 {
    public static final w_2 a = new w_2();

    private w_2() {
    }

    public KClass b(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static KType c(Class javaClass) {
        return Reflection.typeOf(javaClass);
    }

    public KType l(KClassifier classifier, List<KTypeProjection> arguments, boolean isMarkedNullable) {
        return Reflection.typeOf(classifier instanceof KClass ? kotlin.jvm.JvmClassMappingKt.getJavaClass((KClass) classifier) : Object.class,
                arguments.toArray(new KTypeProjection[0]));
    }

    public KType d(KType type) {
        return Reflection.mutableCollectionType(type);
    }
}
