/*
 * Supplies, through invoke, the fully qualified name under StandardNames.PRIMITIVES of a
 * primitive's array class for kind 0, or of the primitive class itself for any other kind.
 */
package app.builtins;

import app.function.ArityFunction;
import app.init.InitializerFunction;
import app.names.FqName;

public final class SinglePlatformClassProvider extends ArityFunction implements InitializerFunction {
    public final int kind;
    public final PrimitiveType enumValue;

    public SinglePlatformClassProvider(
            final PrimitiveType primitiveType,
            final int kind
    ) {
        super(0);
        this.kind = kind;
        enumValue = primitiveType;
    }

    /**
     * invoke returns exactly this value, so calling it directly or through the InitializerFunction
     * gives the same name.
     */
    public final FqName lookupFqName() {
        switch (this.kind) {
            case 0:
                return StandardNames.PRIMITIVES.child(enumValue.arrayName);
            default:
                return StandardNames.PRIMITIVES.child(enumValue.typeName);
        }
    }

    @Override
    public final Object invoke() {
        return lookupFqName();
    }
}
