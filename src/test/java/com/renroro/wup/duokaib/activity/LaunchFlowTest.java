/*
 * Robolectric tests for the start-up path. The launcher initialises the ad SDK and moves on to the
 * lock screen, the lock screen sets or checks the app password before opening home, and home waits
 * for storage permission before showing its category grid. Ad state lives in static fields
 * (AppConfig.adFailed, CommonUtils.adSdkInitialized and the SDK's private "initialized" flag).
 * That state is reset before and after every test, so test order does not change results.
 * Navigation is checked through the next started intent that Robolectric records.
 */
package com.renroro.wup.duokaib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.renroro.wup.duokaib.R;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.base.AppConfig;
import app.ui.flow.AdInitCallback;
import common.util.CommonUtils;

@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {
    /**
     * Runs both before and after each test. The SDK flag is private and static, so it is cleared
     * through reflection with setAccessible, passing null as the instance.
     */
    @Before
    @After
    public void resetAdState() throws Exception {
        AppConfig.adFailed = false;
        CommonUtils.adSdkInitialized = false;
        Field initialized = TTAdSdk.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
    }

    /**
     * Checks that the next started activity is the target and that the source is finishing, so it
     * replaced itself rather than staying underneath.
     */
    private static void assertOpened(Activity from, Class<?> to) {
        assertEquals(to.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    @Test
    public void launcherInitsAdSdkThenOpensLock() {
        LauncherActivity first = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The first launch must both initialise the SDK and set the app's own flag before opening
        // the lock screen.
        assertTrue(TTAdSdk.isInitSuccess());
        assertTrue(CommonUtils.adSdkInitialized);
        assertOpened(first, LoginActivity.class);

        // SDK already up: no second init, straight on to the lock screen
        CommonUtils.adSdkInitialized = false;
        // The SDK's flag is still true from the first launch. Clearing only the app flag and
        // seeing it stay false shows the launcher looked at the SDK and did not request init
        // again.
        LauncherActivity second = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertFalse(CommonUtils.adSdkInitialized);
        assertOpened(second, LoginActivity.class);
    }

    @Test
    public void adSdkFailureOpensLock() {
        CommonUtils.adSdkInitialized = true; // init requested, SDK has not answered yet
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // While the init request is pending, the launcher must wait and start nothing.
        assertNull(shadowOf(launcher).getNextStartedActivity());

        // Drives the failure callback by hand; failure must record adFailed and still go on to the
        // lock screen, so an SDK failure does not stop start-up.
        new AdInitCallback(launcher).fail(4000, "init failed");
        assertTrue(AppConfig.adFailed);
        assertOpened(launcher, LoginActivity.class);
    }

    /**
     * Types into the password field and taps unlock; the outcome is read from toasts and started
     * intents.
     */
    private static void unlock(LoginActivity lock, String pwd) {
        ((EditText) lock.findViewById(R.id.et_login_pwd)).setText(pwd);
        lock.findViewById(R.id.iv_login_unlock).performClick();
    }

    /**
     * The password set by the first LoginActivity persists, so a second instance in the same test
     * switches its tip from "set" to "input" mode and checks against "1234".
     */
    @Test
    public void firstUseSetsPasswordThenLockChecksIt() {
        LoginActivity lock = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(lock.getString(R.string.login_set_pwd), ((TextView) lock.findViewById(R.id.tv_login_tip)).getText().toString());
        // An empty entry is refused with a toast and leaves the screen open.
        unlock(lock, "");
        assertEquals(lock.getString(R.string.login_empty_pwd), ShadowToast.getTextOfLatestToast());
        assertFalse(lock.isFinishing());
        unlock(lock, "1234");
        assertOpened(lock, MainActivity.class);

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(again.getString(R.string.login_input_pwd), ((TextView) again.findViewById(R.id.tv_login_tip)).getText().toString());
        // A wrong password toasts and starts nothing; only the matching one opens MainActivity.
        unlock(again, "4321");
        assertEquals(again.getString(R.string.login_wrong_pwd), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(again).getNextStartedActivity());
        unlock(again, "1234");
        assertOpened(again, MainActivity.class);
    }

    @Test
    public void backOnLockAsksBeforeLeaving() {
        LoginActivity lock = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Back does not finish at once but shows a confirm dialog, and the positive button's
        // effect only appears after the main looper is idled.
        lock.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(lock.getString(R.string.login_exit), shadowOf(dialog).getMessage().toString());
        assertFalse(lock.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(lock.isFinishing());
    }

    /**
     * Returns the started activity's short class name plus ":" and the named string extra when one
     * is given, e.g. ".activity.ModifyActivity:add" for state "add".
     */
    private static String nextStarted(Activity from, String extra) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent.getComponent().getShortClassName() + (extra == null ? "" : ":" + intent.getStringExtra(extra));
    }

    @Test
    public void homeWithStoragePermissionOpensScreens() {
        // Granting storage before setup lets the home screen build its grid without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.recycler_classifies);
        // The grid has 3 columns and 6 entries; child 1 is the entry that sends "网站" as the "data"
        // extra.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(6, grid.getAdapter().getItemCount());

        home.findViewById(R.id.ivAll).performClick();
        assertEquals(".activity.ClassifyListActivity:全部", nextStarted(home, "data"));
        grid.getChildAt(1).performClick();
        assertEquals(".activity.ClassifyListActivity:网站", nextStarted(home, "data"));
        home.findViewById(R.id.iv_main_add).performClick();
        assertEquals(".activity.ModifyActivity:add", nextStarted(home, "state"));
        home.findViewById(R.id.iv_main_setting).performClick();
        assertEquals(".activity.SettingActivity", nextStarted(home, null));
    }

    @Test
    public void homeAsksForStorageAndShowsOnceGranted() {
        // Without the grant, setup must request WRITE_EXTERNAL_STORAGE and leave the grid with no
        // adapter and the all button invisible.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        RecyclerView grid = home.findViewById(R.id.recycler_classifies);
        assertNull(grid.getAdapter());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.ivAll).getVisibility());

        // Feeding a granted result back with the request's own code is what builds the grid and
        // shows the all button.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(6, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ivAll).getVisibility());
    }
}
