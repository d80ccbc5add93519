/*
 * Stand-in for Realm's io.realm.RealmResults (see Realm.java). Live: each read runs the query on
 * the database as it is now; iterating walks a snapshot.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private final String sortField;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();

    RealmResults(RealmQuery<E> query, String sortField) {
        this.query = query;
        this.sortField = sortField;
    }

    public RealmResults<E> sort(String field, Sort order) {
        return new RealmResults<>(query, field);
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.add(listener);
        Realm.watch(this);
    }

    void notifyListeners() {
        for (RealmChangeListener<RealmResults<E>> listener : new ArrayList<>(listeners)) {
            listener.onChange(this);
        }
    }

    @SuppressWarnings("unchecked")
    private List<E> snapshot() {
        List<E> found = query.list();
        if (sortField != null) {
            // A null sort value makes this comparator throw, whereas Realm sorts rows whose field
            // is null instead of failing.
            found.sort(Comparator.comparing(object -> (Comparable<Object>) RealmQuery.value(object, sortField)));
        }
        return found;
    }

    @Override
    public E get(int index) {
        return snapshot().get(index);
    }

    @Override
    public int size() {
        return snapshot().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(snapshot()).iterator();
    }
}
