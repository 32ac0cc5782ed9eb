/*
 * Shows chart categories in a list that starts with one header row, followed by one row per item.
 * Position 0 always gets view type 1, which uses the big-header ad layout. The other rows get view
 * type 0 (grid card) or 2 (list row), chosen by `config.column`. `bindChartCate` subtracts one
 * from the adapter position to find the item, then fills the name and thumbnail and wires the
 * click callback. `onBindViewHolder` hands binding off to holders that are `BaseBindingAdapter`.
 */
package app.chart.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.abnteam.karaokeofflinesinglyrics.R
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import app.databinding.LyricsCardBindingBase
import app.databinding.NativeAdBindingBase
import app.databinding.ItemListBinding
import com.braterio.karaoke.model.remote.ChartCateModel
import app.ui.base2.BindingAdapterItem
import app.prefs.PrefsStore
import base.ActionAdapter
import base.BaseBindingAdapter

class ChartCateAdapter(val config: PrefsStore) : ActionAdapter() {


    companion object {
        @JvmStatic
        fun bindChartCate(
            adapter: ChartCateAdapter,
            position: Int,
            bind: ViewDataBinding
        ) {
            // position 0 is the header row
            val index = position - 1
            // For example, position 3 reads `items[2]`. An item that is not a `ChartCateModel`
            // throws instead of leaving the row blank.
            val game = adapter.items[index] as? ChartCateModel
                ?: throw NullPointerException(
                    "null cannot be cast to non-null type com.braterio.karaoke.model.remote.GameCateModel"
                )
            val title: String? = game.title
            val thumb: String? = game.thumb
            val tvName: TextView
            val tvDuration: View
            val imThumb: ShapeableImageView
            val llRoot: View
            // Both layouts supply the same four views. Any binding that is not
            // `LyricsCardBindingBase` is cast to `ItemListBinding`, so a different type fails with
            // a ClassCastException.
            if (bind is LyricsCardBindingBase) {
                tvName = bind.messageView
                tvDuration = bind.titleView
                imThumb = bind.imageView
                llRoot = bind.containerLayout
            } else {
                bind as ItemListBinding
                tvName = bind.tvName
                tvDuration = bind.tvDes
                imThumb = bind.imThumb
                bind.btMore.visibility = View.GONE
                bind.avAnimation.visibility = View.GONE
                llRoot = bind.rootLayout
            }

            // The second text view is hidden for both layouts, and the name is always given two
            // lines.
            tvDuration.visibility = View.GONE
            tvName.setLines(2)
            tvName.text = title

            // A null or empty thumb shows the bundled music drawable instead of starting a Glide
            // load.
            if (!thumb.isNullOrEmpty()) {
                Glide.with(bind.root.context).load(thumb).centerCrop().dontAnimate().into(imThumb)
            } else {
                imThumb.setImageResource(R.drawable.ic_thumb_music)
            }
            // The callback gets the item index rather than the adapter position, along with the
            // item read when the click happens.
            llRoot.setOnClickListener { adapter.itemClickCallback?.onItemClick(index, it, adapter.items[index]) }

        }


    }

    /**
     * Five items give six rows. An empty list gives zero, so the header never appears on its own.
     */
    override fun getItemCount(): Int = if (items.isEmpty()) 0 else items.size.plus(1)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BaseBindingAdapter) {
            holder.bind(position)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            0 -> BindingAdapterItem(
                this,
                DataBindingUtil.inflate<LyricsCardBindingBase>(LayoutInflater.from(parent.context), R.layout.item_album_grid, parent, false)
            )

            1 -> BindingAdapterItem(
                this,
                DataBindingUtil.inflate<NativeAdBindingBase>(LayoutInflater.from(parent.context), R.layout.item_ads_big_header, parent, false)
            )

            else -> {
                BindingAdapterItem(
                    this,
                    ItemListBinding.inflate(LayoutInflater.from(parent.context), parent)
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return 1
        }
        // `config.column` is read each time a type is requested, so a value of 1 gives list rows
        // and any other value gives grid cards.
        return if (config.column == 1) {
            2
        } else {
            0
        }
    }

}
