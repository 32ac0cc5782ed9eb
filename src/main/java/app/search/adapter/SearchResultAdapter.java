/*
 * Lays out karaoke search results as one flat list of up to three sections, songs, playlists and
 * artists, each preceded by a header row only when it has entries. getItemCount and
 * getItemViewType derive that layout from the results field alone, onCreateViewHolder maps each
 * view type to a header or item holder, and onBindViewHolder hands the position to that holder,
 * which maps it back to an index within its section. The public results and callback fields are
 * read directly by those holders and their click listeners.
 */
package app.search.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseBindingAdapter;

import com.abnteam.karaokeofflinesinglyrics.R;

import app.databinding.ItemListBinding;
import app.databinding.NumCategoryBinding;

import app.ui.search.SearchKaraItemClickHandler;

import app.karaoke.model.SearchKaraModel;

public final class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives item clicks; the click listeners check it for null and do nothing while it is
     * unset.
     */
    public SearchKaraItemClickHandler callback;

    public SearchKaraModel results;

    @Override
    public int getItemCount() {
        // Null results give an empty list. For example 2 songs, 1 playlist and 2 artists give 5
        // entries plus 3 headers, so 8 rows.
        int itemCount = 0;
        SearchKaraModel searchKaraModel = this.results;
        if (searchKaraModel != null) {
            itemCount = searchKaraModel.songs.size()
                    + searchKaraModel.artists.size()
                    + searchKaraModel.playlists.size();

            if (!searchKaraModel.songs.isEmpty()) itemCount += 1;
            if (!searchKaraModel.playlists.isEmpty()) itemCount += 1;
            if (!searchKaraModel.artists.isEmpty()) itemCount += 1;
        }
        return itemCount;
    }

    // Sections in order: songs, playlists, artists.
    // Headers are 3 (songs), 4 (playlists), 5 (artists); items are 0 (song), 1 (playlist), 2 (artist).
    @Override
    public int getItemViewType(int position) {
        // Tracing that example: 0 is the songs header, 1 and 2 are songs, 3 the playlists header,
        // 4 a playlist, 5 the artists header and 6 and 7 artists. A position not matched by an
        // earlier branch ends at the final return of 4, the playlists header.
        SearchKaraModel searchKaraModel = this.results;
        Intrinsics.checkNotNull(searchKaraModel);
        if (!searchKaraModel.songs.isEmpty()) {
            // Position 0 is the header, so positions 1 through songs.size() inclusive are songs.
            if (position <= searchKaraModel.songs.size()) {
                return position == 0 ? 3 : 0;
            }
            if (searchKaraModel.playlists.isEmpty()) {
                if (position == searchKaraModel.songs.size() + 1) {
                    return 5;
                }
                return 2;
            }
            if (position > searchKaraModel.songs.size() + searchKaraModel.playlists.size() + 1) {
                if (position == searchKaraModel.songs.size() + searchKaraModel.playlists.size() + 2) {
                    return 5;
                }
                return 2;
            }
            if (position != searchKaraModel.songs.size() + 1) {
                return 1;
            }
        } else {
            if (searchKaraModel.playlists.isEmpty()) {
                if (position == 0) {
                    return 5;
                }
                return 2;
            }
            if (position > searchKaraModel.playlists.size()) {
                if (!searchKaraModel.artists.isEmpty() && position == searchKaraModel.playlists.size() + 1) {
                    return 5;
                }
                return 2;
            }
            if (position != 0) {
                return 1;
            }
        }
        return 4;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        switch (viewType) {
            case 0: {
                // View types 0, 1 and 2 map to holder types 2, 1 and 0, because
                // SearchSongViewHolder numbers artist, playlist and song the other way round.
                ItemListBinding binding = ItemListBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                return new SearchSongViewHolder(this, binding, 2);
            }
            case 1: {
                ItemListBinding binding = ItemListBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                return new SearchSongViewHolder(this, binding, 1);
            }
            case 2: {
                ItemListBinding binding = ItemListBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                return new SearchSongViewHolder(this, binding, 0);
            }
            default: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // Every other view type is a header; the view type itself, 3, 4 or 5, becomes the
                // header's type and decides which count it shows.
                NumCategoryBinding binding = (NumCategoryBinding) ViewDataBinding.inflateInternal(
                        inflater, R.layout.item_search_header, parent, false, null);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026lse\n                    )");
                return new SearchHeaderViewHolder(this, binding, viewType);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only holders deriving from BaseBindingAdapter are bound; both kinds created here do, and
        // each reads the results and derives its own index from the position.
        if (holder instanceof BaseBindingAdapter) {
            ((BaseBindingAdapter) holder).bind(position);
        }
    }

}
