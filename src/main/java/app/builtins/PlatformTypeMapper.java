/*
 * Computes one of two built-ins values on demand, chosen by kind. Kind 0 returns the module's
 * package entries for four StandardNames packages. Any other kind builds ClassMappings that link
 * each PrimitiveType, its built-in class and its built-in array class.
 */
package app.builtins;

import app.platform.PackageEntry;
import app.types.ClassRef;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;

import app.init.InitializerFunction;

public final class PlatformTypeMapper implements InitializerFunction {
    public final int kind;

    public final BuiltInsModule builtIns;

    public PlatformTypeMapper(
            final BuiltInsModule builtIns,
            final int kind
    ) {
        this.kind = kind;
        this.builtIns = builtIns;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The list has a fixed size of four and keeps this order, because Arrays.asList
                // rejects add and remove.
                return Arrays.asList(new PackageEntry[]{
                        this.builtIns.getModule().lookup(StandardNames.PRIMITIVES),
                        this.builtIns.getModule().lookup(StandardNames.SECOND_PACKAGE),
                        this.builtIns.getModule().lookup(StandardNames.THIRD_PACKAGE),
                        this.builtIns.getModule().lookup(StandardNames.FOURTH_PACKAGE)});
            default:
                // Links every primitive type to its array type in both directions.
                final EnumMap enumToClass = new EnumMap(PrimitiveType.class);
                final HashMap classToMapped = new HashMap();
                final HashMap mappedToClass = new HashMap();

                // Both classes are resolved by name through getBuiltInType for every enum value,
                // so each primitive adds exactly one entry to each of the three maps.
                for (PrimitiveType primitiveType : PrimitiveType.values()) {
                    ClassRef classType = BuiltInsModule.getBuiltInType(this.builtIns, primitiveType.typeName.toName());

                    ClassRef arrayType = BuiltInsModule.getBuiltInType(this.builtIns, primitiveType.arrayName.toName());

                    // enumToClass stores the array type, not the plain class. If two primitives
                    // resolved to the same class, the later one would overwrite the earlier one's
                    // entry in classToMapped.
                    enumToClass.put(primitiveType, arrayType);
                    classToMapped.put(classType, arrayType);
                    mappedToClass.put(arrayType, classType);
                }

                return new ClassMappings(enumToClass, classToMapped, mappedToClass);
        }
    }
}
