/*
 * Keeps the ads dialog's state in a ViewModel so it outlives configuration changes. adsState
 * carries the loading Result, and adsLiveData exposes the AdsModel body on DataSuccess and null
 * for any other state. loadAdUrl reads the ad held in the ads field, fills the URL placeholders
 * and posts the result to bitmapLiveData.
 */
package ads3;

import attributes.Services;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.ixbevia.nextlibabc.app.NextGenApp;
import com.ixbevia.nextlibabc.data.api.model.ads.AdsModel;

import app.result.DataSuccess;

import kotlin.jvm.internal.Intrinsics;

public final class AdsViewModel extends ViewModel {
    public final Services dataSource;
    public final NextGenApp app;


    public final MutableLiveData bitmapLiveData;
    public final MutableLiveData adsState;
    public final MutableLiveData isShowLoadingBanner;
    public final MediatorLiveData adsLiveData;

    /**
     * Must be set before loadAdUrl runs; nothing in this class copies it from adsState.
     */
    public AdsModel ads;

    public AdsViewModel(NextGenApp app) {
        super();
        Intrinsics.checkNotNullParameter(app, "app");
        this.app = app;
        this.dataSource = new Services(3);
        this.bitmapLiveData = new MutableLiveData();
        // Starts Idle; the dialog's observer acts only on Failure and DataSuccess.
        this.adsState = new MutableLiveData(new app.result.Idle());
        this.isShowLoadingBanner = new MutableLiveData();
        // adsLiveData is derived from adsState and updates whenever it changes.
        this.adsLiveData = (MediatorLiveData) Transformations.map(this.adsState, state -> state instanceof DataSuccess ? ((DataSuccess) state).body : null);
    }

    public final void loadAdUrl() {
        MutableLiveData target = this.bitmapLiveData;
        AdsModel adsModel = this.ads;
        // Throws if no ad is set or the ad has no URL.
        Intrinsics.checkNotNull(adsModel);
        String url = adsModel.getUrl();
        Intrinsics.checkNotNull(url);
        // Fills the source and ad type placeholders of the ad URL.
        url = url.replace("{SOURCE}", "1").replace("{ADS_TYPE}", "full");

        // setValue must run on the main thread; observers of bitmapLiveData receive the filled URL
        // string.
        target.setValue(url);
    }
}
