package config;

import android.content.Context;

/**
 * The configuration component of the start-up container.
 */
public class ConfigComponent {

    public final Context context;

    public ConfigComponent(final Context context) {
        this.context = context;
    }
}
