/*
 * Realm model holding an ordered list of Pack rows, which starts as an empty list.
 */
package pl.weldevo.newnotepad.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class PackageElements extends RealmObject {

    private RealmList<Pack> packs = new RealmList<>();

    public RealmList<Pack> getPacks() {
        return packs;
    }
}
