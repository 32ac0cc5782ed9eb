/*
 * Stand-in for androidx.databinding.DataBinderMapper (databinding-runtime, not served): turns an
 * inflated layout into its binding. The generated mappers of this app override it under the
 * names R8 gave the two getDataBinder methods: b for one root view, c for the roots of a <merge>.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding b(View view, int layoutId);

    public abstract ViewDataBinding c(View[] views, int layoutId);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
