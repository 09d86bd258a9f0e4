package components;

import android.content.Context;

import config.ConfigComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the container of the components that start with the first screen.
 */
public class StartupComponent {

    public final Container container;

    public StartupComponent(final Context context) {
        container = new Container(context);
    }

    /** Creates its components on initialize and hands them out by class. */
    public static class Container {

        private final Context context;
        private final Map<Class<?>, Object> components = new HashMap<>();

        Container(final Context context) {
            this.context = context;
        }

        public void initialize() {
            components.put(ConfigComponent.class, new ConfigComponent(context));
        }

        public Object get(final Class<?> type) {
            return components.get(type);
        }
    }
}
