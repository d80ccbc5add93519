/*
 * Implements PresenterComponent by asking PresenterModule for a repository, model or interactor on
 * each inject call and writing it into the presenter's field. Nothing is cached: every presenter
 * gets its own new object, and that object is built against the application's AppComponent.
 * Presenters call this from their constructors, so the field is set before the rest of the
 * constructor runs.
 */
package notepad.di.dagger.graph.component;

import notepad.di.dagger.graph.module.PresenterModule;
import pl.weldevo.newnotepad.archivefragment.ArchivePresenter;
import pl.weldevo.newnotepad.archivefragment.ArchivePresenter_MembersInjector;
import pl.weldevo.newnotepad.mainactivity.MainPresenter;
import pl.weldevo.newnotepad.mainactivity.MainPresenter_MembersInjector;
import pl.weldevo.newnotepad.newnotefragment.NewNotePresenter;
import pl.weldevo.newnotepad.newnotefragment.NewNotePresenter_MembersInjector;
import pl.weldevo.newnotepad.searchfragment.SearchFragmentPresenter;
import pl.weldevo.newnotepad.searchfragment.SearchFragmentPresenter_MembersInjector;
import pl.weldevo.newnotepad.settingsfragment.SettingsPresenter;
import pl.weldevo.newnotepad.settingsfragment.SettingsPresenter_MembersInjector;

/**
 * Written by hand in the style of Dagger's generated code: each injection gets a new repository
 * or model from the module.
 */
public final class DaggerPresenterComponent implements PresenterComponent {
    private final PresenterModule presenterModule;

    /**
     * The module is only stored, so a null module surfaces as a NullPointerException on the first
     * inject.
     */
    private DaggerPresenterComponent(PresenterModule presenterModule) {
        this.presenterModule = presenterModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(MainPresenter presenter) {
        // MainPresenter's constructor calls interactor.setPresenter right after its inject call
        // returns, so this assignment must leave a non-null interactor.
        MainPresenter_MembersInjector.injectInteractor(presenter, presenterModule.provideMainInteractor());
    }

    @Override
    public void inject(NewNotePresenter presenter) {
        NewNotePresenter_MembersInjector.injectRepository(presenter, presenterModule.provideItemRepository());
    }

    @Override
    public void inject(ArchivePresenter presenter) {
        // ArchivePresenter's constructor relies on this repository right after injection, as noted
        // on its injector.
        ArchivePresenter_MembersInjector.injectRepository(presenter, presenterModule.provideArchiveRepository());
    }

    @Override
    public void inject(SearchFragmentPresenter presenter) {
        SearchFragmentPresenter_MembersInjector.injectSearchModel(presenter, presenterModule.provideSearchModel());
    }

    @Override
    public void inject(SettingsPresenter presenter) {
        // SettingsPresenter uses settingsModel as soon as inject() returns, so it must be set
        // here, not later.
        SettingsPresenter_MembersInjector.injectSettingsModel(presenter, presenterModule.provideSettingsModel());
    }

    /**
     * build() creates a new component each time and accepts a missing module.
     */
    public static final class Builder {
        private PresenterModule presenterModule;

        private Builder() {
        }

        public Builder presenterModule(PresenterModule presenterModule) {
            this.presenterModule = presenterModule;
            return this;
        }

        public PresenterComponent build() {
            return new DaggerPresenterComponent(presenterModule);
        }
    }
}
