package unnamed;

/**
 * A ResultCallback whose result is the item that the user picked.
 */
public interface OnItemSelectListener extends ResultCallback {
    void onItemSelected(Object value);

    @Override
    default void onResult(Object data) {
        onItemSelected(data);
    }
}
