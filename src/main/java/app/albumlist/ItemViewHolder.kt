package app.albumlist

import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding.AdCardLayoutBinding
import base.BaseBindingAdapter
import callback.NativeLoadedCallback
import com.abnteam.karaokeofflinesinglyrics.R
import com.braterio.karaoke.model.local.Album
import com.braterio.karaoke.model.local.Artist

/**
 * Row of AlbumListAdapter: the header (native ad and the number of items) at position 0, or an
 * album, artist or genre as a grid cell or list row.
 */
class ItemViewHolder(val adapter: AlbumListAdapter, binding: ViewDataBinding) : BaseBindingAdapter(binding) {

    init {
        if (binding is AdCardLayoutBinding) {
            binding.nativeAdLayout.setOnNativeLoadedResponse(NativeLoadedCallback(this, 6))
        }
    }

    override fun bind(position: Int) {
        val header = binding as? AdCardLayoutBinding
        if (header == null) {
            adapter.bindItem(position, binding)
            return
        }
        header.nativeAdLayout.loadAd()
        // The count names the kind of the items: albums, artists or genres.
        val plurals = when (adapter.items.firstOrNull()) {
            is Album -> R.plurals.album_count
            is Artist -> R.plurals.artist_count
            else -> R.plurals.genre_count
        }
        val count = adapter.items.size
        header.countText.text = header.root.resources.getQuantityString(plurals, count, count)
        header.countText.visibility = View.VISIBLE
    }
}
