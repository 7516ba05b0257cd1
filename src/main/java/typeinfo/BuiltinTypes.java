/*
 * Builds the built-in runtime type descriptors once, when the class is initialized. There are nine
 * PrimitiveType values, for the eight Java primitives and Unit, and NamedType values for Object,
 * Null and Nothing. The static block calls the constructor, and the constructor publishes itself
 * through the static instance field. BuiltinTypesHolder and TypeConstants then read
 * BuiltinTypes.instance after they cause this initialization.
 */
package typeinfo;

import runtime.NothingMarker;
import runtime.NullMarker;

public final class BuiltinTypes {
    public static BuiltinTypes instance;
    public final NamedType anyObjectType;
    public final NamedType objectType;
    public final PrimitiveType byteType;
    public final PrimitiveType shortType;
    public final PrimitiveType charType;
    public final PrimitiveType intType;
    public final PrimitiveType longType;
    public final PrimitiveType floatType;
    public final PrimitiveType doubleType;
    public final PrimitiveType booleanType;
    public final PrimitiveType unitType;
    public final NamedType nullType;
    public final NamedType nothingType;

    static {
        new BuiltinTypes();
    }

    public BuiltinTypes() {
        // Set before any field is assigned, so code that reads instance while construction is
        // still running would find the fields null.
        instance = this;
        // Each kind number picks the Java class and array type in PrimitiveType. Kinds 0 to 4 are
        // Long, Float, Double, Boolean and Unit, kinds 5 to 7 are Byte, Short and Char, and 8
        // falls to the default case, Int.
        this.byteType = new PrimitiveType("Byte", 5);
        this.shortType = new PrimitiveType("Short", 6);
        this.charType = new PrimitiveType("Char", 7);
        this.intType = new PrimitiveType("Int", 8);
        this.longType = new PrimitiveType("Long", 0);
        this.floatType = new PrimitiveType("Float", 1);
        this.doubleType = new PrimitiveType("Double", 2);
        this.booleanType = new PrimitiveType("Boolean", 3);
        this.unitType = new PrimitiveType("Unit", 4);
        new NamedType("Any", 0, Object.class);
        // Both objectType and anyObjectType point to this one Object descriptor.
        NamedType namedType = new NamedType("Object", 1, Object.class);
        this.objectType = namedType;
        this.anyObjectType = namedType;
        new NamedType("AnyVal", 2, Object.class);
        this.nullType = new NamedType("Null", 3, NullMarker.class);
        this.nothingType = new NamedType("Nothing", 4, NothingMarker.class);
    }
}
