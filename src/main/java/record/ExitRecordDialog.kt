package record

import android.content.DialogInterface
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerLayoutBinding
import app.dialog.BindingBottomSheetFragment
import base.OnItemClickCallback
import cf.SongListAdapter
import com.abnteam.karaokeofflinesinglyrics.R

/**
 * Asked when the sing screen is left or the song ends: save the recording, exit, or go on singing.
 * "Key-Record" tells whether a recording is made (saving is offered only then); "Key-Data" tells
 * that the song has ended (going on is offered only before). Closing the sheet goes on singing.
 */
class ExitRecordDialog : BindingBottomSheetFragment<RecyclerLayoutBinding>() {

    /**
     * shouldExit: leave the sing screen; turnOfRecord: the recording is dropped on leaving. Saving
     * is (true, false) while recording.
     */
    fun interface ExitAudioDialogListener {
        fun onExit(shouldExit: Boolean, turnOfRecord: Boolean)
    }

    var exitListener: ExitAudioDialogListener? = null

    private val adapter = SongListAdapter(2)

    override fun getLayoutRes(): Int = R.layout.dialog_exit_record

    override fun initViews() {
        val recording = requireArguments().getBoolean("Key-Record")
        val completed = requireArguments().getBoolean("Key-Data")
        // save, exit, continue
        val actions = resources.getStringArray(R.array.action_exit_record)
        val offered = actions.filterIndexed { index, _ ->
            (index != SAVE || recording) && (index != CONTINUE || !completed)
        }
        adapter.itemClickCallback = OnItemClickCallback { _, _, item ->
            dismiss()
            when (actions.indexOf(item)) {
                SAVE -> exitListener?.onExit(true, false)
                EXIT -> exitListener?.onExit(true, recording)
                else -> exitListener?.onExit(false, false)
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.submitList(offered)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        exitListener?.onExit(false, false)
    }

    private companion object {
        const val SAVE = 0
        const val EXIT = 1
        const val CONTINUE = 2
    }
}
