/*
 * Runs the main screen: bottom navigation over the fragment graph, a player panel driven by a
 * MotionLayout, a draggable queue list, and the sleep timer, share and search entry points. User
 * actions go either straight to the media session's transport controls through mMediaBrowserHelper
 * or into MainViewModel, and each LiveData of the view model is routed to a MainActivityHandler
 * with its own kind number, so most reactions run in that handler. Queue edits are sent to the
 * service as custom actions and then repeated on viewModel.queueItems so the local list stays in
 * step. EventBus messages reach this activity only between onStart and onStop, while it is
 * registered. Progress from onAnimationUpdate feeds both seek bars and the view model, and the
 * seeking flag keeps the foreground bar still while the user drags it.
 */
package com.braterio.karaoke.ui.activity.main

import android.animation.ValueAnimator
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.support.v4.media.session.KindHandler
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.abnteam.karaokeofflinesinglyrics.R
import com.braterio.karaoke.model.local.Song
import com.braterio.karaoke.ui.dialog.song.model.DetailCateFrom

import java.util.Calendar

import app.main.actions.ActivityHolder
import app.main.actions.BaseActivity
import app.main.actions.CategoryOpenCallback

import category.CategoryDataModel
import data.SongListDataModel
import app.databinding.MainPlayerBinding
import app.main.actions.MainActivityHandler
import app.main.actions.MainActivityResultHandler
import app.main.actions.MainClickListener
import app.main.actions.MainSeekBarListener
import ce.EmptyQueueMessage
import ce.NoQueuedTracksMessage
import ce.RefreshDataMessage
import ext.dp
import app.options.OptionsDialog
import callback.NativeLoadedCallback
import navigation.NavigationHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import player.PlayerController
import state.NotLoadedState
import state.LoadedState
import state.ResourceLoading
import app.queue.QueueAdapter
import app.queue.QueueItemListener
import app.sleeptimer2.SleepTimerDialog
import songaction.OnSongActionListener
import app.songaction2.SongActionDialog
import androidx.lifecycle.Observer
import touch.QueueTouchCallback
import utils.ToastUtils
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.main.actions.SearchOpenCallback
import app.sleeptimer.SleepTimerDialog as CustomSleepTimerDialog
import ce.TimerChangedMessage
import com.braterio.karaoke.ui.screen.home.karaoke.KaraokeFragment
import com.braterio.karaoke.ui.screen.home.mymusic.MyMusicFragment

class MainActivity : BaseActivity(), ValueAnimator.AnimatorUpdateListener, OnSongActionListener {
    var isReady: Boolean = false
    var song: Song? = null
    /**
     * Where the last song was started from; playSong sets it, and moreBt clears it before its
     * action runs.
     */
    var detailFrom: DetailCateFrom? = null

    lateinit var binding: MainPlayerBinding

    lateinit var navController: NavController

    val toastUtils = ToastUtils(this)

    lateinit var playerController: PlayerController

    val viewModel: MainViewModel by viewModels()

    /**
     * Its updates arrive in onAnimationUpdate; onDestroy cancels it and drops the reference.
     */
    @JvmField var progressAnimator: ValueAnimator? = null
    /**
     * True only while the user holds the seek bar thumb, so onAnimationUpdate does not pull the
     * thumb away mid-drag.
     */
    @JvmField var seeking: Boolean = false

    fun moreBt(view: View) {
        // Cleared first so the view model action never carries the source of an earlier playSong.
        detailFrom = null
        viewModel.productAction()
    }

    fun onAlarmClick(view: View) {
        showSleepDialog()
    }

