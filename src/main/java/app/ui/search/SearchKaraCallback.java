/*
 * A single Function1 serves two callbacks, chosen by kind. Kind 0 takes a DataState and refreshes
 * the fragment's result adapter. Any other kind takes a String and shows it in the layout's error
 * text. Every call returns the Unit instance.
 */
package app.ui.search;

import com.braterio.karaoke.ui.screen.home.karaoke.search.SearchKaraFragment;

import app.search.adapter.SearchResultAdapter;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import app.databinding.SearchLayoutBinding;

import app.karaoke.model.SearchKaraModel;

import state.NotLoadedState;
import state.DataState;
import state.LoadedState;

import util.UnitObject;

public final class SearchKaraCallback extends Lambda implements Function1 {
   public final int kind;

   public final SearchKaraFragment fragment;

   public SearchKaraCallback(SearchKaraFragment fragment, int kind) {
      super(1);
      this.kind = kind;
      this.fragment = fragment;
   }

   public final Object invoke(Object value) {

      Object obj;

      switch (this.kind) {
         case 0:
            DataState event = (DataState) value;
            // A null event, or a state that is neither loaded nor not-loaded, leaves the adapter
            // untouched.
            if (event != null) {
               if (event instanceof LoadedState) {
                  SearchResultAdapter adapter = fragment.getResultAdapter();
                  // Here LoadedState carries the results, and its value must be a SearchKaraModel.
                  adapter.results = (SearchKaraModel) ((LoadedState) event).data;
                  adapter.notifyDataSetChanged();
               } else if (event instanceof NotLoadedState) {
                  SearchResultAdapter adapter = fragment.getResultAdapter();
                  // Dropping the results and notifying makes the list show nothing until the next
                  // loaded state.
                  adapter.results = null;
                  adapter.notifyDataSetChanged();
               }
            }
            obj = UnitObject.INSTANCE;
            break;
         default:
            // Any non-zero kind lands here, and a value that is not a String throws
            // ClassCastException.
            String text = (String) value;
            ((SearchLayoutBinding) fragment.getBinding()).errorText.setText(text);
            obj = UnitObject.INSTANCE;
      }
      return obj;
   }
}
