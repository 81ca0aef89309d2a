/*
 * Contract for any object that can give its text for a flow tag.
 */
package app.ui.base;

/**
 * 流式标签中显示的一项
 */
public interface FlowItem {
    String getData();
}
