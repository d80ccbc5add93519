/* Stand-in for Realm's io.realm.RealmQuery (see Realm.java): conditions on fields by name. */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {

    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String field, Object value) {
        conditions.add(object -> {
            Object actual = value(object, field);
            if (actual instanceof Number && value instanceof Number) {
                // Numbers compare by longValue, so 1.5 equals 1 here, whereas Realm compares
                // floating-point fields exactly.
                return ((Number) actual).longValue() == ((Number) value).longValue();
            }
            return Objects.equals(actual, value);
        });
        return this;
    }

    public RealmQuery<E> contains(String field, String value, Case casing) {
        conditions.add(object -> {
            Object actual = value(object, field);
            if (!(actual instanceof String)) {
                return false;
            }
            return ((String) actual).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT));
        });
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, null);
    }

    public E findFirst() {
        List<E> found = list();
        return found.isEmpty() ? null : found.get(0);
    }

    /** The highest value of a numeric field, or null when nothing matches. */
    public Number max(String field) {
        Long max = null;
        for (E object : list()) {
            // A null field value throws NullPointerException here and fractions are cut to a long,
            // whereas Realm's max skips nulls and keeps fractional values.
            long value = ((Number) value(object, field)).longValue();
            if (max == null || value > max) {
                max = value;
            }
        }
        return max;
    }

    @SuppressWarnings("unchecked")
    List<E> list() {
        List<E> found = new ArrayList<>();
        for (RealmObject object : Realm.table(clazz)) {
            if (conditions.stream().allMatch(condition -> condition.test(object))) {
                found.add((E) object);
            }
        }
        return found;
    }

    /** Reads a field, following a link path such as "note.text"; null where a link is null. */
    static Object value(Object object, String path) {
        for (String name : path.split("\\.")) {
            if (object == null) {
                return null;
            }
            object = read(object, name);
        }
        return object;
    }

    private static Object read(Object object, String name) {
        for (Field field : Realm.fields(object.getClass())) {
            if (field.getName().equals(name)) {
                try {
                    return field.get(object);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("No field " + name + " in " + object.getClass().getSimpleName());
    }
}
