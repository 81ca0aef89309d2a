/*
 * Dialog button handler that closes the login activity it was created with; the button index is
 * ignored.
 */
package app.ui.flow;

import android.content.DialogInterface;

import com.renroro.wup.duokaib.activity.LoginActivity;

public final class LoginDismissListener implements DialogInterface.OnClickListener {
    public final LoginActivity activity;

    public LoginDismissListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
