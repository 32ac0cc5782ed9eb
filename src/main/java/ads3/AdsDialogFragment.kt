package ads3

import android.content.res.Configuration
import android.os.Bundle
import android.support.v4.media.session.u_2
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.v0_2
import androidx.lifecycle.viewModelScope

import app.adstate.AdsLoading
import base.BaseBindingDialogFragment
import cc.FinishCallback
import app.click.ViewClickListener
import app.databinding.DialogInterstitialAdsBinding
import app.listener.ViewEventsListener

import com.abnteam.karaokeofflinesinglyrics.R
import com.ixbevia.nextlibabc.app.NextGenApp

import kotlinx.coroutines.launch

class AdsDialogFragment : BaseBindingDialogFragment<DialogInterstitialAdsBinding>(), ViewEventsListener {
    var listener: FinishCallback? = null
    var viewModel: AdsViewModel? = null
    var app: NextGenApp? = null

    override val layoutId: Int
        get() = R.layout.dialog_interstitial_ads

    override fun setupViews() {
        binding!!.imRetry.setOnClickListener(ViewClickListener(this, 3))
        binding!!.ads = viewModel
        updateOrientation()
        val viewModel = viewModel!!
        val adsState = viewModel.adsState
        // The state is set to AdsLoading before launching, so repeated setupViews calls start only
        // one load at a time.
        if (adsState.d() !is AdsLoading) {
            adsState.j(AdsLoading())
            viewModel.viewModelScope.launch {
                viewModel.loadAds()
            }
        }
    }

    /**
     * The flag is reset first, so it ends up true only when a bitmap is present.
     */
    override fun refreshBannerState() {
        viewModel!!.run {
            this.isShowLoadingBanner.j(false)
            if (this.bitmapLiveData.d() != null) {
                this.isShowLoadingBanner.j(true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both the dialog flag and the fragment flag are cleared, so back presses and outside taps
        // cannot dismiss the dialog.
        dialog?.setCancelable(false)
        isCancelable = false
    }


    fun updateOrientation() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding!!.llGroupBtnAds.orientation = LinearLayout.HORIZONTAL
        } else {
            binding!!.llGroupBtnAds.orientation = LinearLayout.VERTICAL
        }
    }

    override fun onResume() {
        super.onResume()
        val viewModel = viewModel!!
        viewModel.isShowLoadingBanner.j(false)

        if (viewModel.bitmapLiveData.d() != null) {
            viewModel.isShowLoadingBanner.j(true)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateOrientation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws unless the application is a NextGenApp. The flag stays true until
        // closeWithResult clears it.
        app = requireActivity().application as NextGenApp
        app!!.isShowingAdsDialog = true
        val factory = AdsViewModelFactory(app!!)
        viewModel = u_2(this, factory).o(AdsViewModel::class.java) as AdsViewModel
        viewModel!!.adsState.e(this, v0_2(2, AdsDialogCallback(this, 0)))
        viewModel!!.isShowLoadingBanner.e(this, v0_2(2, AdsDialogCallback(this, 1)))
        viewModel!!.bitmapLiveData.e(this, v0_2(2, AdsDialogCallback(this, 2)))
    }

    fun closeWithResult(hasResult: Boolean) {
        // The app flag is cleared before the listener runs and before the dialog is dismissed.
        app!!.isShowingAdsDialog = false
        listener?.onFinish(hasResult)
        dismiss()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
