/*
 * Handles a choice from an account item's action menu. Option 0 opens ModifyActivity in update
 * mode with the account as a parcelable. Any other option shows a confirmation dialog whose
 * listener deletes the account's rows, removes the item from the adapter and updates the count
 * label.
 */
package app.ui.flow

import android.content.DialogInterface
import android.os.Bundle
import android.widget.TextView
import com.renroro.wup.duokaib.R
import com.renroro.wup.duokaib.activity.ClassifyListActivity
import com.renroro.wup.duokaib.activity.ModifyActivity
import com.renroro.wup.duokaib.entity.Account
import common.util.CommonUtils

/**
 * 分类列表中账户条目的操作菜单：which=0 进入 ModifyActivity 编辑账户；
 * 其余弹出确认框，确认后删除账户及其关联记录并刷新列表与计数。
 */
class AccountActionListener(
    val activity: ClassifyListActivity,
    val account: Account,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (which == 0) {
            val accountBundle = Bundle()
            accountBundle.putString("state", "update")
            accountBundle.putParcelable("detailsData", account)
            // The bundle carries "update" under "state" and the account under "detailsData", and
            // 1008 is the request code handed to the activity.
            activity.startActivityForResult(
                ModifyActivity::class.java,
                accountBundle,
                1008,
            )
        } else {
            CommonUtils.buildConfirmDialog(
                activity,
                R.string.confirm_del_account,
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        val targetAccountId = account.id
                        val db = activity.accountDao.dbHelper.writableDatabase
                        // Both tables are cleared by account_id, so the relation rows linked to
                        // this account go along with the account row.
                        db.delete("tb_account", "account_id=?", arrayOf(targetAccountId.toString()))
                        db.delete("tb_relation", "account_id=?", arrayOf(targetAccountId.toString()))
                        db.close()
                        val adapter = activity.adapter
                        // The index is read before removal, so the adapter is told the item's old
                        // position.
                        adapter.notifyItemRemoved(adapter.accounts.indexOf(account))
                        adapter.accounts.remove(account)
                        val countView = activity.findViewById<TextView>(R.id.tv_count)!!
                        // The label shows the adapter's item count after the removal.
                        countView.text = activity.adapter.itemCount.toString()
                    }
                },
            ).show()
        }
    }
}
