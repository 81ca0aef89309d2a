/*
 * Builds the screen for adding a new account or editing an existing one. The launch intent's
 * "state" picks the mode, and in update mode the fields and item groups are filled from the passed
 * account. Text fields are copied into accountData whenever it is validated or the user backs out.
 * Each item group (classifies, labels, mobiles, emails, third parties, security questions) is
 * edited in its own activity, and the returned list replaces the one in accountData before that
 * group is redrawn. The toolbar action validates the account, then inserts it or rewrites its row
 * and relations through AccountDao.
 */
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

public final class ModifyActivity extends BaseActivity {
    /**
     * Either "add" or "update", read from the launching intent. It decides the title, whether
     * fields are prefilled, and which save path the action button takes; any other value leaves
     * accountData unset and makes the button do nothing.
     */
    public String state;
    /**
     * The account being edited. Typed text and editor results are written into it, and it is the
     * object that gets saved.
     */
    public Account accountData;
    public AccountDao accountDao;
    /**
     * Created lazily on first lookup and keyed by view id.
     */
    public HashMap<Integer, View> viewCache;

    /**
     * Returns the view from the map, or looks it up and stores it. A null lookup is stored too,
     * but since get then returns null, findViewById is simply tried again on the next call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view != null) {
            return view;
        }
        view = findViewById(id);
        this.viewCache.put(id, view);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify;
    }

    @Override
    public void initView() {
        this.state = getIntent().getStringExtra("state");
        if (Intrinsics.areEqual(this.state, "add")) {
            setToolbarTitle(R.string.modify_add_title);
            this.accountData = new Account();
        } else if (Intrinsics.areEqual(this.state, "update")) {
            setToolbarTitle(R.string.modify_update_title);
            // The account arrives as a Parcelable, so the item lists shown below come from that
            // parcel, not from a fresh database read.
            this.accountData = getIntent().getParcelableExtra("detailsData");
            EditText editText = (EditText) findCachedViewById(R.id.et_modify_account);
            editText.setText(this.accountData.getAccount());
            // Puts the cursor after the prefilled account name instead of at its start.
            editText.setSelection(editText.length());
            editText = (EditText) findCachedViewById(R.id.et_modify_pwd);
            editText.setText(this.accountData.getPassword());
            editText = (EditText) findCachedViewById(R.id.et_modify_web);
            editText.setText(this.accountData.getWeb());
            this.accountData.getToClassifies();
            // Each refresh shows or hides its group depending on whether the matching list has
            // items.
            refreshClassifies();
            refreshLabels();
            refreshMobiles();
            refreshEmails();
            refreshThirdParties();
            refreshQuestions();
        }
        TextView actionView = this.actionView;
        if (actionView != null) {
            actionView.setVisibility(View.VISIBLE);
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ModifyActivity activity = ModifyActivity.this;
                    int messageId;
                    ModifyDialogClickListener listener;
                    if (Intrinsics.areEqual("add", activity.state)) {
                        if (!activity.validateInput()) {
                            return;
                        }
                        activity.accountDao.addAccount(activity.accountData);
                        messageId = R.string.modify_added;
                        listener = new ModifyDialogClickListener(0, activity);
                    } else {
                        // Validation also copies the text fields into accountData and builds its
                        // classify string, so the values put below are the current ones.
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
                        // The account id is turned into a string by concatenation because the
                        // where arguments must be strings.
                        writableDatabase.update("tb_account", values, "account_id=?", new String[]{"" + account.getId()});
                        // relations are rewritten from the current account data
                        writableDatabase.delete("tb_relation", "account_id=?", new String[]{"" + account.getId()});
                        dao.saveRelations(account, writableDatabase);
                        // The database is closed here after the row update and the relation
                        // rewrite have both run on the same writable handle.
                        writableDatabase.close();
                        messageId = R.string.modify_updated;
                        listener = new ModifyDialogClickListener(1, activity);
                    }
                    // The dialog cannot be dismissed by back or outside touch, so only its button
                    // closes it. Its listener was given 0 after an add and 1 after an update.
                    CommonUtils.buildAlertDialog(activity, messageId, listener).setCancelable(false).show();
                }
            });
        }
        // Created after the listener is attached. That is fine because the listener only reads
        // accountDao when clicked, after initView has finished.
        this.accountDao = new AccountDao(this);
    }

    /** Lets the discard dialog fall back to the default back handling. */
    public static final void callSuperBackPressed(ModifyActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * Checks the fields in a fixed order (account, password, at least one classify, at least one
     * label) and shows a dialog for the first one missing, returning false. On success it stores
     * the classify names as one string. For example, classifies "Work" and "Mail" become
     * "Work,Mail".
     */
    public final boolean validateInput() {
        // Copies the text fields in first, so the checks see what is typed now rather than stale
        // values.
        saveInputs();
        int messageId;
        if (TextUtils.isEmpty(this.accountData.getAccount())) {
            messageId = R.string.modify_input_account;
        } else {
            if (TextUtils.isEmpty(this.accountData.getPassword())) {
                messageId = R.string.modify_input_pwd;
            } else {
                Collection classifies = this.accountData.getClassifies();
                if (classifies == null || classifies.isEmpty()) {
                    messageId = R.string.modify_choose_classify;
                } else {
                    Collection labels = this.accountData.getLabels();
                    if (labels != null && !labels.isEmpty()) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (Classify classify : this.accountData.getClassifies()) {
                            stringBuilder.append(classify.getClassifyName());
                            stringBuilder.append(",");
                        }
                        // classify names joined by commas, without the trailing one
                        this.accountData.setClassify(stringBuilder.substring(0, stringBuilder.length() - 1));
                        return true;
                    }
                    messageId = R.string.modify_choose_label;
                }
            }
        }
        CommonUtils.buildAlertDialog(this, messageId, null).show();
        return false;
    }

