/*
 * Robolectric tests for the add/edit account screen, which is driven by the "state" extra: "add",
 * or "update" with the account in "detailsData". Helpers type into fields, tap save and read the
 * dialog message it produced. They also answer picker screens by handing a RESULT_OK intent with a
 * "data" parcelable list back to the activity. Dialog clicks post work to the main looper, so
 * every helper that clicks a dialog idles the looper before state is read. The tests cover
 * validation order, how picks are stored as account relations, chip removal and the leave
 * confirmation.
 */
package com.renroro.wup.duokaib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.renroro.wup.duokaib.R;
import com.renroro.wup.duokaib.entity.Account;
import com.renroro.wup.duokaib.entity.Classify;
import com.renroro.wup.duokaib.entity.Label;
import com.renroro.wup.duokaib.entity.Mobile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.password.db.AccountDao;
import app.password.db.EmailDao;
import app.password.db.LabelDao;
import app.password.db.MobileDao;
import app.password.db.SecurityQuestionDao;
import app.password.db.ThirdPartyDao;

@RunWith(RobolectricTestRunner.class)
public class ModifyActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs pending main-looper tasks so posted dialog and UI work has been applied before asserts.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ModifyActivity open(Intent intent) {
        return Robolectric.buildActivity(ModifyActivity.class, intent).setup().get();
    }

    /**
     * Intent for a blank new account; add mode needs no "detailsData".
     */
    private static Intent add() {
        return new Intent().putExtra("state", "add");
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private String s(int id) {
        return app.getString(id);
    }

    /**
     * Reads the message of the most recent alert dialog, so the caller must trigger a fresh dialog
     * first or it reads a stale one.
     */
    static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Taps the title bar's right button and returns the dialog message that follows; both
     * validation failures and success are reported through that dialog.
     */
    private static String save(Activity a) {
        a.findViewById(R.id.tv_right_btn).performClick();
        idle();
        return message();
    }

    /** Taps a row and answers the started picker with the given items. */
    private static Intent pick(Activity a, int row, List<? extends Parcelable> items) {
        // Robolectric records the started picker instead of running it, and receiveResult hands
        // the given items straight back as if the user had chosen them. The started intent is
        // returned so the caller can inspect what the picker was sent.
        a.findViewById(row).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(started, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("data", new ArrayList<>(items)));
        return started;
    }

    /**
     * Counts the children of a chip layout, one per chosen item.
     */
    private static int chips(Activity a, int id) {
        return ((LinearLayout) a.findViewById(id)).getChildCount();
    }

    /**
     * Rows are seeded first so the pickers return items that already have database ids.
     */
    @Test
    public void addChecksInputsInOrderThenStoresAccountUnderEachClassify() {
        new LabelDao(app).addLabel("常用");
        new MobileDao(app).addMobile("13800000000");
        new EmailDao(app).addEmail("a@b.cn");
        new ThirdPartyDao(app).addThirdParty("微信", "wx");
        new SecurityQuestionDao(app).addSecurityQuestion("小学", "一小");
        ModifyActivity a = open(add());
        assertEquals(s(R.string.modify_add_title), a.titleView.getText().toString());
        // Each save reports only the first missing requirement, in the order account, password,
        // classify, label, so filling the fields one at a time walks through the checks.
        assertEquals(s(R.string.modify_input_account), save(a));
        type(a, R.id.et_modify_account, "alice");
        assertEquals(s(R.string.modify_input_pwd), save(a));
        type(a, R.id.et_modify_pwd, "pw");
        assertEquals(s(R.string.modify_choose_classify), save(a));
        pick(a, R.id.layout_modify_account_classifies, Arrays.asList(new Classify("APP"), new Classify("工作")));
        assertEquals(s(R.string.modify_choose_label), save(a));
        pick(a, R.id.layout_modify_account_labels, new LabelDao(app).listLabels());
        pick(a, R.id.layout_modify_account_mobiles, new MobileDao(app).listMobiles());
        pick(a, R.id.layout_modify_account_emails, new EmailDao(app).listEmails());
        pick(a, R.id.layout_modify_account_third_parties, new ThirdPartyDao(app).listThirdParties());
        pick(a, R.id.layout_modify_account_security_questions, new SecurityQuestionDao(app).listSecurityQuestions());

        assertEquals(s(R.string.modify_added), save(a));
        confirm();
        assertTrue(a.isFinishing());
        // The two picked classifies are stored joined as "APP,工作", and a search by either one
        // finds the account, with exactly one result for "工作".
        Account stored = new AccountDao(app).searchAccounts("APP", 0).get(0);
        assertEquals("alice", stored.getAccount());
        assertEquals("APP,工作", stored.getClassify());
        assertEquals("常用", stored.getLabels().get(0).getLabel());
        assertEquals("13800000000", stored.getMobiles().get(0).getMobile());
        assertEquals("a@b.cn", stored.getEmails().get(0).getEmail());
        assertEquals("wx", stored.getThirdParties().get(0).getAccount());
        assertEquals("一小", stored.getQuestions().get(0).getAnswer());
        assertEquals(1, new AccountDao(app).searchAccounts("工作", 0).size());
    }

    @Test
    public void updateFillsScreenThenWritesChangedAccountAndRelations() {
        // addLabel returns the stored labels with "新" first and "旧" second, as the assertions
        // below show, so the account starts with "旧".
        LabelDao labelDao = new LabelDao(app);
        labelDao.addLabel("旧");
        List<Label> labels = labelDao.addLabel("新");
        AccountDao dao = new AccountDao(app);
        Account account = new Account();
        account.setAccount("bob");
        account.setPassword("1");
        account.setClassify("APP,工作");
        account.getLabels().add(labels.get(1));
        dao.addAccount(account);

        // Update mode fills the fields and chip rows from the passed account: 2 classify chips
        // from "APP,工作" and 1 label chip.
        ModifyActivity a = open(new Intent().putExtra("state", "update").putExtra("detailsData", dao.listAccounts(0).get(0)));
        assertEquals("bob", ((EditText) a.findViewById(R.id.et_modify_account)).getText().toString());
        assertEquals(2, chips(a, R.id.ll_modify_classifies));
        assertEquals(1, chips(a, R.id.ll_modify_labels));

        // The label picker is sent the account's current labels, here "旧", and its result replaces
        // them with "新" rather than adding to them.
        Intent started = pick(a, R.id.layout_modify_account_labels, labels.subList(0, 1));
        assertEquals(LabelActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("旧", ((Label) started.getParcelableArrayListExtra("data").get(0)).getLabel());
        pick(a, R.id.layout_modify_account_classifies, Arrays.asList(new Classify("学习")));
        type(a, R.id.et_modify_account, "bob2");

        // Saving in update mode rewrites the same row: still one account, renamed to "bob2",
        // classify replaced by "学习" and the single label swapped.
        assertEquals(s(R.string.modify_updated), save(a));
        confirm();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        List<Account> all = dao.listAccounts(0);
        assertEquals(1, all.size());
        assertEquals("bob2", all.get(0).getAccount());
        assertEquals("学习", all.get(0).getClassify());
        assertEquals(1, all.get(0).getLabels().size());
        assertEquals("新", all.get(0).getLabels().get(0).getLabel());
    }

    /**
     * Tapping a chip asks for confirmation, then removes the item from accountData and hides the
     * chip row once it is empty.
     */
    @Test
    public void tappingChipAsksThenRemovesItFromAccount() {
        ModifyActivity a = open(add());
        Mobile mobile = new Mobile();
        mobile.setMobile("139");
        pick(a, R.id.layout_modify_account_mobiles, Arrays.asList(mobile));
        LinearLayout row = a.findViewById(R.id.ll_modify_mobiles);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.getChildAt(0).performClick();
        idle();
        assertEquals(s(R.string.remove_mobile), message());
        confirm();
        assertTrue(a.accountData.getMobiles().isEmpty());
        assertEquals(View.GONE, row.getVisibility());
    }

    /**
     * Back finishes at once on an untouched form, but asks to give up once any field has text, the
     * website included.
     */
    @Test
    public void backAsksToGiveUpOnlyWhenSomethingWasEntered() {
        ModifyActivity empty = open(add());
        empty.findViewById(R.id.iv_back).performClick();
        assertTrue(empty.isFinishing());

        ModifyActivity typed = open(add());
        type(typed, R.id.et_modify_web, "example.com");
        typed.findViewById(R.id.iv_back).performClick();
        idle();
        assertFalse(typed.isFinishing());
        assertEquals(s(R.string.modify_give_up), message());
        confirm();
        assertTrue(typed.isFinishing());
    }
}
