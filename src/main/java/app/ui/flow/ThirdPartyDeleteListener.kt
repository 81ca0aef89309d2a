/*
 * Runs when a third-party record's deletion is confirmed. It deletes the record through the DAO,
 * removes it from the adapter and refreshes the count.
 */
package app.ui.flow

import android.content.DialogInterface
import com.renroro.wup.duokaib.activity.ThirdPartyActivity
import com.renroro.wup.duokaib.entity.ThirdParty

/**
 * 确认删除第三方记录：删除数据库记录，从列表中移除该项并刷新计数。
 */
class ThirdPartyDeleteListener(
    val owner: ThirdPartyActivity.ItemActionListener,
    val party: ThirdParty,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val activity = owner.activity
        val dao = activity.mDao
        dao.deleteThirdParty(party.id)
        val adapter = activity.mAdapter
        // The index is looked up before removal so the notification uses the item's former
        // position.
        adapter.notifyItemRemoved(adapter.items.indexOf(party))
        adapter.items.remove(party)
        ThirdPartyActivity.refreshCount(activity)
    }
}
