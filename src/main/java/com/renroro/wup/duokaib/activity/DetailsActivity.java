/*
 * Shows one account received as the detailsData parcelable, and finishes at once if it is absent.
 * The password field holds fixed placeholder text and shows the real password only while a finger
 * is down or moving on the show icon. Each optional section (web, classifications, labels,
 * mobiles, emails, third parties, security questions) is shown when the account has data for it
 * and hidden otherwise. The four list sections each take a show-all flag derived from a key in the
 * DetailsInfo preferences.
 */
package com.renroro.wup.duokaib.activity;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renroro.wup.duokaib.R;
import com.renroro.wup.duokaib.entity.Account;

import common.util.CommonUtils;

import account.ui.adapter.DataAdapter;
import account.ui.adapter.SecurityQuestionAdapter;
import account.ui.adapter.ThirdPartyDataAdapter;
import app.ui.base.BaseActivity;

import java.util.HashMap;

public final class DetailsActivity extends BaseActivity {
    public HashMap<Integer, View> viewCache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_details;
    }

    @Override
    public void initView() {
        setToolbarTitle(R.string.details_title);

        // Without an account nothing can be filled in, so the activity closes and returns before
        // any view is touched.
        Account mAccountData = getIntent().getParcelableExtra("detailsData");
        if (mAccountData == null) {
            finish();
            return;
        }

        ((TextView) findCachedView(R.id.tv_details_account)).setText(mAccountData.getAccount());
        ((TextView) findCachedView(R.id.tv_details_pwd)).setText("\u2022\u2022\u2022\u2022\u2022\u2022");
        // Returning true consumes every event, so the icon receives the whole gesture; any action
        // other than DOWN or MOVE, such as UP or CANCEL, puts the placeholder back.
        findCachedView(R.id.iv_details_show_pwd).setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN
                    || event.getAction() == MotionEvent.ACTION_MOVE) {
                ((TextView) findCachedView(R.id.tv_details_pwd)).setText(mAccountData.getPassword());
            } else {
                ((TextView) findCachedView(R.id.tv_details_pwd)).setText("\u2022\u2022\u2022\u2022\u2022\u2022");
            }
            return true;
        });
        // An empty or null web address hides both the web text and its divider view.
        if (TextUtils.isEmpty(mAccountData.getWeb())) {
            findCachedView(R.id.tv_details_web).setVisibility(View.GONE);
            findCachedView(R.id.v_details_web).setVisibility(View.GONE);
        } else {
            ((TextView) findCachedView(R.id.tv_details_web)).setText(mAccountData.getWeb());
        }
        // The section is shown when getToClassifies is non-empty, while the flow items themselves
        // are built from getClassifies.
        if (mAccountData.getToClassifies().size() > 0) {
            LinearLayout classifiesLayout = (LinearLayout) findCachedView(R.id.ll_details_classifies);
            classifiesLayout.setVisibility(View.VISIBLE);
            CommonUtils.showFlowItems(classifiesLayout, this, mAccountData.getClassifies(), null);
        }
        // Labels use the same flow layout; when there are none, the title and divider are hidden
        // instead.
        if (!mAccountData.getLabels().isEmpty()) {
            LinearLayout labelsLayout = (LinearLayout) findCachedView(R.id.ll_details_labels);
            labelsLayout.setVisibility(View.VISIBLE);
            CommonUtils.showFlowItems(labelsLayout, this, mAccountData.getLabels(), null);
        } else {
            findCachedView(R.id.tv_details_labels).setVisibility(View.GONE);
            findCachedView(R.id.v_details_labels).setVisibility(View.GONE);
        }

        // Each list section follows one pattern: show the RecyclerView, give it a vertical manager
        // and an adapter with the flag, and turn off nested scrolling so the list moves with the
        // page.
        if (!mAccountData.getMobiles().isEmpty()) {
            RecyclerView recyclerMobiles = (RecyclerView) findCachedView(R.id.recycler_details_mobiles);
            recyclerMobiles.setVisibility(View.VISIBLE);
            recyclerMobiles.setLayoutManager(new LinearLayoutManager(this));
            // A stored true for key mobile shows the full data; with no stored value it is masked.
            boolean showAllData = !getSharedPreferences("DetailsInfo", MODE_PRIVATE)
                    .getBoolean("mobile", false);
            recyclerMobiles.setAdapter(new DataAdapter<>(mAccountData.getMobiles(), showAllData));
            recyclerMobiles.setNestedScrollingEnabled(false);
        } else {
            findCachedView(R.id.tv_details_mobiles).setVisibility(View.GONE);
            findCachedView(R.id.v_details_mobiles).setVisibility(View.GONE);
        }

        if (!mAccountData.getEmails().isEmpty()) {
            RecyclerView recyclerEmails = (RecyclerView) findCachedView(R.id.recycler_details_emails);
            recyclerEmails.setVisibility(View.VISIBLE);
            recyclerEmails.setLayoutManager(new LinearLayoutManager(this));
            // showAllData is true unless the preference key email holds true; a missing key
            // defaults to false, which gives true.
            boolean showAllData = !getSharedPreferences("DetailsInfo", MODE_PRIVATE)
                    .getBoolean("email", false);
            recyclerEmails.setAdapter(new DataAdapter<>(mAccountData.getEmails(), showAllData));
            recyclerEmails.setNestedScrollingEnabled(false);
        } else {
            findCachedView(R.id.tv_details_emails).setVisibility(View.GONE);
            findCachedView(R.id.v_details_emails).setVisibility(View.GONE);
        }

        if (!mAccountData.getThirdParties().isEmpty()) {
            RecyclerView recyclerThirdParties = (RecyclerView) findCachedView(R.id.recycler_details_third_parties);
            recyclerThirdParties.setVisibility(View.VISIBLE);
            recyclerThirdParties.setLayoutManager(new LinearLayoutManager(this));
            // Third parties read the key account, with the same negation.
            boolean showAllData = !getSharedPreferences("DetailsInfo", MODE_PRIVATE)
                    .getBoolean("account", false);
            ThirdPartyDataAdapter thirdPartyAdapter = new ThirdPartyDataAdapter(mAccountData.getThirdParties(), showAllData);
            recyclerThirdParties.setAdapter(thirdPartyAdapter);
            recyclerThirdParties.setNestedScrollingEnabled(false);
        } else {
            findCachedView(R.id.tv_details_third_parties).setVisibility(View.GONE);
            findCachedView(R.id.v_details_third_parties).setVisibility(View.GONE);
        }

        if (!mAccountData.getQuestions().isEmpty()) {
            RecyclerView recyclerQuestions = (RecyclerView) findCachedView(R.id.recycler_details_security_questions);
            recyclerQuestions.setVisibility(View.VISIBLE);
            recyclerQuestions.setLayoutManager(new LinearLayoutManager(this));
            // Security questions read the key answer, again negated.
            boolean showAllData = !getSharedPreferences("DetailsInfo", MODE_PRIVATE)
                    .getBoolean("answer", false);
            SecurityQuestionAdapter questionAdapter = new SecurityQuestionAdapter(mAccountData.getQuestions(), showAllData);
            recyclerQuestions.setAdapter(questionAdapter);
            recyclerQuestions.setNestedScrollingEnabled(false);
        } else {
            // When there are no questions only the title is hidden; no divider view is touched in
            // this branch.
            findCachedView(R.id.tv_details_security_questions).setVisibility(View.GONE);
        }
    }

    // Looks each view up once and keeps it by id.
    public View findCachedView(int id) {
        // Same lazy, id-keyed cache as the list screen; the map is created on first use and a null
        // lookup result is retried on the next call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
