/*
 * Builds three dependency graphs once, when the process starts, and keeps them for lookup.
 * Fragments inject from the fragment component. Presenters and repositories are given a component
 * to inject themselves. Each graph is built from its own module, and none is passed to another's
 * builder.
 */
package pl.weldevo.newnotepad.helper;

import android.app.Application;

import notepad.di.dagger.graph.component.AppComponent;
import notepad.di.dagger.graph.component.FragmentComponent;
import notepad.di.dagger.graph.component.PresenterComponent;
import notepad.di.dagger.graph.component.DaggerAppComponent;
import notepad.di.dagger.graph.component.DaggerFragmentComponent;
import notepad.di.dagger.graph.component.DaggerPresenterComponent;
import notepad.di.dagger.graph.module.AppModule;
import notepad.di.dagger.graph.module.ContextModule;
import notepad.di.dagger.graph.module.FragmentModule;
import notepad.di.dagger.graph.module.PresenterModule;

public class NotepadApplication extends Application{

    /**
     * All three fields stay null until onCreate has run, so the getters give null before then.
     */
    private AppComponent appComponent;
    private PresenterComponent presenterComponent;
    private FragmentComponent fragmentComponent;

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public PresenterComponent getPresenterComponent() {
        return presenterComponent;
    }

    public FragmentComponent getFragmentComponent() {
        return fragmentComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The app component gets the Application itself and the application context, not an
        // activity context that could be destroyed.
        DaggerAppComponent.Builder appBuilder = DaggerAppComponent.builder();
        appBuilder.appModule(new AppModule(this));
        appBuilder.contextModule(new ContextModule(getApplicationContext()));
        appComponent = appBuilder.build();

        DaggerFragmentComponent.Builder fragmentBuilder = DaggerFragmentComponent.builder();
        // The fragment and presenter modules each receive the Application instance alone.
        fragmentBuilder.fragmentModule(new FragmentModule(this));
        fragmentComponent = fragmentBuilder.build();

        DaggerPresenterComponent.Builder presenterBuilder = DaggerPresenterComponent.builder();
        presenterBuilder.presenterModule(new PresenterModule(this));
        presenterComponent = presenterBuilder.build();
    }
}
