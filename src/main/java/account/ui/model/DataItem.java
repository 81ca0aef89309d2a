/*
 * Contract for any object that can give one line of text for a detail list.
 */
package account.ui.model;

/**
 * 详情列表中显示的一项数据
 */
public interface DataItem {
    String getData();
}