    /**
     * Reads the three text fields into accountData. Both validation and back handling depend on
     * this running before they inspect the account.
     */
    public final void saveInputs() {
        EditText accountInput = (EditText) findCachedViewById(R.id.et_modify_account);
        this.accountData.setAccount(accountInput.getText().toString());
        EditText passwordInput = (EditText) findCachedViewById(R.id.et_modify_pwd);
        this.accountData.setPassword(passwordInput.getText().toString());
        EditText webInput = (EditText) findCachedViewById(R.id.et_modify_web);
        this.accountData.setWeb(webInput.getText().toString());
    }

    /**
     * Shows the classify group with one tappable item per classify, or hides the group when the
     * list is null or empty. The five refresh methods below follow the same pattern for their own
     * list and container.
     */
    public final void refreshClassifies() {
        if (this.accountData.getClassifies() != null) {
            if (!this.accountData.getClassifies().isEmpty()) {
                LinearLayout classifiesLayout = (LinearLayout) findCachedViewById(R.id.ll_modify_classifies);
                classifiesLayout.setVisibility(View.VISIBLE);
                // Tapping an item goes to ClassifyAction, which asks before removing it.
                CommonUtils.showFlowItems(classifiesLayout, this, this.accountData.getClassifies(), new ClassifyAction(this));
                return;
            }
        }
        findCachedViewById(R.id.ll_modify_classifies).setVisibility(View.GONE);
    }

    public final void refreshLabels() {
        if (this.accountData.getLabels() != null) {
            if (!this.accountData.getLabels().isEmpty()) {
                LinearLayout labelsLayout = (LinearLayout) findCachedViewById(R.id.ll_modify_labels);
                labelsLayout.setVisibility(View.VISIBLE);
                CommonUtils.showFlowItems(labelsLayout, this, this.accountData.getLabels(), new LabelAction(this));
                return;
            }
        }
        findCachedViewById(R.id.ll_modify_labels).setVisibility(View.GONE);
    }

    public final void refreshMobiles() {
        if (this.accountData.getMobiles() != null) {
            if (!this.accountData.getMobiles().isEmpty()) {
                LinearLayout mobilesLayout = (LinearLayout) findCachedViewById(R.id.ll_modify_mobiles);
                mobilesLayout.setVisibility(View.VISIBLE);
                CommonUtils.showFlowItems(mobilesLayout, this, this.accountData.getMobiles(), new MobileAction(this));
                return;
            }
        }
        findCachedViewById(R.id.ll_modify_mobiles).setVisibility(View.GONE);
    }

    public final void refreshEmails() {
        if (this.accountData.getEmails() != null) {
            if (!this.accountData.getEmails().isEmpty()) {
                LinearLayout emailsLayout = (LinearLayout) findCachedViewById(R.id.ll_modify_emails);
                emailsLayout.setVisibility(View.VISIBLE);
                CommonUtils.showFlowItems(emailsLayout, this, this.accountData.getEmails(), new EmailAction(this));
                return;
            }
        }
        findCachedViewById(R.id.ll_modify_emails).setVisibility(View.GONE);
    }

    public final void refreshThirdParties() {
        if (this.accountData.getThirdParties() != null) {
            if (!this.accountData.getThirdParties().isEmpty()) {
                LinearLayout thirdPartiesLayout = (LinearLayout) findCachedViewById(R.id.ll_modify_third_parties);
                thirdPartiesLayout.setVisibility(View.VISIBLE);
                CommonUtils.showFlowItems(thirdPartiesLayout, this, this.accountData.getThirdParties(), new PartyAction(this));
                return;
            }
        }
        findCachedViewById(R.id.ll_modify_third_parties).setVisibility(View.GONE);
    }

    public final void refreshQuestions() {
        if (this.accountData.getQuestions() != null) {
            if (!this.accountData.getQuestions().isEmpty()) {
                LinearLayout questionsLayout = (LinearLayout) findCachedViewById(R.id.ll_modify_security_questions);
                questionsLayout.setVisibility(View.VISIBLE);
                CommonUtils.showFlowItems(questionsLayout, this, this.accountData.getQuestions(), new QuestionAction(this));
                return;
            }
        }
        findCachedViewById(R.id.ll_modify_security_questions).setVisibility(View.GONE);
    }

