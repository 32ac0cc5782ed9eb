/*
 * Hilt support for the karaoke search fragment. It lazily builds a FragmentComponentManager and
 * wraps the host context in a component-aware wrapper. That wrapper is what getContext returns and
 * what layout inflation uses. On the first attach, it resolves the component as a
 * KaraokeSearchScreenInjector. Both onAttach overloads cast this to SearchKaraFragment, so any
 * other subclass fails with a ClassCastException when it attaches. The default view model factory
 * is routed through Hilt's fragment factory.
 */
package app.ui.search;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base2.ExitHandlingFragment;

import com.braterio.karaoke.ui.screen.home.karaoke.search.SearchKaraFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;





public abstract class BaseHiltFragment<T extends ViewDataBinding> extends ExitHandlingFragment<T> implements GeneratedComponentManager {
   /**
    * Created by the first ensureComponentManager call and reused afterwards; onAttach compares its
    * activity on later attaches.
    */
   public ViewComponentManager.FragmentContextWrapper componentManager;
   public boolean isContextFromHost;
   /**
    * Double-checked locking: volatile makes a manager built under componentLock visible to other
    * threads, and the inner check stops two threads from each building one.
    */
   public volatile FragmentComponentManager generatedComponent;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated by this fragment receive the component-aware wrapper as their context, not
      // the plain host context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      if (this.generatedComponent == null) {
         synchronized(this.componentLock) {
            if (this.generatedComponent == null) {
               this.generatedComponent = new FragmentComponentManager(this);
            }
         }
      }

      return this.generatedComponent.generatedComponent();
   }

   public final void ensureComponentManager() {
      if (this.componentManager == null) {
         Context context = super.getContext();
         this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         // Read only when the wrapper is first built, so later changes to the flag are not seen.
         this.isContextFromHost = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      // Null is returned only when the host has no context and the flag read earlier is false;
      // otherwise the wrapper is built on demand and returned.
      if (super.getContext() == null && !this.isContextFromHost) {
         return null;
      }
      this.ensureComponentManager();
      return this.componentManager;
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;
      // Attaching again to a different activity than the one the existing wrapper belongs to
      // throws IllegalArgumentException.
      Preconditions.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      // The shared injected flag means the component is looked up only once, whichever onAttach
      // overload runs first.
      if (!this.injected) {
         this.injected = true;
         // The component is resolved here; nothing is injected into the fragment.
         app.ui.karaokesearch.KaraokeSearchScreenInjector injector = (app.ui.karaokesearch.KaraokeSearchScreenInjector) this.generatedComponent();
         SearchKaraFragment fragment = (SearchKaraFragment) this;
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentManager();
      if (!this.injected) {
         this.injected = true;
         // The component is resolved here; nothing is injected into the fragment.
         app.ui.karaokesearch.KaraokeSearchScreenInjector injector = (app.ui.karaokesearch.KaraokeSearchScreenInjector) this.generatedComponent();
         SearchKaraFragment fragment = (SearchKaraFragment) this;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
