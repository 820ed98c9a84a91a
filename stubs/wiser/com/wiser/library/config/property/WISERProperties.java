// Stand-in for the WISER framework's WISERProperties (not served): the @Property fields of a
// subclass are read from "<name>.properties" when it is built (initType 1: from the app's assets,
// read only; 2: from the app's files dir) and written back there by commit().
package com.wiser.library.config.property;

import android.content.Context;

import androidx.annotation.NonNull;

import com.wiser.library.annotation.property.Property;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Properties;

public abstract class WISERProperties {

    private final Context context;
    private final String name;

    public WISERProperties(@NonNull Context context, String name) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.name = name + ".properties";
        Properties props = new Properties();
        try (InputStream in = initType() == 1 ? this.context.getAssets().open(this.name) : new FileInputStream(file())) {
            props.load(in);
        } catch (Exception e) {
            // nothing stored yet: the fields keep their defaults
        }
        for (Field field : getClass().getDeclaredFields()) {
            Property key = field.getAnnotation(Property.class);
            String value = key == null ? null : props.getProperty(key.value());
            if (value == null) continue;
            try {
                field.setAccessible(true);
                Class<?> type = field.getType();
                if (type == int.class) field.setInt(this, Integer.parseInt(value));
                else if (type == long.class) field.setLong(this, Long.parseLong(value));
                else if (type == float.class) field.setFloat(this, Float.parseFloat(value));
                else if (type == boolean.class) field.setBoolean(this, Boolean.parseBoolean(value));
                else if (type == String.class) field.set(this, value);
            } catch (Exception e) {
                // an unreadable value keeps the field's default
            }
        }
    }

    /** 1: read from assets; 2: read from and written to the app's files dir. */
    public abstract int initType();

    /** Stores the @Property fields (initType 2 only: assets cannot be written). */
    public void commit() {
        if (initType() == 1) return;
        Properties props = new Properties();
        for (Field field : getClass().getDeclaredFields()) {
            Property key = field.getAnnotation(Property.class);
            if (key == null) continue;
            try {
                field.setAccessible(true);
                Object value = field.get(this);
                if (value != null) props.setProperty(key.value(), String.valueOf(value));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        try (OutputStream out = new FileOutputStream(file())) {
            props.store(out, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private File file() {
        return new File(context.getFilesDir(), name);
    }
}
