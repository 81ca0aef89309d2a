/*
 * Robolectric tests of ClassifyListActivity against the real DAOs and database. acc and save
 * create accounts, full adds one of each related record, and open starts the list with the "data"
 * extra and waits for the count to fill. row lays out a 4000×4000 RecyclerView so every test row
 * has a holder. The tests cover per-classify listing with summaries and icons, search across
 * related fields, sort order, deletion with its relation rows, and reloading after an edit
 * returns. Expected orders put the newest account first unless the sort spinner chooses oldest
 * first.
 */
package com.renroro.wup.duokaib.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.*;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.renroro.wup.duokaib.R;
import com.renroro.wup.duokaib.entity.Account;

import java.util.*;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import app.password.db.*;

@RunWith(RobolectricTestRunner.class)
public class ClassifyListActivityTest {
    final Context app = RuntimeEnvironment.getApplication();

    /**
     * The password is "pw-" plus the name; classify can hold several names joined by commas, as
     * full() shows.
     */
    static Account acc(String name, String classify) {
        Account a = new Account();
        a.setAccount(name);
        a.setPassword("pw-" + name);
        a.setClassify(classify);
        return a;
    }

    static Account save(Account a) {
        // A new AccountDao on the app context each time. Later assertions read getId from the
        // returned object, so addAccount must set the id.
        new AccountDao(RuntimeEnvironment.getApplication()).addAccount(a);
        return a;
    }

    /** alice (社交,游戏) with web, label, mobile, email, QQ, Steam and a question. */
    static Account full() {
        Context app = RuntimeEnvironment.getApplication();
        Account alice = acc("alice", "社交,游戏");
        alice.setWeb("a.com");
        // Each add call returns a list; its first element is the saved record that gets attached.
        alice.getLabels().add(new LabelDao(app).addLabel("工作").get(0));
        alice.getMobiles().add(new MobileDao(app).addMobile("13800000000").get(0));
        alice.getEmails().add(new EmailDao(app).addEmail("a@x.com").get(0));
        alice.getThirdParties().add(new ThirdPartyDao(app).addThirdParty("QQ", "10001").get(0));
        // Two third parties: QQ, and Steam, which the list shows through the other icon.
        alice.getThirdParties().add(new ThirdPartyDao(app).addThirdParty("Steam", "s1").get(0));
        alice.getQuestions().add(new SecurityQuestionDao(app).addSecurityQuestion("宠物？", "旺财").get(0));
        return save(alice);
    }

