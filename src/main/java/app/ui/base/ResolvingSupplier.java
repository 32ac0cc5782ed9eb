/*
 * Adapts the value of another di.a_2 supplier according to a tag. Tags 0 to 14 cast it to
 * ViewModelStoreOwner. Tag 15 unwraps it, tag 16 transforms it, and every other tag reads it as a
 * list. Each call invokes source.c() again, so nothing is cached here.
 */
package app.ui.base;

import androidx.lifecycle.ViewModelStoreOwner;

import bk.m_2;

import ei.k_2;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import th.p_2;
import th.r_2;

public final class ResolvingSupplier extends k_2 implements di.a_2 {
    public final int tag;
    public final di.a_2 source;

    /**
     * Every case does the same cast, so a source returning a non-null value of another type fails
     * here with ClassCastException.
     */
    public final ViewModelStoreOwner resolve() {
        switch (tag) {
            case 0:
                return (ViewModelStoreOwner) source.c();
            case 1:
                return (ViewModelStoreOwner) source.c();
            case 2:
                return (ViewModelStoreOwner) source.c();
            case 3:
                return (ViewModelStoreOwner) source.c();
            case 4:
                return (ViewModelStoreOwner) source.c();
            case 5:
                return (ViewModelStoreOwner) source.c();
            case 6:
                return (ViewModelStoreOwner) source.c();
            case 7:
                return (ViewModelStoreOwner) source.c();
            case 8:
                return (ViewModelStoreOwner) source.c();
            case 9:
                return (ViewModelStoreOwner) source.c();
            case 10:
                return (ViewModelStoreOwner) source.c();
            case 11:
                return (ViewModelStoreOwner) source.c();
            case 12:
                return (ViewModelStoreOwner) source.c();
            case 13:
                return (ViewModelStoreOwner) source.c();
            default:
                return (ViewModelStoreOwner) source.c();
        }
    }

    @Override
    public final Object c() {
        // Declared before the try so that both the normal path and the catch can assign it before
        // the single return.
        List list;
        // Tags 0 to 14 go through resolve, and tags 15 and 16 have their own handling. Negative
        // tags and tags above 16 take the list path.
        switch (tag) {
            case 0:
                return resolve();
            case 1:
                return resolve();
            case 2:
                return resolve();
            case 3:
                return resolve();
            case 4:
                return resolve();
            case 5:
                return resolve();
            case 6:
                return resolve();
            case 7:
                return resolve();
            case 8:
                return resolve();
            case 9:
                return resolve();
            case 10:
                return resolve();
            case 11:
                return resolve();
            case 12:
                return resolve();
            case 13:
                return resolve();
            case 14:
                return resolve();
            case 15:
                m_2 value = (m_2) source.c();
                // Only bk.a_2 values are replaced by their h() result; any other m_2, including
                // null, is returned as it came.
                return value instanceof bk.a_2 ? ((bk.a_2) value).h() : value;
            case 16:
                // Here the source result must be an Iterable; it is handed whole to p_2.F0.
                return p_2.F0((Iterable) source.c());
            default:
                try {
                    // the supplier may throw this without declaring it; this lets the catch below compile
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // A non-null result that is not a List throws ClassCastException, which the
                    // catch does not handle.
                    list = (List) source.c();
                } catch (SSLPeerUnverifiedException ignored) {
                    // On that exception the static r_2.c value is returned in place of the
                    // source's list.
                    list = r_2.c;
                }
                return list;
        }
    }

    public ResolvingSupplier(di.a_2 initializerFunction, int tag) {
        super(0);
        this.tag = tag;
        this.source = initializerFunction;
    }
}
