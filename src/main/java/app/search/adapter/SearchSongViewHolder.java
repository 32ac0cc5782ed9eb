/*
 * Fills one item row of the karaoke search list, showing an artist, a playlist or a song from the
 * adapter's current results. Each bind turns the adapter position into an index within its section
 * by subtracting the rows placed before it, sets the texts and thumbnail, highlights the search
 * keyword in the name and attaches a click listener carrying that item or index. Artist and
 * playlist rows show a song count and hide the more button; song rows show title and artist, reset
 * selection styling and turn the more button into a microphone button.
 */
package app.search.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import base.BaseBindingAdapter;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.google.android.material.color.MaterialColors;
import androidx.core.content.ContextCompat;
import app.search.KeywordHighlight;

import app.databinding.ItemListBinding;

import java.util.ArrayList;

import app.karaoke.model.KaraCateModel;
import app.karaoke.model.MidiModel;
import app.karaoke.model.SearchKaraModel;

public final class SearchSongViewHolder extends BaseBindingAdapter {
    // 0: artist item, 1: playlist item, anything else: song item
    public final int type;
    /**
     * Its results are read on each bind and must be non-null whenever a row is bound.
     */
    public final SearchResultAdapter adapter;

    public SearchSongViewHolder(SearchResultAdapter adapter, ItemListBinding binding, int type) {
        super(binding);
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public void bind(int position) {
        ItemListBinding binding = (ItemListBinding) this.binding;
        switch (type) {
            case 0: {
                SearchKaraModel searchKaraModel = adapter.results;
                Intrinsics.checkNotNull(searchKaraModel);
                // skip the songs and playlists sections with their headers, then the artists header
                int index = position - searchKaraModel.songs.size() - searchKaraModel.playlists.size()
                        - (!searchKaraModel.songs.isEmpty() ? 1 : 0)
                        - (!searchKaraModel.playlists.isEmpty() ? 1 : 0) - 1;
                // Example with 2 songs, 1 playlist and 2 artists: position 6 gives 6 - 2 - 1 - 1 -
                // 1 - 1 = 0, the first artist, and position 7 gives 1.
                KaraCateModel item = (KaraCateModel) searchKaraModel.artists.get(index);
                // The number of the artist's entries both picks the plural form and is the number
                // shown in the description.
                String quantityString = binding.getRoot().getContext().getResources()
                        .getQuantityString(R.plurals.song_count, item.entries.size(), Integer.valueOf(item.entries.size()));
                Intrinsics.checkNotNullExpressionValue(quantityString, "binding.root.context.res\u2026.songs.size\n            )");
                TextView nameText = binding.tvName;
                nameText.setText(item.name);
                binding.tvDes.setText(quantityString);
                binding.btMore.setVisibility(View.GONE);
                Intrinsics.checkNotNullExpressionValue(nameText, "binding.tvName");
                KeywordHighlight.highlight(nameText, searchKaraModel.keyWord);
                binding.imThumb.setImageResource(R.drawable.ic_thumb_music);
                binding.rootLayout.setOnClickListener(new SearchSongClickListener(adapter, index, item, 0));
                return;
            }
            case 1: {
                SearchKaraModel searchKaraModel = adapter.results;
                Intrinsics.checkNotNull(searchKaraModel);
                // skip the songs section with its header, then the playlists header
                int index = position - searchKaraModel.songs.size()
                        - (!searchKaraModel.songs.isEmpty() ? 1 : 0) - 1;
                // Example with 2 songs and 1 playlist: position 4 gives 4 - 2 - 1 - 1 = 0. With no
                // songs the playlists header sits at 0, so position 1 gives 0.
                KaraCateModel item = (KaraCateModel) searchKaraModel.playlists.get(index);
                binding.tvName.setText(item.name);
                View rootLayout = binding.rootLayout;
                Resources resources = rootLayout.getContext().getResources();
                ArrayList songs = item.entries;
                String quantityString = resources.getQuantityString(R.plurals.song_count, songs.size(),
                        Integer.valueOf(songs.size()));
                binding.tvDes.setText(quantityString);
                binding.btMore.setVisibility(View.GONE);
                TextView nameText = binding.tvName;
                Intrinsics.checkNotNullExpressionValue(nameText, "binding.tvName");
                KeywordHighlight.highlight(nameText, searchKaraModel.keyWord);
                binding.imThumb.setImageResource(R.drawable.ic_thumb_music);
                rootLayout.setOnClickListener(new SearchSongClickListener(adapter, index, item, 1));
                return;
            }
            default: {
                // Songs form the first section with their header at position 0, so position 1 is
                // song 0; this holds only while getItemViewType keeps songs first.
                final int songIndex = position - 1;
                TextView nameText = binding.tvName;
                SearchKaraModel searchKaraModel = adapter.results;
                Intrinsics.checkNotNull(searchKaraModel);
                nameText.setText(((MidiModel) searchKaraModel.songs.get(songIndex)).title);

                String artist = ((MidiModel) searchKaraModel.songs.get(songIndex)).artist;
                TextView descriptionText = binding.tvDes;
                descriptionText.setText(artist);

                binding.imThumb.setImageResource(R.drawable.ic_thumb_karaoke);
                // The row and the more button each get a listener for the same song index, with
                // types 0 and 1, and each forwards that song to the click handler.
                binding.rootLayout.setOnClickListener(new SearchItemClickListener(adapter, songIndex, 0));
                // The animation view is hidden and the selection background made transparent on
                // every song bind, so a reused row does not keep them from an earlier bind.
                binding.avAnimation.setVisibility(View.GONE);
                View root = binding.getRoot();
                int color = ContextCompat.getColor(root.getContext(), android.R.color.transparent);
                binding.llSelected.setBackgroundColor(color);
                Context context = root.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
                // MaterialColors.getColor returns the given default, 0, when the theme does not
                // resolve textColorPrimary.
                int color2 = MaterialColors.getColor(context, android.R.attr.textColorPrimary, 0);
                TextView tvName = binding.tvName;
                Intrinsics.checkNotNullExpressionValue(tvName, "binding.tvName");
                KeywordHighlight.highlight(tvName, searchKaraModel.keyWord);
                Context context2 = root.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "binding.root.context");
                tvName.setTextColor(MaterialColors.getColor(context2, android.R.attr.textColorPrimary, 0));
                descriptionText.setTextColor(color2);
                ImageButton imageButton = binding.btMore;
                imageButton.setImageResource(R.drawable.ic_mic_small);
                imageButton.setOnClickListener(new SearchItemClickListener(adapter, songIndex, 1));
                return;
            }
        }
    }
}
