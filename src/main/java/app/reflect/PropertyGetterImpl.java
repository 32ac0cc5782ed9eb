package app.reflect;

import functions.SuspendFunction;
import reflection.KProperty;

import intrinsic.Intrinsics;

/**
 * Getter caller bound to a PropertyWithGetter, which both owner accessors return.
 */
public final class PropertyGetterImpl extends CallerBase implements SuspendFunction {
    public final PropertyWithGetter property;

    @Override
    public final PropertyBase getOwnerProperty() {
        return this.property;
    }

    @Override
    public final KProperty getProperty() {
        return this.property;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Calls through the getter stored in the property's getterLazy rather than through this
        // instance, so the first call causes that getter to be built.
        return ((PropertyGetterImpl) this.property.getterLazy.getValue()).callGetter(first, second);
    }

    public PropertyGetterImpl(PropertyWithGetter property) {
        super();
        // A null property is rejected before the field is set.
        Intrinsics.checkNotNullParameter(property, "property");
        this.property = property;
    }
}
