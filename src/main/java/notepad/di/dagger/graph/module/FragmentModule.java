/*
 * Each provide method constructs a new presenter and passes it the PresenterComponent as read at
 * that moment. No presenter is reused, so every screen injection through DaggerFragmentComponent
 * receives its own.
 */
package notepad.di.dagger.graph.module;

import pl.weldevo.newnotepad.archivefragment.ArchivePresenter;
import pl.weldevo.newnotepad.helper.NotepadApplication;
import pl.weldevo.newnotepad.mainactivity.MainPresenter;
import pl.weldevo.newnotepad.newnotefragment.NewNotePresenter;
import pl.weldevo.newnotepad.searchfragment.SearchFragmentPresenter;
import pl.weldevo.newnotepad.settingsfragment.SettingsPresenter;

/**
 * Builds the screens' presenters with the app's PresenterComponent, fetched when providing.
 */
public class FragmentModule {
    /**
     * Holding the application instead of a component delays the lookup until a presenter is made,
     * so getPresenterComponent must return a usable component by the first provide call.
     */
    private final NotepadApplication application;

    public FragmentModule(NotepadApplication application) {
        this.application = application;
    }

    public MainPresenter provideMainPresenter() {
        // The MainPresenter constructor injects its interactor through this component and
        // registers itself with it, so wiring is finished when this returns.
        return new MainPresenter(application.getPresenterComponent());
    }

    public NewNotePresenter provideNewNotePresenter() {
        return new NewNotePresenter(application.getPresenterComponent());
    }

    public ArchivePresenter provideArchivePresenter() {
        return new ArchivePresenter(application.getPresenterComponent());
    }

    public SearchFragmentPresenter provideSearchFragmentPresenter() {
        return new SearchFragmentPresenter(application.getPresenterComponent());
    }

    public SettingsPresenter provideSettingsPresenter() {
        return new SettingsPresenter(application.getPresenterComponent());
    }
}
