/*
 * One RecyclerView adapter class whose constructor-fixed type chooses one of five row kinds: 0
 * item_song_info with SongViewHolder, 1 to 3 item_action with icon, text or category holders, and
 * any other value fragment_page_confirm with PageConfirmViewHolder. onCreateViewHolder inflates
 * the data-binding layout for that type and hands the binding plus this adapter to the holder.
 * onBindViewHolder later casts the holder back to the matching class and calls bind(position). The
 * viewType argument is never read, so every row of one adapter instance uses the same layout.
 */
package cf;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.abnteam.karaokeofflinesinglyrics.R;

import app.ui.holder.IconItemViewHolder;

import app.ui.holder.TextItemViewHolder;

import category.CategoryViewHolder;

import kotlin.jvm.internal.Intrinsics;

import base.ActionAdapter;
import base.BaseBindingAdapter;

import app.ui.holder.PageConfirmViewHolder;

import app.queue.SongViewHolder;

import app.databinding.IntroItemBindingBase;
import app.databinding.ItemBinding;
import app.databinding.TitleItemBaseBinding;

public final class SongListAdapter extends ActionAdapter {
    /**
     * Final and set only in the constructor; create and bind both switch on it, so for one adapter
     * they always agree on which holder class is in use.
     */
    public final int type;
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(holder, "holder");
                // Only type 0 checks the holder class first; a holder that is not a
                // BaseBindingAdapter is left unbound instead of failing.
                if (holder instanceof BaseBindingAdapter) {
                    ((BaseBindingAdapter) holder).bind(position);
                    return;
                }
                return;
            case 1:
                // Types 1 to 3 and the default cast without checking, so a holder of any other
                // class throws ClassCastException.
                Intrinsics.checkNotNullParameter(holder, "holder");
                ((IconItemViewHolder) holder).bind(position);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(holder, "holder");
                ((TextItemViewHolder) holder).bind(position);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(holder, "holder");
                ((CategoryViewHolder) holder).bind(position);
                return;
            // Any type outside 0 to 3, including negative values such as -1, lands here.
            default:
                Intrinsics.checkNotNullParameter(holder, "holder");
                ((PageConfirmViewHolder) holder).bind(position);
                return;
        }
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                int defaultFlag = TitleItemBaseBinding.DEFAULT_FLAG;
                DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
                // attachToParent is false, so the row view is created with parent's layout params
                // but not added; RecyclerView adds it itself.
                TitleItemBaseBinding inflate = (TitleItemBaseBinding) ViewDataBinding.inflateInternal(from, R.layout.item_song_info, parent, false, null);
                // Fails with this message if inflation returned null, before a holder is built
                // around it.
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                return new SongViewHolder(this, inflate);
            }
            case 1: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
                // Types 1, 2 and 3 inflate the same item_action layout and ItemBinding; only the
                // holder class differs.
                ItemBinding inflate = (ItemBinding) ViewDataBinding.inflateInternal(from, R.layout.item_action, parent, false, null);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                return new IconItemViewHolder(this, inflate);
            }
            case 2: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
                ItemBinding inflate = (ItemBinding) ViewDataBinding.inflateInternal(from, R.layout.item_action, parent, false, null);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                return new TextItemViewHolder(this, inflate);
            }
            case 3: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
                ItemBinding inflate = (ItemBinding) ViewDataBinding.inflateInternal(from, R.layout.item_action, parent, false, null);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                return new CategoryViewHolder(this, inflate);
            }
            default: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
                // The default type inflates the fragment_page_confirm layout as a list row.
                IntroItemBindingBase inflate = (IntroItemBindingBase) ViewDataBinding.inflateInternal(from, R.layout.fragment_page_confirm, parent, false, null);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                return new PageConfirmViewHolder(this, inflate);
            }
        }
    }
    /**
     * Stores the row type; both onCreateViewHolder and onBindViewHolder read it on every call.
     */
    public SongListAdapter(int type) {
        super();
        this.type = type;
    }
}
