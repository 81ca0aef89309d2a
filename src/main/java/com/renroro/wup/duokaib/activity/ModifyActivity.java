package com.renroro.wup.duokaib.activity;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renroro.wup.duokaib.R;
import com.renroro.wup.duokaib.entity.Account;
import com.renroro.wup.duokaib.entity.Classify;
import com.renroro.wup.duokaib.entity.Email;
import com.renroro.wup.duokaib.entity.Label;
import com.renroro.wup.duokaib.entity.Mobile;
import com.renroro.wup.duokaib.entity.SecurityQuestion;
import com.renroro.wup.duokaib.entity.ThirdParty;

import common.util.CommonUtils;

import app.ui.flow.ClassifyRemoveListener;
import app.ui.flow.EmailRemoveListener;
import app.ui.flow.LabelRemoveListener;
import app.ui.flow.MobileRemoveListener;
import app.ui.flow.ModifyDialogClickListener;
import app.ui.flow.SecurityQuestionRemoveListener;
import app.ui.flow.ThirdPartyRemoveListener;
import app.ui.base.BaseActivity;
import app.ui.base.FlowItem;
import app.ui.listener.OnFlowItemClickListener;
import app.password.db.AccountDao;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * Screen for adding or editing one account. The "state" extra picks the mode: "add" starts from an
 * empty Account, "update" loads the "detailsData" parcelable. Any other value leaves accountData
 * null.
 */
public final class ModifyActivity extends BaseActivity {
    public String state;
    public Account accountData;
    public AccountDao accountDao;
    public HashMap viewCache;

