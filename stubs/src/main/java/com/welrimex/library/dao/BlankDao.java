// Small working replacement of the maker's library com.welrimex.library (the original can't be had).
package com.welrimex.library.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welrimex.library.dao.annotations.BlankTransient;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class BlankDao {

    private static final String DB_NAME = "database.db";
    private static final String SCRIPT = "database.sql";

    private static SQLiteDatabase db;
    private static String dbPath;

    // Filas de la tabla que coinciden con los campos no nulos de obj
    @SuppressWarnings("unchecked")
    public static <T> List<T> getSome(T obj) {
        Context context = getContext(obj);
        List<T> result = new ArrayList<>();
        Cursor cursor = query(obj);
        try {
            while (cursor.moveToNext()) {
                T item = (T) newInstance(obj.getClass(), context);
                fill(item, cursor, context);
                result.add(item);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    // Rellenar obj con la primera fila que coincide
    public static <T> void get(T obj) {
        Cursor cursor = query(obj);
        try {
            if (cursor.moveToFirst()) {
                fill(obj, cursor, getContext(obj));
            }
        } finally {
            cursor.close();
        }
    }

    // Cargar obj por su id
    public static void loadById(Object obj) {
        Context context = getContext(obj);
        String sql = "SELECT * FROM " + quote(table(obj)) + " WHERE " + quote("id") + " = ?";
        Cursor cursor = getDb(context).rawQuery(sql, new String[]{String.valueOf(getId(obj))});
        try {
            if (cursor.moveToFirst()) {
                fill(obj, cursor, context);
            }
        } finally {
            cursor.close();
        }
    }

    // INSERT si no tiene id, si no UPDATE
    public static void saveOrUpdate(Object obj) {
        SQLiteDatabase database = getDb(getContext(obj));
        Integer id = getId(obj);
        ContentValues values = new ContentValues();
        try {
            for (Field field : storedFields(obj.getClass())) {
                if (field.getName().equals("id")) {
                    continue;
                }
                Object value = toColumn(field, field.get(obj));
                String column = quote(field.getName());
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof Integer) {
                    values.put(column, (Integer) value);
                } else if (value instanceof Double) {
                    values.put(column, (Double) value);
                } else {
                    values.put(column, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        if (id == null) {
            long rowId = database.insertOrThrow(quote(table(obj)), quote("id"), values);
            setField(obj, "id", (int) rowId);
        } else if (values.size() > 0) {
            database.update(quote(table(obj)), values, quote("id") + " = ?", new String[]{String.valueOf(id)});
        }
    }

    // Abrir (o reabrir) la base de datos del contexto actual
    private static SQLiteDatabase getDb(Context context) {
        File file = context.getDatabasePath(DB_NAME);
        String path = file.getAbsolutePath();
        if (db != null && db.isOpen() && path.equals(dbPath)) {
            return db;
        }
        if (db != null && db.isOpen()) {
            db.close();
        }
        file.getParentFile().mkdirs();
        boolean existed = file.exists();
        db = SQLiteDatabase.openOrCreateDatabase(file, null);
        dbPath = path;
        if (!existed) {
            createSchema(context, db);
        }
        return db;
    }

    // Ejecutar el script database.sql de los assets
    private static void createSchema(Context context, SQLiteDatabase database) {
        String script;
        try (InputStream in = context.getAssets().open(SCRIPT)) {
            script = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        database.beginTransaction();
        try {
            for (String statement : script.split(";")) {
                if (!statement.trim().isEmpty()) {
                    database.execSQL(statement.trim());
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // SELECT con los campos no nulos de obj como filtro
    private static Cursor query(Object obj) {
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(quote(table(obj)));
        List<String> args = new ArrayList<>();
        try {
            for (Field field : storedFields(obj.getClass())) {
                Object value = toColumn(field, field.get(obj));
                if (value == null) {
                    continue;
                }
                sql.append(args.isEmpty() ? " WHERE " : " AND ").append(quote(field.getName())).append(" = ?");
                args.add(value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        sql.append(" ORDER BY ").append(quote("id"));
        return getDb(getContext(obj)).rawQuery(sql.toString(), args.toArray(new String[0]));
    }

    // Valor de columna: Boolean -> 1/0, referencia -> su id
    private static Object toColumn(Field field, Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        if (isValueType(field.getType())) {
            return value;
        }
        return getId(value);
    }

    // Rellenar obj con la fila actual del cursor
    private static void fill(Object obj, Cursor cursor, Context context) {
        try {
            for (Field field : storedFields(obj.getClass())) {
                int index = cursor.getColumnIndexOrThrow(field.getName());
                Class<?> type = field.getType();
                Object value;
                if (cursor.isNull(index)) {
                    value = null;
                } else if (type == Integer.class) {
                    value = cursor.getInt(index);
                } else if (type == Boolean.class) {
                    value = cursor.getInt(index) != 0;
                } else if (type == Double.class) {
                    value = cursor.getDouble(index);
                } else if (type == String.class) {
                    value = cursor.getString(index);
                } else {
                    // Referencia: nueva instancia solo con el id
                    value = newInstance(type, context);
                    setField(value, "id", cursor.getInt(index));
                    setField(value, "notLoaded", true);
                }
                field.set(obj, value);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        setField(obj, "notLoaded", false);
    }

    private static boolean isValueType(Class<?> type) {
        return type == Integer.class || type == Boolean.class || type == Double.class || type == String.class;
    }

    // Campos guardados de la clase y sus superclases
    private static List<Field> storedFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()
                        || field.isAnnotationPresent(BlankTransient.class)
                        || field.getName().equals("context")) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Field findField(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // Seguir con la superclase
            }
        }
        return null;
    }

    private static Object getField(Object obj, String name) {
        Field field = findField(obj.getClass(), name);
        try {
            return field == null ? null : field.get(obj);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    // Asignar un campo por nombre; si no existe, no hacer nada
    private static void setField(Object obj, String name, Object value) {
        Field field = findField(obj.getClass(), name);
        if (field == null) {
            return;
        }
        try {
            field.set(obj, value);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static Integer getId(Object obj) {
        return (Integer) getField(obj, "id");
    }

    private static Context getContext(Object obj) {
        return (Context) getField(obj, "context");
    }

    private static Object newInstance(Class<?> clazz, Context context) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor(Context.class);
            constructor.setAccessible(true);
            return constructor.newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static String table(Object obj) {
        return obj.getClass().getSimpleName();
    }

    // Entrecomillar identificadores SQL
    private static String quote(String name) {
        return "\"" + name + "\"";
    }
}
