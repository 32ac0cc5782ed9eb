package app.reflect;

import functions.InitializerFunction;
import jvm.ArityFunction;

/**
 * Zero-argument initializer for a PropertyWithGetter's lazy holders, where kind chooses what is
 * constructed.
 */
public final class LazyPropertyGetterInit extends ArityFunction implements InitializerFunction {
    public final int kind;
    public final PropertyWithGetter owner;

    @Override
    public final Object invoke() {
        // Kind 0 gives a new PropertyGetterImpl bound to the owner, and any other kind gives
        // owner.createDefault().
        switch (kind) {
            case 0: return new PropertyGetterImpl(owner);
            default: return owner.createDefault();
        }
    }

    public LazyPropertyGetterInit(PropertyWithGetter owner, int kind) {
        // Arity 0 because invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }
}
