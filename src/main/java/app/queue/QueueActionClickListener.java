/*
 * Handles the header's shuffle and play-all buttons. A tap reaches the adapter's
 * PlaybackActionListener, which is cast to ChartDetailItem, and that item's type picks which of
 * four fragment classes hosts the list. Each branch sets the view model's shuffle flag, then asks
 * MainActivity to play that fragment's song list from a random index or from index 0.
 */
package app.queue;

import android.view.View;

import app.ui.click.DebouncedClickListener;

import com.braterio.karaoke.ui.activity.main.MainActivity;
import com.braterio.karaoke.ui.screen.home.chart.detail.DetailSoundFragment;
import com.braterio.karaoke.ui.screen.home.profile.detail.DetailMyMusicFragment;

import java.util.ArrayList;
import java.util.Random;

import app.music.MusicPageFragment;

import base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import feature.ToggleFlag;

import app.ui.base2.MainActivityFragment;

import base.ActionAdapter;

import app.chart.detail.ChartDetailItem;

public final class QueueActionClickListener extends DebouncedClickListener {
    /**
     * 0 means shuffle; any other value means play all.
     */
    public final int type;
    /**
     * Its listener field is read on each tap, not at construction, so a listener set after binding
     * still takes effect.
     */
    public final SongListAdapter adapter;

    public QueueActionClickListener(SongListAdapter songListAdapter, int i2) {
        super();
        this.type = i2;
        this.adapter = songListAdapter;
    }

