/*
 * A static registry filled by initialize with a startup component and a crash reporter; get
 * returns null for any class not registered.
 */
package core;

import android.content.Context;

import components.StartupComponent;

import crash.CrashReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * The app-wide components, created once per application and looked up by class.
 */
public class AppComponents {

    private static AppComponents instance;

    private final Map<Class<?>, Object> components = new HashMap<>();

    public static synchronized void initialize(final Context context) {
        // Each call replaces the whole instance, and getInstance returns null before the first
        // call.
        instance = new AppComponents();
        instance.components.put(StartupComponent.class, new StartupComponent(context));
        instance.components.put(CrashReporter.class, new CrashReporter());
    }

    public static AppComponents getInstance() {
        return instance;
    }

    public Object get(final Class<?> type) {
        return components.get(type);
    }
}