    companion object {
        const val DEFAULT_ACTION = 0

        fun scheduleSleepAlarm(activity: MainActivity, delay: Long) {
            // The trigger time is the current wall-clock time plus delay, e.g. now = 1,000,000 ms
            // and delay = 900,000 ms gives 1,900,000 ms.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = calendar.timeInMillis + delay
            val intent = Intent("com.braterio.karaoke.service.NOTIFY_PAUSE")
            // The fixed request code with FLAG_UPDATE_CURRENT yields the same PendingIntent on
            // each call, so the cancel below removes any earlier sleep alarm and at most one stays
            // pending.
            val pendingIntent = PendingIntent.getBroadcast(
                activity,
                12321,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val alarmMgr = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmMgr.cancel(pendingIntent)
            // RTC_WAKEUP with setExactAndAllowWhileIdle fires at the exact wall-clock time, waking
            // the device even in idle mode.
            alarmMgr.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                pendingIntent
            )
            // Stored so showSleepDialog can tell whether a timer is still running by comparing it
            // with the current time.
            activity.karaPreference.putPauseTime(calendar.timeInMillis)
        }

        fun removeFromQueue(activity: MainActivity, idList: List<Int>) {
            val bundle = Bundle()
            // All indices travel to the service in one custom action, in the order given.
            bundle.putIntArray("INDEX", idList.toIntArray())
            activity.mMediaBrowserHelper.getTransportControls()
                ?.sendCustomAction("com.braterio.karaoke.service.ACTION_REMOVE_QUEUE", bundle)

            // Indices at or past the local list's current size are skipped instead of throwing.
            idList.forEach {
                if (it < activity.viewModel.queueItems.size) {
                    activity.viewModel.queueItems.removeAt(it)
                }
            }
        }

        fun showSongActions(activity: MainActivity, song: Song, detailFrom: DetailCateFrom?) {
            // Besides the arguments bundle, the sheet gets a direct reference to this activity.
            val bottomSheetFragment = SongActionDialog()
            val bundle = Bundle()
            bundle.putParcelable("Song", song)
            bundle.putParcelable("KEY_DETAIL_FROM", detailFrom)
            bottomSheetFragment.arguments = bundle
            bottomSheetFragment.mainActivity = activity
            bottomSheetFragment.show(
                activity.supportFragmentManager, "Song-Action"
            )
        }

        fun postPlaybackEvent() {
            // Only subscribers registered at the moment of posting receive the refresh.
            EventBus.getDefault().post(RefreshDataMessage())
        }
    }

    lateinit var queueAdapter: QueueAdapter
    @JvmField var itemTouchHelper: ItemTouchHelper? = null

