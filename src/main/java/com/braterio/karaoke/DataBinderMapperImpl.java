/*
 * Turns an inflated view plus its layout resource id into the matching binding object.
 * getDataBinder first looks the id up in layoutIdToIndex, which the static block fills once for 41
 * layouts. On a hit, the root view's tag must equal that layout's expected string before the
 * binding class for that index is built around the view. Unknown ids return null rather than
 * failing, and collectDependencies names two further mappers, one of which holds the
 * com.ixbevia.nextlibabc dialog layouts. The single-view and view-array overloads share the same
 * table, but only the single-view form ever builds a binding.
 */
package com.braterio.karaoke;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.abnteam.karaokeofflinesinglyrics.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ActivityLauncherBinding;
import app.databinding.MainPlayerBinding;
import app.databinding.ContainerBindingImpl;
import app.databinding.ConfirmDialogBinding;
import app.databinding.TimePickerDialogBinding;
import app.databinding.RecyclerTitleBinding;
import app.databinding.ExitDialogBinding;
import app.databinding.RecyclerScreenBinding;
import app.databinding.ConfirmDialogBinding2;
import app.databinding.ConfigTypeBindingImpl;
import app.databinding.ItemSelectableBinding;
import app.databinding.SongInfoBinding;
import app.databinding.VolumeBinding;
import app.databinding.FragmentCategoryDetailBinding;
import app.databinding.PagerDialogBindingImpl;
import app.databinding.CategoryDetailBindingImpl;
import app.databinding.ErrorStateBinding;
import app.databinding.IntroItemBinding;
import app.databinding.ErrorListBinding;
import app.databinding.SingFragmentBinding;
import app.databinding.WebScreenBinding;
import app.databinding.SearchBinding;
import app.databinding.SingSongBindingImpl;
import app.databinding.DetailSoundBindingImpl;
import app.databinding.AppCardBinding;
import app.databinding.KaraokeBinding;
import app.databinding.FragmentTabMyMusicBinding;
import app.databinding.RefreshListBindingImpl;
import app.databinding.ListToolbarBindingImpl;
import app.databinding.TitleIconItemBinding;
import app.databinding.NativeAdBinding;
import app.databinding.NativeCardBinding;
import app.databinding.SongItemBinding;
import app.databinding.CategoryAdItemBinding;
import app.databinding.TitleCardBinding;
import app.databinding.ItemListBindingImpl;
import app.databinding.NumCategoryBindingImpl;
import app.databinding.SettingItemBinding;
import app.databinding.TitleItemBinding;
import app.databinding.ItemSongPlayHeaderBinding;
import app.databinding.TabItemBindingImpl;

