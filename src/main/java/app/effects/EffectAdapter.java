/*
 * RecyclerView adapter for effect cards: it inflates the item_effect layout into one binding per
 * holder and lets EffectViewHolder fill it. selectedPosition records which card is highlighted.
 */
package app.effects;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import base.ActionAdapter;
import app.databinding.CardTitleLayoutBinding;

import com.abnteam.karaokeofflinesinglyrics.R;

import kotlin.jvm.internal.Intrinsics;

public final class EffectAdapter extends ActionAdapter {

    /**
     * Read by EffectViewHolder.bind and set by a kind-0 EffectClickListener; it starts at 0, so
     * the first card is highlighted before any click.
     */
    public int selectedPosition;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((EffectViewHolder) holder).bind(i);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        int indices = CardTitleLayoutBinding.viewIdIndices;
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
        // attachToParent is false because RecyclerView adds item views itself.
        CardTitleLayoutBinding cardTitleLayoutBinding = (CardTitleLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_effect, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(cardTitleLayoutBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new EffectViewHolder(this, cardTitleLayoutBinding);
    }
}
