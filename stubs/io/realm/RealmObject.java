/* Stand-in for Realm's io.realm.RealmObject (see Realm.java): the base of stored model classes. */
package io.realm;

import java.io.Serializable;

public abstract class RealmObject implements Serializable {

    public final void deleteFromRealm() {
        Realm.delete(this);
    }
}
