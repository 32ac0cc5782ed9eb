package volume

import app.databinding.VolumeBaseBinding
import app.dialog.BindingBottomSheetFragment
import app.main.actions.MainSeekBarListener
import app.save.SingKaraSongHolder
import com.abnteam.karaokeofflinesinglyrics.R

/**
 * The music volume of the sing screen, 0 to 100, on a seek bar. It opens at KEY_VOLUME; moving the
 * bar sets the player of the holder's fragment (through MainSeekBarListener).
 */
class VolumeDialogFragment : BindingBottomSheetFragment<VolumeBaseBinding>() {

    @JvmField
    var holder: SingKaraSongHolder? = null

    override fun getLayoutRes(): Int = R.layout.dialog_volume

    override fun initViews() {
        val volume = requireArguments().getInt("KEY_VOLUME")
        binding.seekBar.max = 100
        binding.seekBar.progress = volume
        binding.volumeLabel.text = volume.toString()
        binding.seekBar.setOnSeekBarChangeListener(MainSeekBarListener(this, 1))
    }
}
