/*
 * Fills one effect card from EffectAdapter's state and attaches a kind-0 EffectClickListener for
 * its position.
 */
package app.effects;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import base.BaseBindingAdapter;
import app.databinding.CardTitleLayoutBinding;

import com.abnteam.karaokeofflinesinglyrics.R;

public final class EffectViewHolder extends BaseBindingAdapter {

    public final EffectAdapter adapter;

    public EffectViewHolder(EffectAdapter effectAdapter, CardTitleLayoutBinding cardTitleLayoutBinding) {
        super(cardTitleLayoutBinding);
        adapter = effectAdapter;
    }

    @Override
    public final void bind(int i) {
        CardTitleLayoutBinding cardTitleLayoutBinding = (CardTitleLayoutBinding) binding;
        // Colors cycle through the first 10 CARD_COLORS entries; for example, position 13 takes
        // entry 3.
        cardTitleLayoutBinding.cardView.setCardBackgroundColor(Color.parseColor(EffectColors.CARD_COLORS[i % 10]));
        TextView textView = cardTitleLayoutBinding.titleText;
        EffectAdapter effectAdapter = adapter;
        // The item at i must be a CharSequence, or the cast throws.
        textView.setText((CharSequence) effectAdapter.items.get(i));
        if (i == effectAdapter.selectedPosition) {
            cardTitleLayoutBinding.titleText.setBackgroundResource(R.drawable.bg_selected_stroke);
        } else {
            TextView textView2 = cardTitleLayoutBinding.titleText;
            Context context = cardTitleLayoutBinding.cardView.getContext();
            textView2.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }
        // A fresh listener on each bind keeps the reported position in step with the recycled
        // holder.
        cardTitleLayoutBinding.cardView.setOnClickListener(new EffectClickListener(effectAdapter, i,0));
    }
}