    /**
     * One instance serves taps on the adapter and another serves drags through QueueTouchCallback;
     * it keeps no state, so both act the same.
     */
    private inner class QueueItemCallback : QueueItemListener {
        override fun onItemLongClick(pos: Int, v: View) {
            // The long-pressed position is wrapped as a one-item list; the favoritesState observer
            // (kind 8) reacts to it.
            viewModel.favoritesState.value = LoadedState(listOf(pos))
        }

        override fun onItemClick(pos: Int, v: View) {
            // A position of -1 means no row, so no playback starts from it.
            if (pos == -1) {
                return
            }
            // The whole queue is replayed starting at the tapped row; queueItems must be an
            // ArrayList at runtime or this cast throws.
            playFromIndex(pos, viewModel.queueItems as ArrayList<Song>)
        }

        // The service moves its queue the same way: the song at from goes to to, the songs
        // between shift by one.
        override fun onItemMoved(from: Int, to: Int) {
            val bundle = Bundle()
            bundle.putInt("OLD_POS", from)
            bundle.putInt("NEW_POS", to)
            mMediaBrowserHelper.getTransportControls()
                ?.sendCustomAction("com.braterio.karaoke.service.ACTION_SWAP_QUEUE", bundle)
            // Example: queue [A, B, C, D] with from 0 and to 2: removeAt(0) returns A and leaves
            // [B, C, D], then add(2, A) gives [B, C, A, D].
            viewModel.queueItems.add(to, viewModel.queueItems.removeAt(from))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before setContentView, and recursive, so the first tab fragment, created
        // inside the navigation host's child manager, is caught too.
        supportFragmentManager.registerFragmentLifecycleCallbacks(SearchMenuInstaller(), true)
        binding = MainPlayerBinding.inflate(layoutInflater)
        // The adapter and its listeners are ready before the list is given the adapter further
        // down.
        queueAdapter = QueueAdapter(karaPreference, false)
        queueAdapter.dragCallback = ActivityHolder(this)
        queueAdapter.onItemUpdate = { _, _, _, _ -> }
        queueAdapter.itemListener = QueueItemCallback()

        setContentView(binding.root)
        val navView = binding.navigation
        navController = NavigationHelper.findNavController(this)
        NavigationUI.setupWithNavController(navView, navController)
        // An empty reselection listener means a tap on the current tab is not handled as a new
        // selection, so its screen is not rebuilt.
        navView.setOnItemReselectedListener { }

        viewModel.playbackReady.value = true
        // Sets the orientation-dependent constraints before the first layout pass.
        updateLayoutForOrientation()

        binding.root.findViewById<View>(R.id.btAlarm).setOnClickListener {
            onAlarmClick(it)
        }

        binding.btnLyric.setOnClickListener {
            moreBt(it)
        }

        // Closes the queue list while it shows, else collapses the panel.
        binding.btnPrev.setOnClickListener(MainClickListener(this, 0))

        // The mini player opens the panel again: its row toggles it, its thumbnail expands it.
        binding.layoutSeekBar.setOnClickListener(MainClickListener(this, 2))
        binding.thumbnail.setOnClickListener(MainClickListener(this, 3))

        binding.coverCard.setOnClickListener {
            // The cover card toggles play and pause, and the album art skips to the next track.
            onPlayPause(it)
        }

        binding.albumArt.setOnClickListener {
            onSkipNext(it)
        }

        binding.motionLayout.setTransitionListener(object :
            MotionLayout.TransitionListener {
            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {}

            override fun onTransitionChange(
                p0: MotionLayout?,
                p1: Int,
                p2: Int,
                progress: Float
            ) {}

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {}

            override fun onTransitionStarted(p0: MotionLayout?, p1: Int, p2: Int) {}
        })

        binding.seekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                // Only user-made changes are copied to the back bar; changes from
                // onAnimationUpdate already set both bars.
                if (p2) {
                    binding.seekBarSecBack.progress = p1
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
                seeking = true
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
                // The seek is handed on while seeking is still true, and only then is the flag
                // cleared so the animator drives the bar again.
                MainSeekBarListener(this@MainActivity, 0).onStopTrackingTouch(p0)
                seeking = false
            }
        })

        binding.queueList.apply {
            adapter = queueAdapter
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }

        itemTouchHelper =
            ItemTouchHelper(QueueTouchCallback(QueueItemCallback())).also {
                it.attachToRecyclerView(binding.queueList)
            }

        binding.nativeList.setOnNativeLoadedResponse(NativeLoadedCallback(this, 1))
        // The native list and the banner both start hidden.
        binding.nativeList.visibility = View.GONE
        binding.layoutXBanner.visibility = View.GONE

        val params = binding.albumArt.layoutParams as ConstraintLayout.LayoutParams
        // The album art takes 90% of the width its constraints allow.
        params.matchConstraintPercentWidth = 0.9f
        binding.albumArt.layoutParams = params

        viewModel.isLandscape.value =
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        binding.mViewModel = viewModel
        // A lifecycle owner is needed for LiveData used in the layout's binding expressions to
        // refresh the views.
        binding.lifecycleOwner = this

        // Each observer is tied to this activity's lifecycle, so it gets values only while the
        // activity is at least started.
        viewModel.songsState.observe(this, Observer(MainActivityHandler(this, 10)))

        viewModel.countdownMinutes.observe(this) {

        }

        viewModel.playbackStateLiveData.observe(this) {

        }

        viewModel.historyState.observe(this, Observer(MainActivityHandler(this, 5)))

