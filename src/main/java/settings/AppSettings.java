/*
 * Holds the single process-wide SettingsStore, created when the class loads.
 */
package settings;

public class AppSettings {

    private static final SettingsStore store = new SettingsStore();

    /** The one settings store. */
    public static SettingsStore store() {
        return store;
    }
}
