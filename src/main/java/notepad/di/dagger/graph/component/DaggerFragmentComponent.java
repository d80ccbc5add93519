/*
 * Implements FragmentComponent by asking FragmentModule for a presenter on each inject call and
 * writing it into the screen's presenter field. Nothing is cached, so injecting the same screen
 * twice gives it a second, separate presenter. Each provide method builds its presenter against
 * the application's PresenterComponent, so one inject here sets off an inject there before the
 * assignment happens.
 */
package notepad.di.dagger.graph.component;

import notepad.di.dagger.graph.module.FragmentModule;
import pl.weldevo.newnotepad.archivefragment.ArchiveFragment;
import pl.weldevo.newnotepad.archivefragment.ArchiveFragment_MembersInjector;
import pl.weldevo.newnotepad.mainactivity.MainView;
import pl.weldevo.newnotepad.mainactivity.MainView_MembersInjector;
import pl.weldevo.newnotepad.newnotefragment.NewNoteFragment;
import pl.weldevo.newnotepad.newnotefragment.NewNoteFragment_MembersInjector;
import pl.weldevo.newnotepad.searchfragment.SearchFragment;
import pl.weldevo.newnotepad.searchfragment.SearchFragment_MembersInjector;
import pl.weldevo.newnotepad.settingsfragment.SettingsFragment;
import pl.weldevo.newnotepad.settingsfragment.SettingsFragment_MembersInjector;

/**
 * Written by hand in the style of Dagger's generated code: each injection gets a new presenter
 * from the module.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
    private final FragmentModule fragmentModule;

    /**
     * The module is only stored; a null module is accepted here and fails with a
     * NullPointerException at the first inject.
     */
    private DaggerFragmentComponent(FragmentModule fragmentModule) {
        this.fragmentModule = fragmentModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(MainView view) {
        // The MainPresenter constructor has already run its own injection and called setPresenter
        // on its interactor, so the view receives a fully wired presenter.
        MainView_MembersInjector.injectPresenter(view, fragmentModule.provideMainPresenter());
    }

    @Override
    public void inject(NewNoteFragment fragment) {
        NewNoteFragment_MembersInjector.injectPresenter(fragment, fragmentModule.provideNewNotePresenter());
    }

    @Override
    public void inject(ArchiveFragment fragment) {
        ArchiveFragment_MembersInjector.injectPresenter(fragment, fragmentModule.provideArchivePresenter());
    }

    @Override
    public void inject(SearchFragment fragment) {
        SearchFragment_MembersInjector.injectPresenter(fragment, fragmentModule.provideSearchFragmentPresenter());
    }

    @Override
    public void inject(SettingsFragment fragment) {
        SettingsFragment_MembersInjector.injectPresenter(fragment, fragmentModule.provideSettingsPresenter());
    }

    public static final class Builder {
        private FragmentModule fragmentModule;

        private Builder() {
        }

        public Builder fragmentModule(FragmentModule fragmentModule) {
            this.fragmentModule = fragmentModule;
            return this;
        }

        /**
         * Each call returns a new component sharing the same module; build() also works with no
         * module set, failing later as noted at the constructor.
         */
        public FragmentComponent build() {
            return new DaggerFragmentComponent(fragmentModule);
        }
    }
}
