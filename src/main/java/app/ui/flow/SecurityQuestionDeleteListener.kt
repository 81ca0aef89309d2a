/*
 * Runs when a security question's deletion is confirmed. It deletes the question through the
 * activity's DAO, removes it from the adapter and refreshes the activity's count.
 */
package app.ui.flow

import android.content.DialogInterface
import com.renroro.wup.duokaib.activity.SecurityQuestionActivity
import com.renroro.wup.duokaib.entity.SecurityQuestion

/**
 * 确认删除密保问题：删除数据库记录，从列表中移除该项并刷新计数。
 */
class SecurityQuestionDeleteListener(
    val owner: SecurityQuestionActivity.ItemActionListener,
    val question: SecurityQuestion,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val activity = owner.activity
        val dao = activity.mDao
        dao.deleteSecurityQuestion(question.id)
        val adapter = activity.mAdapter
        // Taking the index before removing the item gives the position the item had while still
        // listed.
        adapter.notifyItemRemoved(adapter.items.indexOf(question))
        adapter.items.remove(question)
        SecurityQuestionActivity.refreshCount(activity)
    }
}
