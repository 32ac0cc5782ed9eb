/*
 * Base for a data-binding grid fragment that does Hilt-style injection. On attach it builds a
 * context wrapper tied to this fragment and then injects once, copying a preferences store from
 * the singleton component into the karaoke fragment. getContext and the layout inflater both hand
 * out wrapped contexts, so views and view models resolve through the same component. The component
 * manager is created lazily under a lock, while the wrapper and the injected flag are set only
 * from the attach callbacks.
 */
package app.fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.braterio.karaoke.ui.screen.home.karaoke.KaraokeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;


import app.di.ActivityCImpl;
import app.ui.base2.BaseGridFragment;




import app.prefs.PrefsStore;

public abstract class HiltBaseFragment<T extends ViewDataBinding> extends BaseGridFragment<T> implements GeneratedComponentManager {
   /**
    * Built by initializeComponentContext and returned by getContext in place of the plain host
    * context.
    */
   public ViewComponentManager.FragmentContextWrapper componentManager;
   /**
    * Marked volatile so the double-checked locking in generatedComponent sees a fully published
    * manager.
    */
   public volatile FragmentComponentManager generatedComponent;
   public boolean injected;
   public final Object lock;
   /**
    * When true, getContext skips its null-host shortcut and goes on to the wrapper.
    */
   public boolean needsContextWrapper;

   public HiltBaseFragment() {
      this.lock = new Object();
      this.injected = false;
   }

   public final void initializeComponentContext() {
      // Only the first call builds the wrapper, and later attaches reuse it; onAttach(Activity)
      // checks the reuse against the new activity.
      if (this.componentManager == null) {
         Context context = super.getContext();
         this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         this.needsContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the unlocked test skips the lock once the manager exists, and the
      // second test stops two threads from both creating one.
      if (this.generatedComponent == null) {
         synchronized(this.lock) {
            if (this.generatedComponent == null) {
               this.generatedComponent = new FragmentComponentManager(this);
            }
         }
      }

      return this.generatedComponent.generatedComponent();
   }

   public final void inject() {
      // The flag is set before the lookup, so repeated onAttach calls inject at most once.
      if (!this.injected) {
         this.injected = true;
         // The component is cast first to the screen injector and then to the activity component
         // to reach the preference provider; this instance must be a KaraokeFragment or the cast
         // below throws.
         app.ui.karaoke.KaraokeScreenInjector injector = (app.ui.karaoke.KaraokeScreenInjector)this.generatedComponent();
         ((KaraokeFragment)this).karaPreference = (PrefsStore)((ActivityCImpl)injector).singletonComponent.karaPreferenceProvider.get();
      }

   }

   @Override
   public final Context getContext() {
      // Before attach the host context is null, and unless the flag is set the caller gets null
      // rather than a wrapper.
      if (super.getContext() == null && !this.needsContextWrapper) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentManager;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so that view models created for this fragment go through the
      // injection factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned with a wrapped context, so views inflated here can reach this
      // fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.componentManager;
      boolean sameActivity;
      // A fragment reattached to a new activity still holds its old wrapper; the activity found
      // through that wrapper then differs, and the state check fails.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }
}
