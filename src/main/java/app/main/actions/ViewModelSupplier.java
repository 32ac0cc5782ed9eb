/*
 * Zero-argument initializer over a ComponentActivity. When called, it returns the activity's
 * default ViewModelProvider factory for kind 0, or its ViewModelStore for any other kind. The
 * value is fetched from the activity on every call, not cached, and a null result fails the
 * not-null check.
 */
package app.main.actions;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import functions.InitializerFunction;

import internal.ArityBase;

import runtime.Intrinsics;

public final class ViewModelSupplier extends ArityBase implements InitializerFunction {
    public final int kind;
    public final ComponentActivity owner;

    public ViewModelSupplier(ComponentActivity owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object provideValue() {
        // Kind 0 yields the factory; every other kind yields the store, so only 0 is special.
        if (kind == 0) {
            ComponentActivity owner = this.owner;
            ViewModelProvider.Factory defaultFactory = owner.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultFactory, "defaultViewModelProviderFactory");
            return defaultFactory;
        } else {
            ComponentActivity owner = this.owner;
            ViewModelStore store = owner.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
            return store;
        }
    }
}
