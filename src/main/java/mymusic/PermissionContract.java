package mymusic;

import aa.k_2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.l_2;

import com.braterio.karaoke.ui.screen.home.mymusic.MyMusicFragment;
import com.braterio.karaoke.ui.screen.launch.confirmation.ConfirmationScreen;
import com.braterio.karaoke.ui.screen.sing.preview.PreviewKaraSongFragment;

import java.util.Arrays;

import sa.e_2;

import screen.DetailFragment;

/**
 * index picks the host type. 0 is MyMusicFragment, 1 is ConfirmationScreen, and any other value is
 * PreviewKaraSongFragment. host must match, or the casts throw ClassCastException.
 */
public final class PermissionContract extends d.b_2 {
    public final int index;
    public final DetailFragment host;

    @Override
    public final Intent a(l_2 context, Object input) {
        return createIntent(context, (String) input);
    }

    @Override
    public final Object c(Intent intent, int resultCode) {
        // The returned intent and resultCode are ignored. The result is a fresh permission check,
        // so it reflects what is granted now, whatever the launched screen returned.
        return checkPermission();
    }

    // Builds an intent for the given action that points at this app's package
    public final Intent createIntent(l_2 context, String input) {
        int index = this.index;
        DetailFragment host = this.host;
        switch (index) {
            case 0:
                e_2.k(context, "context");
                e_2.k(input, "input");
                // input is used as the intent action. The data URI is "package:" plus this app's
                // package name, e.g. "package:my.app", so the screen targets this app.
                Intent intent = new Intent(input);
                intent.addCategory("android.intent.category.DEFAULT");
                // Arrays.copyOf passes a one-element copy as the format arguments, which fills the
                // single %s.
                String format = String.format("package:%s", Arrays.copyOf(new Object[]{((MyMusicFragment) host).P().getApplicationContext().getPackageName()}, 1));
                e_2.i(format, "format(format, *args)");
                intent.setData(Uri.parse(format));
                return intent;
            case 1:
                e_2.k(context, "context");
                e_2.k(input, "input");
                Intent intent2 = new Intent(input);
                intent2.addCategory("android.intent.category.DEFAULT");
                String format2 = String.format("package:%s", Arrays.copyOf(new Object[]{((ConfirmationScreen) host).P().getApplicationContext().getPackageName()}, 1));
                e_2.i(format2, "format(format, *args)");
                intent2.setData(Uri.parse(format2));
                return intent2;
            default:
                e_2.k(context, "context");
                e_2.k(input, "input");
                Intent intent3 = new Intent(input);
                intent3.addCategory("android.intent.category.DEFAULT");
                String format3 = String.format("package:%s", Arrays.copyOf(new Object[]{((PreviewKaraSongFragment) host).P().getApplicationContext().getPackageName()}, 1));
                e_2.i(format3, "format(format, *args)");
                intent3.setData(Uri.parse(format3));
                return intent3;
        }
    }

    public final Boolean checkPermission() {
        int index = this.index;
        DetailFragment host = this.host;
        switch (index) {
            // Cases 0 and 1 check storage permissions; only the default case checks audio
            // permissions.
            case 0:
                Context context = ((MyMusicFragment) host).R();
                String[] storagePermissions = k_2.storagePermissions();
                return Boolean.valueOf(k_2.hasPermissions(context, Arrays.copyOf(storagePermissions, storagePermissions.length)));
            case 1:
                Context context2 = ((ConfirmationScreen) host).R();
                String[] storagePermissions2 = k_2.storagePermissions();
                return Boolean.valueOf(k_2.hasPermissions(context2, Arrays.copyOf(storagePermissions2, storagePermissions2.length)));
            default:
                Context context3 = ((PreviewKaraSongFragment) host).R();
                String[] audioPermissions = k_2.audioPermissions();
                return Boolean.valueOf(k_2.hasPermissions(context3, Arrays.copyOf(audioPermissions, audioPermissions.length)));
        }
    }

    public PermissionContract(DetailFragment detailFragment, int index) {
        this.index = index;
        host = detailFragment;
    }
}
