package defaults;

/**
 * The default configuration that start-up requires to be present.
 */
public final class DefaultConfig {

    public static final DefaultConfig INSTANCE = new DefaultConfig();

    private DefaultConfig() {
    }
}
