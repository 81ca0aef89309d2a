package app.ui.flow;

import android.content.DialogInterface;

import com.renroro.wup.duokaib.activity.LabelActivity;
import com.renroro.wup.duokaib.activity.LabelActivity.LabelAction;
import com.renroro.wup.duokaib.entity.Label;

import app.ui.adapter.ItemAdapter;
import app.password.db.LabelDao;
import kotlin.jvm.internal.Intrinsics;

public final class LabelDeleteListener implements DialogInterface.OnClickListener {

    public final Label label;
    public final LabelAction owner;

    public LabelDeleteListener(LabelAction labelAction, Label label) {
        this.owner = labelAction;
        this.label = label;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        LabelDao dao = owner.activity.dao;
        if (dao != null) {
            Label label = this.label;
            Intrinsics.checkNotNullExpressionValue(label, "label");
            dao.deleteLabel(label.getId());
            LabelAction labelAction = this.owner;
            ItemAdapter adapter = labelAction.activity.adapter;
            if (adapter != null) {
                Label label2 = this.label;
                Intrinsics.checkNotNullExpressionValue(label2, "label");
                adapter.notifyItemRemoved(adapter.items.indexOf(label2));
                adapter.items.remove(label2);
                LabelActivity.onItemRemoved(labelAction.activity);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mDao");
        throw null;
    }
}
