/*
 * Callback that passes a tapped list item to the page.
 */
package account.ui.listener;

public interface OnItemClickListener<T> {
    void onItemClick(T item);
}
