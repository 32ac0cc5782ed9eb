/*
 * Success result of type Result that carries one body object, set from the constructor argument.
 * Equality and hashing depend only on that body.
 */
package app.result;

import com.ixbevia.nextlibabc.data.api.model.ads.AdsModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * body is declared as Object, so readers must cast it back to AdsModel to use it.
 */
public final class DataSuccess extends Result {
    public final Object body;

    public DataSuccess(AdsModel adsModel) {
        super();
        this.body = adsModel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataSuccess)) {
            return false;
        }
        DataSuccess dataSuccess = (DataSuccess) obj;
        // Null-safe comparison: two results that both have a null body are equal.
        if (!Intrinsics.areEqual(this.body, dataSuccess.body)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object body = this.body;
        // Returns 0 for a null body, which matches equals treating two null bodies as equal.
        return body == null ? 0 : body.hashCode();
    }

    @Override
    public final String toString() {
        return "DataSuccess(body=" + this.body + ")";
    }
}
