/*
 * Confirms deleting one or more songs: onCreate reads the count from the "Data" argument, and
 * initViews picks the matching plural message. It also wires the positive and negative buttons to
 * MainClickHandler with indexes 0 and 1.
 */
package ui.dialog

import android.os.Bundle
import com.abnteam.karaokeofflinesinglyrics.R
import app.databinding.ButtonsBinding
import app.dialog.BindingDialogFragment
import app.main.actions.ActivitySongPair
import java.util.Locale

class DeleteSongDialog : BindingDialogFragment<ButtonsBinding>() {
    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    var viewModel: ActivitySongPair? = null
    var songCount: Int? = null

    override fun getTheme(): Int = R.style.RoundedCornersDialog

    override fun getLayoutRes(): Int {
        return R.layout.dialog_confirmation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 when "Data" is absent, so songCount is never null after this
        // line.
        songCount = requireArguments().getInt("Data")
    }

    override fun initViews() {
        val text = resources.getQuantityString(R.plurals.msg_delete_song, songCount!!)
        // Format the string if there are multiple songs to delete. Otherwise, leave the message the way it is.
        if (songCount!! > 1) {
            // Locale.US keeps the digits in Western form on any device; a count of 3 fills the
            // plural's placeholder with 3.
            binding.messageText.text = text.format(Locale.US, songCount)
        } else {
            // Counts of 1, or 0 from a missing argument, show the plural text unformatted.
            binding.messageText.text = text
        }
        binding.positiveButton.setOnClickListener(MainClickHandler(this, 0))
        binding.negativeButton.setOnClickListener(MainClickHandler(this, 1))
    }
}
