/*
 * Lays out search results as one flat list of up to three sections, songs then artists then
 * albums, each preceded by a header row when it is non-empty. getItemCount and getItemViewType
 * compute the section boundaries from the sizes in results. onCreateViewHolder maps each view type
 * to a header holder or to a ResultViewHolder of the matching kind. onBindViewHolder hands the raw
 * position to that holder, which converts it to a list index itself, and song clicks flow back out
 * through clickListener.
 */
package app.search.listeners;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.abnteam.karaokeofflinesinglyrics.R;

import app.databinding.ItemListBinding;
import app.databinding.NumCategoryBinding;
import app.search.SearchMusicModel;
import app.search.adapter.SearchHeaderViewHolder;

import searchscreen.SearchResultClick;

import kotlin.jvm.internal.Intrinsics;

import base.BaseBindingAdapter;

public final class SearchResultsAdapter extends RecyclerView.Adapter {
    /**
     * Receives song clicks from ItemClickListener; when it is null, those taps are ignored.
     */
    public SearchResultClick clickListener;
    /**
     * Until results is set the list is empty, because getItemCount returns 0 for null.
     */
    public SearchMusicModel results;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        SearchMusicModel searchMusicModel = this.results;
        int count = 0;
        if (searchMusicModel != null) {
            // Sum of the three list sizes plus one header for each non-empty list. For example, 3
            // songs, 2 artists and 1 album give 6 + 3 = 9 rows.
            int size = searchMusicModel.songs.size();
            Intrinsics.checkNotNull(this.results);
            int size2 = this.results.albums.size() + size;
            Intrinsics.checkNotNull(this.results);
            count = this.results.artists.size() + size2;
            // One header row per non-empty section
            Intrinsics.checkNotNull(this.results);
            if (!this.results.songs.isEmpty()) {
                count++;
            }
            Intrinsics.checkNotNull(this.results);
            if (!this.results.artists.isEmpty()) {
                count++;
            }
            Intrinsics.checkNotNull(this.results);
            if (!this.results.albums.isEmpty()) {
                count++;
            }
        }
        return count;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // View types are 0 song, 1 artist, 2 album, 3 songs header, 4 artists header and 5 albums
        // header. results is non-null here, because RecyclerView asks only for positions below
        // getItemCount, which is 0 while results is null.
        Intrinsics.checkNotNull(this.results);
        if (!this.results.songs.isEmpty()) {
            Intrinsics.checkNotNull(this.results);
            // Positions 0 to songs.size cover the songs header and the songs.
            if (position <= this.results.songs.size()) {
                return position == 0 ? 3 : 0;
            }
            Intrinsics.checkNotNull(this.results);
            if (this.results.artists.isEmpty()) {
                Intrinsics.checkNotNull(this.results);
                if (position == this.results.songs.size() + 1) {
                    return 5;
                }
                return 2;
            }
            Intrinsics.checkNotNull(this.results);
            int size = this.results.songs.size();
            Intrinsics.checkNotNull(this.results);
            // With 3 songs and 2 artists, position 4 is the artists header, 5 and 6 are artists, 7
            // (3 + 2 + 2) is the albums header and 8 onward are albums.
            if (position > this.results.artists.size() + size + 1) {
                Intrinsics.checkNotNull(this.results);
                int size2 = this.results.songs.size();
                Intrinsics.checkNotNull(this.results);
                if (position == this.results.artists.size() + size2 + 2) {
                    return 5;
                }
                return 2;
            }
            Intrinsics.checkNotNull(this.results);
            if (position != this.results.songs.size() + 1) {
                return 1;
            }
        } else {
            Intrinsics.checkNotNull(this.results);
            if (this.results.artists.isEmpty()) {
                if (position == 0) {
                    return 5;
                }
                return 2;
            }
            Intrinsics.checkNotNull(this.results);
            // Without songs, the artists header is position 0 and the albums header is
            // artists.size + 1.
            if (position > this.results.artists.size()) {
                Intrinsics.checkNotNull(this.results);
                if (!this.results.albums.isEmpty()) {
                    Intrinsics.checkNotNull(this.results);
                    if (position == this.results.artists.size() + 1) {
                        return 5;
                    }
                }
                return 2;
            }
            if (position != 0) {
                return 1;
            }
        }
        // Reached only for the artists header: position songs.size + 1 when songs exist, otherwise
        // position 0.
        return 4;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only holders extending BaseBindingAdapter are bound, and each receives the adapter
        // position rather than a list index.
        if (holder instanceof BaseBindingAdapter) {
            ((BaseBindingAdapter) holder).bind(position);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (viewType == 0) {
            ItemListBinding inflate = ItemListBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            // View type 0 (song) becomes holder kind 2, which ResultViewHolder treats as a song
            // row.
            return new ResultViewHolder(this, inflate, 2);
        }
        if (viewType != 1) {
            if (viewType != 2) {
                // Types 3, 4 and 5 share the item_search_header layout, and the view type is
                // passed to the header holder unchanged.
                NumCategoryBinding headerBinding = (NumCategoryBinding) ViewDataBinding.inflateInternal(LayoutInflater.from(viewGroup.getContext()), R.layout.item_search_header, viewGroup, false, null);
                Intrinsics.checkNotNullExpressionValue(headerBinding, "inflate(\n               \u2026lse\n                    )");
                return new SearchHeaderViewHolder(this, headerBinding, viewType);
            }
            ItemListBinding inflate2 = ItemListBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            // View type 2 (album) becomes holder kind 0.
            return new ResultViewHolder(this, inflate2, 0);
        }
        ItemListBinding inflate3 = ItemListBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        Intrinsics.checkNotNullExpressionValue(inflate3, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        // View type 1 (artist) keeps kind 1.
        return new ResultViewHolder(this, inflate3, 1);
    }
}
