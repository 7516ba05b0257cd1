/*
 * Singleton registry, created in its static block, that copies the built-in descriptors from
 * BuiltinTypesHolder and maps Java classes to RuntimeType values. typeOf compares the class with
 * the primitive classes, void, Object and the Nothing and Null markers, and returns the cached
 * descriptor that matches. Any other class is wrapped in a new ClassType. Static access makes the
 * classes initialize in a chain: TypeRegistry, then BuiltinTypesHolder, then TypeConstants, then
 * BuiltinTypes.
 */
package typeinfo;

import java.io.Serializable;

import runtime.NothingMarker;
import runtime.NullMarker;

public final class TypeRegistry implements Serializable {
    public static TypeRegistry instance = null;
    public final PrimitiveType byteType;
    public final PrimitiveType charType;
    public final NamedType anyObjectType;
    public final NamedType objectType;
    public final NamedType nullType;
    public final NamedType nothingType;
    public final PrimitiveType booleanType;
    public final PrimitiveType unitType;
    public final PrimitiveType shortType;
    public final PrimitiveType intType;
    public final PrimitiveType longType;
    public final PrimitiveType floatType;
    public final PrimitiveType doubleType;

    static {
        new TypeRegistry();
    }

    public TypeRegistry() {
        instance = this;
        // Reading BuiltinTypesHolder.instance initializes that class, which in turn initializes
        // BuiltinTypes, so every field read below is already set.
        BuiltinTypes builtinTypesInstance = BuiltinTypesHolder.instance.types;
        this.byteType = builtinTypesInstance.byteType;
        this.shortType = builtinTypesInstance.shortType;
        this.charType = builtinTypesInstance.charType;
        this.intType = builtinTypesInstance.intType;
        this.longType = builtinTypesInstance.longType;
        this.floatType = builtinTypesInstance.floatType;
        this.doubleType = builtinTypesInstance.doubleType;
        this.booleanType = builtinTypesInstance.booleanType;
        this.unitType = builtinTypesInstance.unitType;
        this.objectType = builtinTypesInstance.objectType;
        // This is the same NamedType as objectType, so typeOf(Object.class) returns a value equal
        // to both fields.
        this.anyObjectType = builtinTypesInstance.anyObjectType;
        this.nothingType = builtinTypesInstance.nothingType;
        this.nullType = builtinTypesInstance.nullType;
    }

    public final RuntimeType typeOf(Class<?> javaClass) {
        // Matching uses Class.equals, so a null argument matches no branch and becomes a ClassType
        // holding null. For example, typeOf(int.class) returns the shared intType.
        // typeOf(String.class) returns a new ClassType on each call, and two such results are
        // equal because ClassType compares the wrapped classes.
        return byte.class.equals(javaClass) ? this.byteType : short.class.equals(javaClass) ? this.shortType : char.class.equals(javaClass) ? this.charType : int.class.equals(javaClass) ? this.intType : long.class.equals(javaClass) ? this.longType : float.class.equals(javaClass) ? this.floatType : double.class.equals(javaClass) ? this.doubleType : boolean.class.equals(javaClass) ? this.booleanType : void.class.equals(javaClass) ? this.unitType : Object.class.equals(javaClass) ? this.objectType : NothingMarker.class.equals(javaClass) ? this.nothingType : NullMarker.class.equals(javaClass) ? this.nullType : new ClassType(javaClass);
    }
}
