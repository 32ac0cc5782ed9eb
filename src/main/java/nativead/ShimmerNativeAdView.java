/*
 * An abstract LinearLayout that shows a shimmer placeholder while a native ad loads. The
 * constructor reads size and theme from XML attributes, inflates the layout chosen by size, finds
 * the shimmer and ad container views, and tints the placeholder views grey. showShimmer starts a
 * load only when none is running: it empties the container, starts the shimmer, reveals the host
 * view tied to the listener, sets the Admob type and calls loadAd. hideShimmer ends that state and
 * reports the outcome. showShimmer casts this to NextGenNativeAdLayout, so it works only on
 * instances of that type.
 */
package nativead;

import ads.AdPrefs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.albumlist.ItemViewHolder;
import app.databinding.AdCardLayoutBinding;
import app.databinding.MainBinding;
import app.databinding.NativeButtonBindingBase;
import app.databinding.NativeCardBindingBase;
import app.databinding.ItemSongPlayHeaderBinding;
import app.queue.SongViewHolder;
import app.resources.ResourceIds;
import app.ui.album.AlbumItemViewHolder;

import adapter.ChartItemHolder;

import click.ExitAppDialog;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.facebook.shimmer.ShimmerDrawable;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixbevia.nextlibabc.ads.nativead.NextGenNativeAdLayout;
import com.ixbevia.nextlibabc.data.model.AdType;
import com.braterio.karaoke.ui.activity.main.MainActivity;

import callback.NativeLoadedCallback;

import kotlin.jvm.functions.Function1;

import adstyle.AdSize;
import adstyle.AdTheme;

import base.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import ads.AdsHelper;

import androidx.core.content.ContextCompat;

public abstract class ShimmerNativeAdView extends LinearLayout {

    /**
     * Small and Light are set first and replaced by XML attribute values when attrs is present.
     */
    public AdSize adSize;
    public AdTheme adTheme;
    /**
     * The view that holds ad content. showShimmer empties it before each load.
     */
    public RelativeLayout adContainerLayout;
    public ShimmerFrameLayout shimmerContainer;
    public AdPrefs nextGenSharePreferenceUtils;

    /**
     * Set by showShimmer and cleared by hideShimmer. While it is true, further showShimmer calls
     * do nothing.
     */
    public boolean isLoading;
    /**
     * Both shimmer methods cast this to NativeLoadedCallback, so any other Function1 type throws
     * ClassCastException.
     */
    public Function1<Boolean, ?> onNativeLoadedResponse;

    public ShimmerNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // These defaults apply when the view is built without attributes, for example with attrs
        // == null.
        adSize = AdSize.Small;
        adTheme = AdTheme.Light;

        if (attrs != null) {
            // Index 0 of this styleable array holds the size and index 1 holds the theme, both
            // defaulting to 0.
            TypedArray attributes = context.obtainStyledAttributes(attrs, ResourceIds.ids);
            int adSizeId = attributes.getInt(0, 0);
            // resolve the size entry by its attribute value
            AdSize foundSize = null;
            for (AdSize size : AdSize.values()) {
                if (size.value == adSizeId) {
                    foundSize = size;
                    break;
                }
            }
            // An attribute value matching no AdSize entry aborts construction, so XML values must
            // match an entry's value field.
            if (foundSize == null) {
                throw new IllegalArgumentException();
            }
            this.adSize = foundSize;

            int adTheme = attributes.getInt(1, 0);
            // resolve the theme entry by its attribute value
            AdTheme foundTheme = null;
            for (AdTheme theme : AdTheme.values()) {
                if (theme.value == adTheme) {
                    foundTheme = theme;
                    break;
                }
            }
            // Same rule for the theme: an unmatched value throws.
            if (foundTheme == null) {
                throw new IllegalArgumentException();
            }
            this.adTheme = foundTheme;
            // Both reads happen before recycle, since a TypedArray must not be read after it is
            // returned.
            attributes.recycle();
        }

