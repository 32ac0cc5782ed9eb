package ads3;

import attributes.Services;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.e0_2;

import com.ixbevia.nextlibabc.app.NextGenApp;
import com.ixbevia.nextlibabc.data.api.model.ads.AdsModel;

import app.chart.flow.TaggedLambda;

import rk.l_2;

public final class AdsViewModel extends ViewModel {
    public final Services dataSource;
    public final NextGenApp app;


    public final e0_2 urlLiveData;
    public final e0_2 bitmapLiveData;
    public final e0_2 errorLiveData;
    public final d0_2 imageUrl;

    public AdsModel ads;

    public AdsViewModel(NextGenApp app) {
        super();
        sa.e_2.k(app, "app");
        this.app = app;
        this.dataSource = new Services(3);
        this.urlLiveData = new e0_2();
        // Starts in a Failure state, so observers see a failure before any load finishes.
        this.bitmapLiveData = new e0_2(new app.result.Failure());
        this.errorLiveData = new e0_2();
        // imageUrl is derived from bitmapLiveData and updates whenever it changes.
        this.imageUrl = s8.a_2.C(this.bitmapLiveData, new TaggedLambda(this,8));
    }

    /**
     * Requires ads to be set and to carry a URL. For example, "s={SOURCE}&t={ADS_TYPE}" is posted
     * as "s=1&t=full".
     */
    public final void loadAdUrl() {
        e0_2 target = this.urlLiveData;
        AdsModel adsModel = this.ads;
        sa.e_2.g(adsModel);
        String url = adsModel.getUrl();
        sa.e_2.g(url);
        // Fills the source and ad type placeholders of the ad URL.
        url = l_2.w1(l_2.w1(url, "{SOURCE}", "1"), "{ADS_TYPE}", "full");

        target.j(url);
    }
}
