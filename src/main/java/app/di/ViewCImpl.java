package app.di;

/**
 * View component of one Hilt view (LyricLineView), built by ViewCBuilder under an activity
 * component. It keeps the singleton, activity-retained and activity components, nothing else.
 */
public final class ViewCImpl implements app.lyrics.ui.LyricLineViewInjector, dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent {
    public final SingletonCImpl singletonComponent;
    public final ActivityRetainedCImpl activityRetainedComponent;
    public final ViewModelCImpl activityComponent;

    public ViewCImpl(SingletonCImpl singletonComponent, ActivityRetainedCImpl activityRetainedComponent,
            ViewModelCImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
    }
}
