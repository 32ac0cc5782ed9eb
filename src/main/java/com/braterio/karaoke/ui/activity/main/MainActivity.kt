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
import android.support.v4.media.session.w_2
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Toast

import androidx.activity.viewModels
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.abnteam.karaokeofflinesinglyrics.R
import com.braterio.karaoke.model.local.Song
import com.braterio.karaoke.model.resource.DataResponse
import com.braterio.karaoke.ui.dialog.song.model.DetailCateFrom

import java.util.Calendar

import app.main.actions.BaseActivity

import category.CategoryDataModel
import data.SongListDataModel
import databinding.ActivityMainBinding
import ce.EmptyQueueMessage
import event.PlaybackEvent
import event.PlaybackUnavailableMessage
import ext.dp
import app.options.OptionsDialog
import navhelper.NavControllerFinder
import queue.QueueAdapter
import queue.QueueItemListener
import sleep.SleepRemainingDialog
import songaction.OnSongActionListener
import app.songaction2.SongActionDialog
import touch.QueueTouchCallback
import utils.ToastUtils

class MainActivity : BaseActivity(), ValueAnimator.AnimatorUpdateListener, OnSongActionListener {
    private var isReady: Boolean = false
    var song: Song? = null
    private var detailFrom: DetailCateFrom? = null

    lateinit var binding: ActivityMainBinding

    lateinit var navController: NavController

    lateinit var toastUtils: ToastUtils

    private val viewModel: MainViewModel by viewModels()

    private var progressAnimator: ValueAnimator? = null
    private var seeking: Boolean = false

    fun moreBt(view: View) {
        // Cleared so the action sheet opened here is not tied to an origin left by an earlier
        // playSong.
        detailFrom = null
        viewModel.productAction()
    }

    fun onAlarmClick(view: View) {
        showSleepDialog()
    }

    companion object {
        const val DEFAULT_ACTION = 0

        /**
         * Arms one exact wake-up alarm delay milliseconds from now, so a delay of 600000 fires ten
         * minutes later. The action and request code 12321 are fixed, so every call targets the
         * same PendingIntent.
         */
        fun scheduleSleepAlarm(activity: MainActivity, delay: Long) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = calendar.timeInMillis + delay
            val intent = Intent("com.braterio.karaoke.service.NOTIFY_PAUSE")
            val pendingIntent = PendingIntent.getBroadcast(
                activity,
                12321,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val alarmMgr = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Cancelling first leaves at most one pending sleep alarm, so a new delay replaces an
            // earlier one.
            alarmMgr.cancel(pendingIntent)
            // RTC_WAKEUP with setExactAndAllowWhileIdle fires at the wall-clock time even while
            // the device is idle.
            alarmMgr.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                pendingIntent
            )
            // showSleepDialog compares this stored trigger time with the current time.
            activity.prefs().setSleepTime(calendar.timeInMillis)
        }

        /**
         * The service is given the indices first, then the local queue mirrors the removal.
         * Indices at or beyond the local size are skipped, not thrown on.
         */
        fun removeFromQueue(activity: MainActivity, idList: List<Int>) {
            val bundle = Bundle()
            bundle.putIntArray("INDEX", idList.toIntArray())
            activity.mediaConnector().getTransportControls()
                ?.d(bundle, "com.braterio.karaoke.service.ACTION_REMOVE_QUEUE")

            idList.forEach {
                if (it < activity.viewModel.queueSongs.size) {
                    activity.viewModel.queueSongs.removeAt(it)
                }
            }
        }

        /**
         * detailFrom may be null, as moreBt clears it, and is passed through in the arguments as
         * is.
         */
        fun showSongActions(activity: MainActivity, song: Song, detailFrom: DetailCateFrom?) {
            val bottomSheetFragment = SongActionDialog()
            val bundle = Bundle()
            bundle.putParcelable("Song", song)
            bundle.putParcelable("KEY_DETAIL_FROM", detailFrom)
            bottomSheetFragment.arguments = bundle
            bottomSheetFragment.mainActivity = activity
            bottomSheetFragment.d0(
                activity.supportFragmentManager, "Song-Action"
            )
        }

