package app.events;

/**
 * Same callback as base.BackCallback, under the name BoardActivity and PermissionsActivity use.
 */
public class BackCallback extends base.BackCallback {

    public BackCallback(boolean enabled, int kind) {
        super(enabled, kind);
    }
}