    @Override
    public final void onDebouncedClick(View view) {
        switch (type) {
            case 0:
                {
                    // shuffle: start from a random position
                    Intrinsics.checkNotNullParameter(view, "v");
                    // A null listener makes the tap do nothing.
                    PlaybackActionListener listener = adapter.listener;
                    if (listener != null) {
                        // A listener that is not a ChartDetailItem throws ClassCastException here.
                        ChartDetailItem chartDetailItem = (ChartDetailItem) listener;
                        int itemType = chartDetailItem.type;
                        MainActivityFragment host = chartDetailItem.fragment;
                        // Item type 0 maps to DetailSoundFragment, 1 to BaseFragment, 2 to
                        // MusicPageFragment and every other value to DetailMyMusicFragment; a host
                        // of another class throws ClassCastException on the cast.
                        switch (itemType) {
                            case 0:
                                {
                                    DetailSoundFragment fragment = (DetailSoundFragment) host;
                                    // The shuffle flag is set before playFromIndex, so playback
                                    // starts with shuffle already on.
                                    fragment.getMainActivity().getViewModel().setShuffle(true);
                                    MainActivity mainActivity2 = fragment.getMainActivity();
                                    ToggleFlag songAdapter = fragment.songAdapter;
                                    // songAdapter is a late-initialized field; a tap before the
                                    // fragment sets it throws
                                    // UninitializedPropertyAccessException.
                                    if (songAdapter == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
                                        throw null;
                                    }
                                    ArrayList list = songAdapter.items;
                                    // The bound is one less than the count: with getItemCount() 6
                                    // the bound is 5 and the start index is 0 to 4. Random.nextInt
                                    // throws IllegalArgumentException when the bound is 0 or less,
                                    // so an adapter reporting one item or none throws here.
                                    int itemCount = songAdapter.getItemCount() - 1;
                                    // A new Random is made per tap; the chosen index and the full
                                    // list go to playFromIndex together.
                                    mainActivity2.playFromIndex(new Random().nextInt(itemCount), list);
                                    break;
                                }
                            case 1:
                                {
                                    BaseFragment fragment = (BaseFragment) host;
                                    fragment.getMainActivity().getViewModel().setShuffle(true);
                                    MainActivity mainActivity2 = fragment.getMainActivity();
                                    // This host exposes its adapter through getSongAdapter()
                                    // rather than a late-initialized field, so there is no
                                    // initialization check.
                                    ArrayList list = fragment.getSongAdapter().items;
                                    int itemCount = fragment.getSongAdapter().getItemCount() - 1;
                                    mainActivity2.playFromIndex(new Random().nextInt(itemCount), list);
                                    break;
                                }
                            case 2:
                                {
                                    // Same steps as the BaseFragment branch, reading the list
                                    // through getSongAdapter().
                                    MusicPageFragment fragment = (MusicPageFragment) host;
                                    fragment.getMainActivity().getViewModel().setShuffle(true);
                                    MainActivity mainActivity2 = fragment.getMainActivity();
                                    ArrayList list = fragment.getSongAdapter().items;
                                    int itemCount = fragment.getSongAdapter().getItemCount() - 1;
                                    mainActivity2.playFromIndex(new Random().nextInt(itemCount), list);
                                    break;
                                }
                            default:
                                {
                                    // Mirrors the DetailSoundFragment branch, with the same
                                    // late-initialization check and the same random bound.
                                    DetailMyMusicFragment fragment = (DetailMyMusicFragment) host;
                                    fragment.getMainActivity().getViewModel().setShuffle(true);
                                    MainActivity mainActivity2 = fragment.getMainActivity();
                                    ToggleFlag songAdapter = fragment.songAdapter;
                                    if (songAdapter == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
                                        throw null;
                                    }
                                    ArrayList list = songAdapter.items;
                                    int itemCount = songAdapter.getItemCount() - 1;
                                    mainActivity2.playFromIndex(new Random().nextInt(itemCount), list);
                                    break;
                                }
                        }
                    }
                    return;
                }
            default:
                {
                    // play all: start from the first position
                    Intrinsics.checkNotNullParameter(view, "v");
                    // Same listener lookup and host selection as the shuffle branch; only the flag
                    // value and the start index differ.
                    PlaybackActionListener listener = adapter.listener;
                    if (listener != null) {
                        ChartDetailItem chartDetailItem = (ChartDetailItem) listener;
                        int itemType = chartDetailItem.type;
                        MainActivityFragment host = chartDetailItem.fragment;
                        switch (itemType) {
                            case 0:
                                {
                                    DetailSoundFragment fragment = (DetailSoundFragment) host;
                                    // Shuffle is turned off first, so playFromIndex starts with
                                    // the flag already cleared.
                                    fragment.getMainActivity().getViewModel().setShuffle(false);
                                    MainActivity mainActivity2 = fragment.getMainActivity();
                                    ActionAdapter actionAdapter = fragment.songAdapter;
                                    if (actionAdapter == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
                                        throw null;
                                    }
                                    // Starts at index 0 whatever the list size; the items list is
                                    // cast to ArrayList for playFromIndex.
                                    mainActivity2.playFromIndex(0, (ArrayList) actionAdapter.items);
                                    break;
                                }
                            case 1:
                                {
                                    BaseFragment fragment = (BaseFragment) host;
                                    fragment.getMainActivity().getViewModel().setShuffle(false);
                                    // One chained sequence: clear the flag, then play the
                                    // adapter's items from 0.
                                    fragment.getMainActivity().playFromIndex(0, (ArrayList) fragment.getSongAdapter().items);
                                    break;
                                }
                            case 2:
                                {
                                    MusicPageFragment fragment = (MusicPageFragment) host;
                                    fragment.getMainActivity().getViewModel().setShuffle(false);
                                    fragment.getMainActivity().playFromIndex(0, (ArrayList) fragment.getSongAdapter().items);
                                    break;
                                }
                            default:
                                {
                                    // Same as the DetailSoundFragment branch, including the
                                    // late-initialization check on songAdapter.
                                    DetailMyMusicFragment fragment = (DetailMyMusicFragment) host;
                                    fragment.getMainActivity().getViewModel().setShuffle(false);
                                    MainActivity mainActivity2 = fragment.getMainActivity();
                                    ActionAdapter actionAdapter = fragment.songAdapter;
                                    if (actionAdapter == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
                                        throw null;
                                    }
                                    mainActivity2.playFromIndex(0, (ArrayList) actionAdapter.items);
                                    break;
                                }
                        }
                    }
                    return;
                }
        }
    }
}