        fun postPlaybackEvent() {
            ql.d_2.b().e(PlaybackEvent())
        }
    }

    lateinit var queueAdapter: QueueAdapter
    private var itemTouchHelper: ItemTouchHelper? = null

    private inner class QueueItemCallback : QueueItemListener {
        override fun onItemLongClick(pos: Int, v: View) {
            removeFromQueue(this@MainActivity, listOf(pos))
        }

        override fun onItemClick(pos: Int, v: View) {
            // A position of -1 is ignored so playFromIndex never gets a negative index.
            if (pos == -1) {
                return
            }
            playFromIndex(pos, viewModel.queueSongs)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appSession().mainCreated = true
        binding = ActivityMainBinding.inflate(layoutInflater)
        queueAdapter = QueueAdapter(prefs(), false, 0)
        queueAdapter.onItemUpdate = { _, _, _, _ -> }
        queueAdapter.itemListener = QueueItemCallback()

        setContentView(binding.root)
        val navView = binding.navView
        navController = NavControllerFinder.find(this)
        NavigationUI.setupWithNavController(navView, navController)
        navView.setOnItemReselectedListener { }

        viewModel.playbackReady.value = true
        updateLayoutForOrientation()

        binding.btnAlarm.setOnClickListener {
            onAlarmClick(it)
        }

        binding.btnMore.setOnClickListener {
            moreBt(it)
        }

        binding.dragView.setOnClickListener {
            onPlayPause(it)
        }

        binding.imThumb.setOnClickListener {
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
            // Only user drags copy the seek position to progressBar, so animator-driven changes
            // are not echoed back.
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                if (p2) {
                    binding.progressBar.progress = p1
                }
            }

            // While this is true, onAnimationUpdate leaves the seek bar thumb where the user holds
            // it.
            override fun onStartTrackingTouch(p0: SeekBar?) {
                seeking = true
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
                seeking = false
            }
        })

        binding.rvQueue.apply {
            adapter = queueAdapter
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }

        itemTouchHelper =
            ItemTouchHelper(QueueTouchCallback(QueueItemCallback())).also {
                it.attachToRecyclerView(binding.rvQueue)
            }

        binding.nativeAdView.setOnNativeLoadedResponse { _, _ -> }
        binding.nativeAdView.visibility = View.GONE
        binding.nativeContainer.visibility = View.GONE

        val params = binding.imThumb.layoutParams as s0.d_2
        params.R = 0.9f
        binding.imThumb.layoutParams = params

        viewModel.isLandscape.value =
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this

        viewModel.songDetail.observe(this) {

        }

        viewModel.sleepRemaining.observe(this) {

        }

        viewModel.playbackState.observe(this) {

        }

        viewModel.moreResponse.observe(this) {

        }

        viewModel.actionMessage.observe(this) {

        }

        viewModel.queueData.observe(this) {

        }

        viewModel.repeatState.observe(this) {

        }

        viewModel.shareResponse.observe(this) {

        }

        viewModel.shuffleState.observe(this) {

        }

        viewModel.lyricData.observe(this) {

        }

        viewModel.queueSync.observe(this) {

        }

        viewModel.metadataState.observe(this) {

        }

        viewModel.initialize()
    }

    //ONDESTROY
    override fun onDestroy() {
        super.onDestroy()
        prefs().putString("ChartAllDataModel", "")
        // These keys come from simple class names, so renaming either class changes which entry
        // gets blanked.
        prefs().putString(SongListDataModel::class.java.simpleName, "")
        prefs().putString(CategoryDataModel::class.java.simpleName, "")
        // Cancelling stops further onAnimationUpdate calls from writing to views after destroy.
        progressAnimator?.cancel()
        progressAnimator = null
    }

    @ql.j_2
    fun onEmptyQueueMessage(@Suppress("UNUSED_PARAMETER") emptyQueueMessage: EmptyQueueMessage) {
        // An empty queue resets the stored index to 0. It also zeroes both progress and max on
        // both bars, along with the view model's progress.
        prefs().setQueueIndex(0)
        viewModel.setPlayingSong(null)
        binding.progressBar.progress = 0
        binding.seekBar.progress = 0
        binding.progressBar.max = 0
        binding.seekBar.max = 0
        viewModel.apply {
            progress = 0
            progressLiveData.value = 0
        }
    }

    override fun onPause() {
        super.onPause()
        binding.tvSongName.isSelected = false
    }

    fun onPlayPause(view: View) {

        // When playback is unavailable, only a message is posted and transport controls are not
        // touched. Otherwise the !! throws if getTransportControls returns null.
        if (viewModel.isPlaybackUnavailable()) {
            ql.d_2.b().e(PlaybackUnavailableMessage())
        } else {
            if (viewModel.isPlaying()) {
                mediaConnector().getTransportControls()!!.a()
            } else {
                mediaConnector().getTransportControls()!!.b()
            }
        }
    }

    /**
     * animatedValue must be an Int; any other type throws ClassCastException here. progressBar and
     * the view model follow every frame, and the seek bar follows only when not being dragged.
     */
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val progress = valueAnimator.animatedValue as Int
        binding.progressBar.progress = progress
        if (!seeking) {
            binding.seekBar.progress = progress
        }
        viewModel.progress = progress
        viewModel.progressLiveData.value = progress
    }

    override fun onResume() {
        super.onResume()
        binding.tvSongName.isSelected = true
    }

    fun shareAction(view: View) {
        viewModel.shareResponse.value = DataResponse.DataLoading()
        // Loading is published before the result, so observers always see a loading state first.
        // Only a DataSuccess yields a song; null or any other state becomes DataError(null).
        when (viewModel.songResponse.value) {
            is DataResponse.DataSuccess<*> -> {
                // The cast is unchecked because the type argument is erased at runtime.
                val s = (viewModel.songResponse.value as DataResponse.DataSuccess<Song>).data

                viewModel.shareResponse.value = DataResponse.DataSuccess(s)
            }

            else -> {
                viewModel.shareResponse.value = DataResponse.DataError(null)
            }
        }
    }

    fun isTransitionEnd(): Boolean {
        // True only when the motion layout rests in the end state; mid-transition it is false.
        return binding.motionLayout.currentState == R.id.end
    }

    fun onSkipPrevious(view: View) {
        when {
            viewModel.isPlaybackUnavailable() -> ql.d_2.b().e(PlaybackUnavailableMessage())
            else -> mediaConnector().getTransportControls()!!.f()
        }
    }

    fun onSkipNext(view: View) {
        when {
            viewModel.isPlaybackUnavailable() ->
                ql.d_2.b().e(PlaybackUnavailableMessage())

            else ->
                mediaConnector().getTransportControls()!!.e()
        }
    }

    private var lastIndex = -1
    private var pendingIndex = -1

    fun playFromIndex(index: Int, songs: ArrayList<Song>) {
        viewModel.playSongs(songs, index)
    }

    override fun onStart() {
        super.onStart()
        ql.d_2.b().i(this)
    }

    override fun onStop() {
        super.onStop()
        ql.d_2.b().k(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutForOrientation()
    }

    private var viewMode: Int = 1

    /**
     * Runs from onCreate and onConfigurationChanged. Both branches assign the same set of layout
     * fields, so the result depends only on the current orientation, not on which branch ran
     * before.
     */
    private fun updateLayoutForOrientation() {
        val isLandscape =
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        viewModel.isLandscape.value = isLandscape
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.llPlayer.orientation = LinearLayout.HORIZONTAL
            // Landscape gives thumb and controls equal weight side by side, each filling the row.
            binding.llThumb.layoutParams = (binding.llThumb.layoutParams as LinearLayout.LayoutParams)
                .also {
                    it.weight = 1f
                    it.height = LinearLayout.LayoutParams.MATCH_PARENT
                    it.width = LinearLayout.LayoutParams.MATCH_PARENT
                }
            binding.llControl.layoutParams = (binding.llControl.layoutParams as LinearLayout.LayoutParams)
                .also {
                    it.weight = 1f
                    it.height = LinearLayout.LayoutParams.MATCH_PARENT
                    it.width = LinearLayout.LayoutParams.MATCH_PARENT
                }
            binding.nativeContainer.layoutParams = (binding.nativeContainer.layoutParams as s0.d_2).also {
                it.bottomMargin = 4.dp
                it.topMargin = 4.dp
            }

            val q = binding.navView.layoutParams as s0.d_2
            q.t = 0
            q.u = R.id.guidelineV
            q.width = 0
            q.l = 0
            q.i = 0
            binding.navView.layoutParams = q
            val h = binding.dragView.layoutParams as s0.d_2
            h.s = R.id.guidelineV
            h.v = 0
            h.width = 0
            h.k = -1
            h.l = 0
            h.i = 0
            binding.dragView.layoutParams = h
        } else {
            val q = binding.navView.layoutParams as s0.d_2
            q.t = 0
            q.u = -1
            q.width = ViewGroup.LayoutParams.MATCH_PARENT
            q.l = 0
            q.i = -1
            binding.navView.layoutParams = q
            val h = binding.dragView.layoutParams as s0.d_2
            h.s = -1
            h.v = 0
            h.width = ViewGroup.LayoutParams.MATCH_PARENT
            h.l = -1
            h.k = R.id.nav_view
            h.i = 0
            binding.dragView.layoutParams = h

            //Reset about landscape mode
            binding.llPlayer.orientation = LinearLayout.VERTICAL
            // Portrait lets the thumb take the leftover height (height 0, weight 1) while the
            // controls wrap their content.
            binding.llThumb.layoutParams = (binding.llThumb.layoutParams as LinearLayout.LayoutParams)
                .also {
                    it.weight = 1f
                    it.height = 0
                    it.width = LinearLayout.LayoutParams.MATCH_PARENT
                }
            binding.llControl.layoutParams = (binding.llControl.layoutParams as LinearLayout.LayoutParams)
                .also {
                    it.weight = 0f
                    it.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    it.width = LinearLayout.LayoutParams.MATCH_PARENT
                }

            // This holds the full display height in pixels from the system resources. Dividing by
            // density gives dp.
            val heightInches = Resources.getSystem().displayMetrics.heightPixels
            val exactHeight = heightInches / Resources.getSystem().displayMetrics.density

            // Sum in pixels of the fixed-height pieces below the native container, each truncated
            // to Int before adding. If the dimens match their names at density 2 with a 56dp
            // bottom bar, this is 112 + 128 + 64 + 64 + (32 + 72) + 96 = 568px, or 284dp.
            val viewHeight = resources.getDimension(R.dimen.bottom_bar_height).toInt()
                .plus(resources.getDimension(R.dimen.dp_64).toInt())
                .plus(resources.getDimension(R.dimen.dp_16).toInt().times(2))
                .plus(resources.getDimension(R.dimen.dp_16).toInt().times(2))
                .plus(
                    resources.getDimension(R.dimen.dp_8).toInt().times(2)
                        .plus(resources.getDimension(R.dimen.dp_36).toInt())
                )
                .plus(resources.getDimension(R.dimen.dp_24).toInt().times(2))

            val exactViewHeight = viewHeight / Resources.getSystem().displayMetrics.density

            // Height left beyond 330dp is split between the top and bottom margins
            val realHeight =
                if (exactHeight.toInt() - exactViewHeight.toInt() > 330) (exactHeight.toInt() - exactViewHeight.toInt() - 330) / 2 else 0
            val margin = realHeight.dp
            binding.nativeContainer.layoutParams = (binding.nativeContainer.layoutParams as s0.d_2).also {
                it.bottomMargin = margin
                it.topMargin = margin
            }
        }
    }

    private val contentLauncher =
        registerForActivityResult(d.e_2()) {
        }

    private val documentLauncher =
        registerForActivityResult(d.d_2()) {
        }

    private val handler = w_2(this, Looper.getMainLooper(), 6)

    fun resetTransition() {
        binding.motionLayout.q(0f)
    }

    fun openCategory(category: Int, cateName: String) {
        performAction { }
    }

    fun playSong(song: Song, detailCateFrom: DetailCateFrom) {
        detailFrom = detailCateFrom
        viewModel.loadSong(song)
    }

    override fun setSleepTimer(delay: Long) {
        mediaConnector().getTransportControls()?.a()
        performAction { scheduleSleepAlarm(this, delay) }
    }

    /**
     * One content URI is built per song id under external audio media. More than one uses
     * SEND_MULTIPLE, exactly one uses SEND, and none shows the failure toast.
     */
    override fun shareSongs(songList: List<Song>) {
        val imageUris = ArrayList<Uri>()
        for (song in songList) {
            val songUri = arrayOf(
                ContentUris.withAppendedId(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    song.id
                )
            )
            imageUris.addAll(songUri)
        }
        when {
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
        // A stored sleep time still in the future shows the remaining-time dialog. Otherwise the
        // options dialog opens with type 0.
        if (prefs().getSleepTime() > System.currentTimeMillis()) {
            SleepRemainingDialog().d0(supportFragmentManager, "Custom-Remaining")
        } else {
            OptionsDialog().apply {
                arguments = Bundle().apply {
                    putInt("Key_Type", 0)
                }
                this.onMenuItemClick = { }
            }.d0(supportFragmentManager, "Sleep-Type")
        }
    }

    fun showAppInfo() {
        OptionsDialog().apply {
            arguments = Bundle().apply {
                putInt("Key_Type", 2)
            }
            onMenuItemClick = { }
        }
            .d0(supportFragmentManager, "App-Info")
    }
}
