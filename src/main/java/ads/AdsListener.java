package ads;

/**
 * Marks the screen that hosts the ads; AdManager receives it as its second constructor argument.
 */
public interface AdsListener {
}
