package ads3

import app.adstate.AdsFailed
import app.adstate.AdsLoaded

internal suspend fun AdsViewModel.loadAds() {
    // A cached model is reused. A failed load leaves ads null, so a later call queries again.
    if (ads != null) {
        adsState.j(AdsLoaded(ads!!))
        return
    }
    ads = dataSource.loadAdModel(app)
    if (ads == null) {
        adsState.j(AdsFailed())
        return
    }
    adsState.j(AdsLoaded(ads!!))
}
