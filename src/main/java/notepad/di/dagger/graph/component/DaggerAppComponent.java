/*
 * Implements AppComponent by holding one Realm and one SharedPreferences and writing them into
 * each injected object through its MembersInjector helpers. A caller sets both modules through
 * builder() and then calls build(). The constructor asks the modules for their values at that
 * moment, so provideRealm and provideSharedPreferences run once per component. Each inject
 * overload fills only the fields its target takes: ArchiveRepository, SearchModel and MainActivity
 * get just the Realm, while MainInteractor, ItemRepository and SettingsModel get both.
 */
package notepad.di.dagger.graph.component;

import android.content.SharedPreferences;

import io.realm.Realm;

import notepad.di.dagger.graph.module.AppModule;
import notepad.di.dagger.graph.module.ContextModule;
import pl.weldevo.newnotepad.archivefragment.ArchiveRepository;
import pl.weldevo.newnotepad.archivefragment.ArchiveRepository_MembersInjector;
import pl.weldevo.newnotepad.mainactivity.MainInteractor;
import pl.weldevo.newnotepad.mainactivity.MainInteractor_MembersInjector;
import pl.weldevo.newnotepad.newnotefragment.ItemRepository;
import pl.weldevo.newnotepad.newnotefragment.ItemRepository_MembersInjector;
import pl.weldevo.newnotepad.rewardedvideo.MainActivity;
import pl.weldevo.newnotepad.rewardedvideo.MainActivity_MembersInjector;
import pl.weldevo.newnotepad.searchfragment.SearchModel;
import pl.weldevo.newnotepad.searchfragment.SearchModel_MembersInjector;
import pl.weldevo.newnotepad.settingsfragment.SettingsModel;
import pl.weldevo.newnotepad.settingsfragment.SettingsModel_MembersInjector;

/**
 * Written by hand in the style of Dagger's generated code. The Realm and the SharedPreferences are
 * provided once, when the component is built, and shared by everything it injects.
 */
public final class DaggerAppComponent implements AppComponent {
    private final Realm realm;
    private final SharedPreferences preferences;

    /**
     * The modules are called here, not in inject, so a module left unset in the Builder fails with
     * a NullPointerException at build() rather than at the first injection.
     */
    private DaggerAppComponent(AppModule appModule, ContextModule contextModule) {
        // provideRealm runs Realm.init before returning the default instance, so building this
        // component also initializes Realm for the application.
        this.realm = appModule.provideRealm();
        this.preferences = contextModule.provideSharedPreferences();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(MainInteractor interactor) {
        MainInteractor_MembersInjector.injectRealm(interactor, realm);
        MainInteractor_MembersInjector.injectPreferences(interactor, preferences);
    }

    @Override
    public void inject(ItemRepository repository) {
        ItemRepository_MembersInjector.injectRealm(repository, realm);
        ItemRepository_MembersInjector.injectPreferences(repository, preferences);
    }

    @Override
    public void inject(ArchiveRepository repository) {
        ArchiveRepository_MembersInjector.injectRealm(repository, realm);
    }

    @Override
    public void inject(SearchModel model) {
        SearchModel_MembersInjector.injectRealm(model, realm);
    }

    @Override
    public void inject(SettingsModel model) {
        SettingsModel_MembersInjector.injectPreferences(model, preferences);
        SettingsModel_MembersInjector.injectRealm(model, realm);
    }

    /**
     * MainActivity receives only the Realm; no preferences are written into it.
     */
    @Override
    public void inject(MainActivity activity) {
        MainActivity_MembersInjector.injectRealm(activity, realm);
    }

    /**
     * The setters store modules without checks, and a repeated call keeps the last value. Each
     * build() makes a new component with its own provideRealm call, so two builds give two
     * separately fetched Realm instances.
     */
    public static final class Builder {
        private AppModule appModule;
        private ContextModule contextModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = appModule;
            return this;
        }

        public Builder contextModule(ContextModule contextModule) {
            this.contextModule = contextModule;
            return this;
        }

        public AppComponent build() {
            return new DaggerAppComponent(appModule, contextModule);
        }
    }
}
