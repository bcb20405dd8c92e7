package unnamed;

/**
 * Receives the result of an action, such as the view that was clicked or the item that was picked.
 */
public interface ResultCallback {
    void onResult(Object data);
}
