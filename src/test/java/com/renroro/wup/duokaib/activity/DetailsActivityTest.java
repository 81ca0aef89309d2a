/*
 * Robolectric tests for the account details screen, which is started either by tapping a list row
 * or directly with an account under the "detailsData" extra. Helpers build the activity from an
 * intent, take the first stored account, fetch the first row of a section's RecyclerView, and
 * check the press-and-hold reveal of masked values. The tests depend on data seeded through the
 * ClassifyListActivityTest helpers. They also depend on the "DetailsInfo" shared preferences,
 * which decide whether sensitive values start masked or shown in full.
 */
package com.renroro.wup.duokaib.activity;

import static com.renroro.wup.duokaib.activity.ClassifyListActivityTest.acc;
import static com.renroro.wup.duokaib.activity.ClassifyListActivityTest.full;
import static com.renroro.wup.duokaib.activity.ClassifyListActivityTest.open;
import static com.renroro.wup.duokaib.activity.ClassifyListActivityTest.save;
import static com.renroro.wup.duokaib.activity.ClassifyListActivityTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.view.MotionEvent;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.renroro.wup.duokaib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import app.password.db.AccountDao;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {
    /**
     * The Robolectric application context, used both for the DAOs and for the intents built here.
     */
    final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs the activity through setup with the given intent, so its views and adapters are filled
     * before any assertion reads them.
     */
    private static DetailsActivity details(Intent intent) {
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    /**
     * Loads page 0 of the stored accounts and passes the first one as "detailsData", so a test
     * must save at least one account before calling this.
     */
    private DetailsActivity detailsOfFirst() {
        Intent intent = new Intent(app, DetailsActivity.class);
        return details(intent.putExtra("detailsData", new AccountDao(app).listAccounts(0).get(0)));
    }

    /**
     * Returns the row view at adapter position 0 of the given section list, reusing the row helper
     * from the list tests.
     */
    private static View dataRow(DetailsActivity d, int recyclerId) {
        return ClassifyListActivityTest.row((RecyclerView) d.findViewById(recyclerId), 0);
    }

    /** Asserts the text is masked and shows the value only while the eye is pressed. */
    private static void assertPressToReveal(View root, int textId, int eyeId, String value) {
        // A masked value reads as exactly six dots, whatever its length: "pw-alice" and "旺财" both
        // mask to the same text.
        assertEquals("••••••", text(root, textId));
        // A raw ACTION_DOWN on the eye icon reveals the value, and the matching ACTION_UP masks it
        // again, so the value shows only while the touch is held.
        root.findViewById(eyeId).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(value, text(root, textId));
        root.findViewById(eyeId).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals("••••••", text(root, textId));
    }

    /**
     * Variant for section rows, which all share the tv_data text and iv_show eye ids.
     */
    private static void assertPressToReveal(View row, String value) {
        assertPressToReveal(row, R.id.tv_data, R.id.iv_show, value);
    }

    /**
     * Follows the real navigation: the first row of the "全部" list must start DetailsActivity, and
     * that captured intent then builds it, so the screen reads exactly the extra the list sent.
     */
    @Test
    public void rowTapOpensDetailsWithMaskedData() throws Exception {
        full();
        ClassifyListActivity list = open("全部");
        ClassifyListActivityTest.row(list, 0).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), started.getComponent().getClassName());
        DetailsActivity d = details(started);

        assertEquals("账号详情", text(d, R.id.tv_title));
        assertEquals("alice", text(d, R.id.tv_details_account));
        // The password sits in the activity layout rather than in a row, so the decor view serves
        // as the root for the reveal helper.
        assertPressToReveal(d.getWindow().getDecorView(), R.id.tv_details_pwd, R.id.iv_details_show_pwd, "pw-alice");
        assertEquals("a.com", text(d, R.id.tv_details_web));
        LinearLayout classifies = d.findViewById(R.id.ll_details_classifies);
        assertEquals(View.VISIBLE, classifies.getVisibility());
        // The classify text is read from child 1 but the label text from child 0, so a layout
        // change that shifts these children breaks both indexes.
        assertEquals("游戏", ((TextView) classifies.getChildAt(1)).getText().toString());
        LinearLayout labels = d.findViewById(R.id.ll_details_labels);
        assertEquals("工作", ((TextView) labels.getChildAt(0)).getText().toString());

        assertPressToReveal(dataRow(d, R.id.recycler_details_mobiles), "13800000000");
        assertPressToReveal(dataRow(d, R.id.recycler_details_emails), "a@x.com");
        // Third-party and question rows show a plain name or question beside the value, and only
        // the value is masked.
        View party = dataRow(d, R.id.recycler_details_third_parties);
        assertEquals("QQ", text(party, R.id.tv_third_party));
        assertPressToReveal(party, "10001");
        View question = dataRow(d, R.id.recycler_details_security_questions);
        assertEquals("宠物？", text(question, R.id.tv_question));
        assertPressToReveal(question, "旺财");
    }

    /**
     * All four "DetailsInfo" flags are written before the activity is built, so the mobile, email,
     * third-party and answer values show unmasked with no touch.
     */
    @Test
    public void settingsSwitchesShowDataInFull() {
        full();
        app.getSharedPreferences("DetailsInfo", Context.MODE_PRIVATE).edit().putBoolean("mobile", true)
                .putBoolean("email", true).putBoolean("account", true).putBoolean("answer", true).apply();
        DetailsActivity d = detailsOfFirst();

        assertEquals("13800000000", text(dataRow(d, R.id.recycler_details_mobiles), R.id.tv_data));
        assertEquals("a@x.com", text(dataRow(d, R.id.recycler_details_emails), R.id.tv_data));
        assertEquals("10001", text(dataRow(d, R.id.recycler_details_third_parties), R.id.tv_data));
        assertEquals("旺财", text(dataRow(d, R.id.recycler_details_security_questions), R.id.tv_data));
    }

    @Test
    public void sectionsWithoutDataAreHidden() {
        // Stores one minimal account built by acc; because it has no website, labels or sub-items,
        // every section heading checked below must be GONE.
        save(acc("bob", ""));
        DetailsActivity d = detailsOfFirst();

        for (int id : new int[] {R.id.tv_details_web, R.id.tv_details_labels, R.id.tv_details_mobiles,
                R.id.tv_details_emails, R.id.tv_details_third_parties, R.id.tv_details_security_questions}) {
            assertEquals(View.GONE, d.findViewById(id).getVisibility());
        }
    }

    @Test
    public void closesWithoutAccount() {
        // Started with no "detailsData" extra, the activity has nothing to show and is already
        // finishing right after setup.
        assertTrue(Robolectric.buildActivity(DetailsActivity.class).setup().get().isFinishing());
    }
}