    /**
     * Caches view lookups by id so repeated calls skip findViewById. A miss is stored too,
     * including a null result, and that null is looked up again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), view);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify;
    }

    @Override
    public void initView() {
        // accountDao is only assigned at the end of initView. The save click reads it later, so it
        // must be set before the user can tap.
        this.state = getIntent().getStringExtra("state");
        String str = this.state;
        if (Intrinsics.areEqual(str, "add")) {
            setToolbarTitle(R.string.modify_add_title);
            this.accountData = new Account();
        } else if (Intrinsics.areEqual(str, "update")) {
            setToolbarTitle(R.string.modify_update_title);
            this.accountData = (Account) getIntent().getParcelableExtra("detailsData");
            EditText editText = (EditText) _$_findCachedViewById(R.id.et_modify_account);
            Account account = this.accountData;
            // In update mode the fields are filled from the stored account, and the cursor is put
            // at the end of the account text.
            editText.setText(account.getAccount());
            ((EditText) _$_findCachedViewById(R.id.et_modify_account)).setSelection(((EditText) _$_findCachedViewById(R.id.et_modify_account)).length());
            editText = (EditText) _$_findCachedViewById(R.id.et_modify_pwd);
            account = this.accountData;
            editText.setText(account.getPassword());
            editText = (EditText) _$_findCachedViewById(R.id.et_modify_web);
            account = this.accountData;
            editText.setText(account.getWeb());
            account = this.accountData;
            // The return value is discarded. The call stays only for whatever the getter itself
            // does.
            account.getToClassifies();
            // Each refresh shows or hides its flow row depending on whether that list is
            // non-empty.
            refreshClassifies();
            refreshLabels();
            refreshMobiles();
            refreshEmails();
            refreshThirdParties();
            refreshQuestions();
        }
        // The toolbar action is the save button. It is shown only when the base class provides it.
        TextView actionView = this.actionView;
        if (actionView != null) {
            actionView.setVisibility(View.VISIBLE);
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ModifyActivity activity = ModifyActivity.this;
                    int messageId;
                    ModifyDialogClickListener listener;
                    // Add mode inserts through the DAO. Update mode writes the row inline. Both
                    // run validateInput first, which also copies the text fields into accountData.
                    if (Intrinsics.areEqual("add", activity.state)) {
                        if (!activity.validateInput()) {
                            return;
                        }
                        AccountDao dao = activity.accountDao;
                        dao.addAccount(activity.accountData);
                        messageId = R.string.modify_added;
                        listener = new ModifyDialogClickListener(0, activity);
                    } else {
                        if (!Intrinsics.areEqual("update", activity.state) || !activity.validateInput()) {
                            return;
                        }
                        AccountDao dao = activity.accountDao;
                        Account account = activity.accountData;
                        SQLiteDatabase writableDatabase = dao.dbHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("account", account.getAccount());
                        values.put("account_pwd", account.getPassword());
                        values.put("account_web", account.getWeb());
                        values.put("account_classify", account.getClassify());
                        // Rows are matched on account_id, so the id from the parcelled account
                        // must be the stored one.
                        writableDatabase.update("tb_account", values, "account_id=?", new String[]{"" + account.getId()});
                        // relations are rewritten from the current account data
                        writableDatabase.delete("tb_relation", "account_id=?", new String[]{"" + account.getId()});
                        // New relations are inserted after the delete, so this step depends on
                        // that order. Reversing it would remove the fresh rows.
                        dao.saveRelations(account, writableDatabase);
                        writableDatabase.close();
                        messageId = R.string.modify_updated;
                        listener = new ModifyDialogClickListener(1, activity);
                    }
                    // The result dialog is not cancelable, so the user has to confirm through its
                    // listener. The listener is told which mode finished: 0 for add, 1 for update.
                    CommonUtils.buildAlertDialog(activity, messageId, listener).setCancelable(false).show();
                }
            });
        }
        this.accountDao = new AccountDao(this);
    }

    /** Lets the discard dialog fall back to the default back handling. */
    public static final void callSuperBackPressed(ModifyActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * Checks the fields in order: account, password, classifies, labels. The first failure shows
     * its message and returns false. On success, the "classify" column text is rebuilt from the
     * classify names.
     */
    public final boolean validateInput() {
        // Copies the current text fields into accountData first, so validation sees what is on
        // screen.
        saveInputs();
        int i;
        Account account = this.accountData;
        if (TextUtils.isEmpty(account.getAccount())) {
            i = R.string.modify_input_account;
        } else {
            account = this.accountData;
            if (TextUtils.isEmpty(account.getPassword())) {
                i = R.string.modify_input_pwd;
            } else {
                account = this.accountData;
                Collection classifies = account.getClassifies();
                // A null list counts as empty here, while onBackPressed assumes the lists are
                // non-null.
                if (classifies == null || classifies.isEmpty()) {
                    i = R.string.modify_choose_classify;
                } else {
                    account = this.accountData;
                    Collection labels = account.getLabels();
                    if (labels != null && !labels.isEmpty()) {
                        StringBuilder stringBuilder = new StringBuilder();
                        account = this.accountData;
                        for (Classify classify : account.getClassifies()) {
                            stringBuilder.append(classify.getClassifyName());
                            stringBuilder.append(",");
                        }
                        // classify names joined by commas, without the trailing one
                        this.accountData.setClassify(stringBuilder.substring(0, stringBuilder.length() - 1));
                        return true;
                    }
                    i = R.string.modify_choose_label;
                }
            }
        }
        CommonUtils.buildAlertDialog(this, i, null).show();
        return false;
    }

    /**
     * Overwrites account, password and web with the raw field text, which may be empty strings.
     */
    public final void saveInputs() {
        Account account = this.accountData;
        EditText et_modify_account = (EditText) _$_findCachedViewById(R.id.et_modify_account);
        account.setAccount(et_modify_account.getText().toString());
        account = this.accountData;
        EditText et_modify_pwd = (EditText) _$_findCachedViewById(R.id.et_modify_pwd);
        account.setPassword(et_modify_pwd.getText().toString());
        account = this.accountData;
        EditText et_modify_web = (EditText) _$_findCachedViewById(R.id.et_modify_web);
        account.setWeb(et_modify_web.getText().toString());
    }

    /**
     * A null or empty list hides the row. Otherwise the items are shown, and tapping one asks for
     * confirmation before removing it. The same pattern repeats for each list below.
     */
    public final void refreshClassifies() {
        Account account = this.accountData;
        if (account.getClassifies() != null) {
            account = this.accountData;
            if (!account.getClassifies().isEmpty()) {
                LinearLayout ll_modify_classifies = (LinearLayout) _$_findCachedViewById(R.id.ll_modify_classifies);
                ll_modify_classifies.setVisibility(View.VISIBLE);
                ll_modify_classifies = (LinearLayout) _$_findCachedViewById(R.id.ll_modify_classifies);
                account = this.accountData;
                CommonUtils.showFlowItems(ll_modify_classifies, this, account.getClassifies(), new ClassifyAction(this));
                return;
            }
        }
        LinearLayout ll_modify_classifies = (LinearLayout) _$_findCachedViewById(R.id.ll_modify_classifies);
        ll_modify_classifies.setVisibility(View.GONE);
    }

    public final void refreshLabels() {
        Account account = this.accountData;
        if (account.getLabels() != null) {
            account = this.accountData;
            if (!account.getLabels().isEmpty()) {
                LinearLayout ll_modify_labels = (LinearLayout) _$_findCachedViewById(R.id.ll_modify_labels);
                ll_modify_labels.setVisibility(View.VISIBLE);
                ll_modify_labels = (LinearLayout) _$_findCachedViewById(R.id.ll_modify_labels);
                account = this.accountData;
                CommonUtils.showFlowItems(ll_modify_labels, this, account.getLabels(), new LabelAction(this));
                return;
            }
        }
        LinearLayout ll_modify_labels = (LinearLayout) _$_findCachedViewById(R.id.ll_modify_labels);
        ll_modify_labels.setVisibility(View.GONE);
    }

    public final void refreshMobiles() {
        Account account = this.accountData;
        if (account.getMobiles() != null) {
            account = this.accountData;
            if (!account.getMobiles().isEmpty()) {
                LinearLayout ll_modify_mobiles = (LinearLayout) _$_findCachedViewById(R.id.ll_modify_mobiles);
                ll_modify_mobiles.setVisibility(View.VISIBLE);
                ll_modify_mobiles = (LinearLayout) _$_findCachedViewById(R.id.ll_modify_mobiles);
                account = this.accountData;
                CommonUtils.showFlowItems(ll_modify_mobiles, this, account.getMobiles(), new MobileAction(this));
                return;
            }
        }
        LinearLayout ll_modify_mobiles = (LinearLayout) _$_findCachedViewById(R.id.ll_modify_mobiles);
        ll_modify_mobiles.setVisibility(View.GONE);
    }

    public final void refreshEmails() {
        Account account = this.accountData;
        if (account.getEmails() != null) {
            account = this.accountData;
            if (!account.getEmails().isEmpty()) {
                LinearLayout ll_modify_emails = (LinearLayout) _$_findCachedViewById(R.id.ll_modify_emails);
                ll_modify_emails.setVisibility(View.VISIBLE);
                ll_modify_emails = (LinearLayout) _$_findCachedViewById(R.id.ll_modify_emails);
                account = this.accountData;
                CommonUtils.showFlowItems(ll_modify_emails, this, account.getEmails(), new EmailAction(this));
                return;
            }
        }
        LinearLayout ll_modify_emails = (LinearLayout) _$_findCachedViewById(R.id.ll_modify_emails);
        ll_modify_emails.setVisibility(View.GONE);
    }

    public final void refreshThirdParties() {
        Account account = this.accountData;
        if (account.getThirdParties() != null) {
            account = this.accountData;
            if (!account.getThirdParties().isEmpty()) {
                LinearLayout ll_modify_third_parties = (LinearLayout) _$_findCachedViewById(R.id.ll_modify_third_parties);
                ll_modify_third_parties.setVisibility(View.VISIBLE);
                ll_modify_third_parties = (LinearLayout) _$_findCachedViewById(R.id.ll_modify_third_parties);
                account = this.accountData;
                CommonUtils.showFlowItems(ll_modify_third_parties, this, account.getThirdParties(), new PartyAction(this));
                return;
            }
        }
        LinearLayout ll_modify_third_parties = (LinearLayout) _$_findCachedViewById(R.id.ll_modify_third_parties);
        ll_modify_third_parties.setVisibility(View.GONE);
    }

    public final void refreshQuestions() {
        Account account = this.accountData;
        if (account.getQuestions() != null) {
            account = this.accountData;
            if (!account.getQuestions().isEmpty()) {
                LinearLayout ll_modify_security_questions = (LinearLayout) _$_findCachedViewById(R.id.ll_modify_security_questions);
                ll_modify_security_questions.setVisibility(View.VISIBLE);
                ll_modify_security_questions = (LinearLayout) _$_findCachedViewById(R.id.ll_modify_security_questions);
                account = this.accountData;
                CommonUtils.showFlowItems(ll_modify_security_questions, this, account.getQuestions(), new QuestionAction(this));
                return;
            }
        }
        LinearLayout ll_modify_security_questions = (LinearLayout) _$_findCachedViewById(R.id.ll_modify_security_questions);
        ll_modify_security_questions.setVisibility(View.GONE);
    }

    /**
     * Opens the editor for one list, passing the current items under "data". The request code ties
     * the result back to the right list: 1001 classifies, 1002 labels, 1003 mobiles, 1004 emails,
     * 1005 third parties, 1007 questions.
     */
    public final void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        Class target;
        int requestCode;
        Account account;
        switch (view.getId()) {
            case R.id.layout_modify_account_classifies:
                account = this.accountData;
                bundle.putParcelableArrayList("data", account.getClassifies());
                target = ClassifyActivity.class;
                requestCode = 1001;
                break;
            case R.id.layout_modify_account_emails:
                account = this.accountData;
                bundle.putParcelableArrayList("data", account.getEmails());
                target = EmailActivity.class;
                requestCode = 1004;
                break;
            case R.id.layout_modify_account_labels:
                account = this.accountData;
                bundle.putParcelableArrayList("data", account.getLabels());
                target = LabelActivity.class;
                requestCode = 1002;
                break;
            case R.id.layout_modify_account_mobiles:
                account = this.accountData;
                bundle.putParcelableArrayList("data", account.getMobiles());
                target = MobileActivity.class;
                requestCode = 1003;
                break;
            case R.id.layout_modify_account_security_questions:
                account = this.accountData;
                bundle.putParcelableArrayList("data", account.getQuestions());
                target = SecurityQuestionActivity.class;
                requestCode = 1007;
                break;
            case R.id.layout_modify_account_third_parties:
                account = this.accountData;
                bundle.putParcelableArrayList("data", account.getThirdParties());
                target = ThirdPartyActivity.class;
                requestCode = 1005;
                break;
            default:
                return;
        }
        startActivityForResult(target, bundle, requestCode);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Cancelled editors leave the lists unchanged.
        if (i2 != RESULT_OK) {
            return;
        }
        String str = "data";
        ArrayList stringArrayListExtra;
        switch (i) {
            case 1001:
                if (intent != null) {
                    // The returned list replaces the stored one, and it may be null if the extra
                    // is absent.
                    stringArrayListExtra = intent.getParcelableArrayListExtra(str);
                    Account account = this.accountData;
                    account.setClassifies(stringArrayListExtra);
                    refreshClassifies();
                    return;
                }
                return;
            case 1002:
                if (intent != null) {
                    stringArrayListExtra = intent.getParcelableArrayListExtra(str);
                    Account account2 = this.accountData;
                    account2.setLabels(stringArrayListExtra);
                    refreshLabels();
                    return;
                }
                return;
            case 1003:
                if (intent != null) {
                    stringArrayListExtra = intent.getParcelableArrayListExtra(str);
                    Account account3 = this.accountData;
                    account3.setMobiles(stringArrayListExtra);
                    refreshMobiles();
                    return;
                }
                return;
            case 1004:
                if (intent != null) {
                    stringArrayListExtra = intent.getParcelableArrayListExtra(str);
                    Account account4 = this.accountData;
                    account4.setEmails(stringArrayListExtra);
                    refreshEmails();
                    return;
                }
                return;
            case 1005:
                if (intent != null) {
                    stringArrayListExtra = intent.getParcelableArrayListExtra(str);
                    Account account5 = this.accountData;
                    account5.setThirdParties(stringArrayListExtra);
                    refreshThirdParties();
                    return;
                }
                return;
            case 1007:
                if (intent != null) {
                    stringArrayListExtra = intent.getParcelableArrayListExtra(str);
                    Account account6 = this.accountData;
                    account6.setQuestions(stringArrayListExtra);
                    refreshQuestions();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onBackPressed() {
        // Reads the current inputs so that typed but unsaved text counts as a change.
        saveInputs();
        // leave without asking only when nothing has been entered
        if (TextUtils.isEmpty(this.accountData.getAccount())) {
            Account account = this.accountData;
            if (TextUtils.isEmpty(account.getPassword())) {
                account = this.accountData;
                if (TextUtils.isEmpty(account.getWeb())) {
                    account = this.accountData;
                    Collection classifies = account.getClassifies();
                    // These lists are dereferenced without null checks, so they must be non-null
                    // at this point.
                    if (classifies.isEmpty()) {
                        account = this.accountData;
                        Collection labels = account.getLabels();
                        if (labels.isEmpty()) {
                            account = this.accountData;
                            Collection mobiles = account.getMobiles();
                            if (mobiles.isEmpty()) {
                                account = this.accountData;
                                Collection emails = account.getEmails();
                                if (emails.isEmpty()) {
                                    account = this.accountData;
                                    Collection thirdParties = account.getThirdParties();
                                    if (thirdParties.isEmpty()) {
                                        account = this.accountData;
                                        Collection questions = account.getQuestions();
                                        if (questions.isEmpty()) {
                                            super.onBackPressed();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // With anything entered, leaving asks for confirmation first. The positive choice leaves
        // through the default back handling, which skips this check.
        CommonUtils.buildConfirmDialog(this, R.string.modify_give_up, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                ModifyActivity.callSuperBackPressed(ModifyActivity.this);
            }
        }).show();
    }

    /**
     * Bypasses the override so the dialog's leave action does not prompt again.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    /** Asks before removing the tapped item from the account. */
    public static final class ClassifyAction implements OnFlowItemClickListener {
        public final ModifyActivity activity;

        public ClassifyAction(ModifyActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(FlowItem item) {
            Classify classify = (Classify) item;
            CommonUtils.buildConfirmDialog(activity, R.string.remove_classify, new ClassifyRemoveListener(this, classify)).show();
        }
    }

    /** Asks before removing the tapped item from the account. */
    public static final class LabelAction implements OnFlowItemClickListener {
        public final ModifyActivity activity;

        public LabelAction(ModifyActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(FlowItem item) {
            Label label = (Label) item;
            CommonUtils.buildConfirmDialog(activity, R.string.remove_label, new LabelRemoveListener(this, label)).show();
        }
    }

    /** Asks before removing the tapped item from the account. */
    public static final class MobileAction implements OnFlowItemClickListener {
        public final ModifyActivity activity;

        public MobileAction(ModifyActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(FlowItem item) {
            Mobile mobile = (Mobile) item;
            CommonUtils.buildConfirmDialog(activity, R.string.remove_mobile, new MobileRemoveListener(this, mobile)).show();
        }
    }

    /** Asks before removing the tapped item from the account. */
    public static final class EmailAction implements OnFlowItemClickListener {
        public final ModifyActivity activity;

        public EmailAction(ModifyActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(FlowItem item) {
            Email email = (Email) item;
            CommonUtils.buildConfirmDialog(activity, R.string.remove_email, new EmailRemoveListener(this, email)).show();
        }
    }

    /** Asks before removing the tapped item from the account. */
    public static final class PartyAction implements OnFlowItemClickListener {
        public final ModifyActivity activity;

        public PartyAction(ModifyActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(FlowItem item) {
            ThirdParty party = (ThirdParty) item;
            CommonUtils.buildConfirmDialog(activity, R.string.remove_third_party, new ThirdPartyRemoveListener(this, party)).show();
        }
    }

    /** Asks before removing the tapped item from the account. */
    public static final class QuestionAction implements OnFlowItemClickListener {
        public final ModifyActivity activity;

        public QuestionAction(ModifyActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(FlowItem item) {
            SecurityQuestion question = (SecurityQuestion) item;
            CommonUtils.buildConfirmDialog(activity, R.string.remove_security_question, new SecurityQuestionRemoveListener(this, question)).show();
        }
    }
}
