/*
 * Declares one inject overload per screen type. DaggerFragmentComponent implements each one by
 * writing a newly built presenter into that screen's presenter field.
 */
package notepad.di.dagger.graph.component;

import pl.weldevo.newnotepad.archivefragment.ArchiveFragment;
import pl.weldevo.newnotepad.mainactivity.MainView;
import pl.weldevo.newnotepad.newnotefragment.NewNoteFragment;
import pl.weldevo.newnotepad.searchfragment.SearchFragment;
import pl.weldevo.newnotepad.settingsfragment.SettingsFragment;

/**
 * Gives each screen its presenter.
 */
public interface FragmentComponent {
    void inject(MainView view);

    void inject(NewNoteFragment fragment);

    void inject(ArchiveFragment fragment);

    void inject(SearchFragment fragment);

    void inject(SettingsFragment fragment);
}
