/*
 * Shows either the terms of service or the privacy policy, depending on the "isTerms" argument
 * that ConfirmationScreen passes when a link is tapped. The toolbar title and the bundled HTML
 * asset loaded into the WebView are both chosen by that same flag.
 */
package com.braterio.karaoke.ui.screen.launch.confirmation

import androidx.navigation.fragment.navArgs
import com.abnteam.karaokeofflinesinglyrics.R
import app.databinding.WebViewLayoutBinding
import app.ui.launch.HiltPolicyFragmentBase
import app.ui.launch.PolicyScreenArgs

class PolicyScreen : HiltPolicyFragmentBase<WebViewLayoutBinding>() {

    companion object {
        const val POLICY_ZERO = 0
    }

    override val layoutRes: Int get() = R.layout.fragment_privacy

    /**
     * navArgs reads the fragment's arguments lazily, so they are only parsed the first time
     * initViews uses them.
     */
    private val viewModel by navArgs<PolicyScreenArgs>()

    override fun initViews() {
        // The back arrow goes through the back dispatcher, so it acts exactly like the system back
        // button.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        val titleRes = if (viewModel.isTerms())
            getString(R.string.action_terms_of_service)
        else
            getString(R.string.action_privacy)

        binding.toolbar.title = titleRes

        binding.webView.apply {
            settings.allowFileAccess = true

            val url = if (viewModel.isTerms())
                "file:///android_asset/policy/team-of-service.html"
            else
                "file:///android_asset/policy/policy.html"

            loadUrl(url)
        }
    }
}
