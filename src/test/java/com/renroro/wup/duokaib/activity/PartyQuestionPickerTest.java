/*
 * Robolectric tests for the third-party account and security question picker screens. Each picker
 * is started with the account's current selection under "data" and lets the user add entries,
 * toggle checkboxes and long-press to delete. On confirm it returns the checked items as a "data"
 * list with RESULT_OK. Rows are reached through RecyclerView view holders after idling the main
 * looper, so pending layout and adapter work has run. Deletions are checked against the
 * tb_relation table to show that removing an entry also removes its links to accounts.
 */
package com.renroro.wup.duokaib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renroro.wup.duokaib.R;
import com.renroro.wup.duokaib.entity.Account;
import com.renroro.wup.duokaib.entity.SecurityQuestion;
import com.renroro.wup.duokaib.entity.ThirdParty;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.password.db.AccountDao;
import app.password.db.DatabaseHelper;
import app.password.db.SecurityQuestionDao;
import app.password.db.ThirdPartyDao;

@RunWith(RobolectricTestRunner.class)
public class PartyQuestionPickerTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Idles first so pending adapter changes are laid out; a position that is not laid out has no
     * view holder, and reading itemView then throws.
     */
    private static View row(Activity a, int recyclerId, int position) {
        idle();
        return ((RecyclerView) a.findViewById(recyclerId)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A row counts as selected when its cb_picker checkbox is checked.
     */
    private static boolean checked(Activity a, int recyclerId, int position) {
        return ((CheckBox) row(a, recyclerId, position).findViewById(R.id.cb_picker)).isChecked();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Wraps one item as the "data" list, the same extra the pickers read as the current selection
     * and write back as the result.
     */
    private static Intent data(Parcelable item) {
        ArrayList<Parcelable> list = new ArrayList<>();
        list.add(item);
        return new Intent().putParcelableArrayListExtra("data", list);
    }

    /**
     * Taps confirm, requires the screen to finish with RESULT_OK, then returns the picked list
     * typed to the caller's element type.
     */
    private static <T extends Parcelable> List<T> confirm(Activity a) {
        click(a, R.id.tv_right_btn);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return shadowOf(a).getResultIntent().getParcelableArrayListExtra("data");
    }

    /**
     * Counts rows in tb_relation, where adding an account with one sub-item creates one row, and
     * closes the database afterwards.
     */
    private static long relations(DatabaseHelper helper) {
        SQLiteDatabase db = helper.getReadableDatabase();
        long count = DatabaseUtils.queryNumEntries(db, "tb_relation");
        db.close();
        return count;
    }

    /** Long-presses the only row, confirms, and checks the count, the empty text and the returned list. */
    private static void deleteOnlyRow(Activity a, int recyclerId, String emptyCount) {
        // The long-press opens a delete confirmation, and its positive button runs the delete.
        // After idling, the count must read zero, the empty text must show and the returned
        // selection must be empty too.
        row(a, recyclerId, 0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(emptyCount, text(a, R.id.tv_count));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_empty).getVisibility());
        assertTrue(confirm(a).isEmpty());
    }

    /**
     * Icon labels mark selection by text colour: black for the chosen icon and 0xFF757575 for the
     * others.
     */
    private static int partyColor(Activity a, int position) {
        return ((TextView) row(a, R.id.recycler_third_party_icon, position).findViewById(R.id.tv_third_party)).getCurrentTextColor();
    }

    @Test
    public void thirdPartyAddPickAndReturn() {
        ThirdPartyDao dao = new ThirdPartyDao(RuntimeEnvironment.getApplication());
        // The one existing entry is passed in as the current selection, so its row is checked when
        // the screen opens.
        ThirdParty owned = dao.addThirdParty("QQ", "10001").get(0);
        ThirdPartyActivity a = Robolectric.buildActivity(ThirdPartyActivity.class, data(owned)).setup().get();
        assertTrue(checked(a, R.id.recycler_third_party, 0));

        // Opens the add form and submits with no account typed, which toasts and stores nothing.
        click(a, R.id.tv_third_party_new);
        click(a, R.id.tv_third_party_add);
        assertEquals("请输入第三方账号", ShadowToast.getTextOfLatestToast());
        assertEquals(1, dao.listThirdParties().size());

        // Icon 0 starts selected, and tapping icon 1 moves the black colour to it. The typed name
        // "unused" is not stored, because this icon's entry is saved as "微信".
        assertEquals(Color.BLACK, partyColor(a, 0));
        row(a, R.id.recycler_third_party_icon, 1).performClick();
        assertEquals(Color.BLACK, partyColor(a, 1));
        assertEquals(0xFF757575, partyColor(a, 0));
        type(a, R.id.ed_third_party_new, "unused");
        type(a, R.id.ed_third_party_account_new, "wx01");
        click(a, R.id.tv_third_party_add);
        // After a successful add the form collapses to GONE, so the next add must tap
        // tv_third_party_new again.
        assertEquals(View.GONE, a.findViewById(R.id.ll_third_party_new).getVisibility());

        // "其他" takes the typed name
        click(a, R.id.tv_third_party_new);
        row(a, R.id.recycler_third_party_icon, 10).performClick();
        type(a, R.id.ed_third_party_new, "Steam");
        type(a, R.id.ed_third_party_account_new, "st01");
        click(a, R.id.tv_third_party_add);

        // Entries are listed newest first as name, full-width colon, account. The original QQ is
        // now at position 2 and still checked, while the two new entries start unchecked.
        assertEquals("共 3 个第三方", text(a, R.id.tv_count));
        List<ThirdParty> stored = dao.listThirdParties();
        assertEquals("Steam：st01", stored.get(0).getData());
        assertEquals("微信：wx01", stored.get(1).getData());
        assertTrue(checked(a, R.id.recycler_third_party, 2));
        // Checking Steam gives two picks, returned in list order: Steam first, then the original
        // QQ, matched by id.
        row(a, R.id.recycler_third_party, 0).performClick();
        List<ThirdParty> picked = confirm(a);
        assertEquals(2, picked.size());
        assertEquals("Steam：st01", picked.get(0).getData());
        assertEquals(owned.getId(), picked.get(1).getId());
    }

    /**
     * The entry is linked to an account first, so one relation row exists and must disappear
     * together with the entry.
     */
    @Test
    public void thirdPartyDeleteDropsItsRelations() {
        ThirdPartyDao dao = new ThirdPartyDao(RuntimeEnvironment.getApplication());
        ThirdParty party = dao.addThirdParty("微信", "wx01").get(0);
        Account account = new Account();
        account.getThirdParties().add(party);
        new AccountDao(RuntimeEnvironment.getApplication()).addAccount(account);
        assertEquals(1, relations(dao.dbHelper));

        ThirdPartyActivity a = Robolectric.buildActivity(ThirdPartyActivity.class, data(party)).setup().get();
        deleteOnlyRow(a, R.id.recycler_third_party, "共 0 个第三方");
        assertTrue(dao.listThirdParties().isEmpty());
        assertEquals(0, relations(dao.dbHelper));
    }

    @Test
    public void securityQuestionAddPickAndReturn() {
        SecurityQuestionDao dao = new SecurityQuestionDao(RuntimeEnvironment.getApplication());
        SecurityQuestion owned = dao.addSecurityQuestion("小学", "一小").get(0);
        SecurityQuestionActivity a = Robolectric.buildActivity(SecurityQuestionActivity.class, data(owned)).setup().get();
        assertTrue(checked(a, R.id.recycler_security_question, 0));

        // Only the question is typed, so add is refused with a toast until the answer is filled in
        // as well.
        click(a, R.id.tv_security_question_new);
        type(a, R.id.ed_security_question_new, "宠物");
        click(a, R.id.tv_security_question_add);
        assertEquals("请输入问题和答案", ShadowToast.getTextOfLatestToast());
        assertEquals(1, dao.listSecurityQuestions().size());

        type(a, R.id.ed_security_question_answer_new, "旺财");
        click(a, R.id.tv_security_question_add);
        // The new question goes to the top and the preset one moves to position 1, still checked.
        // Tapping 0 checks the new one and tapping 1 unchecks the old one, so only the new one is
        // returned.
        assertEquals("共 2 个密保问题", text(a, R.id.tv_count));
        assertEquals("宠物：旺财", dao.listSecurityQuestions().get(0).getData());
        assertTrue(checked(a, R.id.recycler_security_question, 1));
        row(a, R.id.recycler_security_question, 0).performClick();
        row(a, R.id.recycler_security_question, 1).performClick();
        List<SecurityQuestion> picked = confirm(a);
        assertEquals(1, picked.size());
        assertEquals("宠物：旺财", picked.get(0).getData());
    }

    /**
     * Mirrors the third-party delete: one account relation exists before, and none remain after
     * the only question is deleted.
     */
    @Test
    public void securityQuestionDeleteDropsItsRelations() {
        SecurityQuestionDao dao = new SecurityQuestionDao(RuntimeEnvironment.getApplication());
        SecurityQuestion question = dao.addSecurityQuestion("小学", "一小").get(0);
        Account account = new Account();
        account.getQuestions().add(question);
        new AccountDao(RuntimeEnvironment.getApplication()).addAccount(account);
        assertEquals(1, relations(dao.dbHelper));

        SecurityQuestionActivity a = Robolectric.buildActivity(SecurityQuestionActivity.class, data(question)).setup().get();
        deleteOnlyRow(a, R.id.recycler_security_question, "共 0 个密保问题");
        assertTrue(dao.listSecurityQuestions().isEmpty());
        assertEquals(0, relations(dao.dbHelper));
    }
}
