/*
 * Stand-in for Realm's Java library (io.realm). Realm's own native core ships only Android
 * builds, which this machine's JVM can't load, so this small working replacement takes its place:
 * one database per app, held in memory and written to files/default.realm (Java serialization)
 * after each committed transaction, loaded again by Realm.init. Only the members the app calls.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.realm.annotations.PrimaryKey;

public class Realm {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static File file;
    private static Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private static final List<RealmResults<?>> watched = new ArrayList<>();
    private boolean closed;

    public static void init(Context context) {
        file = new File(context.getFilesDir(), "default.realm");
        watched.clear();
        tables = new LinkedHashMap<>();
        if (file.exists()) {
            tables = read(file);
        }
    }

    public static Realm getDefaultInstance() {
        if (file == null) {
            throw new IllegalStateException("Call Realm.init(Context) first");
        }
        // Each call yields a fresh instance with its own closed flag, whereas Realm hands out one
        // reference-counted instance per thread that stays open until every holder closes it.
        return new Realm();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(clazz);
    }

    public boolean isEmpty() {
        for (List<RealmObject> table : tables.values()) {
            if (!table.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs the transaction, then writes the database file and posts the change listeners to the
     * main looper, as Realm delivers them.
     */
    public void executeTransaction(Transaction transaction) {
        // Realm cancels the transaction when the body throws; here an exception leaves the changes
        // already made in memory and skips the file write and the listener posts.
        checkOpen();
        transaction.execute(this);
        write(file);
        for (RealmResults<?> results : new ArrayList<>(watched)) {
            new Handler(Looper.getMainLooper()).post(results::notifyListeners);
        }
    }

    /** Runs at once on the calling thread. */
    public void executeTransactionAsync(Transaction transaction) {
        executeTransaction(transaction);
    }

    public void insertOrUpdate(RealmObject object) {
        // No write transaction is required here, whereas Realm throws IllegalStateException when
        // insertOrUpdate is called outside one.
        checkOpen();
        manage(object);
    }

    public <E extends RealmObject> E copyFromRealm(E object) {
        // Any object is deep-copied here, even one never stored, whereas Realm throws
        // IllegalArgumentException for an object it does not manage.
        return copy(object);
    }

    public void writeCopyTo(File destination) {
        // An existing destination file is overwritten here, whereas Realm's writeCopyTo throws
        // IllegalArgumentException when the file already exists.
        write(destination);
    }

    public void close() {
        closed = true;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
    }

    static void watch(RealmResults<?> results) {
        if (watched.stream().noneMatch(known -> known == results)) {
            watched.add(results);
        }
    }

    static List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    static void delete(RealmObject object) {
        table(object.getClass()).removeIf(stored -> stored == object);
    }

    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** Stores the object, or updates the stored one with its primary key; links are stored too. */
    private static RealmObject manage(RealmObject object) {
        try {
            List<RealmObject> table = table(object.getClass());
            RealmObject stored = null;
            for (RealmObject candidate : table) {
                if (candidate == object || samePrimaryKey(candidate, object)) {
                    stored = candidate;
                    break;
                }
            }
            if (stored == null) {
                stored = newInstance(object.getClass());
                table.add(stored);
            }
            for (Field field : fields(object.getClass())) {
                Object value = field.get(object);
                if (value instanceof RealmObject) {
                    value = manage((RealmObject) value);
                } else if (value instanceof RealmList) {
                    RealmList<Object> list = new RealmList<>();
                    for (Object element : (RealmList<?>) value) {
                        list.add(element instanceof RealmObject ? manage((RealmObject) element) : element);
                    }
                    value = list;
                }
                field.set(stored, value);
            }
            return stored;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean samePrimaryKey(RealmObject a, RealmObject b) throws IllegalAccessException {
        for (Field field : fields(a.getClass())) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field.get(a).equals(field.get(b));
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        try {
            if (object instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) object) {
                    list.add(copy(element));
                }
                return (E) list;
            }
            if (!(object instanceof RealmObject)) {
                return object;
            }
            E copy = (E) newInstance(object.getClass());
            for (Field field : fields(object.getClass())) {
                field.set(copy, copy(field.get(object)));
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RealmObject newInstance(Class<?> clazz) throws ReflectiveOperationException {
        Constructor<?> constructor = clazz.getDeclaredConstructor();
        constructor.setAccessible(true);
        return (RealmObject) constructor.newInstance();
    }

    private static void write(File destination) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(destination))) {
            out.writeObject(tables);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<Class<?>, List<RealmObject>> read(File source) {
        try (InputStream in = new FileInputStream(source); ObjectInputStream objects = new ObjectInputStream(in) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws ClassNotFoundException {
                return Class.forName(desc.getName(), false, Realm.class.getClassLoader());
            }
        }) {
            return (Map<Class<?>, List<RealmObject>>) objects.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Not a database file: " + source, e);
        }
    }
}
