/*
 * Handles three kinds of callbacks for an ads dialog in one Kotlin single-argument function, and
 * the constructor's kind picks which one runs. Kind 0 takes a loading Result. A Failure closes the
 * owner dialog with false, and a DataSuccess starts a Picasso load of the ad's feature banner into
 * an AdsImageTarget for the owner. Kind 1 takes a Boolean and closes the dialog with true only
 * when it is true. Any other kind takes a URL string and opens it with an ACTION_VIEW intent.
 * Every branch returns Unit.
 */
package ads3;

import ui.binding.AdItemBindingBase;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.ixbevia.nextlibabc.data.api.model.ads.AdsModel;

import android.content.Intent;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.result.DataSuccess;
import app.result.Failure;
import app.result.Result;

public final class AdsCallbackHandler extends Lambda implements Function1 {

    /**
     * Selects the branch in invoke: 0 for the ad Result, 1 for the acceptance flag, and any other
     * value for a URL to open.
     */
    public final int kind;
    public final AdsDialogFragment owner;

    public AdsCallbackHandler(AdsDialogFragment owner,int kind) {
        // Arity 1, matching the single argument Function1 passes to invoke.
        super(1);
        this.kind = kind;
        this.owner=owner;
    }


    @Override
    public Object invoke(Object obj) {
        if(kind == 0) {
            Result networkState = (Result) obj;
            // A null result is ignored, as are results that are neither Failure nor DataSuccess.
            if (networkState != null) {
                if (networkState instanceof Failure) {
                    int i = AdsDialogFragment.INITIAL_STATE;
                    // Without an ad, the dialog closes with a false result.
                    this.owner.closeWithResult(false);
                } else if (networkState instanceof DataSuccess) {
                    AdsModel it = (AdsModel) ((DataSuccess) networkState).body;
                    int i2 = AdsDialogFragment.INITIAL_STATE;
                    owner.getClass();
                    RequestCreator requestCreator = Picasso.get().load(it.getAdsFeatureBanner());
                    // The same holder image shows while the banner loads and stays if the load
                    // fails.
                    requestCreator.placeholder(R.drawable.ic_image_holder_big);
                    requestCreator.error(R.drawable.ic_image_holder_big);
                    // Picasso holds a Target only weakly, so the icon view keeps it until the banner
                    // arrives; otherwise a collection drops the banner.
                    AdsImageTarget target = new AdsImageTarget(owner);
                    ((AdItemBindingBase) owner.binding).iconView.setTag(target);
                    requestCreator.into(target);
                }
            }

            return Unit.INSTANCE;
        }else if(kind == 1)
        {
            Boolean accepted = (Boolean) obj;
            // Throws if the value is null, so kind 1 must only be given non-null Booleans.
            Intrinsics.checkNotNullExpressionValue(accepted, "it");
            if (accepted) {
                int i = AdsDialogFragment.INITIAL_STATE;
                this.owner.closeWithResult(true);
            }
            return Unit.INSTANCE;

        }
        else
        {
            String url = (String) obj;
            if (url != null) {
                // A null URL is skipped; otherwise the system chooses an activity to view the
                // parsed URI.
                this.owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
            return Unit.INSTANCE;

        }

    }

}
