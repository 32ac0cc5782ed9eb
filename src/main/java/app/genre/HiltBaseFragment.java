/*
 * Hilt base for GenreDetailFragment that wraps the fragment's context in a component-bound
 * FragmentContextWrapper and injects a PrefsStore on attach. Both onAttach overloads first create
 * the wrapper through initComponentManager and then call inject. getContext and the layout
 * inflater expose that wrapper in place of the plain base context. The wrapper and the injected
 * flag are created once per instance, so repeated attaches reuse the same wrapper and inject only
 * once.
 */
package app.genre;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.BaseFragment;
import app.di.ActivityCImpl;
import app.prefs.PrefsStore;

import com.braterio.karaoke.ui.screen.home.mymusic.detail.genre.GenreDetailFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBaseFragment extends BaseFragment {

  /** Wrapper returned by getContext(); created lazily around the base context. */
  public ViewComponentManager.FragmentContextWrapper componentManager;

  /** Result of FragmentGetContextFix on the base context; when set, getContext() returns the wrapper even without a base context. */
  public boolean useSavedContext;

  /** Guards against injecting the fields more than once. */
  public boolean injected = false;

  /**
   * Runs its body only while no wrapper exists, so the first attach fixes both the wrapper and
   * useSavedContext for the life of the instance.
   */
  private void initComponentManager() {
    if (componentManager == null) {
      Context context = super.getContext();
      componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      useSavedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Nullable
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable final Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

    // Cloning the inflater into the wrapper context gives views inflated for this fragment the
    // component-bound context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      // The cast of this to GenreDetailFragment limits this base to that subclass; the injector is
      // cast to ActivityCImpl to reach the singleton component's PrefsStore provider.
      app.ui.genre.GenreScreenInjector injector = (app.ui.genre.GenreScreenInjector) generatedComponent();
      ((GenreDetailFragment) this).prefsStore =
          (PrefsStore) ((ActivityCImpl) injector).singletonComponent.prefsStoreProvider.get();
    }
  }

  @Nullable
  @Override
  public final Context getContext() {
    // Before attach the base context is null, so this returns null unless useSavedContext was set
    // by an earlier attach.
    if (super.getContext() == null && !useSavedContext) {
      return null;
    }

    initComponentManager();
    return componentManager;
  }

  @Override
  public final void onAttach(@NonNull final Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, when no wrapper exists yet, or on a later attach to the same
    // activity.
    Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initComponentManager();
    inject();
  }

  @Override
  public final void onAttach(@NonNull final Context context) {
    super.onAttach(context);

    // Both helpers run their work only once, so when this path and the Activity overload both run
    // there is still one wrapper and one injection.
    initComponentManager();
    inject();
  }

    /** The view model comes from Hilt's factory, as in the other Hilt fragment bases. */
    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
