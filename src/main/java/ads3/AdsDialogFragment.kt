/*
 * Shows an ads dialog that cannot be cancelled and whose close button goes through
 * closeWithResult. onCreate must run first, because it marks the application as showing the
 * dialog, builds the view model and attaches one observer to each of three LiveData streams.
 * setupViews then binds the view model, sets the layout orientation and starts loadAds unless a
 * load is already pending. On resume, the loading-banner flag is worked out again from the bitmap.
 */
package ads3

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import app.result.Loading
import base.BaseBindingDialogFragment
import cc.FinishCallback
import ui.binding.AdItemBindingBase
import app.listener.ViewEventsListener

import com.abnteam.karaokeofflinesinglyrics.R
import com.ixbevia.nextlibabc.app.NextGenApp

import kotlinx.coroutines.launch

class AdsDialogFragment : BaseBindingDialogFragment<AdItemBindingBase>(), ViewEventsListener {
    /**
     * Gets the close result; when no listener is set, closing still clears the application flag
     * and dismisses the dialog.
     */
    var listener: FinishCallback? = null
    var viewModel: AdsViewModel? = null
    var app: NextGenApp? = null

    override val layoutId: Int
        get() = R.layout.dialog_interstitial_ads

    override fun setupViews() {
        // The close button always reports false.
        binding!!.closeButton.setOnClickListener { closeWithResult(false) }
        binding!!.viewModelHolder = viewModel
        updateOrientation()
        // Relies on onCreate having already assigned viewModel.
        val viewModel = viewModel!!
        val adsState = viewModel.adsState
        // The state is set to Loading before launching, so repeated setupViews calls start only
        // one load at a time.
        if (adsState.value !is Loading) {
            adsState.value = Loading()
            viewModel.viewModelScope.launch {
                viewModel.loadAds()
            }
        }
    }

    override fun refreshBannerState() {
        // The banner flag is reset to false, then set true only when a bitmap has already loaded;
        // onResume applies the same rule.
        viewModel!!.run {
            this.isShowLoadingBanner.value = false
            if (this.bitmapLiveData.value != null) {
                this.isShowLoadingBanner.value = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both the dialog and the fragment are made non-cancelable, so back presses and outside
        // touches do not dismiss it.
        dialog?.setCancelable(false)
        isCancelable = false
    }


    fun updateOrientation() {
        // In landscape the container's children sit side by side; in any other orientation they
        // are stacked.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding!!.container.orientation = LinearLayout.HORIZONTAL
        } else {
            binding!!.container.orientation = LinearLayout.VERTICAL
        }
    }

    override fun onResume() {
        super.onResume()
        val viewModel = viewModel!!
        viewModel.isShowLoadingBanner.value = false

        if (viewModel.bitmapLiveData.value != null) {
            viewModel.isShowLoadingBanner.value = true
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateOrientation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app = requireActivity().application as NextGenApp
        // This flag is cleared in closeWithResult.
        app!!.isShowingAdsDialog = true
        val factory = AdsViewModelFactory(app!!)
        viewModel = ViewModelProvider(this, factory).get(AdsViewModel::class.java) as AdsViewModel
        // Each observer is an AdsCallbackHandler for this fragment with its own index: 0 for
        // adsState, 1 for isShowLoadingBanner and 2 for bitmapLiveData.
        viewModel!!.adsState.observe(this, Observer(AdsCallbackHandler(this, 0)::invoke))
        viewModel!!.isShowLoadingBanner.observe(this, Observer(AdsCallbackHandler(this, 1)::invoke))
        viewModel!!.bitmapLiveData.observe(this, Observer(AdsCallbackHandler(this, 2)::invoke))
    }

    fun closeWithResult(hasResult: Boolean) {
        app!!.isShowingAdsDialog = false
        listener?.onFinish(hasResult)
        dismiss()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
