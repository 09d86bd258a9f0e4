package terminal;

/**
 * Receives text entered in a terminal input view.
 */
public interface TextListener {

    void onText(String text);
}
