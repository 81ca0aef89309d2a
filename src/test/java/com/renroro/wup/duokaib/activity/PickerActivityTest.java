/*
 * Robolectric tests for the picker screens (classifies, labels, mobiles and emails). Each screen
 * is started with its preselected items in the "data" parcelable list extra. On confirm it returns
 * the checked items in an extra of the same name. The label, mobile and email tests write rows
 * through the DAOs before or during the test, so the screens show what is stored and not only what
 * was passed in. The helpers open, row and result hold the start, row lookup and confirm steps.
 * The text-entry and dialog steps use type, idle, message and confirm from ModifyActivityTest.
 */
package com.renroro.wup.duokaib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.renroro.wup.duokaib.activity.ModifyActivityTest.confirm;
import static com.renroro.wup.duokaib.activity.ModifyActivityTest.idle;
import static com.renroro.wup.duokaib.activity.ModifyActivityTest.message;
import static com.renroro.wup.duokaib.activity.ModifyActivityTest.type;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renroro.wup.duokaib.R;
import com.renroro.wup.duokaib.entity.Account;
import com.renroro.wup.duokaib.entity.CheckableItem;
import com.renroro.wup.duokaib.entity.Classify;
import com.renroro.wup.duokaib.entity.Email;
import com.renroro.wup.duokaib.entity.Label;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.password.db.AccountDao;
import app.password.db.EmailDao;
import app.password.db.LabelDao;
import app.password.db.MobileDao;

@RunWith(RobolectricTestRunner.class)
public class PickerActivityTest {
    /**
     * putParcelableArrayListExtra takes an ArrayList, so any list is copied into one first.
     * setup() runs create, start and resume, so the views and adapters exist when the activity is
     * returned.
     */
    private static <T extends Activity> T open(Class<T> type, List<? extends Parcelable> data) {
        Intent intent = new Intent().putParcelableArrayListExtra("data", new ArrayList<>(data));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View row(Activity a, int recycler, int position) {
        // findViewHolderForAdapterPosition gives null for a position with no bound holder, and
        // .itemView would then throw a NullPointerException, so idle is called before the lookup.
        idle();
        return ((RecyclerView) a.findViewById(recycler)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Confirms the picker and gives the names of the returned items. */
    private static List<String> result(Activity a) {
        click(a, R.id.tv_right_btn);
        // The shadow records what the activity passed to setResult, so the code and intent can be
        // read after finish().
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        List<String> names = new ArrayList<>();
        // Every returned item is cast to CheckableItem, and getData gives the name compared in the
        // tests.
        for (Parcelable item : shadowOf(a).getResultIntent().getParcelableArrayListExtra("data")) {
            names.add(((CheckableItem) item).getData());
        }
        return names;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void classifiesOnAccountStartCheckedAndCheckedOnesReturn() {
        // One classify, "工作", is passed in as already checked.
        ClassifyActivity a = open(ClassifyActivity.class, Arrays.asList(new Classify("工作")));
        // The list shows 7 classifies whatever is passed in, so the screen has its own fixed set.
        assertEquals(7, ((RecyclerView) a.findViewById(R.id.recycler_classifies)).getAdapter().getItemCount());
        row(a, R.id.recycler_classifies, 0).performClick();
        // Clicking row 0 added "APP" to the result, so row 0 is APP and started unchecked. The
        // preset "工作" is still returned after it.
        assertEquals(Arrays.asList("APP", "工作"), result(a));
    }

    @Test
    public void labelNewRowAddsKeepsChecksAndReturnsCheckedLabels() {
        LabelDao dao = new LabelDao(RuntimeEnvironment.getApplication());
        dao.addLabel("家");
        // addLabel returns the label list as stored after the insert, so stored holds both labels.
        // subList(1, 2) passes only the second one in as checked.
        List<Label> stored = dao.addLabel("公司");
        LabelActivity a = open(LabelActivity.class, stored.subList(1, 2));
        // The count covers both stored labels, not only the one passed in.
        assertEquals("共 2 项", text(a, R.id.tv_count));
        View newRow = a.findViewById(R.id.ll_label_new);
        click(a, R.id.tv_label_new);
        // Cancel hides the input row without adding anything.
        click(a, R.id.tv_label_cancel);
        assertEquals(View.GONE, newRow.getVisibility());

        click(a, R.id.tv_label_new);
        assertEquals(View.VISIBLE, newRow.getVisibility());
        click(a, R.id.tv_label_add);
        // An add with empty input is rejected with a toast. The next line proves that no row is
        // written: there are still 2 labels.
        assertEquals("请输入标签", ShadowToast.getTextOfLatestToast());
        assertEquals(2, dao.listLabels().size());
        type(a, R.id.ed_label_new, "朋友");
        click(a, R.id.tv_label_add);
        // A successful add refreshes the count to 3 and hides the input row again.
        assertEquals("共 3 项", text(a, R.id.tv_count));
        assertEquals(View.GONE, newRow.getVisibility());
        row(a, R.id.recycler_label, 0).performClick();
        assertEquals(Arrays.asList("朋友", "家"), result(a));
    }

    @Test
    public void longPressDeletesLabelAndItsRelations() {
        List<Label> labels = new LabelDao(RuntimeEnvironment.getApplication()).addLabel("旧");
        AccountDao accountDao = new AccountDao(RuntimeEnvironment.getApplication());
        Account account = new Account();
        account.setClassify("APP");
        // Linking the account to the label gives tb_relation a row that the delete must remove.
        account.getLabels().add(labels.get(0));
        accountDao.addAccount(account);
        LabelActivity a = open(LabelActivity.class, labels);

        row(a, R.id.recycler_label, 0).performLongClick();
        idle();
        // A long press asks first, with the label_delete string as the dialog message.
        assertEquals(a.getString(R.string.label_delete), message());
        confirm();
        // dao is read straight from the activity, so the check uses the same DAO the screen
        // deletes with.
        assertTrue(a.dao.listLabels().isEmpty());
        SQLiteDatabase db = accountDao.dbHelper.getReadableDatabase();
        // Relation rows for the deleted label are removed too, which leaves tb_relation empty
        // here.
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "tb_relation"));
        db.close();
        assertEquals("共 0 项", text(a, R.id.tv_count));
        // With no labels left, the count reads 0 and the empty tip shows.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_empty).getVisibility());
    }

    /** Mobile and email screens differ from the label one only in their table. */
    @Test
    public void mobileAndEmailScreensWorkOnTheirOwnTables() {
        // An empty list opens the screen with nothing checked.
        MobileActivity mobiles = open(MobileActivity.class, new ArrayList<>());
        click(mobiles, R.id.tv_mobile_new);
        type(mobiles, R.id.ed_mobile_new, "139");
        click(mobiles, R.id.tv_mobile_add);
        // Reading through a fresh MobileDao proves the number reached the database and not only
        // the screen.
        assertEquals("139", new MobileDao(mobiles).listMobiles().get(0).getMobile());

        List<Email> emails = new EmailDao(RuntimeEnvironment.getApplication()).addEmail("a@b.cn");
        EmailActivity a = open(EmailActivity.class, emails);
        row(a, R.id.recycler_email, 0).performLongClick();
        idle();
        confirm();
        assertTrue(new EmailDao(a).listEmails().isEmpty());
        assertEquals("共 0 项", text(a, R.id.tv_count));
    }
}
