/*
 * Keeps the player screen's views in step with fourteen LiveData values read from a MainViewModel,
 * and turns taps on five of its buttons into view-model actions. The constructor maps the inflated
 * layout into view slots, sets bit 0x8000 in pendingFlags and asks for a rebind; after that, each
 * observed LiveData that changes reaches onFieldChange, which sets that value's own bit.
 * executeBindings takes and clears those bits under the object's lock, rereads only the LiveData
 * whose bits are set, derives drawables, texts, visibilities and alpha values, and writes them to
 * the views. Taps come back through ClickHandler objects into onClick, which toggles a favorite in
 * a coroutine, flags a reset, or flips the shuffle and repeat preferences and posts a toast text.
 */
package app.databinding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixbevia.nextlibabc.ads.nativead.NextGenNativeAdLayout;
import com.braterio.karaoke.ui.activity.main.MainViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;
import app.main.actions.ToggleFavorite;
import app.playback2.PlaybackViewModel;
import app.prefs.PrefsStore;
import callback.BindingCallbackListener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import listener.ClickHandler;
import androidx.appcompat.content.res.AppCompatResources;
import state.LoadedState;

public final class MainPlayerBinding extends MainBinding implements BindingCallbackListener {

    /**
     * Maps layout view ids to fixed slots 25 to 45 of the array that ViewDataBinding.mapBindings
     * fills. For example, R.id.sbMedia lands in slot 42, which the private constructor passes to
     * the superclass as its SeekBar, and R.id.nav_view lands in slot 27, passed as the
     * BottomNavigationView. Slots 0 to 24 are not in this table; mapBindings fills them from tags
     * in the layout.
     */
    public static final SparseIntArray viewIdToTag;

    static {
        viewIdToTag = new SparseIntArray();
        viewIdToTag.put(R.id.llMainBottomNavigate, 25);
        viewIdToTag.put(R.id.guidelineV, 26);
        viewIdToTag.put(R.id.nav_view, 27);
        viewIdToTag.put(R.id.dragView, 28);
        viewIdToTag.put(R.id.seekbarPanel, 29);
        viewIdToTag.put(R.id.llRightPanel, 30);
        viewIdToTag.put(R.id.blackGradient, 31);
        viewIdToTag.put(R.id.llNowPlaying, 32);
        viewIdToTag.put(R.id.llTopNowPlaying, 33);
        viewIdToTag.put(R.id.nowPlayingContent, 34);
        viewIdToTag.put(R.id.llThumb, 35);
        viewIdToTag.put(R.id.thumbContainer, 36);
        viewIdToTag.put(R.id.nativeContainer, 37);
        viewIdToTag.put(R.id.nativeLayout, 38);
        viewIdToTag.put(R.id.llControl, 39);
        viewIdToTag.put(R.id.btAlarm, 40);
        viewIdToTag.put(R.id.btShare, 41);
        viewIdToTag.put(R.id.sbMedia, 42);
        viewIdToTag.put(R.id.btPrevious, 43);
        viewIdToTag.put(R.id.llPlay, 44);
        viewIdToTag.put(R.id.btNext, 45);
    }

    /**
     * Dirty bits waiting for the next executeBindings pass, read and written only inside
     * synchronized(this). Bits 0x1 to 0x2000 belong to the LiveData registered in slots 0 to 13,
     * where slot k sets 1 << k, so isPlaying in slot 13 sets 0x2000. The constructor sets 0x8000.
     * The initial -1L is replaced by 0x8000 before the constructor returns.
     */
    public long pendingFlags = -1L;
    public final TextView titleText2;
    public final ConstraintLayout controlsLayout2;
    public final ImageView shuffleButtonContainer;
    public final ProgressBar progressBar;
    public final TextView subtitleText;
    public final ImageButton heartButton;
    public final ImageButton playPauseButton;
    public final TextView nowPlayingTitle;
    /**
     * Five tap handlers, built in the constructor with ids 1 to 5, the same numbers onClick
     * switches on. executeBindings attaches them only on passes where 0x8000 is set, and only the
     * constructor sets that bit.
     */
    public final ClickHandler heartClickListener;
    public final ClickHandler miniHeartClickListener;
    public final ClickHandler repeatClickListener;
    public final ClickHandler shuffleClickListener;
    public final ClickHandler nextClickListener;

