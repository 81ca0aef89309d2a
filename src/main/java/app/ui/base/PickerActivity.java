/*
 * Builds the shared picker page. initList shows the items, pre-checks those whose key matches the
 * caller's "data" extra, and makes the toolbar button return the checked items under "data".
 * initNewRow, isMissing and showAdded let subclasses add an entry and swap in the refreshed list,
 * and showCount updates the count and empty hint. initList must come first, since the later
 * helpers use its adapter and key, and showAdded also needs initNewRow.
 */
package app.ui.base;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renroro.wup.duokaib.R;

import java.util.List;

import app.ui.adapter.ItemAdapter;
import common.util.CommonUtils;
import com.renroro.wup.duokaib.entity.CheckableItem;

/**
 * 选择页的基类：列出可选的项，账号已有的（按子类给的键）预先勾选，确定后把勾选的项放在 "data" 里返回；
 * 可新增的页面还有“新增”一行和计数（tv_count、tv_empty）。
 */
public abstract class PickerActivity<T extends CheckableItem> extends BaseActivity {
    /** 认出同一项的键：数据库里的项用 id，分类用名称 */
    public interface Key<T> {
        /**
         * Keys are compared with equals, so they must be equal for two different objects that
         * stand for the same entry.
         */
        Object of(T item);
    }

    /**
     * Null until initList; showAdded and showCount use it.
     */
    private ItemAdapter<T> itemAdapter;
    private Key<T> key;
    /**
     * Null until initNewRow; showAdded hides it.
     */
    private View newRow;

    /** 显示列表，"data" 里已有的项预先勾选；标题栏“确定”返回勾选的项 */
    protected ItemAdapter<T> initList(int recyclerId, List<T> items, Key<T> key) {
        this.key = key;
        // The incoming "data" list is the caller's current choice; matching items start checked.
        check(items, getIntent().getParcelableArrayListExtra("data"));
        itemAdapter = new ItemAdapter<>(items);
        RecyclerView recycler = findViewById(recyclerId);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(itemAdapter);

        actionView.setVisibility(View.VISIBLE);
        actionView.setText("确定");
        actionView.setOnClickListener(v -> {
            Intent intent = new Intent();
            // The same "data" key is used for input and result, so a result can be passed back in
            // unchanged later.
            intent.putParcelableArrayListExtra("data", itemAdapter.getCheckedItems());
            setResult(RESULT_OK, intent);
            finish();
        });
        return itemAdapter;
    }

    /** “新增”一行：点 newId 显示，点 cancelId 收起，点 addId 交给 onAdd */
    protected void initNewRow(int rowId, int newId, int cancelId, int addId, View.OnClickListener onAdd) {
        newRow = findViewById(rowId);
        findViewById(newId).setOnClickListener(v -> newRow.setVisibility(View.VISIBLE));
        findViewById(cancelId).setOnClickListener(v -> newRow.setVisibility(View.GONE));
        findViewById(addId).setOnClickListener(onAdd);
    }

    /** inputs 里有没填的就提示 tipRes，返回 true */
    protected boolean isMissing(int tipRes, EditText... inputs) {
        for (EditText input : inputs) {
            if (TextUtils.isEmpty(input.getText().toString())) {
                CommonUtils.makeToastFromRes(this, tipRes, null).show();
                return true;
            }
        }
        return false;
    }

    /** 换成数据库新增后返回的列表，清空 inputs，收起“新增”一行并刷新计数 */
    protected void showAdded(List<T> added, EditText... inputs) {
        // 新列表里的项是新对象，勾选状态要从当前列表带过去
        check(added, itemAdapter.getCheckedItems());
        // Refilled in place because the adapter holds this same list object.
        itemAdapter.items.clear();
        itemAdapter.items.addAll(added);
        itemAdapter.notifyDataSetChanged();
        for (EditText input : inputs) {
            input.setText("");
        }
        newRow.setVisibility(View.GONE);
        showCount();
    }

    /** 计数的文字，默认“共 %d 项” */
    protected int countText() {
        return R.string.picker_count;
    }

    /** 刷新计数和空列表提示 */
    protected void showCount() {
        int count = itemAdapter.getItemCount();
        ((TextView) findViewById(R.id.tv_count)).setText(getString(countText(), count));
        // A count of 0 shows tv_empty; any other count hides it.
        findViewById(R.id.tv_empty).setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the flag only, never clears it, comparing every item with every chosen one; items with
     * ids 1, 2, 3 and chosen id 2 leave only item 2 newly checked.
     */
    private void check(List<T> items, List<T> checked) {
        for (T item : items) {
            for (T chosen : checked) {
                if (key.of(item).equals(key.of(chosen))) {
                    item.setCheck(true);
                }
            }
        }
    }
}
