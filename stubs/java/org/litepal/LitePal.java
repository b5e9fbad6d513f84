// Stand-in for LitePal (org.litepal, an SQLite object mapper that Maven Central does not serve):
// reads assets/litepal.xml (dbname, version, the mapped classes), keeps one table per mapped class
// with a column per text or whole-number field and an "id" key, and does the calls the app makes:
// initialize, save, where(...).findFirst and delete.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePal {
    private static Context context;
    private static SQLiteOpenHelper helper;

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        helper = null;
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static int delete(Class<?> modelClass, long id) {
        return database().delete(tableName(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    public static synchronized SQLiteDatabase database() {
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize was not called");
        }
        if (helper == null) {
            String name = "litepal";
            int version = 1;
            final List<String> mappings = new ArrayList<>();
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event != XmlPullParser.START_TAG) {
                        continue;
                    }
                    if ("dbname".equals(parser.getName())) {
                        name = parser.getAttributeValue(null, "value");
                    } else if ("version".equals(parser.getName())) {
                        version = Integer.parseInt(parser.getAttributeValue(null, "value"));
                    } else if ("mapping".equals(parser.getName())) {
                        mappings.add(parser.getAttributeValue(null, "class"));
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot read assets/litepal.xml", e);
            }
            helper = new SQLiteOpenHelper(context, name.endsWith(".db") ? name : name + ".db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (String className : mappings) {
                        try {
                            createTable(db, Class.forName(className));
                        } catch (ClassNotFoundException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    for (String className : mappings) {
                        try {
                            Class<?> modelClass = Class.forName(className);
                            // Unlike LitePal, which upgrades tables in place and keeps their rows,
                            // a version change here drops each mapped table and creates it again,
                            // so every stored row is lost.
                            db.execSQL("DROP TABLE IF EXISTS " + tableName(modelClass));
                            createTable(db, modelClass);
                        } catch (ClassNotFoundException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            };
        }
        return helper.getWritableDatabase();
    }

    private static void createTable(SQLiteDatabase db, Class<?> modelClass) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(modelClass))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            // Every field that is not a String gets an INTEGER column, whereas LitePal gives float
            // and double fields REAL columns.
            sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " TEXT" : " INTEGER");
        }
        db.execSQL(sql.append(')').toString());
    }

    public static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    /** The stored fields of a model class: every instance field but its id. */
    static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != Object.class && !c.getName().startsWith("org.litepal."); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !"id".equals(field.getName())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    public static Field idField(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("id");
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    /** The row of a model: text and whole-number fields (booleans as 0/1). */
    public static ContentValues toValues(Object model) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : columns(model.getClass())) {
            Object value = field.get(model);
            if (value == null) {
                values.putNull(field.getName());
            } else if (value instanceof Boolean) {
                values.put(field.getName(), (Boolean) value ? 1 : 0);
            } else if (value instanceof Number) {
                // The fraction of a float or double is cut off here, while LitePal keeps it. A
                // Date or any other object is stored as its toString text, whereas LitePal stores
                // a Date as a whole number of milliseconds.
                values.put(field.getName(), ((Number) value).longValue());
            } else {
                values.put(field.getName(), value.toString());
            }
        }
        return values;
    }

    static <T> T fromCursor(Cursor cursor, Class<T> modelClass) throws ReflectiveOperationException {
        java.lang.reflect.Constructor<T> constructor = modelClass.getDeclaredConstructor();
        constructor.setAccessible(true);
        T model = constructor.newInstance();
        Field id = idField(modelClass);
        if (id != null) {
            setNumber(id, model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
        }
        for (Field field : columns(modelClass)) {
            int index = cursor.getColumnIndexOrThrow(field.getName());
            if (cursor.isNull(index)) {
                continue;
            }
            if (field.getType() == String.class) {
                field.set(model, cursor.getString(index));
            } else if (field.getType() == boolean.class || field.getType() == Boolean.class) {
                field.set(model, cursor.getLong(index) != 0);
            } else {
                setNumber(field, model, cursor.getLong(index));
            }
        }
        return model;
    }

    private static void setNumber(Field field, Object model, long value) throws IllegalAccessException {
        if (field.getType() == int.class || field.getType() == Integer.class) {
            field.set(model, (int) value);
        } else {
            field.set(model, value);
        }
    }
}
