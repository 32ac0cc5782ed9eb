/*
 * Abstract data binding base for the search screen. It holds the search widgets as final fields
 * and a mutable BaseViewModel, which SearchBinding reads at the start of each executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import viewmodel.BaseViewModel;

public abstract class SearchLayoutBinding extends ViewDataBinding {
    /**
     * This field is not final and is not set by the constructor; while it is null, SearchBinding
     * sets both visibilities to GONE.
     */
    public BaseViewModel searchViewModel;
    public final TextView titleText;
    public final ImageButton clearButton;
    public final AppCompatEditText searchEdit;
    public final RecyclerView resultList;
    public final TextView errorText;

    public SearchLayoutBinding(View rootView, TextView titleText, ImageButton clearButton, AppCompatEditText searchEdit, RecyclerView resultList, TextView errorText) {
        super(2, rootView, null);

        this.titleText = titleText;
        this.clearButton = clearButton;
        this.searchEdit = searchEdit;
        this.resultList = resultList;
        this.errorText = errorText;
    }

}
