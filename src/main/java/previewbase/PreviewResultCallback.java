package previewbase;

import androidx.activity.result.ActivityResultCallback;

import com.braterio.karaoke.ui.screen.sing.preview.PreviewKaraSongFragment;

import shared.FragmentViewModelFactories;

/**
 * Results of the preview's two launchers: 0 the permission request, 1 the return from the app's
 * settings page (a Boolean: whether the permissions are granted now). Granted goes on to record;
 * otherwise the preview asks again, which offers the settings page.
 */
public final class PreviewResultCallback<O> implements ActivityResultCallback<O> {
    public final PreviewKaraSongFragment fragment;
    public final int kind;

    public PreviewResultCallback(PreviewKaraSongFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(O result) {
        boolean granted;
        if (kind == 0) {
            // The result map is not read: what counts is whether everything is granted now.
            granted = FragmentViewModelFactories.hasPermissions(fragment.requireContext(), AudioPermissions.audioPermissions());
        } else {
            granted = Boolean.TRUE.equals(result);
        }
        if (granted) {
            fragment.runWithActivity(true);
        } else {
            fragment.requestAudioPermissions();
        }
    }
}