    /**
     * Opens the editor for the tapped group, passing the current list under "data". Each request
     * code matches a case in onActivityResult; for example, 1002 sends the labels and later routes
     * the returned list back into setLabels. Ids not listed here do nothing.
     */
    public final void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        Class target;
        int requestCode;
        switch (view.getId()) {
            case R.id.layout_modify_account_classifies:
                bundle.putParcelableArrayList("data", this.accountData.getClassifies());
                target = ClassifyActivity.class;
                requestCode = 1001;
                break;
            case R.id.layout_modify_account_emails:
                bundle.putParcelableArrayList("data", this.accountData.getEmails());
                target = EmailActivity.class;
                requestCode = 1004;
                break;
            case R.id.layout_modify_account_labels:
                bundle.putParcelableArrayList("data", this.accountData.getLabels());
                target = LabelActivity.class;
                requestCode = 1002;
                break;
            case R.id.layout_modify_account_mobiles:
                bundle.putParcelableArrayList("data", this.accountData.getMobiles());
                target = MobileActivity.class;
                requestCode = 1003;
                break;
            case R.id.layout_modify_account_security_questions:
                bundle.putParcelableArrayList("data", this.accountData.getQuestions());
                target = SecurityQuestionActivity.class;
                requestCode = 1007;
                break;
            case R.id.layout_modify_account_third_parties:
                bundle.putParcelableArrayList("data", this.accountData.getThirdParties());
                target = ThirdPartyActivity.class;
                requestCode = 1005;
                break;
            default:
                return;
        }
        startActivityForResult(target, bundle, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled editors leave the lists unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        ArrayList items;
        switch (requestCode) {
            case 1001:
                if (intent != null) {
                    items = intent.getParcelableArrayListExtra("data");
                    this.accountData.setClassifies(items);
                    refreshClassifies();
                    return;
                }
                return;
            case 1002:
                if (intent != null) {
                    items = intent.getParcelableArrayListExtra("data");
                    this.accountData.setLabels(items);
                    refreshLabels();
                    return;
                }
                return;
            case 1003:
                if (intent != null) {
                    items = intent.getParcelableArrayListExtra("data");
                    this.accountData.setMobiles(items);
                    refreshMobiles();
                    return;
                }
                return;
            case 1004:
                if (intent != null) {
                    items = intent.getParcelableArrayListExtra("data");
                    this.accountData.setEmails(items);
                    refreshEmails();
                    return;
                }
                return;
            case 1005:
                if (intent != null) {
                    items = intent.getParcelableArrayListExtra("data");
                    this.accountData.setThirdParties(items);
                    refreshThirdParties();
                    return;
                }
                return;
            case 1007:
                if (intent != null) {
                    items = intent.getParcelableArrayListExtra("data");
                    this.accountData.setQuestions(items);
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
        // The text fields are copied in first so the emptiness test below sees what is typed.
        saveInputs();
        // leave without asking only when nothing has been entered
        if (TextUtils.isEmpty(this.accountData.getAccount())) {
            if (TextUtils.isEmpty(this.accountData.getPassword())) {
                if (TextUtils.isEmpty(this.accountData.getWeb())) {
                    // The list checks call isEmpty directly, so these lists are expected to be
                    // non-null here.
                    if (this.accountData.getClassifies().isEmpty()) {
                        if (this.accountData.getLabels().isEmpty()) {
                            if (this.accountData.getMobiles().isEmpty()) {
                                if (this.accountData.getEmails().isEmpty()) {
                                    if (this.accountData.getThirdParties().isEmpty()) {
                                        if (this.accountData.getQuestions().isEmpty()) {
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

        // When anything has been entered, leaving requires confirming that the changes are
        // discarded.
        CommonUtils.buildConfirmDialog(this, R.string.modify_give_up, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                ModifyActivity.callSuperBackPressed(ModifyActivity.this);
            }
        }).show();
    }

    /**
     * Calls Activity.onBackPressed directly. Calling onBackPressed here instead would run this
     * class's override again and show the confirm dialog a second time.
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
            // The flow items built for this group are Classify objects, so the cast matches what
            // refreshClassifies passes in.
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
            // The items in this group are Label objects, as passed by refreshLabels.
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
            // The items in this group are Mobile objects, as passed by refreshMobiles.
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
            // The items in this group are Email objects, as passed by refreshEmails.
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
            // The items in this group are ThirdParty objects, as passed by refreshThirdParties.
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
            // The items in this group are SecurityQuestion objects, as passed by refreshQuestions.
            SecurityQuestion question = (SecurityQuestion) item;
            CommonUtils.buildConfirmDialog(activity, R.string.remove_security_question, new SecurityQuestionRemoveListener(this, question)).show();
        }
    }
}
