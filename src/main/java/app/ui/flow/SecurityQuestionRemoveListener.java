/*
 * Dialog confirm handler that removes one security question from the account being edited in
 * ModifyActivity and then refreshes the question list on screen.
 */
package app.ui.flow;

import android.content.DialogInterface;

import com.renroro.wup.duokaib.activity.ModifyActivity.QuestionAction;
import com.renroro.wup.duokaib.entity.Account;
import com.renroro.wup.duokaib.entity.SecurityQuestion;

public final class SecurityQuestionRemoveListener implements DialogInterface.OnClickListener {

    public final SecurityQuestion question;
    public final QuestionAction owner;

    public SecurityQuestionRemoveListener(QuestionAction questionAction, SecurityQuestion securityQuestion) {
        this.owner = questionAction;
        this.question = securityQuestion;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Account account = owner.activity.accountData;
        // The refresh runs only when remove reports a change, so a question that is already gone
        // leaves the screen untouched.
        if (account.getQuestions().remove(question)) {
            owner.activity.refreshQuestions();
        }
    }
}
