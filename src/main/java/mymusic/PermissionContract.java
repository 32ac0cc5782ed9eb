/*
 * Turns an action string into an intent aimed at this app's package, and turns the activity result
 * into a Boolean from a fresh permission check. It does this for one of three host fragments, with
 * index choosing which: 0 for MyMusicFragment, 1 for ConfirmationScreen, any other value for
 * PreviewKaraSongFragment. The host passed in must match index, or the casts throw
 * ClassCastException when the intent is created or the result is parsed.
 */
package mymusic;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;
import detail.DetailFragment;

import com.braterio.karaoke.ui.screen.home.mymusic.MyMusicFragment;
import com.braterio.karaoke.ui.screen.launch.confirmation.ConfirmationScreen;
import com.braterio.karaoke.ui.screen.sing.preview.PreviewKaraSongFragment;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import utils.Utils;

public final class PermissionContract extends ActivityResultContract<String, Boolean> {
    public final int index;
    public final DetailFragment host;

    @Override
    public final Boolean parseResult(int resultCode, Intent intent) {
        // resultCode and intent are unused, so the Boolean returned is whatever checkPermission
        // reports when the result arrives, not anything the launched activity sent back.
        return checkPermission();
    }

    // Builds an intent for the given action that points at this app's package
    @Override
    public final Intent createIntent(Context context, String input) {
        int index = this.index;
        DetailFragment host = this.host;
        // The three branches differ only in which host type is cast to read the package name.
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(input, "input");
                // input becomes the intent action, and a null context or input throws before this
                // point. The data URI is "package:" plus the package name, so a package named a.b
                // gives package:a.b.
                Intent intent = new Intent(input);
                intent.addCategory("android.intent.category.DEFAULT");
                String format = String.format("package:%s", Arrays.copyOf(new Object[]{((MyMusicFragment) host).requireActivity().getApplicationContext().getPackageName()}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                intent.setData(Uri.parse(format));
                return intent;
            case 1:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(input, "input");
                Intent intent2 = new Intent(input);
                intent2.addCategory("android.intent.category.DEFAULT");
                String format2 = String.format("package:%s", Arrays.copyOf(new Object[]{((ConfirmationScreen) host).requireActivity().getApplicationContext().getPackageName()}, 1));
                Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
                intent2.setData(Uri.parse(format2));
                return intent2;
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(input, "input");
                Intent intent3 = new Intent(input);
                intent3.addCategory("android.intent.category.DEFAULT");
                String format3 = String.format("package:%s", Arrays.copyOf(new Object[]{((PreviewKaraSongFragment) host).requireActivity().getApplicationContext().getPackageName()}, 1));
                Intrinsics.checkNotNullExpressionValue(format3, "format(format, *args)");
                intent3.setData(Uri.parse(format3));
                return intent3;
        }
    }

    public final Boolean checkPermission() {
        int index = this.index;
        DetailFragment host = this.host;
        // Indices 0 and 1 check the set returned by Utils.requiredPermissions, while any other
        // index checks RECORD_AUDIO alone.
        switch (index) {
            case 0:
                Context context = ((MyMusicFragment) host).requireContext();
                String[] storagePermissions = Utils.requiredPermissions();
                return Boolean.valueOf(Utils.hasPermissions(context, Arrays.copyOf(storagePermissions, storagePermissions.length)));
            case 1:
                Context context2 = ((ConfirmationScreen) host).requireContext();
                String[] storagePermissions2 = Utils.requiredPermissions();
                return Boolean.valueOf(Utils.hasPermissions(context2, Arrays.copyOf(storagePermissions2, storagePermissions2.length)));
            default:
                Context context3 = ((PreviewKaraSongFragment) host).requireContext();
                String[] audioPermissions = {Manifest.permission.RECORD_AUDIO};
                return Boolean.valueOf(Utils.hasPermissions(context3, Arrays.copyOf(audioPermissions, audioPermissions.length)));
        }
    }

    /**
     * index is not range-checked; every value other than 0 and 1 goes to the
     * PreviewKaraSongFragment branches.
     */
    public PermissionContract(DetailFragment detailFragment, int index) {
        this.index = index;
        host = detailFragment;
    }
}
