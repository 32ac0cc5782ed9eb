package previewbase;

import android.view.View;

import com.braterio.karaoke.ui.screen.sing.preview.PreviewKaraSongFragment;

import shared.FragmentViewModelFactories;

/**
 * The preview's buttons, told apart by kind: 0 closes the sing screen, 1 goes on to sing only,
 * 2 goes on to sing with a recording once the microphone may be used (asking for it first).
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final PreviewKaraSongFragment fragment;
    public final int kind;

    public PreviewClickListener(PreviewKaraSongFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.requireActivity().finish();
                return;
            case 1:
                fragment.runWithActivity(false);
                return;
            default:
                String[] permissions = AudioPermissions.audioPermissions();
                if (FragmentViewModelFactories.hasPermissions(fragment.requireContext(), permissions)) {
                    fragment.runWithActivity(true);
                } else {
                    fragment.getPermissionLauncher().launch(permissions);
                }
        }
    }
}
