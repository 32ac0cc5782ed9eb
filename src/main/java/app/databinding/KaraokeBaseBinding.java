/*
 * Base binding for the karaoke screen. It exposes the button, tabs, toolbar and pager, and the
 * viewModel that the subclass reads when binding. It reserves two observable slots, which the
 * subclass uses for the isLoading and isError LiveData.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.braterio.karaoke.ui.screen.home.karaoke.KaraokeViewModel;

public abstract class KaraokeBaseBinding
extends androidx.databinding.ViewDataBinding {
    public final Button button;
    public final TabLayout tabLayout;
    public final Toolbar toolBar;
    public final ViewPager2 viewPager;
    public KaraokeViewModel viewModel;

    public KaraokeBaseBinding(View view, Button button, TabLayout tabLayout, Toolbar toolbar, ViewPager2 viewPager2) {
        super(2, view, null);
        this.button = button;
        this.tabLayout = tabLayout;
        this.toolBar = toolbar;
        this.viewPager = viewPager2;
    }
}
