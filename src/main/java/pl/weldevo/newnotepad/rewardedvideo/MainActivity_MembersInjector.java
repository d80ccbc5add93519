/*
 * Dagger members injector that sets MainActivity's realm field, asking the Realm provider once per
 * injectMembers call.
 */
package pl.weldevo.newnotepad.rewardedvideo;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
	private final Provider<Realm> realmProvider;

	public MainActivity_MembersInjector(Provider<Realm> realmProvider) {
		this.realmProvider = realmProvider;
	}

	public static MembersInjector<MainActivity> create(Provider<Realm> realmProvider) {
		return new MainActivity_MembersInjector(realmProvider);
	}

	public void injectMembers(MainActivity instance) {
		injectRealm(instance, this.realmProvider.get());
	}

	/**
	 * Writes the package-visible field directly.
	 */
	public static void injectRealm(MainActivity instance, Realm realm) {
		instance.realm = realm;
	}
}
