/*
 * Supplies the ViewModelProvider.Factory to use, choosing it afresh on each call. It first
 * resolves a store owner from the owner value through e_2.e. If that owner implements
 * HasDefaultViewModelProviderFactory and reports a non-null default factory, that factory wins;
 * otherwise the fragment's own default factory is used. c() is the di.a_2 entry point and forwards
 * to getViewModelFactory. Both methods switch on the tag, but every branch repeats the same steps,
 * so the tag does not change the outcome.
 */
package app.ui.base;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bumptech.glide.e_2;

import ei.k_2;

/**
 * Used through the di.a_2 interface: the caller keeps the instance and calls c() whenever it needs
 * a factory, and each call repeats the lookup.
 */
public final class ViewModelFactorySupplier extends k_2 implements di.a_2 {
    /**
     * Selects a switch branch in both methods; since the branches match, any int, negative or
     * large, yields the same factory choice.
     */
    public final int tag;
    /**
     * Consulted only on the fallback path, when the resolved owner offers no factory; it stays
     * reachable for as long as this supplier is.
     */
    public final Fragment fragment;
    /**
     * Handed to e_2.e on every call to obtain the store owner whose factory is preferred.
     */
    public final sh.d_2 owner;

    /**
     * Worked cases: an owner implementing the interface and returning factory F gives F. The same
     * owner returning null, or an owner that is only a ViewModelStoreOwner, gives the fragment's
     * default factory.
     */
    public final ViewModelProvider.Factory getViewModelFactory() {
        // Declared once outside the switch because each case assigns it inside its if condition.
        ViewModelProvider.Factory ownerFactory;
        // Fourteen numbered cases plus the default hold identical bodies, so a change meant for
        // every tag has to be copied into each of them.
        switch (tag) {
            case 0: {
                // Resolved here rather than in the constructor, so the owner may become available
                // after this supplier is created.
                ViewModelStoreOwner storeOwner = e_2.e(owner);
                // The instanceof test also turns a null storeOwner into a null factoryOwner, which
                // sends the call to the fragment fallback.
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                // Both checks matter: the owner must implement the interface, and its factory must
                // be non-null. getDefaultViewModelProviderFactory is called once, and that result
                // is both tested and returned.
                if (factoryOwner != null && (ownerFactory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    // The owner's factory is returned as is, without wrapping.
                    return ownerFactory;
                }
                // Reached when the owner cannot supply a factory. The fragment must be able to
                // produce its default factory at this point, because nothing here catches an
                // exception it raises, so any such exception reaches the caller.
                ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                // Returned without a null check, so whatever the fragment gives reaches the caller
                // unchanged.
                return defaultViewModelProviderFactory;
            }
            case 1: {
                ViewModelStoreOwner storeOwner = e_2.e(owner);
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                if (factoryOwner != null && (ownerFactory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return ownerFactory;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            case 2: {
                ViewModelStoreOwner storeOwner = e_2.e(owner);
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                if (factoryOwner != null && (ownerFactory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return ownerFactory;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            case 3: {
                ViewModelStoreOwner storeOwner = e_2.e(owner);
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                if (factoryOwner != null && (ownerFactory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return ownerFactory;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            case 4: {
                ViewModelStoreOwner storeOwner = e_2.e(owner);
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                if (factoryOwner != null && (ownerFactory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return ownerFactory;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            case 5: {
                ViewModelStoreOwner storeOwner = e_2.e(owner);
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                if (factoryOwner != null && (ownerFactory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return ownerFactory;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            case 6: {
                ViewModelStoreOwner storeOwner = e_2.e(owner);
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                if (factoryOwner != null && (ownerFactory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return ownerFactory;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            case 7: {
                ViewModelStoreOwner storeOwner = e_2.e(owner);
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                if (factoryOwner != null && (ownerFactory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return ownerFactory;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            case 8: {
                ViewModelStoreOwner storeOwner = e_2.e(owner);
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                if (factoryOwner != null && (ownerFactory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return ownerFactory;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            case 9: {
                ViewModelStoreOwner storeOwner = e_2.e(owner);
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                if (factoryOwner != null && (ownerFactory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return ownerFactory;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            case 10: {
                ViewModelStoreOwner storeOwner = e_2.e(owner);
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                if (factoryOwner != null && (ownerFactory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return ownerFactory;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            case 11: {
                ViewModelStoreOwner storeOwner = e_2.e(owner);
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                if (factoryOwner != null && (ownerFactory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return ownerFactory;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            case 12: {
                ViewModelStoreOwner storeOwner = e_2.e(owner);
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                if (factoryOwner != null && (ownerFactory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return ownerFactory;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            case 13: {
                ViewModelStoreOwner storeOwner = e_2.e(owner);
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                if (factoryOwner != null && (ownerFactory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return ownerFactory;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            // Every tag outside 0 to 13 arrives here and follows the same order: owner first,
            // fragment second.
            default: {
                ViewModelStoreOwner storeOwner = e_2.e(owner);
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                if (factoryOwner != null && (ownerFactory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return ownerFactory;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                // No caching: the next call resolves the owner and chooses the factory again from
                // scratch.
                return defaultViewModelProviderFactory;
            }
        }
    }

    @Override
    public final Object c() {
        // This switch mirrors the one in getViewModelFactory and adds no per-tag behaviour.
        switch (tag) {
            case 0:
                return getViewModelFactory();
            case 1:
                return getViewModelFactory();
            case 2:
                return getViewModelFactory();
            case 3:
                return getViewModelFactory();
            case 4:
                return getViewModelFactory();
            case 5:
                return getViewModelFactory();
            case 6:
                return getViewModelFactory();
            case 7:
                return getViewModelFactory();
            case 8:
                return getViewModelFactory();
            case 9:
                return getViewModelFactory();
            case 10:
                return getViewModelFactory();
            case 11:
                return getViewModelFactory();
            case 12:
                return getViewModelFactory();
            case 13:
                return getViewModelFactory();
            default:
                // Negative and large tags also reach getViewModelFactory through this default.
                return getViewModelFactory();
        }
    }

    /**
     * Only stores the fragment, owner value and tag. No lookup runs until c() or
     * getViewModelFactory is called, so construction touches neither argument.
     */
    public ViewModelFactorySupplier(Fragment fragment, sh.d_2 lazy, int tag) {
        super(0);
        this.tag = tag;
        // Kept as given with no null check, so a null fragment fails only when the fallback path
        // dereferences it.
        this.fragment = fragment;
        this.owner = lazy;
    }
}
