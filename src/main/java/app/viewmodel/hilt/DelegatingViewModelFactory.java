/*
 * Sends each view-model request either to a HiltViewModelFactory or to the wrapped delegate,
 * depending on whether the class name is in hiltViewModelKeys. Both create overloads apply the
 * same test, and the extras overload passes its extras along.
 */
package app.viewmodel.hilt;

import androidx.lifecycle.w0_2;
import androidx.lifecycle.z0_2;

import extras.ViewModelExtras;

import java.util.Set;

import components.SavedStateHandleHolder;

public final class DelegatingViewModelFactory implements z0_2 {

    public final Set hiltViewModelKeys;
    public final z0_2 delegate;
    public final HiltViewModelFactory hiltFactory;

    public DelegatingViewModelFactory(
            Set hiltViewModelKeys,
            z0_2 delegate,
            SavedStateHandleHolder savedStateHandleHolder) {
        this.hiltViewModelKeys = hiltViewModelKeys;
        this.delegate = delegate;
        // Built once and reused for every class that matches the key set.
        this.hiltFactory = new HiltViewModelFactory(savedStateHandleHolder);
    }

    @Override
    public final w0_2 create(Class modelClass) {
        // 判断一下是不是有这个 ViewModel
        String canonicalName = modelClass.getName();
        // getName returns the binary name, so a nested class has to appear in the set as
        // Outer$Inner, for example, to be routed to Hilt.
        if (hiltViewModelKeys.contains(canonicalName)) {
            return hiltFactory.create(modelClass);
        }
        return delegate.create(modelClass);
    }

    @Override
    public final w0_2 create(
            Class modelClass, ViewModelExtras extras) {
        String canonicalName = modelClass.getName();
        if (hiltViewModelKeys.contains(canonicalName)) {
            // Matched classes get the extras as well, so both branches see the same creation
            // arguments.
            return hiltFactory.create(modelClass,  extras);
        }
        return delegate.create(modelClass, extras);
    }
}
