/*
 * Picker for an account's security questions, built on PickerActivity. initView loads every
 * question from SecurityQuestionDao, keyed by id, attaches the long-press delete action and shows
 * the count through refreshCount. A new entry needs both question and answer, which are checked
 * together by isMissing before addSecurityQuestion stores them and showAdded gets both inputs.
 * countText swaps in its own count string. The delete flow mirrors the other pickers:
 * ItemActionListener hands itself and the question to SecurityQuestionDeleteListener.
 */
package com.renroro.wup.duokaib.activity;

import android.widget.EditText;

import com.renroro.wup.duokaib.R;
import com.renroro.wup.duokaib.entity.SecurityQuestion;

import account.ui.listener.OnItemLongClickListener;
import app.password.db.SecurityQuestionDao;
import app.ui.adapter.ItemAdapter;
import app.ui.base.PickerActivity;
import app.ui.flow.SecurityQuestionDeleteListener;
import common.util.CommonUtils;

/**
 * 选择账号的密保问题：列出数据库里的密保问题，账号已有的（按 id）预先勾选；可新增（问题和答案都要填），
 * 长按删除；确定后把勾选的密保问题放在 "data" 里返回。
 */
public final class SecurityQuestionActivity extends PickerActivity<SecurityQuestion> {
    public SecurityQuestionDao mDao;
    public ItemAdapter<SecurityQuestion> mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_question;
    }

    @Override
    public void initView() {
        setToolbarTitle(R.string.security_question_title);
        mDao = new SecurityQuestionDao(this);
        mAdapter = initList(R.id.recycler_security_question, mDao.listSecurityQuestions(), SecurityQuestion::getId);
        mAdapter.longClickListener = new ItemActionListener(this);
        // Static helper taking this activity; it only calls showCount.
        refreshCount(this);

        EditText questionInput = findViewById(R.id.ed_security_question_new);
        EditText answerInput = findViewById(R.id.ed_security_question_answer_new);
        initNewRow(R.id.ll_security_question_new, R.id.tv_security_question_new, R.id.tv_security_question_cancel,
                R.id.tv_security_question_add, v -> {
                    // Both inputs are checked in one call, so if either is empty nothing is
                    // stored.
                    if (!isMissing(R.string.security_question_input, questionInput, answerInput)) {
                        showAdded(mDao.addSecurityQuestion(questionInput.getText().toString(),
                                answerInput.getText().toString()), questionInput, answerInput);
                    }
                });
    }

    @Override
    protected int countText() {
        return R.string.security_question_count;
    }

    /** 刷新计数和空列表提示 */
    public static void refreshCount(SecurityQuestionActivity activity) {
        activity.showCount();
    }

    /** 长按密保问题时确认是否从数据库删除 */
    public static final class ItemActionListener implements OnItemLongClickListener<SecurityQuestion> {
        /**
         * Gives code that receives this listener, such as the delete listener, a way back to the
         * screen.
         */
        public final SecurityQuestionActivity activity;

        public ItemActionListener(SecurityQuestionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemLongClick(int position, SecurityQuestion question) {
            // Only the confirm dialog's OK button runs SecurityQuestionDeleteListener on the
            // long-pressed question.
            CommonUtils.buildConfirmDialog(activity, R.string.security_question_delete, new SecurityQuestionDeleteListener(this, question)).show();
        }
    }
}
