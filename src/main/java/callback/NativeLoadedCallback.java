package callback;

import android.view.View;

import app.databinding.AdCardLayoutBinding;
import app.databinding.ItemSongPlayHeaderBinding;
import app.databinding.MainBinding;
import app.databinding.NativeButtonBindingBase;
import app.databinding.NativeCardBindingBase;
import app.queue.SongViewHolder;

import adapter.ChartItemHolder;

import base.BaseBindingAdapter;

import click.ExitAppDialog;

import com.braterio.karaoke.ui.activity.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What a native ad slot (NextGenNativeAdLayout) tells its host once its ad has loaded or failed.
 * The kind names the host, as ShimmerNativeAdView reads it before a load: 1 the main player panel,
 * 2 the queue header, 3 the exit dialog, 4 the chart header, 5 and above a list holder of an ad
 * card. After a failure the host's ad views are hidden again; after a load they stay shown.
 */
public final class NativeLoadedCallback implements Function1<Boolean, Unit> {

    public final Object target;

    public final int callbackType;

    public NativeLoadedCallback(Object target, int callbackType) {
        this.target = target;
        this.callbackType = callbackType;
    }

    @Override
    public Unit invoke(Boolean loaded) {
        if (!loaded) {
            for (View view : adViews()) {
                view.setVisibility(View.GONE);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The views ShimmerNativeAdView shows for this host before loading.
     */
    private View[] adViews() {
        switch (callbackType) {
            case 0:
                return new View[0];
            case 1:
                MainBinding binding = ((MainActivity) target).binding;
                return new View[]{binding.nativeList, binding.layoutXBanner};
            case 2:
                return new View[]{((ItemSongPlayHeaderBinding) ((SongViewHolder) target).binding).nativeAdView};
            case 3:
                return new View[]{((NativeButtonBindingBase) ((ExitAppDialog) target).getBinding()).adLayout};
            case 4:
                return new View[]{((NativeCardBindingBase) ((ChartItemHolder) target).binding).adLayout};
            default:
                return new View[]{((AdCardLayoutBinding) ((BaseBindingAdapter) target).binding).nativeAdLayout};
        }
    }
}
