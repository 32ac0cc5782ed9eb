/*
 * Abstract binding for the main player screen. It holds the playback and queue controls, cover
 * images, seek bar and time labels, bottom navigation, a native ad layout and a MainViewModel
 * reference. The constructor receives each view once and stores many of them under two public
 * fields, so calls through either name act on the same view. It passes 14 as its observed-slot
 * count, and DEFAULT_VALUE is fixed at 0 in the static block.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixbevia.nextlibabc.ads.nativead.NextGenNativeAdLayout;
import com.braterio.karaoke.ui.activity.main.MainViewModel;

public abstract class MainBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final View bottomBarBackground;
  public final ImageButton btnPrev;
  public final ImageButton prevButton;
  public final ImageButton btnPlayPause;
  public final ImageButton nextButton;
  public final ImageButton btnNext;
  public final ImageButton shuffleButton;
  public final ImageButton btnShuffle;
  public final ImageButton repeatButton;
  public final ImageButton btnRepeat;
  public final ImageButton favoriteButton;
  public final ImageButton btnFavorite;
  public final ImageButton lyricsButton;
  public final ImageButton btnLyric;
  public final ImageButton btnMic;
  public final ImageButton settingsButton;


  public final MotionLayout motionLayout;
  public final CardView coverCard;
  public final ShapeableImageView imgCover;
  public final ShapeableImageView albumArt;
  public final ShapeableImageView imgThumbnail;
  public final ShapeableImageView thumbnail;

  public final LinearLayout layoutSeekControls;

  public final LinearLayout layoutSeekBar;

  public final ConstraintLayout layoutSong;

  public final LinearLayout layoutWarning;

  public final LinearLayout adLayout;

  public final CardView layoutXBanner;

  public final NextGenNativeAdLayout nativeList;

  public final BottomNavigationView navigation;

  public final LinearLayout playerMetaLayout;

  public final ProgressBar progressBar;

  public final ProgressBar loadingBar;

  public final RecyclerView rvAudio;

  public final RecyclerView queueList;

  public final SeekBar seekBar;

  public final ProgressBar seekBarSecBack;

  public final TextView tvTitle;

  public final TextView titleText;

  public final TextView tvArtist;

  public final TextView artistText;

  public final TextView txtCurrentTime;

  public final TextView timeText;

  public final TextView txtTotalTime;

  public final TextView durationText;

  static {
    DEFAULT_VALUE = 0;
  }

  public MainBinding(View _root, View bottomBarBackground,
      ImageButton btnPrev, ImageButton btnPlayPause, ImageButton btnNext,
      ImageButton btnShuffle, ImageButton btnRepeat, ImageButton btnFavorite,
      ImageButton btnLyric, ImageButton btnMic,
      MotionLayout motionLayout, CardView coverCard, ShapeableImageView imgCover,
      ShapeableImageView imgThumbnail, LinearLayout layoutSeekControls,
      LinearLayout layoutSeekBar, ConstraintLayout layoutSong, LinearLayout layoutWarning,
      CardView layoutXBanner, NextGenNativeAdLayout nativeList, BottomNavigationView navigation,
      LinearLayout playerMetaLayout, ProgressBar progressBar, RecyclerView rvAudio,
      SeekBar seekBar, ProgressBar seekBarSecBack, TextView tvTitle, TextView tvArtist,
      TextView txtCurrentTime, TextView txtTotalTime) {
    super(14, _root, (Object) null);
    this.bottomBarBackground = bottomBarBackground;
    this.btnPrev = btnPrev;
    // prevButton is a second name for the btnPrev view.
    this.prevButton = btnPrev;
    this.btnPlayPause = btnPlayPause;
    // nextButton receives the btnPlayPause argument, so both names refer to the same view.
    this.nextButton = btnPlayPause;
    this.btnNext = btnNext;
    // shuffleButton receives the btnNext argument.
    this.shuffleButton = btnNext;
    this.btnShuffle = btnShuffle;
    // repeatButton receives the btnShuffle argument.
    this.repeatButton = btnShuffle;
    this.btnRepeat = btnRepeat;
    // favoriteButton receives the btnRepeat argument.
    this.favoriteButton = btnRepeat;
    this.btnFavorite = btnFavorite;
    // lyricsButton receives the btnFavorite argument.
    this.lyricsButton = btnFavorite;
    // btnLyric has no second name.
    this.btnLyric = btnLyric;
    this.btnMic = btnMic;
    // settingsButton receives the btnMic argument.
    this.settingsButton = btnMic;
    this.motionLayout = motionLayout;
    this.coverCard = coverCard;
    this.imgCover = imgCover;
    // albumArt and imgCover hold the same ShapeableImageView, and thumbnail and imgThumbnail below
    // also share one view.
    this.albumArt = imgCover;
    this.imgThumbnail = imgThumbnail;
    this.thumbnail = imgThumbnail;
    this.layoutSeekControls = layoutSeekControls;
    this.layoutSeekBar = layoutSeekBar;
    this.layoutSong = layoutSong;
    this.layoutWarning = layoutWarning;
    // adLayout receives the layoutWarning argument.
    this.adLayout = layoutWarning;
    this.layoutXBanner = layoutXBanner;
    this.nativeList = nativeList;
    this.navigation = navigation;
    this.playerMetaLayout = playerMetaLayout;
    this.progressBar = progressBar;
    // loadingBar and progressBar share one ProgressBar, and queueList shares rvAudio's
    // RecyclerView below.
    this.loadingBar = progressBar;
    this.rvAudio = rvAudio;
    this.queueList = rvAudio;
    this.seekBar = seekBar;
    this.seekBarSecBack = seekBarSecBack;
    this.tvTitle = tvTitle;
    // Each of the four TextViews gets a second name: titleText, artistText, timeText and
    // durationText.
    this.titleText = tvTitle;
    this.tvArtist = tvArtist;
    this.artistText = tvArtist;
    this.txtCurrentTime = txtCurrentTime;
    this.timeText = txtCurrentTime;
    this.txtTotalTime = txtTotalTime;
    this.durationText = txtTotalTime;
  }

  /**
   * Public and mutable; nothing in this class reads it.
   */
  public MainViewModel mViewModel;
}
