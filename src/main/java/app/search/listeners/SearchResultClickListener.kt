/*
 * Handles a tap on an album or artist search result. It hides the search field's soft keyboard,
 * then asks the main activity to open the item by passing an ItemOpenCallback to loadAndShowAd.
 */
package app.search.listeners

import android.content.Context
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.main.actions.ItemOpenCallback
import app.ui.click.DebouncedClickListener
import com.braterio.karaoke.model.local.Album
import com.braterio.karaoke.model.local.Artist
import com.braterio.karaoke.ui.activity.main.MainActivity
import com.braterio.karaoke.ui.screen.home.mymusic.search.SearchFragment

class SearchResultClickListener(
    val adapter: SearchResultsAdapter,
    position: Int,
    val item: Parcelable,
    val type: Int
) :
    DebouncedClickListener() {
    /**
     * Does nothing when the adapter has no clickListener. The item must match the type, an Album
     * for 0 and an Artist otherwise, or the cast throws ClassCastException.
     */
    override fun onDebouncedClick(view: View) {
        // Type 0 is an album result, every other type an artist result
        when (type) {
            0 ->
                adapter.clickListener?.let {
                    val album = item as Album
                    val fragment: SearchFragment = it.fragment
                    val searchField = fragment.binding.searchEdit
                    val inputMethodManager =
                        searchField.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Closes the keyboard before the item opens, using the search field's window
                    // token and no flags.
                    inputMethodManager.hideSoftInputFromWindow(searchField.windowToken, 0)
                    val activity: MainActivity = fragment.mainActivity
                    activity.loadAndShowAd(ItemOpenCallback(album.id, activity, 1))
                }

            else ->
                adapter.clickListener?.let {
                    val artist = item as Artist
                    val fragment: SearchFragment = it.fragment
                    val searchField = fragment.binding.searchEdit
                    val inputMethodManager =
                        searchField.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(searchField.windowToken, 0)
                    val activity: MainActivity = fragment.mainActivity
                    // Code 2 marks an artist in the callback, where the album branch passes 1;
                    // both branches pass the item's id.
                    activity.loadAndShowAd(ItemOpenCallback(artist.id, activity, 2))
                }
        }
    }
}