    /** Loads run in the background after a 1 s sleep. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 200 polls 50 ms apart, about 10 s, idling the main looper each time so posted UI
        // updates land. The final assert fails the test if done is still false.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens the list as the home does and waits for the first load. */
    static ClassifyListActivity open(String classify) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifyListActivity.class);
        ClassifyListActivity list = Robolectric.buildActivity(ClassifyListActivity.class,
                intent.putExtra("data", classify)).setup().get();
        // An empty tv_count means the first load has not posted yet.
        waitFor(() -> text(list, R.id.tv_count).length() > 0);
        return list;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static View row(RecyclerView recycler, int position) {
        // A 4000 px square so every test row fits and gets a holder; a missing holder would throw
        // NullPointerException below.
        int size = View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY);
        recycler.measure(size, size);
        recycler.layout(0, 0, 4000, 4000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    static View row(ClassifyListActivity list, int position) {
        return row((RecyclerView) list.findViewById(R.id.recycler_main), position);
    }

    static List<String> names(ClassifyListActivity list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.adapter.getItemCount(); i++) {
            // Strips the 账号： prefix, so a row showing 账号：bob yields bob.
            names.add(text(row(list, i), R.id.tv_account).replace("账号：", ""));
        }
        return names;
    }

    static int icon(View row, int id) {
        // Reads the drawable resource id the ImageView was set from, which tells a checked icon
        // from an unchecked one.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsAccountsOfClassifyWithSummaries() throws Exception {
        full();
        save(acc("bob", "游戏"));
        save(acc("carol", "工作"));

        // alice is in 社交,游戏 and bob in 游戏, so both match 游戏, while carol in 工作 does not.
        ClassifyListActivity games = open("游戏");
        assertEquals("2", text(games, R.id.tv_count));
        // bob was saved after alice and comes first, so the newest account is listed first.
        assertEquals(asList("bob", "alice"), names(games));
        View bob = row(games, 0);
        // bob has no web, mobile or question, so his row shows the placeholders and hides the
        // labels row.
        assertEquals("网址：未设置", text(bob, R.id.tv_web));
        assertEquals("手机号：未绑定", text(bob, R.id.tv_mobile));
        assertEquals("密保问题：无", text(bob, R.id.tv_security_question));
        assertEquals(View.GONE, bob.findViewById(R.id.ll_labels).getVisibility());
        View al = row(games, 1);
        assertEquals("网址：a.com", text(al, R.id.tv_web));
        assertEquals("手机号：已绑定", text(al, R.id.tv_mobile));
        assertEquals("密保问题：有", text(al, R.id.tv_security_question));
        // QQ and Steam light iv_qq and iv_other; with no WeChat entry, iv_wechat stays unchecked.
        assertEquals(R.drawable.icon_qq_checked, icon(al, R.id.iv_qq));
        assertEquals(R.drawable.icon_other_checked, icon(al, R.id.iv_other));
        assertEquals(R.drawable.icon_wechat, icon(al, R.id.iv_wechat));
        LinearLayout labels = al.findViewById(R.id.ll_labels);
        assertEquals(View.VISIBLE, labels.getVisibility());
        assertEquals("工作", ((TextView) labels.getChildAt(0)).getText().toString());

        // 全部 lists all three, newest first. 学习 matches nothing, which gives a count of 0 and shows
        // the empty view.
        assertEquals(asList("carol", "bob", "alice"), names(open("全部")));
        ClassifyListActivity none = open("学习");
        assertEquals("0", text(none, R.id.tv_count));
        assertEquals(View.VISIBLE, none.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void searchMatchesAnyFieldAndEmptyListsAll() throws Exception {
        save(acc("key-name", "工作"));
        // Each hit holds key in exactly one related field: a label, an email, a third-party
        // account or a question answer. other holds none.
        Account[] hits = {acc("hit0", "工作"), acc("hit1", "工作"), acc("hit2", "工作"), acc("hit3", "工作")};
        hits[0].getLabels().add(new LabelDao(app).addLabel("key").get(0));
        hits[1].getEmails().add(new EmailDao(app).addEmail("key@x.com").get(0));
        hits[2].getThirdParties().add(new ThirdPartyDao(app).addThirdParty("微信", "key9").get(0));
        hits[3].getQuestions().add(new SecurityQuestionDao(app).addSecurityQuestion("q?", "key").get(0));
        for (Account a : hits) {
            save(a);
        }
        save(acc("other", "工作"));

        ClassifyListActivity list = open("工作");
        // 6 = key-name + four hits + other.
        assertEquals("6", text(list, R.id.tv_count));
        EditText key = list.findViewById(R.id.et_search_key);
        key.setText("key");
        list.findViewById(R.id.iv_main_search).performClick();
        View loading = list.findViewById(R.id.fl_loading);
        // The loading overlay with 正在搜索… is visible while the search runs.
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals("正在搜索…", text(list, R.id.tv_loading));
        waitFor(() -> loading.getVisibility() == View.GONE);
        // key-name matches on its account name. Results stay newest first, so hit3 through hit0
        // come before key-name, and other is dropped.
        assertEquals(asList("hit3", "hit2", "hit1", "hit0", "key-name"), names(list));

        // An empty key searches again and brings back all 6.
        key.setText("");
        list.findViewById(R.id.iv_main_search).performClick();
        waitFor(() -> loading.getVisibility() == View.GONE);
        assertEquals("6", text(list, R.id.tv_count));
    }

    @Test
    public void sortSpinnerReloadsOldestOrNewestFirst() throws Exception {
        save(acc("a", "工作"));
        save(acc("b", "工作"));
        save(acc("c", "工作"));
        ClassifyListActivity list = open("全部");
        // The default order is newest first.
        assertEquals(asList("c", "b", "a"), names(list));

        Spinner sort = list.findViewById(R.id.spinner_sort);
        assertEquals("最早在前", sort.getItemAtPosition(1));
        View loading = list.findViewById(R.id.fl_loading);
        // Position 1 is 最早在前. Selecting it shows the 正在排序… overlay, then reloads oldest first.
        sort.setSelection(1);
        // Idle so the spinner's selection callback runs before the overlay is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals("正在排序…", text(list, R.id.tv_loading));
        waitFor(() -> loading.getVisibility() == View.GONE);
        assertEquals(asList("a", "b", "c"), names(list));
    }

    @Test
    public void deleteAsksThenRemovesAccountAndRelations() throws Exception {
        Account alice = full();
        save(acc("bob", "工作"));
        ClassifyListActivity list = open("全部");

        // Row 1 is alice, because bob was saved later and sits at row 0.
        row(list, 1).performLongClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请选择操作", shadowOf(menu).getTitle().toString());
        assertArrayEquals(new CharSequence[] {"编辑", "删除"}, shadowOf(menu).getItems());
        // Item 1 is 删除, which opens a second confirm dialog.
        shadowOf(menu).clickOnItem(1);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.confirm_del_account), shadowOf(confirm).getMessage().toString());
        // Cancel leaves both accounts in the list.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asList("bob", "alice"), names(list));

        row(list, 1).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // OK deletes alice; listAccounts(0) then holds only bob.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Account> left = new AccountDao(app).listAccounts(0);
        assertEquals(1, left.size());
        assertEquals("bob", left.get(0).getAccount());
        SQLiteDatabase db = new AccountDao(app).dbHelper.getReadableDatabase();
        // After the delete, no tb_relation row keeps alice's account_id.
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "tb_relation", "account_id=?",
                new String[] {String.valueOf(alice.getId())}));
        db.close();
        // The open list updates without being reopened, and its count drops to 1.
        assertEquals(asList("bob"), names(list));
        assertEquals("1", text(list, R.id.tv_count));
    }

    @Test
    public void editOpensModifyAndReloadsAfterSave() throws Exception {
        Account alice = save(acc("alice", "工作"));
        ClassifyListActivity list = open("全部");

        row(list, 0).performLongClick();
        // Item 0 is 编辑. It starts ModifyActivity for a result with code 1008, state "update", and
        // the account as detailsData.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(1008, started.requestCode);
        assertEquals(ModifyActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("update", started.intent.getStringExtra("state"));
        assertEquals(alice.getId(), ((Account) started.intent.getParcelableExtra("detailsData")).getId());

        ContentValues cv = new ContentValues();
        cv.put("account", "alice2");
        SQLiteDatabase db = new AccountDao(app).dbHelper.getWritableDatabase();
        // Renames the row directly in tb_account, so alice2 can only appear if the list reloads
        // from the database after the result.
        db.update("tb_account", cv, "account_id=?", new String[] {String.valueOf(alice.getId())});
        db.close();
        // RESULT_OK is delivered with the intent that started the editor and a null data Intent.
        shadowOf(list).receiveResult(started.intent, Activity.RESULT_OK, null);
        waitFor(() -> names(list).equals(asList("alice2")));
    }
}
