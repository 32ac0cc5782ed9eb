/*
 * Zero-argument initializer that PropertyImpl passes to its lazy holders, with kind choosing what
 * gets built.
 */
package app.reflect;

import functions.InitializerFunction;
import jvm.ArityFunction;

public final class LazyAccessorInit extends ArityFunction implements InitializerFunction {
    public final PropertyImpl owner;
    public final int kind;

    @Override
    public final Object invoke() {
        // Kind 0 builds a JobImpl for the owner, and every other value falls to
        // owner.createDefault().
        switch (kind) {
            case 0: return new JobImpl(owner);
            default: return owner.createDefault();
        }
    }

    public LazyAccessorInit(PropertyImpl owner, int kind) {
        // Arity 0 matches invoke, which takes no arguments.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }
}
