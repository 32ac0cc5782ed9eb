/*
 * Shows albums, artists or genres in a RecyclerView, with a header row at position 0 and then one
 * row per entry of the inherited items list. getItemViewType picks the row kind from the position
 * and the column value in PrefsStore, and onCreateViewHolder inflates the matching binding.
 * bindItem fills a grid card or a list row with the entry's name, a description and artwork taken
 * from its first song. Clicks are passed on with the index into items, not the adapter position.
 */
package app.albumlist

import android.content.ContentUris
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import base.ActionAdapter
import base.BaseBindingAdapter
import app.databinding.AdCardLayoutBinding
import app.databinding.LyricsCardBindingBase
import app.databinding.ItemListBinding
import app.effects.EffectClickListener
import app.prefs.PrefsStore
import com.abnteam.karaokeofflinesinglyrics.R
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.braterio.karaoke.model.local.Album
import com.braterio.karaoke.model.local.Artist
import com.braterio.karaoke.model.local.Genre
import com.braterio.karaoke.model.local.Song

class AlbumListAdapter(val itemTypeResolver: PrefsStore) : ActionAdapter() {

   override fun getItemCount() : Int {
      // The header adds one row, but an empty list shows no header at all; for example, 3 items
      // give 4 rows.
      return if (items.isEmpty()) 0 else items.size + 1
   }

   override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      // Holders that are not BaseBindingAdapter are left unbound.
      if (holder is BaseBindingAdapter) {
         holder.bind(position)
      }
   }

   // Position 0 is the header, so items are shifted by one.
   fun bindItem(position: Int, binding: ViewDataBinding) {
      val context = binding.root.context
      val clickable : View
      val imageView: ShapeableImageView
      val nameTitle: TextView
      val descTitle: TextView

      // This must not be called for the header row: position 0 would read items[-1] and throw.
      val pos = position - 1
      val itemEntity = items[pos]

      if (binding is LyricsCardBindingBase) {
         nameTitle = binding.messageView
         descTitle = binding.titleView
         imageView = binding.imageView
         clickable= binding.containerLayout
      } else {
         // Any binding that is not the grid card is assumed to be ItemListBinding; another type
         // would make this cast throw.
         binding as ItemListBinding
         nameTitle = binding.tvName
         descTitle = binding.tvDes
         imageView = binding.imThumb
         // List rows hide the more button and the animation view, so only the name, description
         // and thumbnail show.
         binding.btMore.visibility = View.GONE
         binding.avAnimation.visibility = View.GONE
         clickable= binding.rootLayout
      }

      val songs = arrayListOf<Song>()
      val desc = when (itemEntity) {
         is Album -> {
            nameTitle.text = itemEntity.name
            if (!itemEntity.tracks.isEmpty()) {
               songs.addAll(itemEntity.tracks)
            }
            itemEntity.artistName
         }
         is Artist -> {
            nameTitle.text = itemEntity.name
            if (!itemEntity.songs.isEmpty()) {
               songs.addAll(itemEntity.songs)
            }
            // The description is the song count, formatted through the plural resource so that one
            // song and several songs read correctly.
            context.resources.getQuantityString(R.plurals.song_count,songs.size,songs.size)
         }
         else -> {
            // Any entity that is not an Album or an Artist is assumed to be a Genre; the cast
            // throws otherwise.
            itemEntity as Genre
            if (!itemEntity.songs.isEmpty()) {
               songs.addAll(itemEntity.songs)
            }
            nameTitle.text = itemEntity.name
            context.resources.getQuantityString(R.plurals.song_count,songs.size,songs.size)
         }
      }
      descTitle.text = desc

      // Only the first song's album id is used for artwork. Entries with no songs get the
      // placeholder drawable, which also replaces any image left from a recycled view.
      if (songs.isNotEmpty()) {
         val uri: Uri = ContentUris.withAppendedId(
            Uri.parse("content://media/external/audio/albumart"),
            songs[0].albumId
         )
         Glide.with(context)
            .load(uri)
            .centerCrop()
            .dontAnimate()
            .into(imageView)
      } else {
         imageView.setImageResource(R.drawable.ic_thumb_music)
      }
      // The item index pos is passed instead of the adapter position, so the listener can index
      // items directly.
      clickable.setOnClickListener(EffectClickListener(this,pos,6))
   }

   override fun getItemViewType(position: Int): Int {
      // The type codes are 1 for the header, 2 for list rows when column is 1, and 0 for grid
      // cards otherwise. For example, a column value of 2 gives 0.
      return if (position == 0) {
         1
      } else if (itemTypeResolver.column == 1) {
         2
      } else {
         0
      }
   }

   override fun onCreateViewHolder(parent: ViewGroup,viewType: Int) : RecyclerView.ViewHolder {
      return when (viewType) {
         0 -> {
            val layoutInflate = DataBindingUtil.inflate<LyricsCardBindingBase>(
               LayoutInflater.from(parent.context), R.layout.item_album_grid, parent, false)

            ItemViewHolder(adapter = this,layoutInflate)
         }
         //. list item
         2 -> {
            val itemsBinding = ItemListBinding.inflate(
               LayoutInflater.from(parent.context), parent)
            ItemViewHolder(adapter = this, itemsBinding)
         }
         //. album header
         else -> {
            // Any view type other than 0 or 2 falls through to the header layout.
            val layoutInflate = DataBindingUtil.inflate<AdCardLayoutBinding>(
               LayoutInflater.from(parent.context), R.layout.item_album_header,
               parent, false )
            ItemViewHolder(adapter = this,layoutInflate)
         }
      }
   }
}
