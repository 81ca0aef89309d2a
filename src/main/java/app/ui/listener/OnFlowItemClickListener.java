/*
 * Callback that passes a tapped flow item to the page.
 */
package app.ui.listener;

import app.ui.base.FlowItem;

public interface OnFlowItemClickListener {
    void onItemClick(FlowItem item);
}
