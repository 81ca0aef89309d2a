package app.ui.flow;

import android.content.DialogInterface;

import com.renroro.wup.duokaib.activity.MobileActivity;
import com.renroro.wup.duokaib.activity.MobileActivity.MobileAction;
import com.renroro.wup.duokaib.entity.Mobile;

import app.ui.adapter.ItemAdapter;
import app.password.db.MobileDao;
import kotlin.jvm.internal.Intrinsics;

public final class MobileDeleteListener implements DialogInterface.OnClickListener {

    public final Mobile mobile;
    public final MobileAction owner;

    public MobileDeleteListener(MobileAction mobileAction, Mobile mobile) {
        this.owner = mobileAction;
        this.mobile = mobile;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MobileDao dao = owner.activity.dao;
        if (dao != null) {
            Mobile mobile = this.mobile;
            Intrinsics.checkNotNullExpressionValue(mobile, "mobile");
            dao.deleteMobile(mobile.getId());
            MobileAction mobileAction = this.owner;
            ItemAdapter adapter = mobileAction.activity.adapter;
            if (adapter != null) {
                Mobile mobile2 = this.mobile;
                Intrinsics.checkNotNullExpressionValue(mobile2, "mobile");
                adapter.notifyItemRemoved(adapter.items.indexOf(mobile2));
                adapter.items.remove(mobile2);
                MobileActivity.onItemRemoved(mobileAction.activity);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mDao");
        throw null;
    }
}
