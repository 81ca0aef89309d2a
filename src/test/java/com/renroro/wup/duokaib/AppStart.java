/*
 * Runs one Robolectric test. Each new screen is built from the Intent that the previous tap
 * recorded, through next, and printed through show and collect. The storage permission is granted
 * on the application shadow and the result is replayed by hand. Picker results are fed straight
 * into ModifyActivity.onActivityResult, and idle drains the main looper between steps. The account
 * list loads on another thread, so the test polls until its count appears.
 */
package com.renroro.wup.duokaib;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renroro.wup.duokaib.activity.LauncherActivity;
import com.renroro.wup.duokaib.activity.ModifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app under Robolectric (`mvn -B test -Dtest=AppStart`) and taps through it as a user
 * would: launcher, lock screen, home, a new account, its list and details, settings. Prints each
 * screen it reaches with the text it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), LauncherActivity.class);
        // setup drives create, start and resume; show then idles and prints the screen.
        Activity launcher = show(Robolectric.buildActivity(LauncherActivity.class, launch).setup().get());

        Activity login = next(launcher);
        type(login, R.id.et_login_pwd, "2468");
        login.findViewById(R.id.iv_login_unlock).performClick();

        Activity home = next(login);
        // The permission being asked for is read from the activity's shadow rather than assumed.
        String asked = shadowOf(home).getLastRequestedPermission().requestedPermissions[0];
        System.out.println("  asks for " + asked + ": allowed");
        // Granted on the application shadow before the callback is replayed, so any later
        // permission check finds it held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Delivered by hand, using the request code the shadow recorded for the last request.
        home.onRequestPermissionsResult(shadowOf(home).getLastRequestedPermission().requestCode,
                new String[]{asked}, new int[]{PackageManager.PERMISSION_GRANTED});
        show(home);

        home.findViewById(R.id.iv_main_add).performClick();
        Activity modify = next(home);
        type(modify, R.id.et_modify_account, "alice@example.org");
        type(modify, R.id.et_modify_pwd, "s3cret");
        modify.findViewById(R.id.layout_modify_account_classifies).performClick();
        // 1001 is the request code handed to onActivityResult for the classify picker; the label
        // picker below uses 1002.
        pick(modify, R.id.recycler_classifies, 1001);
        modify.findViewById(R.id.layout_modify_account_labels).performClick();
        Activity labels = next(modify);
        labels.findViewById(R.id.tv_label_new).performClick();
        type(labels, R.id.ed_label_new, "常用");
        labels.findViewById(R.id.tv_label_add).performClick();
        tapFirstRow(labels, R.id.recycler_label);
        returnTo(modify, labels, 1002);
        show(modify);
        // The save click leaves a dialog. It is fetched as the latest AlertDialog, its message is
        // printed, and its positive button is pressed.
        modify.findViewById(R.id.tv_right_btn).performClick();
        idle();
        AlertDialog saved = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("  dialog: " + shadowOf(saved).getMessage());
        saved.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        home.findViewById(R.id.ivAll).performClick();
        Activity list = next(home);
        // Up to 100 polls 50 ms apart, about 5 s. An empty tv_count means the background load has
        // not posted yet.
        for (int i = 0; i < 100 && ((TextView) list.findViewById(R.id.tv_count)).length() == 0; i++) {
            Thread.sleep(50);
            idle();
        }
        show(list);
        tapFirstRow(list, R.id.recycler_main);
        next(list);

        home.findViewById(R.id.iv_main_setting).performClick();
        next(home);
    }

    /** Opens the screen that the last tap started, and prints it. */
    private static Activity next(Activity from) {
        // Idles first so a start posted to the looper has been recorded. getNextStartedActivity
        // also consumes that Intent; if the tap started nothing, the Intent is null and forName
        // throws NullPointerException.
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        return show(Robolectric.buildActivity(forName(intent), intent).setup().get());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> forName(Intent intent) {
        try {
            // Turns the component's class name into its Activity class; the cast is unchecked.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the picker that the last tap started, ticks its first two rows and confirms. */
    private static void pick(Activity editor, int recyclerId, int requestCode) {
        Activity picker = next(editor);
        tapFirstRow(picker, recyclerId);
        RecyclerView recycler = picker.findViewById(recyclerId);
        // Position 1 must have a holder, so the picker needs at least two rows; tapFirstRow has
        // already laid the list out.
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        returnTo(editor, picker, requestCode);
    }

    private static void returnTo(Activity editor, Activity picker, int requestCode) {
        // Confirming sets the picker's result. That result is read from its shadow and passed to
        // the editor by hand.
        picker.findViewById(R.id.tv_right_btn).performClick();
        ((ModifyActivity) editor).onActivityResult(requestCode, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        System.out.println("  back to " + editor.getClass().getSimpleName() + " (request " + requestCode + ")");
    }

    private static void tapFirstRow(Activity activity, int recyclerId) {
        // Laid out first because findViewHolderForAdapterPosition returns null for rows that are
        // not bound yet.
        layout(activity);
        RecyclerView recycler = activity.findViewById(recyclerId);
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // A fixed 1080×1920 window, so only rows that fit that height get holders.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static Activity show(Activity activity) {
        idle();
        layout(activity);
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        // "(closes)" marks an activity that has already called finish.
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (closes)" : "")
                + "\n  " + text.toString().trim());
        return activity;
    }

    private static void collect(View view, StringBuilder text) {
        // Skips any view that is not VISIBLE along with all its children, so GONE and INVISIBLE
        // subtrees are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews, EditTexts included, are skipped; every text is followed by a " | "
        // separator.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            text.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
