/*
 * Each provide method constructs a new repository, model or interactor and passes it the
 * AppComponent as read at that moment. Since DaggerPresenterComponent calls these once per
 * presenter injection, no two presenters share one of these objects.
 */
package notepad.di.dagger.graph.module;

import pl.weldevo.newnotepad.archivefragment.ArchiveRepository;
import pl.weldevo.newnotepad.helper.NotepadApplication;
import pl.weldevo.newnotepad.mainactivity.MainInteractor;
import pl.weldevo.newnotepad.newnotefragment.ItemRepository;
import pl.weldevo.newnotepad.searchfragment.SearchModel;
import pl.weldevo.newnotepad.settingsfragment.SettingsModel;

/**
 * Builds the presenters' repositories and models with the app's AppComponent, fetched when
 * providing.
 */
public class PresenterModule {
    /**
     * The application is kept instead of the component, so getAppComponent is only called when an
     * object is built and must return a usable component by then.
     */
    private final NotepadApplication application;

    public PresenterModule(NotepadApplication application) {
        this.application = application;
    }

    public MainInteractor provideMainInteractor() {
        return new MainInteractor(application.getAppComponent());
    }

    public ItemRepository provideItemRepository() {
        return new ItemRepository(application.getAppComponent());
    }

    public ArchiveRepository provideArchiveRepository() {
        return new ArchiveRepository(application.getAppComponent());
    }

    public SearchModel provideSearchModel() {
        return new SearchModel(application.getAppComponent());
    }

    public SettingsModel provideSettingsModel() {
        return new SettingsModel(application.getAppComponent());
    }
}
