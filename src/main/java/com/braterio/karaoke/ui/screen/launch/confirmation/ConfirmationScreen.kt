/*
 * Runs the launch step where the user accepts the policy and grants permissions. The screen shows
 * a pager of two drawables with a dots indicator, and a text whose underlined parts open
 * PolicyScreen. Close opens an exit dialog. requestPermissions passes a permission list chosen by
 * API level to askPermissions, which can send the user to the app's settings through
 * settingsLauncher; once the permissions are granted, onPermissionsGranted navigates to main. The
 * content layout follows the device orientation and is set again on each configuration change this
 * fragment receives.
 */
package com.braterio.karaoke.ui.screen.launch.confirmation

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import cf.SongListAdapter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.widget.LinearLayout
import com.abnteam.karaokeofflinesinglyrics.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import mymusic.PermissionContract
import app.databinding.PagerDialogBinding
import app.ui.launch.DismissClickListener
import app.ui.launch.FinishClickListener
import app.ui.launch.HiltFragmentBase
import app.ui.launch.LinkSpan
import app.ui.launch.PolicyClickListener
import app.ui.launch.ResultCallback
import app.prefs.PrefsStore
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.braterio.karaoke.ui.screen.launch.navigateToMain
import shared.FragmentViewModelFactories
import shared.askPermissions

class ConfirmationScreen : HiltFragmentBase<PagerDialogBinding>() {

    companion object {
        const val CONFIRM_ZERO = 0
    }

    override val layoutRes: Int get() = R.layout.fragment_confirmation

    lateinit var karaPreference: PrefsStore

    /**
     * Created with the fragment rather than the view, so the items set once in onCreate survive
     * when the view is rebuilt.
     */
    val pagerAdapter = SongListAdapter(4)

    override fun onExitRequested() {
        showExitDialog()
    }

    override fun initViews() {
        applyOrientation()
        binding.btClose.setOnClickListener { onExitRequested() }

        // getText, unlike getString, keeps the resource's styling, so underline markup in the
        // string arrives as the UnderlineSpan objects searched below.
        val text = resources.getText(R.string.content_permission_confirm)
        // the first link opens the terms of service, the second the privacy policy
        val onLinkClick = { index: Int -> findNavController().navigate(R.id.policyScreen, bundleOf("isTerms" to (index == 0))) }
        // every underlined part of the text becomes a clickable link, told apart by its index
        val spannable = SpannableString(text)
        // Spans come back in array order, and that order gives each link its index: index 0 opens
        // the terms, any other index the policy.
        val spans = spannable.getSpans(0, text.length, UnderlineSpan::class.java)
        if (spans != null) {
            for ((index, span) in spans.withIndex()) {
                // The link covers exactly the underlined range, and the UnderlineSpan is left in
                // place, so the text still looks underlined.
                spannable.setSpan(
                    LinkSpan(onLinkClick, index, this),
                    spannable.getSpanStart(span),
                    spannable.getSpanEnd(span),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        binding.myTextViewPrivacy.text = spannable

        binding.btNext.setOnClickListener(PolicyClickListener(this, 1))

        // Without a LinkMovementMethod the TextView does not pass taps to clickable spans, so the
        // links would do nothing.
        binding.myTextViewPrivacy.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the colored flash the TextView would otherwise draw over a
        // tapped link.
        binding.myTextViewPrivacy.highlightColor = android.graphics.Color.TRANSPARENT

        // setup ViewPager
        val vp = binding.viewPager
        vp.adapter = pagerAdapter
        // Set to the adapter's item count, so every page stays built instead of being recreated
        // while swiping.
        vp.offscreenPageLimit = pagerAdapter.itemCount

        // attach dots indicator
        val dots = binding.dotsIndicator
        dots.setViewPager2(vp)
    }

    /** What Next asks the system for. */
    val permissions: Array<String>
        get() = when {
            // API 29 is Android 10 (Q) and API 33 is Android 13 (T); for example, a device on API
            // 31 gets permissionsBelowT.
            Build.VERSION.SDK_INT < 29 -> FragmentViewModelFactories.permissionsBelowQ
            Build.VERSION.SDK_INT < 33 -> FragmentViewModelFactories.permissionsBelowT
            else -> arrayOf("android.permission.READ_MEDIA_AUDIO", "android.permission.POST_NOTIFICATIONS")
        }

    fun requestPermissions() {
        val activity = requireActivity()
        val rootView = binding.root
        // The array is spread into varargs; granting all of them calls onPermissionsGranted, and
        // the settings route uses the app details settings action.
        askPermissions(
            activity,
            rootView,
            *permissions,
            anchor = binding.llConfirm,
            openSettings = { settingsLauncher.launch(Settings.ACTION_APPLICATION_DETAILS_SETTINGS) },
            onGranted = { onPermissionsGranted() }
        )
    }

    fun showExitDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.title_exit_permission)
            .setMessage(R.string.msg_exit_permission)
            .setPositiveButton(R.string.action_exit, FinishClickListener(this))
            .setNegativeButton(R.string.action_dismiss, DismissClickListener())
            .show()
    }

    /**
     * Both launchers are registered as property initializers, that is, while the fragment is
     * constructed; the Activity Result API requires registration before the fragment is created,
     * so this cannot move into a click handler.
     */
    val permissionLauncher = registerForActivityResult(
        RequestMultiplePermissions(),
        ResultCallback(this, 0)
    )
    val settingsLauncher = registerForActivityResult(
        PermissionContract(this, 1),
        ResultCallback(this, 1)
    )


    /**
     * Reads the binding, so it may only run while the view exists; it is called from initViews and
     * onConfigurationChanged.
     */
    fun applyOrientation() {
        // landscape lays the content out side by side, portrait stacks it
        binding.llConfirm.orientation =
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                LinearLayout.HORIZONTAL
            else
                LinearLayout.VERTICAL
    }

    /**
     * Called only when the activity handles the change itself instead of being recreated, so the
     * existing view has to be adjusted here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyOrientation()
    }

    fun onPermissionsGranted() {
        navigateToMain()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // set resource items for view pager
        val items = listOf(
            R.drawable.ic_thumb_music_resource_only,
            R.drawable.ic_thumb_karaoke_resource_only
        )
        // Runs once per fragment instance, before the view exists.
        pagerAdapter.setItems(items)
    }
}
