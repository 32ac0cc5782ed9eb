/*
 * Supplies ViewModel creation extras on demand. Each call resolves a store owner from the owner
 * value through e_2.e. If that owner implements HasDefaultViewModelProviderFactory, its default
 * creation extras are returned; otherwise the static u1.a_2.b value is. The c() method is the
 * di.a_2 entry point and forwards to getCreationExtras. Both methods switch on a stored tag, yet
 * every branch runs the same code, so any tag gives the same result, and nothing is cached between
 * calls.
 */
package app.ui.base;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bumptech.glide.e_2;

import ei.k_2;

/**
 * Instances are built from an owner value and a tag and are used through the di.a_2 interface,
 * whose c() hands back an Object.
 */
public final class CreationExtrasSupplier extends k_2 implements di.a_2 {
    /**
     * Both methods switch on this value, and every value, including those outside 0 to 13, leads
     * to the same branch body.
     */
    public final int tag;
    /**
     * Passed unchanged to e_2.e on every call; this class never reads it any other way.
     */
    public final sh.d_2 owner;

    /**
     * Returns the owner's default creation extras, or the u1.a_2.b fallback when the resolved
     * owner does not implement HasDefaultViewModelProviderFactory. For example, an owner that only
     * implements ViewModelStoreOwner yields u1.a_2.b.
     */
    public final u1.b_2 getCreationExtras() {
        // The fourteen numbered cases and the default are identical copies, so editing one case
        // changes behaviour only for that tag.
        switch (tag) {
            case 0: {
                // Resolution happens at call time rather than in the constructor, so the owner
                // need not be ready when this object is built.
                ViewModelStoreOwner storeOwner = e_2.e(owner);
                // A null storeOwner also fails the instanceof test, so it lands on the fallback
                // rather than throwing here.
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                // Whatever the owner's getDefaultViewModelCreationExtras returns is passed through
                // unchanged, with no null check.
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : u1.a_2.b;
            }
            case 1: {
                ViewModelStoreOwner storeOwner = e_2.e(owner);
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : u1.a_2.b;
            }
            case 2: {
                ViewModelStoreOwner storeOwner = e_2.e(owner);
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : u1.a_2.b;
            }
            case 3: {
                ViewModelStoreOwner storeOwner = e_2.e(owner);
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : u1.a_2.b;
            }
            case 4: {
                ViewModelStoreOwner storeOwner = e_2.e(owner);
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : u1.a_2.b;
            }
            case 5: {
                ViewModelStoreOwner storeOwner = e_2.e(owner);
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : u1.a_2.b;
            }
            case 6: {
                ViewModelStoreOwner storeOwner = e_2.e(owner);
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : u1.a_2.b;
            }
            case 7: {
                ViewModelStoreOwner storeOwner = e_2.e(owner);
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : u1.a_2.b;
            }
            case 8: {
                ViewModelStoreOwner storeOwner = e_2.e(owner);
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : u1.a_2.b;
            }
            case 9: {
                ViewModelStoreOwner storeOwner = e_2.e(owner);
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : u1.a_2.b;
            }
            case 10: {
                ViewModelStoreOwner storeOwner = e_2.e(owner);
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : u1.a_2.b;
            }
            case 11: {
                ViewModelStoreOwner storeOwner = e_2.e(owner);
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : u1.a_2.b;
            }
            case 12: {
                ViewModelStoreOwner storeOwner = e_2.e(owner);
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : u1.a_2.b;
            }
            case 13: {
                ViewModelStoreOwner storeOwner = e_2.e(owner);
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : u1.a_2.b;
            }
            // Negative tags and tags above 13 reach this branch and behave exactly like the
            // numbered cases.
            default: {
                ViewModelStoreOwner storeOwner = e_2.e(owner);
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : u1.a_2.b;
            }
        }
    }

    @Override
    public final Object c() {
        switch (tag) {
            case 0:
                return getCreationExtras();
            case 1:
                return getCreationExtras();
            case 2:
                return getCreationExtras();
            case 3:
                return getCreationExtras();
            case 4:
                return getCreationExtras();
            case 5:
                return getCreationExtras();
            case 6:
                return getCreationExtras();
            case 7:
                return getCreationExtras();
            case 8:
                return getCreationExtras();
            case 9:
                return getCreationExtras();
            case 10:
                return getCreationExtras();
            case 11:
                return getCreationExtras();
            case 12:
                return getCreationExtras();
            case 13:
                return getCreationExtras();
            default:
                return getCreationExtras();
        }
    }

    /**
     * Only stores its arguments; no owner is resolved until c() or getCreationExtras is called.
     */
    public CreationExtrasSupplier(sh.d_2 lazy, int tag) {
        super(0);
        this.tag = tag;
        this.owner = lazy;
    }
}
