package ads3;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.ixbevia.nextlibabc.data.api.model.ads.AdsModel;

import app.image.b0_2;
import app.image.v_2;

import app.result.DataSuccess;
import app.result.Loading;
import app.result.Result;

/**
 * Kind picks the handler: 0 handles ad-load results, 1 handles accept results, and any other kind
 * opens a URL.
 */
public final class AdsCallbackHandler extends ei.k_2 implements di.k_2 {

    public final int kind;
    public final AdsDialogFragment owner;

    public AdsCallbackHandler(AdsDialogFragment owner,int kind) {
        super(1);
        this.kind = kind;
        this.owner=owner;
    }


    @Override
    public Object invoke(Object obj) {
        if(kind == 0) {
            Result networkState = (Result) obj;
            // A null result is ignored, as are results that are neither Loading nor DataSuccess.
            if (networkState != null) {
                if (networkState instanceof Loading) {
                    int i = AdsDialogFragment.INITIAL_STATE;
                    // While loading, the dialog closes with a false result.
                    this.owner.closeWithResult(false);
                } else if (networkState instanceof DataSuccess) {
                    AdsModel it = (AdsModel) ((DataSuccess) networkState).body;
                    int i2 = AdsDialogFragment.INITIAL_STATE;
                    owner.getClass();
                    b0_2 requestCreator = v_2.d().e(it.getAdsFeatureBanner());
                    // The same drawable serves as both the placeholder and the error image.
                    requestCreator.b(R.drawable.ic_image_holder_big);
                    requestCreator.f(R.drawable.ic_image_holder_big);
                    requestCreator.e(new AdsImageTarget(owner));
                }
            }

            return sh.k_2.a;
        }else if(kind == 1)
        {
            Boolean accepted = (Boolean) obj;
            sa.e_2.i(accepted, "it");
            // A false value leaves the dialog open.
            if (accepted) {
                int i = AdsDialogFragment.INITIAL_STATE;
                this.owner.closeWithResult(true);
            }
            return sh.k_2.a;

        }
        else
        {
            String url = (String) obj;
            if (url != null) {
                aa.k_2.X(this.owner.P(), url, this.owner);
            }
            return sh.k_2.a;

        }

    }

}