    /**
     * Builds the binding from an already inflated root. mapBindings walks the view tree into a
     * 46-slot array, indexes 0 to 45, using viewIdToTag for the id-based slots, and hands that
     * array to the private constructor.
     */
    public MainPlayerBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 46, viewIdToTag));
    }

    /**
     * Casts each array slot to the view type the superclass expects, in the superclass's parameter
     * order, then keeps eight more views in this class's own fields. The layout must contain every
     * view read here, because most of them are dereferenced by the setTag(null) calls that follow.
     */
    private MainPlayerBinding(View root, Object[] bindings) {
        super(root,
        (View) bindings[31],
        (ImageButton) bindings[8],
        (ImageButton) bindings[16],
        (ImageButton) bindings[10],
        (ImageButton) bindings[22],
        (ImageButton) bindings[18],
        (ImageButton) bindings[24],
        (ImageButton) bindings[41],
        (ImageButton) bindings[21],
        (MotionLayout) bindings[0],
        (CardView) bindings[28],
        (ShapeableImageView) bindings[11],
        (ShapeableImageView) bindings[2],
        (LinearLayout) bindings[39],
        (LinearLayout) bindings[32],
        (ConstraintLayout) bindings[35],
        (LinearLayout) bindings[1],
        (CardView) bindings[37],
        (NextGenNativeAdLayout) bindings[38],
        (BottomNavigationView) bindings[27],
        (LinearLayout) bindings[34],
        (ProgressBar) bindings[3],
        (RecyclerView) bindings[12],
        (SeekBar) bindings[42],
        (ProgressBar) bindings[29],
        (TextView) bindings[20],
        (TextView) bindings[4],
        (TextView) bindings[13],
        (TextView) bindings[19]);
        // mapBindings found these views by the tags written into the layout; clearing each tag
        // leaves getTag() returning null on them afterwards.
        this.prevButton.setTag(null);
        this.nextButton.setTag(null);
        this.shuffleButton.setTag(null);
        this.repeatButton.setTag(null);
        this.favoriteButton.setTag(null);
        this.lyricsButton.setTag(null);
        this.settingsButton.setTag(null);
        this.motionLayout.setTag(null);
        this.albumArt.setTag(null);
        this.thumbnail.setTag(null);
        this.adLayout.setTag(null);
        // Slot 14 is kept here instead of being passed to the superclass. executeBindings sets its
        // visibility from isVisible and its text from title.
        this.titleText2 = (TextView) bindings[14];
        this.titleText2.setTag(null);
        this.controlsLayout2 = (ConstraintLayout) bindings[15];
        this.controlsLayout2.setTag(null);
        this.shuffleButtonContainer = (ImageView) bindings[17];
        this.shuffleButtonContainer.setTag(null);
        this.progressBar = (ProgressBar) bindings[23];
        this.progressBar.setTag(null);
        this.subtitleText = (TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.heartButton = (ImageButton) bindings[6];
        this.heartButton.setTag(null);
        this.playPauseButton = (ImageButton) bindings[7];
        this.playPauseButton.setTag(null);
        this.nowPlayingTitle = (TextView) bindings[9];
        this.nowPlayingTitle.setTag(null);
        this.loadingBar.setTag(null);
        this.queueList.setTag(null);
        this.titleText.setTag(null);
        this.artistText.setTag(null);
        this.timeText.setTag(null);
        this.durationText.setTag(null);
        // Registering the binding under R.id.dataBinding lets DataBindingUtil.getBinding(root)
        // return this object for the root view.
        root.setTag(R.id.dataBinding, this);
        // onClick treats ids 2 and 1 as the favorite toggle, 3 as the reset request, 4 as the
        // shuffle flip and 5 as the repeat cycle. Each handler is built with its id, and the last
        // argument is 1 for every handler.
        heartClickListener = new ClickHandler(this, 2, 1);
        miniHeartClickListener = new ClickHandler(this, 1, 1);
        repeatClickListener = new ClickHandler(this, 5, 1);
        shuffleClickListener = new ClickHandler(this, 4, 1);
        nextClickListener = new ClickHandler(this, 3, 1);

        // mark every binding as dirty so the first pass binds everything
        synchronized(this) {
                    // 0x8000 is part of every mask executeBindings tests (0xc001, 0xd000, 0xe000
                    // and the rest) and alone guards the listener block. This single bit therefore
                    // makes the first pass compute and write every view.
                    pendingFlags = 0x8000L;
        }
        // Asks the library to run executeBindings. Until that pass runs, hasPendingBindings
        // reports true because pendingFlags is 0x8000.
        requestRebind();
    }

    /**
     * Inflates R.layout.activity_main with no parent and without attaching it, then casts the
     * result. The cast throws ClassCastException if the library produces a different binding class
     * for that layout.
     */
    public static MainPlayerBinding inflate(LayoutInflater inflater) {
        return (MainPlayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, null);
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the dirty bits under the lock. A LiveData that changes while this pass
        // runs then sets a fresh bit for another pass, and the change is not lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0L;
        }
        // A null view model makes every LiveData lookup below null. Each block then registers null
        // in its slot, which drops any earlier observation there, and falls back to null text,
        // false flags or 0.
        MainViewModel viewModel = this.mViewModel;
        int repeatMode;
        Drawable heartIcon;
        Drawable favoriteIcon;
        Drawable collapseIcon;
        int expandedVisibility;
        int collapsedVisibility;
        int countDownVisibility;
        boolean shuffleOn;
        Drawable playPauseIcon;
        String selectedSongTitleValue;
        String selectedSongTitle2Value;
        Drawable playIcon;
        int queueVisibility;
        Bitmap albumArtBitmap;
        int miniHeight;
        String durationValue;
        String titleValue;
        int loadingVisibility;
        String subtitleValue;

        // 0xffff covers the fourteen LiveData bits plus 0x4000 and 0x8000. If none of them is set,
        // the else branch fills every local with a default, and no view write below runs, because
        // every write mask lies inside 0xffff.
        if ((dirtyFlags & 0xffffL) != 0L) {
            // Each block tests its own LiveData bit plus 0x4000 and 0x8000. Here that bit is 0x1,
            // for slot 0 (selectedSongTitle). A pass where onChangeViewModelSelectedSongTitle
            // alone set 0x1 rereads only this value and rewrites only nowPlayingTitle.
            if ((dirtyFlags & 0xc001L) != 0L) {
                LiveData<?> selectedSongTitle;
                if (viewModel != null) {
                    selectedSongTitle = viewModel.selectedSongTitle;
                } else {
                    selectedSongTitle = null;
                }
                // Registering in slot 0 makes later changes to this LiveData arrive at
                // onFieldChange with localFieldId 0. The slot number must stay in step with the
                // case label there and with the bit the matching onChange method sets.
                updateLiveDataRegistration(0, selectedSongTitle);
                if (selectedSongTitle != null) {
                    selectedSongTitleValue = (String) selectedSongTitle.getValue();
                } else {
                    selectedSongTitleValue = null;
                }
            } else {
                selectedSongTitleValue = null;
            }
            if ((dirtyFlags & 0xc002L) != 0L) {
                LiveData<?> repeatModeLiveData;
                if (viewModel != null) {
                    repeatModeLiveData = viewModel.repeatModeLiveData;
                } else {
                    repeatModeLiveData = null;
                }
                updateLiveDataRegistration(1, repeatModeLiveData);
                Integer repeatModeValue;
                if (repeatModeLiveData != null) {
                    repeatModeValue = (Integer) repeatModeLiveData.getValue();
                } else {
                    repeatModeValue = null;
                }
                // A missing or null repeat value becomes 0, which the repeat block below draws as
                // the dimmed repeat-off icon.
                if (repeatModeValue != null) {
                    repeatMode = repeatModeValue;
                } else {
                    repeatMode = 0;
                }
            } else {
                repeatMode = 0;
            }
            long favoriteDirty = dirtyFlags & 0xc004L;
            if (favoriteDirty != 0L) {
                LiveData<?> isFavorite;
                if (viewModel != null) {
                    isFavorite = viewModel.isFavorite;
                } else {
                    isFavorite = null;
                }
                updateLiveDataRegistration(2, isFavorite);
                // safeUnbox turns a null Boolean into false, so an unset isFavorite shows the
                // empty heart.
                boolean favorite = ViewDataBinding.safeUnbox(isFavorite != null ? (Boolean) isFavorite.getValue() : null);
                if (favoriteDirty != 0L) {
                    if (favorite) {
                        dirtyFlags |= 0x800000L | 0x20000000L;
                    } else {
                        dirtyFlags |= 0x400000L | 0x10000000L;
                    }
                }
                // The same favorite flag picks the full or empty heart twice, once for heartButton
                // and once for nextButton, and each drawable is resolved with its own view's
                // context.
                heartIcon = favorite
                        ? AppCompatResources.getDrawable(heartButton.getContext(), R.drawable.ic_heart_full_24)
                        : AppCompatResources.getDrawable(heartButton.getContext(), R.drawable.ic_heart_empty_24);
                favoriteIcon = AppCompatResources.getDrawable(nextButton.getContext(),
                        favorite ? R.drawable.ic_heart_full_24 : R.drawable.ic_heart_empty_24);
            } else {
                favoriteIcon = null;
                heartIcon = null;
            }
            // Slot 3, isVisible, drives the collapse icon and three visibilities at once. All four
            // are written together in the 0xc008 block below.
            long visibleDirty = dirtyFlags & 0xc008L;
            if (visibleDirty != 0L) {
                LiveData<?> isVisible;
                if (viewModel != null) {
                    isVisible = viewModel.isVisible;
                } else {
                    isVisible = null;
                }
                updateLiveDataRegistration(3, isVisible);
                boolean visible = ViewDataBinding.safeUnbox(isVisible != null ? (Boolean) isVisible.getValue() : null);
                if (visibleDirty != 0L) {
                    if (visible) {
                        dirtyFlags |= 0x20000L | 0x80000L | 0x2000000L | 0x200000000L;
                    } else {
                        dirtyFlags |= 0x10000L | 0x40000L | 0x1000000L | 0x100000000L;
                    }
                }
                collapseIcon = AppCompatResources.getDrawable(prevButton.getContext(),
                        visible ? R.drawable.ic_close_36 : R.drawable.ic_collapse_music_player);
                // With visible true, shuffleButton becomes INVISIBLE and keeps its space,
                // queueList becomes VISIBLE, and albumArt, titleText2, controlsLayout2 and
                // timeText become GONE. With false, queueList is GONE and the other five are
                // VISIBLE.
                expandedVisibility = visible ? View.INVISIBLE : View.VISIBLE;
                queueVisibility = visible ? View.VISIBLE : View.GONE;
                collapsedVisibility = visible ? View.GONE : View.VISIBLE;
            } else {
                collapseIcon = null;
                collapsedVisibility = 0;
                expandedVisibility = 0;
                queueVisibility = 0;
            }
            if ((dirtyFlags & 0xc010L) != 0L) {
                LiveData<?> title;
                if (viewModel != null) {
                    title = viewModel.title;
                } else {
                    title = null;
                }
                // Slot 4, title, feeds both titleText2 and subtitleText.
                updateLiveDataRegistration(4, title);
                if (title != null) {
                    titleValue = (String) title.getValue();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            if ((dirtyFlags & 0xc020L) != 0L) {
                LiveData<?> subtitle;
                if (viewModel != null) {
                    subtitle = viewModel.subtitle;
                } else {
                    subtitle = null;
                }
                updateLiveDataRegistration(5, subtitle);
                // Slot 5, subtitle, feeds both artistText and timeText in the 0xc020 write block.
                if (subtitle != null) {
                    subtitleValue = (String) subtitle.getValue();
                } else {
                    subtitleValue = null;
                }
            } else {
                subtitleValue = null;
            }
            long loadingDirty = dirtyFlags & 0xc040L;
            if (loadingDirty != 0L) {
                LiveData<?> isLoading;
                if (viewModel != null) {
                    isLoading = viewModel.isLoading;
                } else {
                    isLoading = null;
                }
                updateLiveDataRegistration(6, isLoading);
                boolean loading = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
                if (loadingDirty != 0L) {
                    dirtyFlags |= loading ? 0x80000000L : 0x40000000L;
                }
                // Both progressBar and loadingBar follow this one flag: VISIBLE while loading,
                // GONE otherwise, including when isLoading holds null.
                loadingVisibility = loading ? View.VISIBLE : View.GONE;
            } else {
                loadingVisibility = 0;
            }
            // visibleMiniCoutDown decides whether shuffleButtonContainer is shown. A null value
            // counts as false and hides the container with GONE.
            long countDownDirty = dirtyFlags & 0xc080L;
            if (countDownDirty != 0L) {
                LiveData<?> visibleMiniCoutDown;
                if (viewModel != null) {
                    visibleMiniCoutDown = viewModel.visibleMiniCoutDown;
                } else {
                    visibleMiniCoutDown = null;
                }
                updateLiveDataRegistration(7, visibleMiniCoutDown);
                boolean countDown = ViewDataBinding.safeUnbox(visibleMiniCoutDown != null ? (Boolean) visibleMiniCoutDown.getValue() : null);
                if (countDownDirty != 0L) {
                    dirtyFlags |= countDown ? 0x800000000L : 0x400000000L;
                }
                countDownVisibility = countDown ? View.VISIBLE : View.GONE;
            } else {
                countDownVisibility = 0;
            }
            if ((dirtyFlags & 0xc100L) != 0L) {
                LiveData<?> selectedSongTitle2;
                if (viewModel != null) {
                    selectedSongTitle2 = viewModel.selectedSongTitle2;
                } else {
                    selectedSongTitle2 = null;
                }
                updateLiveDataRegistration(8, selectedSongTitle2);
                if (selectedSongTitle2 != null) {
                    selectedSongTitle2Value = (String) selectedSongTitle2.getValue();
                } else {
                    selectedSongTitle2Value = null;
                }
            } else {
                selectedSongTitle2Value = null;
            }
            // A null bitmap here, whether from the LiveData or from a null view model, makes the
            // write block show the ic_thumb_music placeholder instead.
            if ((dirtyFlags & 0xc200L) != 0L) {
                LiveData<?> albumArtLiveData;
                if (viewModel != null) {
                    albumArtLiveData = viewModel.albumArt;
                } else {
                    albumArtLiveData = null;
                }
                updateLiveDataRegistration(9, albumArtLiveData);
                if (albumArtLiveData != null) {
                    albumArtBitmap = (Bitmap) albumArtLiveData.getValue();
                } else {
                    albumArtBitmap = null;
                }
            } else {
                albumArtBitmap = null;
            }
            if ((dirtyFlags & 0xc400L) != 0L) {
                LiveData<?> visibleMiniHeight;
                if (viewModel != null) {
                    visibleMiniHeight = viewModel.visibleMiniHeight;
                } else {
                    visibleMiniHeight = null;
                }
                updateLiveDataRegistration(10, visibleMiniHeight);
                Integer miniHeightValue;
                if (visibleMiniHeight != null) {
                    miniHeightValue = (Integer) visibleMiniHeight.getValue();
                } else {
                    miniHeightValue = null;
                }
                // visibleMiniHeight becomes the bottom padding of adLayout in pixels, the unit
                // View.setPadding takes. A null value gives 0 padding.
                if (miniHeightValue != null) {
                    miniHeight = miniHeightValue;
                } else {
                    miniHeight = 0;
                }
            } else {
                miniHeight = 0;
            }
            if ((dirtyFlags & 0xc800L) != 0L) {
                LiveData<?> visibleMiniDuration;
                if (viewModel != null) {
                    visibleMiniDuration = viewModel.visibleMiniDuration;
                } else {
                    visibleMiniDuration = null;
                }
                updateLiveDataRegistration(11, visibleMiniDuration);
                if (visibleMiniDuration != null) {
                    durationValue = (String) visibleMiniDuration.getValue();
                } else {
                    durationValue = null;
                }
            } else {
                durationValue = null;
            }
            // Mask 0xd000 is slot 12's bit 0x1000 plus 0x4000 and 0x8000. It only sets
            // settingsButton's alpha and changes no icon.
            if ((dirtyFlags & 0xd000L) != 0L) {
                LiveData<?> isShuffle;
                if (viewModel != null) {
                    isShuffle = viewModel.isShuffle;
                } else {
                    isShuffle = null;
                }
                updateLiveDataRegistration(12, isShuffle);
                shuffleOn = ViewDataBinding.safeUnbox(isShuffle != null ? (Boolean) isShuffle.getValue() : null);
            } else {
                shuffleOn = false;
            }
            // Mask 0xe000 is slot 13's bit 0x2000 plus 0x4000 and 0x8000. One isPlaying value
            // yields two drawables, one for playPauseButton and one for repeatButton, each
            // resolved with its own view's context.
            long playingDirty = dirtyFlags & 0xe000L;
            if (playingDirty != 0L) {
                LiveData<?> isPlaying;
                if (viewModel != null) {
                    isPlaying = viewModel.isPlaying;
                } else {
                    isPlaying = null;
                }
                updateLiveDataRegistration(13, isPlaying);
                // A null isPlaying counts as not playing and puts the play icon on both buttons.
                boolean playing = ViewDataBinding.safeUnbox(isPlaying != null ? (Boolean) isPlaying.getValue() : null);
                if (playingDirty != 0L) {
                    if (playing) {
                        dirtyFlags |= 0x200000L | 0x8000000L;
                    } else {
                        dirtyFlags |= 0x100000L | 0x4000000L;
                    }
                }
                playPauseIcon = AppCompatResources.getDrawable(playPauseButton.getContext(),
                        playing ? R.drawable.ic_pause_media : R.drawable.ic_play_32);
                Context context;
                int iconRes;
                if (playing) {
                    context = repeatButton.getContext();
                    iconRes = R.drawable.ic_pause_media;
                } else {
                    context = repeatButton.getContext();
                    iconRes = R.drawable.ic_play_32;
                }
                playIcon = AppCompatResources.getDrawable(context, iconRes);
            } else {
                playIcon = null;
                playPauseIcon = null;
            }
        } else {
            // These defaults are used when no bit in 0xffff is set. None of them reaches a view,
            // because every write below is guarded by a mask that is then zero.
            albumArtBitmap = null;
            favoriteIcon = null;
            collapseIcon = null;
            titleValue = null;
            heartIcon = null;
            playIcon = null;
            playPauseIcon = null;
            selectedSongTitleValue = null;
            selectedSongTitle2Value = null;
            subtitleValue = null;
            durationValue = null;
            miniHeight = 0;
            shuffleOn = false;
            queueVisibility = 0;
            collapsedVisibility = 0;
            expandedVisibility = 0;
            repeatMode = 0;
            loadingVisibility = 0;
            countDownVisibility = 0;
        }
        // Writes run only for the groups whose bits are set, using the same masks as the reads
        // above. A default left by a skipped read is therefore never written over a view's current
        // state.
        if ((dirtyFlags & 0xc008L) != 0L) {
            this.prevButton.setImageDrawable(collapseIcon);
            this.shuffleButton.setVisibility(expandedVisibility);
            this.albumArt.setVisibility(collapsedVisibility);
            this.titleText2.setVisibility(collapsedVisibility);
            this.controlsLayout2.setVisibility(collapsedVisibility);
            this.queueList.setVisibility(queueVisibility);
            this.timeText.setVisibility(collapsedVisibility);
        }
        // nextButton gets heartClickListener (id 2), favoriteButton gets nextClickListener (id 3),
        // lyricsButton gets repeatClickListener (id 5), settingsButton gets shuffleClickListener
        // (id 4), and heartButton gets miniHeartClickListener (id 1). These listeners stay in
        // place after the first pass.
        if ((dirtyFlags & 0x8000L) != 0L) {
            this.nextButton.setOnClickListener(heartClickListener);
            this.favoriteButton.setOnClickListener(nextClickListener);
            this.lyricsButton.setOnClickListener(repeatClickListener);
            this.settingsButton.setOnClickListener(shuffleClickListener);
            this.heartButton.setOnClickListener(miniHeartClickListener);
        }
        if ((dirtyFlags & 0xc004L) != 0L) {
            this.nextButton.setImageDrawable(favoriteIcon);
            this.heartButton.setImageDrawable(heartIcon);
        }
        // repeatButton and playPauseButton both show the pause icon while playing and the play
        // icon otherwise.
        if ((dirtyFlags & 0xe000L) != 0L) {
            this.repeatButton.setImageDrawable(playIcon);
            this.playPauseButton.setImageDrawable(playPauseIcon);
        }
        float dimmedAlpha = 0.5F;
        // lyricsButton, which also receives repeatClickListener, shows the repeat state. Modes 1
        // and 2 both get alpha 1.0 and differ only in icon; a mode of 3, for example, takes the
        // dimmed branch.
        if ((dirtyFlags & 0xc002L) != 0L) {
            // 1 = repeat one, 2 = repeat all, anything else = repeat off (dimmed)
            ImageButton button = this.lyricsButton;
            if (repeatMode != 1) {
                if (repeatMode != 2) {
                    button.setImageResource(R.drawable.ic_repeat);
                    button.setAlpha(0.5F);
                } else {
                    button.setImageResource(R.drawable.ic_repeat);
                    button.setAlpha(1.0F);
                }
            } else {
                button.setImageResource(R.drawable.ic_repeat_1);
                button.setAlpha(1.0F);
            }
        }
        // settingsButton is half transparent while shuffle is off or isShuffle is null, and opaque
        // while shuffle is on.
        if ((dirtyFlags & 0xd000L) != 0L) {
            View view = this.settingsButton;
            view.setAlpha(shuffleOn ? 1.0F : dimmedAlpha);
        }
        // albumArt and thumbnail get the same image in this block: the bitmap when present,
        // otherwise the ic_thumb_music placeholder.
        if ((dirtyFlags & 0xc200L) != 0L) {
            AppCompatImageView view = this.albumArt;
            if (albumArtBitmap != null) {
                view.setImageBitmap(albumArtBitmap);
            } else {
                view.setImageResource(R.drawable.ic_thumb_music);
            }
            AppCompatImageView thumbView = this.thumbnail;
            if (albumArtBitmap != null) {
                thumbView.setImageBitmap(albumArtBitmap);
            } else {
                thumbView.setImageResource(R.drawable.ic_thumb_music);
            }
        }
        // Only the bottom padding carries a value. Left, top and right are set to 0 on each write,
        // replacing any padding adLayout had before.
        if ((dirtyFlags & 0xc400L) != 0L) {
            View view = this.adLayout;
            view.setPadding(0, 0, 0, miniHeight);
        }
        // titleText2 and subtitleText both show title; subtitle goes to artistText and timeText
        // further down.
        if ((dirtyFlags & 0xc010L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText2, titleValue);
            TextViewBindingAdapter.setText(this.subtitleText, titleValue);
        }
        // shuffleButtonContainer follows visibleMiniCoutDown, not isShuffle.
        if ((dirtyFlags & 0xc080L) != 0L) {
            this.shuffleButtonContainer.setVisibility(countDownVisibility);
        }
        if ((dirtyFlags & 0xc040L) != 0L) {
            this.progressBar.setVisibility(loadingVisibility);
            this.loadingBar.setVisibility(loadingVisibility);
        }
        // nowPlayingTitle takes slot 0 (selectedSongTitle) and titleText takes slot 8
        // (selectedSongTitle2). Each one is rewritten only when its own bit or one of the shared
        // bits is set.
        if ((dirtyFlags & 0xc001L) != 0L) {
            TextViewBindingAdapter.setText(this.nowPlayingTitle, selectedSongTitleValue);
        }
        if ((dirtyFlags & 0xc100L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, selectedSongTitle2Value);
        }
        if ((dirtyFlags & 0xc020L) != 0L) {
            TextViewBindingAdapter.setText(this.artistText, subtitleValue);
            TextViewBindingAdapter.setText(this.timeText, subtitleValue);
        }
        // durationText receives visibleMiniDuration as a ready-made string; no formatting happens
        // here.
        if ((dirtyFlags & 0xc800L) != 0L) {
            TextViewBindingAdapter.setText(this.durationText, durationValue);
        }
    }

    /**
     * Reports true while any dirty bit waits, for example right after construction (0x8000) or
     * after a LiveData change sets its bit. It reports false once executeBindings has taken the
     * bits.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * The library calls this when an observed value changes. localFieldId is the slot given to
     * updateLiveDataRegistration, so slot 9 routes to onChangeViewModelAlbumArt. An unknown slot
     * returns false and marks nothing, while true tells the library to schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedSongTitle((LiveData<?>) object, fieldId);
            case 1 :
                return onChangeViewModelRepeatModeLiveData((LiveData<?>) object, fieldId);
            case 2 :
                return onChangeViewModelIsFavorite((LiveData<?>) object, fieldId);
            case 3 :
                return onChangeViewModelIsVisible((LiveData<?>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((LiveData<?>) object, fieldId);
            case 5 :
                return onChangeViewModelSubtitle((LiveData<?>) object, fieldId);
            case 6 :
                return onChangeViewModelIsLoading((LiveData<?>) object, fieldId);
            case 7 :
                return onChangeViewModelVisibleMiniCoutDown((LiveData<?>) object, fieldId);
            case 8 :
                return onChangeViewModelSelectedSongTitle2((LiveData<?>) object, fieldId);
            case 9 :
                return onChangeViewModelAlbumArt((LiveData<?>) object, fieldId);
            case 10 :
                return onChangeViewModelVisibleMiniHeight((LiveData<?>) object, fieldId);
            case 11 :
                return onChangeViewModelVisibleMiniDuration((LiveData<?>) object, fieldId);
            case 12 :
                return onChangeViewModelIsShuffle((LiveData<?>) object, fieldId);
            case 13 :
                return onChangeViewModelIsPlaying((LiveData<?>) object, fieldId);
        }
        return false;
    }

    /**
     * Each onChange method sets its slot's bit only for fieldId 0, the id that LiveData changes
     * are reported with, and returns true so a rebind follows. Any other fieldId returns false and
     * leaves pendingFlags untouched. Here slot 0 sets 0x1.
     */
    private boolean onChangeViewModelSelectedSongTitle(LiveData<?> ViewModelSelectedSongTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRepeatModeLiveData(LiveData<?> ViewModelRepeatModeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFavorite(LiveData<?> ViewModelIsFavorite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisible(LiveData<?> ViewModelIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(LiveData<?> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(LiveData<?> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(LiveData<?> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibleMiniCoutDown(LiveData<?> ViewModelVisibleMiniCoutDown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedSongTitle2(LiveData<?> ViewModelSelectedSongTitle2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlbumArt(LiveData<?> ViewModelAlbumArt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibleMiniHeight(LiveData<?> ViewModelVisibleMiniHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibleMiniDuration(LiveData<?> ViewModelVisibleMiniDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShuffle(LiveData<?> ViewModelIsShuffle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 sets 0x2000, which the 0xe000 mask turns into a refresh of the icons on repeatButton
     * and playPauseButton.
     */
    private boolean onChangeViewModelIsPlaying(LiveData<?> ViewModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Receives the id of the handler that fired. Ids 1 to 5 each have a case, and any other id
     * does nothing.
     */
    @Override
    public final void onClick(int sourceId) {
        switch(sourceId){
            case 1: {
                MainViewModel viewModel = this.mViewModel;
                // The favorite is toggled only when the current value of queueStateLiveData is an
                // LoadedState. Any other value, including null, makes the tap do nothing.
                if (viewModel != null && viewModel.queueStateLiveData.getValue() instanceof LoadedState) {
                    // The toggle runs as a coroutine in the view model's scope, so the tap returns
                    // at once and the work is cancelled together with the view model.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleFavorite(viewModel, null));
                }
                break;
            }
            // Id 3, attached to favoriteButton, sets resetPending before publishing TRUE on
            // resetRequested. Anything reached by that publish can therefore already read
            // resetPending as true.
            case 3: {
                MainViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.resetPending = true;
                    viewModel.resetRequested.setValue(Boolean.TRUE);
                }
                break;
            }
            // Id 2, attached to nextButton, uses the same LoadedState gate and the same
            // ToggleFavorite launch as id 1.
            case 2: {
                MainViewModel viewModel = this.mViewModel;
                if (viewModel != null && viewModel.queueStateLiveData.getValue() instanceof LoadedState) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleFavorite(viewModel, null));
                }
                break;
            }
            // Id 4 writes the negation of the current isShuffle() under Key_Shuffle. It then reads
            // isShuffle() again, both for the value posted to shuffleUpdates and to choose between
            // the shuffle_on and shuffle_off strings posted to toastMessage.
            case 4: {
                PlaybackViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    PrefsStore prefs = viewModel.prefs;
                    prefs.putBoolean("Key_Shuffle", !prefs.isShuffle());
                    viewModel.shuffleUpdates.setValue(prefs.isShuffle());
                    boolean shuffle = prefs.isShuffle();
                    Context context = viewModel.context;
                    String shuffleText;
                    if (shuffle) {
                        shuffleText = context.getString(R.string.shuffle_on);
                    } else {
                        shuffleText = context.getString(R.string.shuffle_off);
                    }
                    viewModel.toastMessage.setValue(shuffleText);
                }
                break;
            }
            // Id 5 advances the stored repeat mode and publishes the value read back to
            // repeatModeUpdates. It then posts the matching repeat_one, repeat_all or repeat_off
            // text to toastMessage.
            case 5: {
                PlaybackViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    PrefsStore prefs = viewModel.prefs;
                    // cycles off -> one -> all -> off
                    int index = prefs.getRepeatMode();
                    // putInt takes the value first and the key second. Only 2 wraps to 0: 0
                    // becomes 1 and 1 becomes 2, while a stored value such as 3 becomes 4, which
                    // the toast below reports as repeat off.
                    prefs.putInt(index != 2 ? index + 1 : 0, "Key_Repeat_Mode");
                    viewModel.repeatModeUpdates.setValue(prefs.getRepeatMode());
                    int repeatMode = prefs.getRepeatMode();
                    Context context = viewModel.context;
                    String repeatText;
                    if (repeatMode != 1) {
                        if (repeatMode != 2) {
                            repeatText = context.getString(R.string.repeat_off);
                        } else {
                            repeatText = context.getString(R.string.repeat_all);
                        }
                    } else {
                        repeatText = context.getString(R.string.repeat_one);
                    }
                    viewModel.toastMessage.setValue(repeatText);
                }
                break;
            }
        }
    }
}
