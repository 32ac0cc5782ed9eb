/*
 * Builds AdsViewModel instances for a ViewModelProvider and gives each one the application object
 * passed to the factory.
 */
package ads3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixbevia.nextlibabc.app.NextGenApp;

public final class AdsViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final NextGenApp app;

    public AdsViewModelFactory(NextGenApp app) {
        this.app = app;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // Accepts AdsViewModel or any supertype of it, such as ViewModel; any other class throws.
        if (modelClass.isAssignableFrom(AdsViewModel.class)) {
            return new AdsViewModel(this.app);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