        // This must follow the attribute reads, because getLayoutId depends on adSize. With
        // attachToRoot true, the layout's children become children of this view.
        LayoutInflater.from(this.getContext()).inflate(this.getLayoutId(), (ViewGroup) this, true);
        this.nextGenSharePreferenceUtils = AdsHelper.getPrefs(this.getContext());
        // These lookups need the inflated layout, so they come after inflate.
        this.shimmerContainer = (ShimmerFrameLayout) this.findViewById(R.id.shimmer_view_container);
        this.adContainerLayout = (RelativeLayout) this.findViewById(R.id.myLayoutAd);
        RelativeLayout borderLayout = (RelativeLayout) this.findViewById(R.id.myLayoutBorder);
        int[] ids = viewIds;
        int startIndex = 0;

        // Each id in viewIds gets a grey background as a placeholder. Ids missing from the chosen
        // layout return null and are skipped.
        for (int count = ids.length; startIndex < count; ++startIndex) {
            int viewId = ids[startIndex];
            View childView = this.findViewById(viewId);
            if (childView != null) {
                childView.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.md_grey_500));
            }
        }

        // ratingBar is tinted above, then shown here when the layout has one.
        View childView = this.findViewById(R.id.ratingBar);
        if (childView != null) {
            childView.setVisibility(View.VISIBLE);
        }

        childView = this.findViewById(R.id.native_ad_container);
        if (childView != null) {
            // The field adTheme is used here: the int of the same name exists only inside the
            // attrs block. Dark gives grey 800, anything else grey 200.
            childView.setBackgroundColor(ContextCompat.getColor(this.getContext(),
                    adTheme == AdTheme.Dark ? R.color.md_grey_800 : R.color.md_grey_200));
        }
    }

    /**
     * Clearing isLoading first lets showShimmer start a new load afterwards. INVISIBLE keeps the
     * shimmer's space in the layout, unlike GONE.
     */
    public final void hideShimmer(boolean result) {
        isLoading = false;
        shimmerContainer.stopShimmer();
        shimmerContainer.setVisibility(View.INVISIBLE);

        // A null listener means the result goes nowhere. Otherwise it must be a
        // NativeLoadedCallback.
        Function1<Boolean, ?> listener = onNativeLoadedResponse;
        if (listener != null) {
            ((NativeLoadedCallback) listener).invoke(result);
        }
    }

    private int getLayoutId() {
        // The layout depends on AdSize declaration order: ordinal 0 gives the banner layout, 1 the
        // standard layout, and any later ordinal the rectangle layout.
        switch (this.adSize.ordinal()) {
            case 0:
                return R.layout.ad_native_banner_layout;
            case 1:
                return R.layout.ad_native_layout;
        }
        return R.layout.ad_native_rectangle_layout;
    }

    public final void showShimmer() {
        // The guard makes repeated calls during a load no-ops until hideShimmer resets the flag.
        if (!isLoading){
            isLoading = true;
            // Clears earlier ad content so only the shimmer shows while loading.
            adContainerLayout.removeAllViews();

            shimmerContainer.setVisibility(View.VISIBLE);
            shimmerContainer.startShimmer();

            NextGenNativeAdLayout layout = (NextGenNativeAdLayout) this;
            Function1<Boolean, ?> listener = layout.getOnNativeLoadedResponse();
            if (listener != null) {
                NativeLoadedCallback nativeLoadedCallback = (NativeLoadedCallback) listener;
                // callbackType decides which host the target is and which of its views is made
                // visible. Type 0 reveals nothing.
                int x = nativeLoadedCallback.callbackType;
                switch (x) {
                    case 0:
                        break;
                    case 1:
                        // A target that is not a MainActivity throws ClassCastException here.
                        MainActivity mainActivity = (MainActivity) nativeLoadedCallback.target;
                        MainBinding binding = mainActivity.binding;
                        if (binding == null) {
                            // throwUninitializedPropertyAccessException always throws, so the
                            // following throw null is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        // MainActivity shows the ad only when the motion layout is in its end
                        // state and the view model has not hidden the ad.
                        // MainViewModel holds no flag for a hidden ad yet, so only the state is checked.
                        if (binding.motionLayout.getCurrentState() == R.id.end) {
                            // binding is read again before each use, and each read is null-checked
                            // the same way.
                            MainBinding currentBinding = mainActivity.binding;
                            if (currentBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Both the native list and the banner container become visible
                            // together.
                            currentBinding.nativeList.setVisibility(View.VISIBLE);
                            currentBinding = mainActivity.binding;
                            if (currentBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            currentBinding.layoutXBanner.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2:
                        // In types 2 to 6, each target is cast to its own holder class and that
                        // holder's ad container is made visible.
                        ItemSongPlayHeaderBinding songBinding = (ItemSongPlayHeaderBinding) ((SongViewHolder) nativeLoadedCallback.target).binding;
                        songBinding.nativeAdView.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        NativeButtonBindingBase buttonBinding = (NativeButtonBindingBase) ((ExitAppDialog) nativeLoadedCallback.target).getBinding();
                        buttonBinding.adLayout.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        NativeCardBindingBase cardBinding = (NativeCardBindingBase) ((ChartItemHolder) nativeLoadedCallback.target).binding;
                        cardBinding.adLayout.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        AdCardLayoutBinding albumBinding = (AdCardLayoutBinding) ((AlbumItemViewHolder) nativeLoadedCallback.target).binding;
                        albumBinding.nativeAdLayout.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        AdCardLayoutBinding itemBinding = (AdCardLayoutBinding) ((ItemViewHolder) nativeLoadedCallback.target).binding;
                        itemBinding.nativeAdLayout.setVisibility(View.VISIBLE);
                        break;
                    default:
                        // Any other callbackType is treated as a BaseBindingAdapter target.
                        AdCardLayoutBinding adItemBinding = (AdCardLayoutBinding) ((BaseBindingAdapter) nativeLoadedCallback.target).binding;
                        adItemBinding.nativeAdLayout.setVisibility(View.VISIBLE);
                }
            }
            // The type is set to the Admob ordinal just before the load, so each load started here
            // uses that type.
            layout.setAdType(AdType.Admob.ordinal());
            // The load starts last, after the shimmer is running and the host view is visible.
            layout.loadAd();
        }
    }

    /**
     * The placeholder views tinted grey by the constructor. Each layout may hold only some of
     * them.
     */
    public static final int[] viewIds = new int[]{R.id.myLayoutExtra, R.id.native_ad_icon_image, R.id.primary, R.id.secondary, R.id.ratingBar, R.id.myLayoutMediaViewContainer, R.id.body, R.id.cta};

    public final AdSize getAdSize() {
        return adSize;
    }

    /**
     * The layout is chosen once, in the constructor, so changing the size afterwards does not
     * re-inflate.
     */
    public final void setAdSize(AdSize value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        adSize = value;
    }

    public final AdTheme getAdTheme() {
        return adTheme;
    }

    /**
     * The background is tinted only in the constructor, so a later theme change does not recolor
     * it.
     */
    public final void setAdTheme(AdTheme value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        adTheme = value;
    }

    public final RelativeLayout getAdContainerLayout() {
        return adContainerLayout;
    }

    /**
     * showShimmer empties whichever container is set here.
     */
    public final void setAdContainerLayout(RelativeLayout value) {
        adContainerLayout = value;
    }

    public final AdPrefs getNextGenSharePreferenceUtils() {
        return nextGenSharePreferenceUtils;
    }

    public final void setNextGenSharePreferenceUtils(AdPrefs value) {
        nextGenSharePreferenceUtils = value;
    }

    public final Function1<Boolean, ?> getOnNativeLoadedResponse() {
        return onNativeLoadedResponse;
    }

    /**
     * The value must be a NativeLoadedCallback or null, because both shimmer methods cast it.
     */
    public final void setOnNativeLoadedResponse(Function1<Boolean, ?> value) {
        onNativeLoadedResponse = value;
    }

}
