/*
 * A click listener with two behaviours, chosen by kind. Kind 0 navigates up from the fragment. Any
 * other kind resets the search: it empties the search field, drops the adapter's results and
 * refreshes the list, then takes focus away from the field.
 */
package app.ui.search;

import android.view.View;

import com.braterio.karaoke.ui.screen.home.karaoke.search.SearchKaraFragment;

import app.search.adapter.SearchResultAdapter;

import app.databinding.SearchLayoutBinding;

import androidx.navigation.fragment.NavHostFragment;

public final class SearchKaraClickListener implements View.OnClickListener {
   public final int kind;
   public final SearchKaraFragment fragment;

   public SearchKaraClickListener(SearchKaraFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      SearchKaraFragment fragment = this.fragment;
      switch (this.kind) {
         case 0:
            NavHostFragment.findNavController(fragment).navigateUp();
            break;
         default:
            ((SearchLayoutBinding) fragment.getBinding()).searchEdit.setText(null);
            SearchResultAdapter adapter = fragment.getResultAdapter();
            adapter.results = null;
            adapter.notifyDataSetChanged();
            ((SearchLayoutBinding) fragment.getBinding()).searchEdit.clearFocus();
      }

   }
}
