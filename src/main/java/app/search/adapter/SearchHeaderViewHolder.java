/*
 * Renders a section header row in a search results list as a count of that section's entries.
 * Either of two result adapters can build it; the constructor used fixes source, and bind reads
 * that adapter's current results on every call, so the count follows whatever list the adapter
 * holds at bind time. The header type picks both which list is counted and which plural resource
 * formats the count.
 */
package app.search.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseBindingAdapter;

import com.abnteam.karaokeofflinesinglyrics.R;

import app.databinding.NumCategoryBinding;

import app.karaoke.model.SearchKaraModel;

import app.search.SearchMusicModel;

import app.search.listeners.SearchResultsAdapter;

public final class SearchHeaderViewHolder extends BaseBindingAdapter {
    // 0: owned by a SearchResultAdapter, 1: owned by a SearchResultsAdapter
    public final int source;
    /**
     * Stored as the general adapter type and cast back in bind according to source, so source and
     * the adapter's actual class must match.
     */
    public final RecyclerView.Adapter<?> adapter;
    /**
     * Header view type: 3 and 4 select specific lists, and any other value falls to the default
     * branches in bind.
     */
    public final int type;

    public SearchHeaderViewHolder(SearchResultsAdapter adapter, NumCategoryBinding binding, int type) {
        super(binding);
        this.source = 1;
        this.adapter = adapter;
        this.type = type;
    }

    /**
     * The position argument is not used; the count depends only on source, type and the adapter's
     * results, which must be non-null or checkNotNull throws.
     */
    @Override
    public void bind(int position) {
        int number;
        switch (source) {
            case 0: {
                SearchKaraModel searchKaraModel = ((SearchResultAdapter) adapter).results;
                Intrinsics.checkNotNull(searchKaraModel);
                switch (type) {
                    case 3:
                        number = searchKaraModel.songs.size();
                        break;
                    case 4:
                        number = searchKaraModel.playlists.size();
                        break;
                    default:
                        number = searchKaraModel.artists.size();
                        break;
                }
                break;
            }
            default: {
                SearchMusicModel searchMusicModel = ((SearchResultsAdapter) adapter).results;
                Intrinsics.checkNotNull(searchMusicModel);
                switch (type) {
                    case 3:
                        number = searchMusicModel.songs.size();
                        break;
                    case 4:
                        number = searchMusicModel.artists.size();
                        break;
                    default:
                        number = searchMusicModel.albums.size();
                        break;
                }
                break;
            }
        }
        NumCategoryBinding numCategoryBinding = (NumCategoryBinding) this.binding;
        TextView textView = numCategoryBinding.numberText;
        Resources resources = textView.getContext().getResources();
        // The plural resource depends only on type, not on source: for example a type 5 header
        // over 2 entries formats album_count with quantity 2, whichever adapter built it.
        int pluralRes = R.plurals.album_count;
        switch (type) {
            case 3:
                pluralRes = R.plurals.song_count;
                break;
            case 4:
                pluralRes = R.plurals.artist_count;
                break;
        }
        // The count is passed both as the quantity that picks the plural form and as the format
        // argument shown in the text.
        String result = resources.getQuantityString(pluralRes, number, number);
        textView.setText(result);
    }

    public SearchHeaderViewHolder(SearchResultAdapter adapter, NumCategoryBinding binding, int type) {
        super(binding);
        this.source = 0;
        this.adapter = adapter;
        this.type = type;
    }
}