/**
 * Both lookups depend on nothing but the static table and their arguments, since the class has no
 * instance fields, so one instance can serve any number of views.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the binding index used below.
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(41);

  static {
    // Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
    // treats 0 as an unknown layout.
    layoutIdToIndex.put(R.layout.activity_launcher, 1);
    layoutIdToIndex.put(R.layout.activity_main, 2);
    layoutIdToIndex.put(R.layout.activity_sing_song, 3);
    layoutIdToIndex.put(R.layout.dialog_confirmation, 4);
    layoutIdToIndex.put(R.layout.dialog_custom_sleep_timer, 5);
    layoutIdToIndex.put(R.layout.dialog_effect, 6);
    layoutIdToIndex.put(R.layout.dialog_exit_app, 7);
    layoutIdToIndex.put(R.layout.dialog_exit_record, 8);
    layoutIdToIndex.put(R.layout.dialog_remaining_sleep_timer, 9);
    layoutIdToIndex.put(R.layout.dialog_sleep_timer, 10);
    layoutIdToIndex.put(R.layout.dialog_song_action, 11);
    layoutIdToIndex.put(R.layout.dialog_song_info, 12);
    layoutIdToIndex.put(R.layout.dialog_volume, 13);
    layoutIdToIndex.put(R.layout.fragment_category_detail, 14);
    layoutIdToIndex.put(R.layout.fragment_confirmation, 15);
    layoutIdToIndex.put(R.layout.fragment_kara_category_detail, 16);
    layoutIdToIndex.put(R.layout.fragment_my_owner_music, 17);
    layoutIdToIndex.put(R.layout.fragment_page_confirm, 18);
    layoutIdToIndex.put(R.layout.fragment_page_music, 19);
    layoutIdToIndex.put(R.layout.fragment_preview_kara, 20);
    layoutIdToIndex.put(R.layout.fragment_privacy, 21);
    layoutIdToIndex.put(R.layout.fragment_search, 22);
    layoutIdToIndex.put(R.layout.fragment_sing, 23);
    layoutIdToIndex.put(R.layout.fragment_sound_cate_detail, 24);
    layoutIdToIndex.put(R.layout.fragment_splash, 25);
    layoutIdToIndex.put(R.layout.fragment_tab_karaoke, 26);
    layoutIdToIndex.put(R.layout.fragment_tab_my_music, 27);
    layoutIdToIndex.put(R.layout.fragment_tab_online_cate, 28);
    layoutIdToIndex.put(R.layout.fragment_tab_settings, 29);
    layoutIdToIndex.put(R.layout.item_action, 30);
    layoutIdToIndex.put(R.layout.item_ads_big_header, 31);
    layoutIdToIndex.put(R.layout.item_ads_small_header, 32);
    layoutIdToIndex.put(R.layout.item_album_grid, 33);
    layoutIdToIndex.put(R.layout.item_album_header, 34);
    layoutIdToIndex.put(R.layout.item_effect, 35);
    layoutIdToIndex.put(R.layout.item_list, 36);
    layoutIdToIndex.put(R.layout.item_search_header, 37);
    layoutIdToIndex.put(R.layout.item_setting, 38);
    layoutIdToIndex.put(R.layout.item_song_info, 39);
    layoutIdToIndex.put(R.layout.item_song_play_header, 40);
    // The 41 in the constructor is only a starting capacity. Adding a layout needs a put here and
    // a matching case in the switch, since a put without a case falls through to null.
    layoutIdToIndex.put(R.layout.layout_music_tab, 41);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Layouts of com.ixbevia.nextlibabc, such as dialog_ads_redirect, are not in this table, so
    // this class by itself returns null for them. Dropping that entry would leave them unresolved
    // here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Each call builds a new list holding fresh mapper instances; nothing is cached on this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This mapper's table holds dialog_ads_redirect and dialog_interstitial_ads, neither of which
    // appears in the table above.
    result.add(new com.ixbevia.nextlibabc.DataBinderMapperImpl());
    return result;
  }

  /**
   * Each successful call constructs a new binding around the view rather than returning one stored
   * earlier.
   */
  @Override
  public final ViewDataBinding getDataBinder(View view, int layoutId) {
    // An id outside the table, for example R.layout.dialog_ads_redirect, gives 0 here, so the
    // whole block is skipped and the method returns null.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a view from an unknown layout may be untagged
      // without error.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root lacks a tag fails loudly instead of returning null, which
        // keeps null meaning only that the id is not in this table.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. Because equals is called on the literal, a tag
      // of another type simply fails to match and appears in the exception through its string
      // form.
      switch(localizedLayoutId) {
        case  1: {
          // Worked case: R.layout.activity_launcher maps to 1, so the tag must be exactly
          // "layout/activity_launcher_0". A view tagged "layout/activity_main_0" passed with this
          // id throws instead of getting a MainPlayerBinding.
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBinding(view);
          }
          // A mismatched tag for a known id always throws IllegalArgumentException, so callers
          // never receive a binding of the wrong class.
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainPlayerBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_sing_song_0".equals(tag)) {
            // Bindings are picked by index, not by class name: activity_sing_song, at index 3,
            // yields ContainerBindingImpl.
            return new ContainerBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_sing_song is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/dialog_confirmation_0".equals(tag)) {
            // dialog_confirmation at 4 yields ConfirmDialogBinding. A view tagged
            // "layout/dialog_remaining_sleep_timer_0" but passed with this id would throw.
            return new ConfirmDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirmation is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/dialog_custom_sleep_timer_0".equals(tag)) {
            return new TimePickerDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_sleep_timer is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/dialog_effect_0".equals(tag)) {
            return new RecyclerTitleBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_effect is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/dialog_exit_app_0".equals(tag)) {
            return new ExitDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit_app is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/dialog_exit_record_0".equals(tag)) {
            // Index 8 pairs dialog_exit_record with RecyclerScreenBinding. To change which class a
            // layout gets, edit its case here, not the table.
            return new RecyclerScreenBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit_record is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/dialog_remaining_sleep_timer_0".equals(tag)) {
            // Index 9 builds ConfirmDialogBinding2 while index 4 builds ConfirmDialogBinding; the
            // two are distinct classes for distinct layouts.
            return new ConfirmDialogBinding2(view);
          }
          throw new IllegalArgumentException("The tag for dialog_remaining_sleep_timer is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/dialog_sleep_timer_0".equals(tag)) {
            // dialog_sleep_timer at 10 builds ConfigTypeBindingImpl. It is distinct from
            // dialog_custom_sleep_timer at 5 and dialog_remaining_sleep_timer at 9, which each
            // check their own tag.
            return new ConfigTypeBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for dialog_sleep_timer is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/dialog_song_action_0".equals(tag)) {
            return new ItemSelectableBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_song_action is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/dialog_song_info_0".equals(tag)) {
            return new SongInfoBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_song_info is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/dialog_volume_0".equals(tag)) {
            return new VolumeBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_volume is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_category_detail_0".equals(tag)) {
            return new FragmentCategoryDetailBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_detail is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_confirmation_0".equals(tag)) {
            // fragment_confirmation at 15 and fragment_page_confirm at 18 are separate layouts
            // with separate tags and classes, so one tag never satisfies the other case.
            return new PagerDialogBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirmation is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_kara_category_detail_0".equals(tag)) {
            return new CategoryDetailBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_kara_category_detail is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_my_owner_music_0".equals(tag)) {
            return new ErrorStateBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_owner_music is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_page_confirm_0".equals(tag)) {
            return new IntroItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_confirm is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_page_music_0".equals(tag)) {
            return new ErrorListBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_music is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_preview_kara_0".equals(tag)) {
            return new SingFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_preview_kara is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_privacy_0".equals(tag)) {
            return new WebScreenBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new SearchBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_sing_0".equals(tag)) {
            // fragment_sing, at index 23, builds SingSongBindingImpl, while activity_sing_song at
            // 3 builds ContainerBindingImpl; the tag check keeps the two apart.
            return new SingSongBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_sing is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_sound_cate_detail_0".equals(tag)) {
            return new DetailSoundBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_sound_cate_detail is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new AppCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/fragment_tab_karaoke_0".equals(tag)) {
            return new KaraokeBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_karaoke is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/fragment_tab_my_music_0".equals(tag)) {
            // fragment_tab_my_music at 27 sits among the tab layouts 26 to 29, each with its own
            // class. The indexes follow the alphabetical order of the puts in the static block.
            return new FragmentTabMyMusicBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_my_music is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/fragment_tab_online_cate_0".equals(tag)) {
            return new RefreshListBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_online_cate is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/fragment_tab_settings_0".equals(tag)) {
            return new ListToolbarBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_settings is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/item_action_0".equals(tag)) {
            return new TitleIconItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_action is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/item_ads_big_header_0".equals(tag)) {
            // The two ad header layouts at 31 and 32 map to NativeAdBinding and NativeCardBinding,
            // and their tags differ only in big versus small.
            return new NativeAdBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_ads_big_header is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/item_ads_small_header_0".equals(tag)) {
            return new NativeCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_ads_small_header is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/item_album_grid_0".equals(tag)) {
            return new SongItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_album_grid is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/item_album_header_0".equals(tag)) {
            return new CategoryAdItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_album_header is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/item_effect_0".equals(tag)) {
            // item_effect at 35 builds TitleCardBinding, while dialog_effect at 6 builds
            // RecyclerTitleBinding.
            return new TitleCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_effect is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/item_list_0".equals(tag)) {
            return new ItemListBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_list is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/item_search_header_0".equals(tag)) {
            return new NumCategoryBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_search_header is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/item_setting_0".equals(tag)) {
            return new SettingItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_setting is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/item_song_info_0".equals(tag)) {
            return new TitleItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_song_info is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/item_song_play_header_0".equals(tag)) {
            // item_song_play_header at 40 builds ItemSongPlayHeaderBinding, so a tag from
            // item_song_info at 39 would throw here.
            return new ItemSongPlayHeaderBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_song_play_header is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/layout_music_tab_0".equals(tag)) {
            // 41 is the highest index, matching the last put in the static block. A new layout
            // would take 42 and need its own case in this switch.
            return new TabItemBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for layout_music_tab is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the id gave 0. Every index from 1 to 41 has a case that either returns or
    // throws, so a known id never gets here.
    return null;
  }

  /**
   * For unknown ids and untagged known layouts, the view-array form behaves like the single-view
   * form, throwing RuntimeException in the same case.
   */
  @Override
  public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
    // An empty array returns null before the table is consulted, so no tag check happens for it.
    if(views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view form, so a missing id again gives 0 and skips the
    // check.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; later views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that does not throw ends here, so this overload returns null even for ids in the
    // table.
    return null;
  }
}
