/* Stand-in for Realm's io.realm.RealmList (see Realm.java): a list that also works on its own. */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
