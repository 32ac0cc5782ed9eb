/*
 * Fills a shared list-row layout for one search result, acting as an album, artist or song row
 * depending on the kind the adapter chose when it created the holder. Each bind turns the adapter
 * position into an index into the matching results list by subtracting the rows that come before
 * that section. It then sets the text, highlights the search keyword in the name, loads artwork
 * from the media store album-art URI through Glide, and wires click listeners that carry the list
 * index back to the adapter.
 */
package app.search.listeners;

import android.content.ContentUris;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.color.MaterialColors;
import androidx.core.content.ContextCompat;
import app.search.KeywordHighlight;
import com.braterio.karaoke.model.local.Album;
import com.braterio.karaoke.model.local.Artist;
import com.braterio.karaoke.model.local.Song;

import java.util.ArrayList;

import app.databinding.ItemListBinding;

import kotlin.jvm.internal.Intrinsics;

import base.BaseBindingAdapter;

public final class ResultViewHolder extends BaseBindingAdapter {
    public final SearchResultsAdapter adapter;
    public final int kind;

    /**
     * kind is 0 for albums, 1 for artists and any other value for songs; the adapter maps its view
     * types 2, 1 and 0 onto these.
     */
    public ResultViewHolder(SearchResultsAdapter searchResultsAdapter, ItemListBinding itemListBinding, int kind) {
        super(itemListBinding);
        this.kind = kind;
        this.adapter = searchResultsAdapter;
    }

