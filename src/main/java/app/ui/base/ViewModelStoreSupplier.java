/*
 * Supplies the ViewModelStore of a store owner that e_2.e resolves from the owner value on each
 * call. c() is the di.a_2 entry point and forwards to getViewModelStore2. Both methods switch on
 * the tag, but every branch does the same thing.
 */
package app.ui.base;

import androidx.lifecycle.ViewModelStore;

import com.bumptech.glide.e_2;

import ei.k_2;

public final class ViewModelStoreSupplier extends k_2 implements di.a_2 {
    public final int tag;
    public final sh.d_2 owner;

    /**
     * Returns whatever getViewModelStore reports for the resolved owner. There is no fallback, so
     * a null owner fails here with NullPointerException.
     */
    public final ViewModelStore getViewModelStore2() {
        switch (tag) {
            case 0:
                // Resolved at call time, so the owner may become ready after this supplier is
                // built, and the store is fetched afresh on each call.
                return e_2.e(owner).getViewModelStore();
            case 1:
                return e_2.e(owner).getViewModelStore();
            case 2:
                return e_2.e(owner).getViewModelStore();
            case 3:
                return e_2.e(owner).getViewModelStore();
            case 4:
                return e_2.e(owner).getViewModelStore();
            case 5:
                return e_2.e(owner).getViewModelStore();
            case 6:
                return e_2.e(owner).getViewModelStore();
            case 7:
                return e_2.e(owner).getViewModelStore();
            case 8:
                return e_2.e(owner).getViewModelStore();
            case 9:
                return e_2.e(owner).getViewModelStore();
            case 10:
                return e_2.e(owner).getViewModelStore();
            case 11:
                return e_2.e(owner).getViewModelStore();
            case 12:
                return e_2.e(owner).getViewModelStore();
            case 13:
                return e_2.e(owner).getViewModelStore();
            // Negative tags and tags above 13 land here with the same result.
            default:
                return e_2.e(owner).getViewModelStore();
        }
    }

    @Override
    public final Object c() {
        switch (tag) {
            case 0:
                return getViewModelStore2();
            case 1:
                return getViewModelStore2();
            case 2:
                return getViewModelStore2();
            case 3:
                return getViewModelStore2();
            case 4:
                return getViewModelStore2();
            case 5:
                return getViewModelStore2();
            case 6:
                return getViewModelStore2();
            case 7:
                return getViewModelStore2();
            case 8:
                return getViewModelStore2();
            case 9:
                return getViewModelStore2();
            case 10:
                return getViewModelStore2();
            case 11:
                return getViewModelStore2();
            case 12:
                return getViewModelStore2();
            case 13:
                return getViewModelStore2();
            default:
                return getViewModelStore2();
        }
    }

    /**
     * Only stores the owner value and tag; nothing is resolved until a method is called.
     */
    public ViewModelStoreSupplier(sh.d_2 lazy, int tag) {
        super(0);
        this.tag = tag;
        this.owner = lazy;
    }
}
