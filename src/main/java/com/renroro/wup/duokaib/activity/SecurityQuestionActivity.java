package com.renroro.wup.duokaib.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renroro.wup.duokaib.R;
import com.renroro.wup.duokaib.entity.SecurityQuestion;

import java.util.List;

import account.ui.listener.OnItemLongClickListener;
import app.password.db.SecurityQuestionDao;
import app.ui.adapter.ItemAdapter;
import app.ui.base.BaseActivity;
import app.ui.flow.SecurityQuestionDeleteListener;
import common.util.CommonUtils;

/**
 * 选择账号的密保问题：列出数据库里的密保问题，账号已有的（按 id）预先勾选；可新增（问题和答案都要填），
 * 长按删除；确定后把勾选的密保问题放在 "data" 里返回。
 */
public final class SecurityQuestionActivity extends BaseActivity {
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
        List<SecurityQuestion> questions = mDao.listSecurityQuestions();
        check(questions, getIntent().getParcelableArrayListExtra("data"));
        mAdapter = new ItemAdapter<>(questions);
        mAdapter.longClickListener = new ItemActionListener(this);
        RecyclerView recycler = findViewById(R.id.recycler_security_question);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter);
        refreshCount(this);

        View newRow = findViewById(R.id.ll_security_question_new);
        EditText questionInput = findViewById(R.id.ed_security_question_new);
        EditText answerInput = findViewById(R.id.ed_security_question_answer_new);
        findViewById(R.id.tv_security_question_new).setOnClickListener(v -> newRow.setVisibility(View.VISIBLE));
        findViewById(R.id.tv_security_question_cancel).setOnClickListener(v -> newRow.setVisibility(View.GONE));
        findViewById(R.id.tv_security_question_add).setOnClickListener(v -> {
            String question = questionInput.getText().toString();
            String answer = answerInput.getText().toString();
            if (TextUtils.isEmpty(question) || TextUtils.isEmpty(answer)) {
                CommonUtils.makeToastFromRes(this, R.string.security_question_input, null).show();
                return;
            }
            // 新列表里的项是新对象，勾选状态要从当前列表带过去
            List<SecurityQuestion> added = mDao.addSecurityQuestion(question, answer);
            check(added, mAdapter.getCheckedItems());
            mAdapter.items.clear();
            mAdapter.items.addAll(added);
            mAdapter.notifyDataSetChanged();
            questionInput.setText("");
            answerInput.setText("");
            newRow.setVisibility(View.GONE);
            refreshCount(this);
        });

        actionView.setVisibility(View.VISIBLE);
        actionView.setText("确定");
        actionView.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("data", mAdapter.getCheckedItems());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    private static void check(List<SecurityQuestion> questions, List<SecurityQuestion> checked) {
        for (SecurityQuestion question : questions) {
            for (SecurityQuestion item : checked) {
                if (question.getId() == item.getId()) {
                    question.setCheck(true);
                }
            }
        }
    }

    /** 刷新计数和空列表提示 */
    public static void refreshCount(SecurityQuestionActivity activity) {
        int count = activity.mAdapter.getItemCount();
        ((TextView) activity.findViewById(R.id.tv_count)).setText(activity.getString(R.string.security_question_count, count));
        activity.findViewById(R.id.tv_empty).setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }

    /** 长按密保问题时确认是否从数据库删除 */
    public static final class ItemActionListener implements OnItemLongClickListener<SecurityQuestion> {
        public final SecurityQuestionActivity activity;

        public ItemActionListener(SecurityQuestionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemLongClick(int position, SecurityQuestion question) {
            CommonUtils.buildConfirmDialog(activity, R.string.security_question_delete, new SecurityQuestionDeleteListener(this, question)).show();
        }
    }
}
