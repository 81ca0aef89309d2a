/*
 * Callback that passes a long-pressed item and its adapter position.
 */
package account.ui.listener;

public interface OnItemLongClickListener<T> {
    void onItemLongClick(int position, T item);
}
