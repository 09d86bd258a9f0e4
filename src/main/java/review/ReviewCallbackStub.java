/*
 * Combines the binder stub with ReviewInterface so callback implementations can extend a single
 * class.
 */
package review;

public abstract class ReviewCallbackStub extends ReviewBinderStub implements ReviewInterface {
    public static final int NO_FLAGS = 0;
}
