/*
 * Keeps typed settings in one map. Every method is synchronized on the store, so reads and writes
 * from several threads do not interleave. A typed getter returns its default when the key is
 * missing or holds a value of another type.
 */
package settings;

import java.util.HashMap;
import java.util.Map;

/**
 * The process-wide settings store, kept in memory. The screens copy stored preferences into it at
 * each start.
 */
public class SettingsStore {

    private final Map<String, Object> values = new HashMap<>();

    public synchronized String getString(String key, String defaultValue) {
        Object value = values.get(key);
        // For example, a key written by putBoolean and read with getString gives defaultValue.
        return value instanceof String ? (String) value : defaultValue;
    }

    public synchronized void putString(String key, String value) {
        values.put(key, value);
    }

    public synchronized boolean getBoolean(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public synchronized void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    /**
     * This setter takes the value before the key, unlike the others. Neither getter here reads an
     * Integer back; both return their default for it.
     */
    public synchronized void putInt(int value, String key) {
        values.put(key, value);
    }
}
