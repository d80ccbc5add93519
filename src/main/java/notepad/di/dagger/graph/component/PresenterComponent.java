/*
 * Declares one inject overload per presenter type. MainPresenter calls it first in its
 * constructor, so its interactor is set before it registers with it.
 */
package notepad.di.dagger.graph.component;

import pl.weldevo.newnotepad.archivefragment.ArchivePresenter;
import pl.weldevo.newnotepad.mainactivity.MainPresenter;
import pl.weldevo.newnotepad.newnotefragment.NewNotePresenter;
import pl.weldevo.newnotepad.searchfragment.SearchFragmentPresenter;
import pl.weldevo.newnotepad.settingsfragment.SettingsPresenter;

/**
 * Gives each presenter its repository or model.
 */
public interface PresenterComponent {
    void inject(MainPresenter presenter);

    void inject(NewNotePresenter presenter);

    void inject(ArchivePresenter presenter);

    void inject(SearchFragmentPresenter presenter);

    void inject(SettingsPresenter presenter);
}