    @Override // base.BaseBindingAdapter
    public final void bind(int index) {
        ItemListBinding itemListBinding;
        SearchResultClickListener clickListener;
        switch (this.kind) {
            case 0:
                ItemListBinding itemListBinding2 = (ItemListBinding) this.binding;
                final SearchResultsAdapter searchResultsAdapter = this.adapter;
                // Albums follow the songs and artists sections and their headers
                int size = ((((index - searchResultsAdapter.results.songs.size()) - searchResultsAdapter.results.artists.size()) - (!searchResultsAdapter.results.songs.isEmpty() ? 1 : 0)) - (!searchResultsAdapter.results.artists.isEmpty() ? 1 : 0)) - 1;
                // size is the album index. With 3 songs and 2 artists, the albums header sits at
                // position 7, so position 8 gives 8 - 3 - 2 - 1 - 1 - 1 = 0, where the last 1 is
                // the albums header itself.
                final Album album = (Album) searchResultsAdapter.results.albums.get(size);
                String str2 = album.getName();
                itemListBinding2.tvName.setText(str2);
                itemListBinding2.tvDes.setText(album.getArtistName());
                // Album rows hide the more button; 8 is View.GONE, so it also takes no space.
                itemListBinding2.btMore.setVisibility(8);
                TextView textView = itemListBinding2.tvName;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvName");
                KeywordHighlight.highlight(textView, searchResultsAdapter.results.keyWord);
                // centerCrop fills the thumbnail and dontAnimate turns off Glide's transition, so
                // recycled rows swap images without a fade.
                RequestManager requestManager = Glide.with(itemListBinding2.getRoot().getContext());
                // Artwork comes from the first track's album id, so the album needs at least one
                // track or get(0) throws.
                long albumId = ((Song) album.getTracks().get(0)).getAlbumId();
                Uri uri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
                Intrinsics.checkNotNullExpressionValue(uri, "withAppendedId(sArtworkUri, albumId.toLong())");
                ((RequestBuilder) ((RequestBuilder) requestManager.load(uri).centerCrop()).dontAnimate()).into(itemListBinding2.imThumb);
                // The listener gets the album index, not the adapter position, together with the
                // Album and kind 0.
                clickListener = new SearchResultClickListener(searchResultsAdapter, size, album, 0);
                itemListBinding = itemListBinding2;
                View rootView = itemListBinding.rootLayout;
                rootView.setOnClickListener(clickListener);
                return;
            case 1:
                ItemListBinding itemListBinding3 = (ItemListBinding) this.binding;
                final SearchResultsAdapter searchResultsAdapter2 = this.adapter;
                // Artists follow the songs section and its header
                int size2 = ((index - searchResultsAdapter2.results.songs.size()) - (!searchResultsAdapter2.results.songs.isEmpty() ? 1 : 0)) - 1;
                // size2 is the artist index. With 3 songs the artists header is position 4, so
                // position 5 gives 5 - 3 - 1 - 1 = 0. With no songs the header is position 0, and
                // position 1 gives 1 - 0 - 0 - 1 = 0.
                final Artist artist = (Artist) searchResultsAdapter2.results.artists.get(size2);
                String str3 = artist.getName();
                itemListBinding3.tvName.setText(str3);
                View rootView2 = itemListBinding3.rootLayout;
                Resources resources = rootView2.getContext().getResources();
                ArrayList songs = artist.getSongs();
                // The song count is passed twice: once to pick the plural form and once as the
                // format argument.
                String quantityString = resources.getQuantityString(R.plurals.song_count, songs.size(), Integer.valueOf(songs.size()));
                itemListBinding3.tvDes.setText(quantityString);
                itemListBinding3.btMore.setVisibility(8);
                TextView textView2 = itemListBinding3.tvName;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvName");
                KeywordHighlight.highlight(textView2, searchResultsAdapter2.results.keyWord);
                RequestManager requestManager2 = Glide.with(itemListBinding3.getRoot().getContext());
                // The thumbnail needs the artist to have at least one song, since get(0) throws on
                // an empty list.
                long albumId2 = ((Song) songs.get(0)).getAlbumId();
                Uri uri2 = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId2);
                Intrinsics.checkNotNullExpressionValue(uri2, "withAppendedId(sArtworkUri, albumId.toLong())");
                ((RequestBuilder) ((RequestBuilder) requestManager2.load(uri2).centerCrop()).dontAnimate()).into(itemListBinding3.imThumb);
                rootView2.setOnClickListener(new SearchResultClickListener(searchResultsAdapter2, size2, artist, 1));
                return;
            default:
                ItemListBinding itemListBinding4 = (ItemListBinding) this.binding;
                final SearchResultsAdapter searchResultsAdapter3 = this.adapter;
                // Songs are only bound when the songs section is non-empty, and it always comes
                // first. Its header is therefore position 0, and one subtraction gives the song
                // index: position 1 is song 0.
                final int position = index - 1;
                itemListBinding4.tvName.setText(((Song) searchResultsAdapter3.results.songs.get(position)).getName());
                itemListBinding4.tvDes.setText(((Song) searchResultsAdapter3.results.songs.get(position)).getArtistName());
                View root = itemListBinding4.getRoot();
                RequestManager requestManager3 = Glide.with(root.getContext());
                long albumId3 = ((Song) searchResultsAdapter3.results.songs.get(position)).getAlbumId();
                Uri uri3 = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId3);
                Intrinsics.checkNotNullExpressionValue(uri3, "withAppendedId(sArtworkUri, albumId.toLong())");
                ((RequestBuilder) ((RequestBuilder) requestManager3.load(uri3).centerCrop()).dontAnimate()).into(itemListBinding4.imThumb);
                View rootView3 = itemListBinding4.rootLayout;
                // The whole row reports as kind 0 and the more button below as kind 1, both with
                // the same song index.
                rootView3.setOnClickListener(new ItemClickListener(searchResultsAdapter3, position, 0));
                // Every bind hides the animation view and clears the selection background, so a
                // recycled row does not keep them from an earlier item.
                itemListBinding4.avAnimation.setVisibility(8);
                int color = ContextCompat.getColor(root.getContext(), android.R.color.transparent);
                View selectedLayout = itemListBinding4.llSelected;
                selectedLayout.setBackgroundColor(color);
                Context context = root.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
                // d4 is the theme's primary text color, or 0 if the attribute is not found. It is
                // reused for the description text and the more icon tint.
                int d4 = MaterialColors.getColor(context, android.R.attr.textColorPrimary, 0);
                TextView textView3 = itemListBinding4.tvName;
                Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvName");
                KeywordHighlight.highlight(textView3, searchResultsAdapter3.results.keyWord);
                Context context2 = root.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "binding.root.context");
                textView3.setTextColor(MaterialColors.getColor(context2, android.R.attr.textColorPrimary, 0));
                itemListBinding4.tvDes.setTextColor(d4);
                ImageButton imageButton = itemListBinding4.btMore;
                // Song rows keep the more button, set its icon and tint it with the same primary
                // text color.
                imageButton.setImageResource(R.drawable.ic_more_32);
                imageButton.setColorFilter(d4);
                imageButton.setOnClickListener(new ItemClickListener(searchResultsAdapter3, position, 1));
                return;
        }
    }
}
