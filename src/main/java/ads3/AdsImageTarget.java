package ads3;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.image.f0_2;
import app.image.t_2;

import f2.l_2;

import g4.e_2;

import ui.binding.AdItemBindingBase;

/**
 * Receives image-load events and shows each result in the host's icon view. The host must still
 * hold a binding when a callback arrives.
 */
public final class AdsImageTarget implements f0_2 {
    public final AdsDialogFragment host;

    public AdsImageTarget(AdsDialogFragment  host) {
        this.host = host;
    }

    @Override
    public void a(Exception e, Drawable errorDrawable) {
        sa.e_2.k(e, "e");
        sa.e_2.k(errorDrawable, "errorDrawable");
        int i = AdsDialogFragment.INITIAL_STATE;
        AdItemBindingBase adItemBindingBase = (AdItemBindingBase) this.host.binding;
        sa.e_2.g(adItemBindingBase);
        adItemBindingBase.iconView.setImageDrawable(errorDrawable);
    }

    @Override
    public void b(Bitmap bitmap, t_2 from) {
        sa.e_2.k(bitmap, "bitmap");
        sa.e_2.k(from, "from");
        // A recycled bitmap is skipped, because drawing one throws at render time.
        if (!bitmap.isRecycled()) {
            int i = AdsDialogFragment.INITIAL_STATE;
            AdItemBindingBase adItemBindingBase = (AdItemBindingBase) this.host.binding;
            sa.e_2.g(adItemBindingBase);
            adItemBindingBase.iconView.setImageBitmap(bitmap);
            // The follow-up work runs only after the bitmap is shown.
            new e_2(bitmap).b(new l_2(this.host, 5));
        }
    }


    @Override
    public void c(Drawable placeHolderDrawable) {
        sa.e_2.k(placeHolderDrawable, "placeHolderDrawable");
        int i = AdsDialogFragment.INITIAL_STATE;
        AdItemBindingBase adItemBindingBase = (AdItemBindingBase) this.host.binding;
        sa.e_2.g(adItemBindingBase);
        adItemBindingBase.iconView.setImageDrawable(placeHolderDrawable);
    }
}
