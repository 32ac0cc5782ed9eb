package listeners;

import androidx.palette.graphics.Palette;

import app.databinding.DetailFragmentBinding;

import detail.DetailFragment;

/**
 * Receives the palette that ArtworkTarget builds from a detail screen's cover (kind 9 album, 10
 * artist, 11 genre) and tints that screen's toolbar with the cover's dark muted colour, or its
 * dominant colour when the cover has no dark muted swatch. A palette that arrives after the
 * screen's view is gone is dropped.
 */
public final class PaletteReadyListener implements Palette.PaletteAsyncListener {

    public final DetailFragment fragment;
    public final int kind;

    public PaletteReadyListener(DetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onGenerated(Palette palette) {
        if (palette == null || fragment.getView() == null) {
            return;
        }
        DetailFragmentBinding binding = (DetailFragmentBinding) fragment.getBinding();
        binding.toolBar.setBackgroundColor(palette.getDarkMutedColor(palette.getDominantColor(0)));
    }
}
