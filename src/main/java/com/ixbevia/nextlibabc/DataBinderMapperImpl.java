/*
 * Resolves bindings for two dialog layouts in the same way as the com.braterio.karaoke mapper.
 * getDataBinder maps the layout id through layoutIdToIndex, requires the view tag to match that
 * layout's expected string, and builds WebViewBindingImpl or AdItemBindingImpl; other ids return
 * null.
 */
package com.ixbevia.nextlibabc;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.abnteam.karaokeofflinesinglyrics.R;

import java.util.ArrayList;
import java.util.List;

import ui.binding.AdItemBindingImpl;
import ui.binding.WebViewBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the binding index used below.
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(2);

  static {
    layoutIdToIndex.put(R.layout.dialog_ads_redirect, 1);
    layoutIdToIndex.put(R.layout.dialog_interstitial_ads, 2);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Lists only the base adapters mapper, so this class does not refer back to the
    // com.braterio.karaoke mapper that lists it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(View view, int layoutId) {
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Once the id has matched, a tag for any other layout, such as one from the app table,
          // throws rather than returning null.
          if ("layout/dialog_ads_redirect_0".equals(tag)) {
            return new WebViewBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for dialog_ads_redirect is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/dialog_interstitial_ads_0".equals(tag)) {
            return new AdItemBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for dialog_interstitial_ads is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    // As in the app mapper, the array form only checks the first view's tag and then returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
