/*
 * Base binding for the volume row. It exposes the SeekBar and the volume label TextView and
 * reserves no observable slots.
 */
package app.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

public abstract class VolumeBaseBinding
extends androidx.databinding.ViewDataBinding {
    public final SeekBar seekBar;
    public final TextView volumeLabel;

    public VolumeBaseBinding(View view, SeekBar seekBar, TextView textView) {
        super(0, view, null);
        this.seekBar = seekBar;
        this.volumeLabel = textView;
    }
}
