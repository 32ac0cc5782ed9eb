/*
 * Stand-in for androidx.databinding.DataBinderMapper (databinding-runtime, not served): turns an
 * inflated layout into its binding: getDataBinder for one root view or for the roots of a <merge>.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(View[] views, int layoutId);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
