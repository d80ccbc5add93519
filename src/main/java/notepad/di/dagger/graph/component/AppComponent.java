/*
 * Declares one inject overload per receiving class; the compile-time type of the argument picks
 * the overload. DaggerAppComponent implements each one by writing Realm and SharedPreferences
 * fields, and PresenterModule passes this component to every repository or model it builds.
 */
package notepad.di.dagger.graph.component;

import pl.weldevo.newnotepad.archivefragment.ArchiveRepository;
import pl.weldevo.newnotepad.mainactivity.MainInteractor;
import pl.weldevo.newnotepad.newnotefragment.ItemRepository;
import pl.weldevo.newnotepad.rewardedvideo.MainActivity;
import pl.weldevo.newnotepad.searchfragment.SearchModel;
import pl.weldevo.newnotepad.settingsfragment.SettingsModel;

/**
 * Gives the repositories and models the app's Realm and SharedPreferences.
 */
public interface AppComponent {
    void inject(MainInteractor interactor);

    void inject(ItemRepository repository);

    void inject(ArchiveRepository repository);

    void inject(SearchModel model);

    void inject(SettingsModel model);

    void inject(MainActivity activity);
}
