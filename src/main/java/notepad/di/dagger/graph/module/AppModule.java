/*
 * provideRealm runs Realm.init on each call, then returns Realm.getDefaultInstance() for the
 * stored Application.
 */
package notepad.di.dagger.graph.module;

import android.app.Application;

import io.realm.Realm;

public class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    public Realm provideRealm() {
        Realm.init(application);
        return Realm.getDefaultInstance();
    }
}
