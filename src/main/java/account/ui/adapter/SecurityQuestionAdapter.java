/*
 * Lists security questions as titles, with each answer as the value that can be masked.
 */
package account.ui.adapter;

import com.renroro.wup.duokaib.R;
import com.renroro.wup.duokaib.entity.SecurityQuestion;

import java.util.List;

/**
 * 详情页的密保问题：显示问题，答案全部显示或打码。
 */
public final class SecurityQuestionAdapter extends MaskedDataAdapter<SecurityQuestion> {
    public SecurityQuestionAdapter(List<SecurityQuestion> items, boolean masked) {
        // Rows use item_security_question, and tv_question is the title view.
        super(items, masked, R.layout.item_security_question, R.id.tv_question);
    }

    @Override
    protected String title(SecurityQuestion item) {
        return item.getQuestion();
    }

    @Override
    protected String value(SecurityQuestion item) {
        return item.getAnswer();
    }
}
