/*
 * Shows a bottom sheet with one list of choices, chosen by the integer stored under KEY_TYPE in
 * the fragment arguments: sleep timer, lyric text size, or app info for any other value. onCreate
 * reads that type, loads the matching string array and sets up the row click. initViews then sets
 * the title, icon and rows from the same type, so it relies on onCreate having filled actionTitles
 * first. A click dismisses the sheet and passes the row index to onMenuItemClick; for the app info
 * type the sheet also acts on the row itself.
 */
package app.options

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import base.OnItemClickCallback
import cf.SongListAdapter
import app.databinding.ConfigTypeBinding
import app.dialog.BindingBottomSheetFragment
import com.abnteam.karaokeofflinesinglyrics.R

class OptionsDialog : BindingBottomSheetFragment<ConfigTypeBinding>() {

    @JvmField
    val adapter = SongListAdapter(2)
    @JvmField
    var selectedType = SLEEP_TIMER
    /**
     * Row labels; a row's position in this array is the index passed to onMenuItemClick and
     * openAppInfo, and reading it before onCreate sets it throws.
     */
    lateinit var actionTitles: Array<String>
    /** Told the index of the picked row. */
    @JvmField
    var onMenuItemClick: (Int) -> Unit = {}

    override fun getLayoutRes(): Int {
        return R.layout.dialog_sleep_timer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key reads as 0, which is SLEEP_TIMER; requireArguments throws if the fragment
        // has no arguments at all.
        selectedType = requireArguments().getInt(KEY_TYPE)
        actionTitles = when (selectedType) {
            SLEEP_TIMER -> requireActivity().resources.getStringArray(R.array.sleep_timer_type)
            LYRIC_TEXT_SIZE -> requireActivity().resources.getStringArray(R.array.lyric_text_size)
            else -> requireActivity().resources.getStringArray(R.array.app_info)
        }

        // A row click closes the sheet and reports the row's index.
        adapter.itemClickCallback = OnItemClickCallback { index, _, _ ->
            dismiss()
            onMenuItemClick(index)
            if (selectedType == APP_INFO) openAppInfo(index)
        }
    }

    override fun initViews() {
        val modId = when (selectedType) {
            SLEEP_TIMER -> R.string.sleep_timer
            LYRIC_TEXT_SIZE -> R.string.action_lyric_text_size
            else -> R.string.action_app_info
        }
        binding.tvTitle.setText(getString(modId))

        val imageId = when (selectedType) {
            SLEEP_TIMER -> R.drawable.ic_alarm_24
            LYRIC_TEXT_SIZE -> R.drawable.ic_song_lyrics
            else -> R.drawable.ic_app_info_32
        }
        binding.imConfigType.setImageResource(imageId)

        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.setHasFixedSize(true)
        adapter.submitList(actionTitles.toList())
    }

    /**
     * The app info rows (R.array.app_info): the privacy policy and the terms of service open their
     * pages, the version row shows the app's version.
     */
    private fun openAppInfo(index: Int) {
        val activity = requireActivity()
        // Rows 0 and 1 open the same screen, and isTerms is true only for row 1; any higher row
        // shows a toast with its own label followed by the version name.
        if (index < 2) {
            navigation.NavigationHelper.findNavController(activity)
                .navigate(R.id.policyScreen, Bundle().apply { putBoolean("isTerms", index == 1) })
        } else {
            val version = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
            android.widget.Toast.makeText(activity, actionTitles[index] + " " + version, android.widget.Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val KEY_TYPE = "Key_Type"
        const val SLEEP_TIMER = 0
        const val LYRIC_TEXT_SIZE = 1
        const val APP_INFO = 2
    }
}
