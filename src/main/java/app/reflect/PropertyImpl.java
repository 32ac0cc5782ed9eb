package app.reflect;

import helpers.FragmentViewModelFactories;

import reflection.KProperty1;
import reflection.KPropertyAccessor;

import intrinsic.Intrinsics;

import descriptors.PropertyDescriptor;

import util.Lazy;
import util.LazyMode;

/**
 * One-receiver property whose getter caller, a JobImpl, is built on first use by a lazy holder in
 * PUBLICATION mode. get and invoke both go to that caller's callGetter, and getCaller and
 * getCallerImpl expose the same instance. One constructor takes a name plus a signature, and the
 * other takes a ready descriptor.
 */
public class PropertyImpl extends PropertyBase implements KProperty1 {
    public final Lazy getterLazy;

    public PropertyImpl(DeclarationContainer container, String name, String signature, Object receiver) {
        super(container, name, signature, receiver);
        // receiver is not checked and may be null.
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(signature, "signature");
        LazyMode mode = LazyMode.PUBLICATION;
        // Kind 0 makes LazyAccessorInit build the JobImpl getter the first time getterLazy is
        // read.
        this.getterLazy = FragmentViewModelFactories.lazyOf(mode, new LazyAccessorInit(this, 0));
        FragmentViewModelFactories.lazyOf(mode, new LazyAccessorInit(this, 1));
    }

    public PropertyImpl(DeclarationContainer container, PropertyDescriptor descriptor) {
        super(container, descriptor);
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        LazyMode mode = LazyMode.PUBLICATION;
        // Same lazy getter setup as the name-and-signature constructor, so both construction paths
        // behave the same after this point.
        this.getterLazy = FragmentViewModelFactories.lazyOf(mode, new LazyAccessorInit(this, 0));
        FragmentViewModelFactories.lazyOf(mode, new LazyAccessorInit(this, 1));
    }

    @Override
    public final CallerBase getCallerImpl() {
        // The lazy value is cast to JobImpl, and the first call here builds it.
        return (JobImpl) this.getterLazy.getValue();
    }

    @Override
    public final KPropertyAccessor getCaller() {
        return (JobImpl) this.getterLazy.getValue();
    }

    @Override
    public final Object get(Object receiver) {
        // The first read of a value builds the getter, and later reads reuse what getterLazy
        // holds.
        return ((JobImpl) this.getterLazy.getValue()).callGetter(receiver);
    }

    @Override
    public final Object invoke(Object receiver) {
        // Lets the property be used as a one-argument function with the same result as get.
        return get(receiver);
    }
}
