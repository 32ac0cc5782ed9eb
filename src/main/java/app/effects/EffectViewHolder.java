package app.effects;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import app.adapter.BaseBindingAdapter;
import app.databinding.CardTitleLayoutBinding;

import com.abnteam.karaokeofflinesinglyrics.R;

import w0.j_2;

/**
 * Binds one effect card: a cycling background colour, the title, and a stroke highlight on the
 * selected row.
 */
public final class EffectViewHolder extends BaseBindingAdapter {

    public final EffectAdapter adapter;

    public EffectViewHolder(EffectAdapter effectAdapter, CardTitleLayoutBinding cardTitleLayoutBinding) {
        super(cardTitleLayoutBinding);
        adapter = effectAdapter;
    }

    @Override
    public final void bind(int i) {
        CardTitleLayoutBinding cardTitleLayoutBinding = (CardTitleLayoutBinding) binding;
        // The colour repeats every ten rows. For example, row 13 uses entry 3.
        cardTitleLayoutBinding.card.setCardBackgroundColor(Color.parseColor(com.bumptech.glide.d_2.a[i % 10]));
        TextView textView = cardTitleLayoutBinding.title;
        EffectAdapter effectAdapter = adapter;
        textView.setText((CharSequence) effectAdapter.dataList.get(i));
        if (i == effectAdapter.selectedPosition) {
            cardTitleLayoutBinding.title.setBackgroundResource(R.drawable.bg_selected_stroke);
        } else {
            TextView textView2 = cardTitleLayoutBinding.title;
            Context context = cardTitleLayoutBinding.card.getContext();
            Object obj = j_2.a;
            textView2.setBackgroundColor(x0.c_2.a(context, R.color.transparent));
        }
        // A new listener is attached on every bind. Kind 0 routes clicks to the EffectAdapter
        // branch.
        cardTitleLayoutBinding.card.setOnClickListener(new EffectClickListener(effectAdapter, i,0));
    }
}
