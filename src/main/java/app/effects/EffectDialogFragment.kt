package app.effects

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.RecyclerBindingBase
import app.dialog.BindingBottomSheetFragment
import app.save.SingKaraSongHolder
import base.OnItemClickCallback
import com.abnteam.karaokeofflinesinglyrics.R
import javax.inject.Inject

/**
 * Bottom sheet that lists preset names in a grid; tapping one hands the click's effect value to
 * effectRepository and closes the sheet.
 */
class EffectDialogFragment :
    BindingBottomSheetFragment<RecyclerBindingBase>() {

    @Inject
    lateinit var effectRepository: SingKaraSongHolder
    /**
     * Index highlighted in the grid; Bundle.getInt yields 0 when "KEY_CUR_EFFECT" is absent, so
     * the first cell is marked by default.
     */
    private var currentEffect = 0
    private var presetNames: ArrayList<String>? = null
    private val adapter = EffectAdapter()

    override fun initViews() {
        with(binding.recyclerView) {

            adapter = this@EffectDialogFragment.adapter

            // Four columns, so ten presets lay out as rows of 4, 4 and 2.
            layoutManager = GridLayoutManager(requireContext(), 4)

            setHasFixedSize(true)

            val currentEffectState = currentEffect
            // Depends on onCreate having read the list from arguments first; toList hands the
            // adapter a separate copy.
            val presetNameState = presetNames!!.toList()
            this@EffectDialogFragment.adapter.selectedPosition = currentEffectState
            this@EffectDialogFragment.adapter.submitList(presetNameState)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        currentEffect = requireArguments().getInt("KEY_CUR_EFFECT")
        presetNames = requireArguments().getStringArrayList("KEY_PRESET")

        val presetNameState = presetNames

        // Nothing to choose from: close the dialog right away
        if (presetNameState.isNullOrEmpty()) {
            dismiss()
            return
        }
        // Only the callback's first argument is used and saved; the other two are ignored.
        adapter.itemClickCallback = OnItemClickCallback { effect, _, _ ->
            effectRepository.saveEffect(effect)
            dismiss()
        }
    }

    override fun getLayoutRes(): Int = R.layout.dialog_effect
}
