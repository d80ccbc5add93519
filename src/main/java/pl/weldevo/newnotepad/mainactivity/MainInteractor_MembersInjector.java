/*
 * Copies an injected Realm and SharedPreferences into a MainInteractor's package-visible fields,
 * one static setter per field.
 */
package pl.weldevo.newnotepad.mainactivity;

import android.content.SharedPreferences;


import io.realm.Realm;

public final class MainInteractor_MembersInjector {
    public static void injectRealm(MainInteractor instance, Realm realm) {
        instance.realm = realm;
    }

    public static void injectPreferences(MainInteractor instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }
}
