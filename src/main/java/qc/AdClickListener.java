package qc;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixbevia.nextlibabc.data.api.model.ads.AdsModel;

/**
 * Opens a house ad's URL when one of its views is tapped. The URL's {SOURCE} is filled with the
 * tapped view's index (0 call to action, 1 icon, 2 main image) and {ADS_TYPE} with "native".
 */
public final class AdClickListener implements View.OnClickListener {
    public final Context context;
    public final int index;
    public final AdsModel ads;

    public AdClickListener(Context context, int index, AdsModel ads) {
        this.context = context;
        this.index = index;
        this.ads = ads;
    }

    @Override
    public void onClick(View view) {
        String url = this.ads.getUrl();
        if (url == null || url.isEmpty()) {
            return;
        }
        url = url.replace("{SOURCE}", String.valueOf(this.index)).replace("{ADS_TYPE}", "native");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            this.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