        viewModel.actionMessage.observe(this) {
            MainActivityHandler(this, 1).invoke(it)
        }

        viewModel.queueLiveData.observe(this, Observer(MainActivityHandler(this, 4)))

        viewModel.repeatModeState.observe(this) {

        }

        viewModel.shareResponse.observe(this) {
            MainActivityHandler(this, 9).invoke(it)
        }

        viewModel.shuffleState.observe(this) {

        }

        viewModel.hasSongs.observe(this, Observer(MainActivityHandler(this, 0)))

        viewModel.queueState.observe(this, Observer(MainActivityHandler(this, 2)))

        viewModel.mainState.observe(this, Observer(MainActivityHandler(this, 7)))

        viewModel.isEmpty.observe(this, Observer(MainActivityHandler(this, 3)))
        viewModel.searchState.observe(this, Observer(MainActivityHandler(this, 6)))
        viewModel.favoritesState.observe(this, Observer(MainActivityHandler(this, 8)))

        // Runs last, after every observer is attached.
        viewModel.initialize()
    }

    //ONDESTROY
    override fun onDestroy() {
        super.onDestroy()
        // The three cached entries are overwritten with an empty string, keyed by the simple class
        // names.
        karaPreference.putString("ChartAllDataModel", "")
        karaPreference.putString(SongListDataModel::class.java.simpleName, "")
        karaPreference.putString(CategoryDataModel::class.java.simpleName, "")
        // Cancelled so no later update touches the binding after destroy.
        progressAnimator?.cancel()
        progressAnimator = null
    }

    @Subscribe
    fun onEmptyQueueMessage(@Suppress("UNUSED_PARAMETER") emptyQueueMessage: EmptyQueueMessage) {
        // An emptied queue resets the stored current song to 0, clears the playing song and zeroes
        // progress and max on both bars and in the view model.
        karaPreference.putCurSong(0)
        viewModel.setPlayingSong(null)
        binding.seekBarSecBack.progress = 0
        binding.seekBar.progress = 0
        binding.seekBarSecBack.max = 0
        binding.seekBar.max = 0
        viewModel.apply {
            progress = 0
            progressLiveData.value = 0
        }
    }

    override fun onPause() {
        super.onPause()
        // The title is selected only while the activity is resumed; onResume selects it again.
        binding.titleText.isSelected = false
    }

    fun onPlayPause(view: View) {

        // With no current URI the message goes out on EventBus and the session is not touched;
        // otherwise the call toggles on the view model's isPlaying.
        if (viewModel.isCurrentUriEmpty()) {
            EventBus.getDefault().post(NoQueuedTracksMessage())
        } else {
            if (viewModel.isPlaying()) {
                mMediaBrowserHelper.getTransportControls()!!.pause()
            } else {
                mMediaBrowserHelper.getTransportControls()!!.play()
            }
        }
    }

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The animator must produce Int values or this cast throws.
        val progress = valueAnimator.animatedValue as Int
        binding.seekBarSecBack.progress = progress
        if (!seeking) {
            binding.seekBar.progress = progress
        }
        viewModel.progress = progress
        viewModel.progressLiveData.value = progress
    }

    override fun onResume() {
        super.onResume()
        binding.titleText.isSelected = true
    }

    fun shareAction(view: View) {
        // Loading is set first, so the share observer (kind 9) sees loading and then the result.
        viewModel.shareResponse.value = ResourceLoading()
        when (viewModel.queueStateLiveData.value) {
            is LoadedState -> {
                // The loaded queue state must hold a Song, or this cast throws.
                val s = (viewModel.queueStateLiveData.value as LoadedState).data as Song

                viewModel.shareResponse.value = LoadedState(s)
            }

            else -> {
                viewModel.shareResponse.value = NotLoadedState(null)
            }
        }
    }

    fun isTransitionEnd(): Boolean {
        // True only while the motion layout rests at its end constraint set.
        return binding.motionLayout.currentState == R.id.end
    }

    fun onSkipPrevious(view: View) {
        when {
            viewModel.isCurrentUriEmpty() -> EventBus.getDefault().post(NoQueuedTracksMessage())
            else -> mMediaBrowserHelper.getTransportControls()!!.skipToPrevious()
        }
    }

    fun onSkipNext(view: View) {
        when {
            viewModel.isCurrentUriEmpty() ->
                EventBus.getDefault().post(NoQueuedTracksMessage())

            else ->
                mMediaBrowserHelper.getTransportControls()!!.skipToNext()
        }
    }

    @JvmField var lastIndex = -1
    private var pendingIndex = -1

    fun playFromIndex(index: Int, songs: ArrayList<Song>) {
        // Playback starts by handing the full list and the start index to the view model.
        viewModel.playSongs(songs, index)
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop; messages posted while the activity is stopped are
        // not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The layout is recomputed in place from the new orientation.
        updateLayoutForOrientation()
    }

    private var viewMode: Int = 1

    private fun updateLayoutForOrientation() {
        val isLandscape =
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        viewModel.isLandscape.value = isLandscape
        // Each branch sets every constraint and size field the other branch sets, so switching
        // orientation leaves nothing stale; 0 is ConstraintLayout's PARENT_ID, -1 is UNSET and a
        // width of 0 is MATCH_CONSTRAINT.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.adLayout.orientation = LinearLayout.HORIZONTAL
            binding.layoutSong.layoutParams = (binding.layoutSong.layoutParams as LinearLayout.LayoutParams)
                .also {
                    it.weight = 1f
                    it.height = LinearLayout.LayoutParams.MATCH_PARENT
                    it.width = LinearLayout.LayoutParams.MATCH_PARENT
                }
            binding.layoutSeekControls.layoutParams = (binding.layoutSeekControls.layoutParams as LinearLayout.LayoutParams)
                .also {
                    it.weight = 1f
                    it.height = LinearLayout.LayoutParams.MATCH_PARENT
                    it.width = LinearLayout.LayoutParams.MATCH_PARENT
                }
            binding.layoutXBanner.layoutParams = (binding.layoutXBanner.layoutParams as ConstraintLayout.LayoutParams).also {
                it.bottomMargin = 4.dp
                it.topMargin = 4.dp
            }

            // Landscape puts the navigation left of guidelineV and the cover card right of it,
            // both spanning the full height.
            val q = binding.navigation.layoutParams as ConstraintLayout.LayoutParams
            q.startToStart = 0
            q.endToStart = R.id.guidelineV
            q.width = 0
            q.bottomToBottom = 0
            q.topToTop = 0
            binding.navigation.layoutParams = q
            val h = binding.coverCard.layoutParams as ConstraintLayout.LayoutParams
            h.startToEnd = R.id.guidelineV
            h.endToEnd = 0
            h.width = 0
            h.bottomToTop = -1
            h.bottomToBottom = 0
            h.topToTop = 0
            binding.coverCard.layoutParams = h
        } else {
            // Portrait gives the navigation the full width along the bottom, and the cover card
            // ends above nav_view.
            val q = binding.navigation.layoutParams as ConstraintLayout.LayoutParams
            q.startToStart = 0
            q.endToStart = -1
            q.width = ViewGroup.LayoutParams.MATCH_PARENT
            q.bottomToBottom = 0
            q.topToTop = -1
            binding.navigation.layoutParams = q
            val h = binding.coverCard.layoutParams as ConstraintLayout.LayoutParams
            h.startToEnd = -1
            h.endToEnd = 0
            h.width = ViewGroup.LayoutParams.MATCH_PARENT
            h.bottomToBottom = -1
            h.bottomToTop = R.id.nav_view
            h.topToTop = 0
            binding.coverCard.layoutParams = h

            //Reset about landscape mode
            binding.adLayout.orientation = LinearLayout.VERTICAL
            binding.layoutSong.layoutParams = (binding.layoutSong.layoutParams as LinearLayout.LayoutParams)
                .also {
                    it.weight = 1f
                    it.height = 0
                    it.width = LinearLayout.LayoutParams.MATCH_PARENT
                }
            binding.layoutSeekControls.layoutParams = (binding.layoutSeekControls.layoutParams as LinearLayout.LayoutParams)
                .also {
                    it.weight = 0f
                    it.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    it.width = LinearLayout.LayoutParams.MATCH_PARENT
                }

            // The full display height in pixels, divided by density below to give it in dp.
            val heightInches = Resources.getSystem().displayMetrics.heightPixels
            val exactHeight = heightInches / Resources.getSystem().displayMetrics.density

            // Sums the fixed heights of the portrait parts in pixels, each truncated to Int before
            // it is added.
            val viewHeight = resources.getDimension(R.dimen.bottom_bar_height).toInt()
                .plus(resources.getDimension(R.dimen.dp_64).toInt())
                .plus(resources.getDimension(R.dimen.dp_16).toInt().times(2))
                .plus(resources.getDimension(R.dimen.dp_16).toInt().times(2))
                .plus(
                    resources.getDimension(R.dimen.dp_8).toInt().times(2)
                        .plus(resources.getDimension(R.dimen.dp_36).toInt())
                )
                .plus(resources.getDimension(R.dimen.dp_24).toInt().times(2))

            // Converted to dp so it can be compared with the screen height in the same unit.
            val exactViewHeight = viewHeight / Resources.getSystem().displayMetrics.density

            // Height left beyond 330dp is split between the top and bottom margins
            val realHeight =
                if (exactHeight.toInt() - exactViewHeight.toInt() > 330) (exactHeight.toInt() - exactViewHeight.toInt() - 330) / 2 else 0
            // Goes through the same dp extension used for the 4.dp landscape margins.
            val margin = realHeight.dp
            binding.layoutXBanner.layoutParams = (binding.layoutXBanner.layoutParams as ConstraintLayout.LayoutParams).also {
                it.bottomMargin = margin
                it.topMargin = margin
            }
        }
    }

    /**
     * Registered at field initialisation, before the activity starts, as registerForActivityResult
     * requires; results go to MainActivityResultHandler kind 1.
     */
    @JvmField val contentLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), MainActivityResultHandler(this, 1))

    /**
     * Results of this launcher go to MainActivityResultHandler kind 0.
     */
    @JvmField val documentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityResultHandler(this, 0))

    val handler = KindHandler(this, Looper.getMainLooper(), 6)

    fun resetTransition() {
        // Moves the panel back to its start state; afterwards isTransitionEnd is false.
        binding.motionLayout.transitionToStart()
    }

    fun openCategory(category: Int, cateName: String) {
        // The category is opened through CategoryOpenCallback, handed to loadAndShowAd.
        loadAndShowAd(CategoryOpenCallback(category, cateName, this))
    }

    fun playSong(song: Song, detailCateFrom: DetailCateFrom) {
        // The source is set before the load starts so it is at hand for later song actions.
        detailFrom = detailCateFrom
        viewModel.loadSong(song)
    }

    override fun setSleepTimer(delay: Long) {
        // Playback is paused at once, before the alarm is set; with no transport controls the call
        // is skipped.
        mMediaBrowserHelper.getTransportControls()?.pause()
        loadAndShowAd {
            // Scheduling and the TimerChangedMessage both run inside the block given to
            // loadAndShowAd.
            scheduleSleepAlarm(this, delay)
            EventBus.getDefault().post(TimerChangedMessage())
        }
    }

    /** A set or cleared sleep timer restarts the countdown label from the stored pause time. */
    @Subscribe
    fun onTimerChangedMessage(@Suppress("UNUSED_PARAMETER") timerChangedMessage: TimerChangedMessage) {
        viewModel.startCountdown()
    }

    /**
     * A row of the sleep-timer sheet (R.array.sleep_timer_type): the presets set the timer to
     * their minutes (R.array.sleep_timer_minutes), the last row opens the hour/minute picker.
     */
    fun onSleepTypeClick(index: Int) {
        val minutes = resources.getIntArray(R.array.sleep_timer_minutes)
        // Example: with four preset minute values, indices 0 to 3 set a timer and index 4 opens
        // the picker; a preset of 15 gives 15 * 60 * 1000L = 900,000 ms.
        if (index < minutes.size) {
            setSleepTimer(minutes[index] * 60 * 1000L)
        } else {
            CustomSleepTimerDialog().apply {
                // The picker reports back through an ActivityHolder wrapping this activity.
                presenter = ActivityHolder(this@MainActivity)
            }.show(supportFragmentManager, "Custom-Sleep")
        }
    }

    /** Opens the karaoke search (kind 0) or the local search (any other kind) after the interstitial. */
    fun openSearch(kind: Int) {
        loadAndShowAd(SearchOpenCallback(this, kind))
    }

    /** Puts the search action on the toolbars of the karaoke tab (kind 0) and the My Music tab (kind 1). */
    private inner class SearchMenuInstaller : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
            // Any other fragment exits the callback, as does a view with no toolBar.
            val kind = when (f) {
                is KaraokeFragment -> 0
                is MyMusicFragment -> 1
                else -> return
            }
            val toolbar = v.findViewById<Toolbar>(R.id.toolBar) ?: return
            toolbar.inflateMenu(R.menu.menu_search)
            toolbar.menu.findItem(R.id.action_search).setOnMenuItemClickListener {
                openSearch(kind)
                true
            }
        }
    }

    override fun shareSongs(songList: List<Song>) {
        val imageUris = ArrayList<Uri>()
        for (song in songList) {
            // Each song id is appended to MediaStore's external audio URI to form its content URI.
            val songUri = arrayOf(
                ContentUris.withAppendedId(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    song.songId
                )
            )
            imageUris.addAll(songUri)
        }
        when {
            // Several URIs are sent with ACTION_SEND_MULTIPLE, one with ACTION_SEND, and an empty
            // list only shows msg_unsuccessful.
            imageUris.size > 1 -> {
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND_MULTIPLE
                    type = "audio/*"
                    putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(imageUris))
                }
                startActivity(intent)
            }

            imageUris.isNotEmpty() -> {
                val intent =
                    Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "audio/*"
                        putExtra(Intent.EXTRA_STREAM, imageUris[0])
                    }
                startActivity(intent)
            }

            else -> {
                Toast.makeText(this, "", Toast.LENGTH_SHORT).also { toast ->
                    toast.setText(getString(R.string.msg_unsuccessful))
                    toast.duration =
                        Toast.LENGTH_SHORT
                    toast.show()
                }
            }
        }
    }


    fun showSleepDialog() {
        // A stored pause time still in the future opens the remaining-time dialog; an expired or
        // unset one opens the preset list instead.
        if (karaPreference.getPauseTime() > System.currentTimeMillis()) {
            SleepTimerDialog().show(supportFragmentManager, "Custom-Remaining")
        } else {
            OptionsDialog().apply {
                arguments = Bundle().apply {
                    // Key type 0 lists the sleep presets, and each tapped row goes to
                    // onSleepTypeClick.
                    putInt("Key_Type", 0)
                }
                this.onMenuItemClick = { onSleepTypeClick(it) }
            }.show(supportFragmentManager, "Sleep-Type")
        }
    }

    fun showAppInfo() {
        OptionsDialog().apply {
            arguments = Bundle().apply {
                // Key type 2 opens the info list, and its rows do nothing when tapped.
                putInt("Key_Type", 2)
            }
            onMenuItemClick = { }
        }
            .show(supportFragmentManager, "App-Info")
    }
}
