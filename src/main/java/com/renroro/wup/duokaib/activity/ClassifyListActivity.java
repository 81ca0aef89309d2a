/*
 * Shows a list of stored accounts for one classification, sorted by the spinner choice and
 * narrowed by the search box text. Loading runs on a thread-pool executor. filterAccounts queries
 * accountDao with the classify and sortPosition fields and filters the results in memory. It then
 * posts them to handler on the main looper, which refreshes the adapter, the empty and loading
 * views and the count. Sort changes, search taps and a successful return for request 1008 all go
 * through this one reload path, while a tap opens DetailsActivity and a long press opens an action
 * dialog.
 */
package com.renroro.wup.duokaib.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renroro.wup.duokaib.R;
import com.renroro.wup.duokaib.entity.Account;
import com.renroro.wup.duokaib.entity.Email;
import com.renroro.wup.duokaib.entity.Label;
import com.renroro.wup.duokaib.entity.Mobile;
import com.renroro.wup.duokaib.entity.SecurityQuestion;
import com.renroro.wup.duokaib.entity.ThirdParty;

import app.ui.base.BaseActivity;
import account.ui.adapter.AccountAdapter;
import app.password.db.AccountDao;
import app.ui.flow.AccountActionListener;
import account.ui.listener.OnItemClickListener;
import account.ui.listener.OnItemLongClickListener;
import app.password.vault.core.thread.PriorityRunnable;
import app.password.vault.core.thread.TaskPriority;
import app.password.vault.core.thread.ThreadPoolFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Acts as the adapter's click and long-click listener, so row events come back to onItemClick and
 * onItemLongClick.
 */
public final class ClassifyListActivity extends BaseActivity implements OnItemClickListener<Account>, OnItemLongClickListener<Account> {
	public static final int DEFAULT_POSITION = 0;
    public ExecutorService executor;
    public Handler handler;
    public AccountDao accountDao;
    public AccountAdapter adapter;
    /**
     * Classification passed to searchAccounts; initView sets it to an empty string when no extra
     * is given or when the extra equals the fixed literal it checks.
     */
    public String classify;
    /**
     * Spinner position last applied, passed to searchAccounts as the sort choice; it starts at 0.
     */
    public int sortPosition;
    /**
     * Created lazily by findCachedView on first use.
     */
    public HashMap<Integer, View> viewCache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_classify_list;
    }

    @Override
    public void initView() {
        classify = getIntent().getStringExtra("data");
        // A missing extra is first replaced by the fixed literal, and then, like an extra equal to
        // that literal, turned into an empty string, so both cases query with classify "".
        if (classify == null) {
            classify = "\u5168\u90e8";
        }
        if ("\u5168\u90e8".equals(classify)) {
            classify = "";
        }
        // Background work runs on this executor; handler is bound to the main looper so results
        // can update views.
        executor = new ThreadPoolFactory(false);
        handler = new Handler(getMainLooper());

        accountDao = new AccountDao(this);
        adapter = new AccountAdapter(this);
        // The adapter calls back into this activity for taps and long presses.
        adapter.clickListener = this;
        adapter.longClickListener = this;

        RecyclerView recyclerMain = (RecyclerView) findCachedView(R.id.recycler_main);
        recyclerMain.setLayoutManager(new LinearLayoutManager(this));
        recyclerMain.setAdapter(adapter);

        // First load, without the loading overlay; it must come after the DAO and adapter are set
        // up because filterAccounts uses both.
        reloadAccounts(false);

        ((Spinner) findCachedView(R.id.spinner_sort)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                hideKeyboard();
                // Skips a reload when the reported position is already applied, such as a first
                // report of 0 that matches the default sortPosition of 0.
                if (sortPosition == position) {
                    return;
                }
                sortPosition = position;
                reloadAccounts(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
        // The search icon shows the search loading text and filters on the current text of the
        // search box.
        findCachedView(R.id.iv_main_search).setOnClickListener(v -> {
            hideKeyboard();
            findCachedView(R.id.tv_empty).setVisibility(View.GONE);
            findCachedView(R.id.fl_loading).setVisibility(View.VISIBLE);
            ((TextView) findCachedView(R.id.tv_loading)).setText(R.string.loading_search);
            filterAccounts(((EditText) findCachedView(R.id.et_search_key)).getText().toString());
        });
        initLayout();
    }

    // Looks each view up once and keeps it by id.
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null from findViewById is stored too, but get then returns null again, so the lookup
        // is simply repeated next time.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * With needLoading true, the empty view is hidden and the loading overlay shows the sort text;
     * with false, the reload is silent. The current search text stays applied in both cases.
     */
    public final void reloadAccounts(boolean needLoading) {
        if (needLoading) {
            findCachedView(R.id.tv_empty).setVisibility(View.GONE);
            findCachedView(R.id.fl_loading).setVisibility(View.VISIBLE);
            ((TextView) findCachedView(R.id.tv_loading)).setText(R.string.loading_sort);
        }
        filterAccounts(((EditText) findCachedView(R.id.et_search_key)).getText().toString());
    }

    public final void filterAccounts(final String filter) {
        // Query and filtering run off the main thread as a HIGH priority task, and only the posted
        // block touches views; classify and sortPosition are read when the task runs, not when it
        // is queued.
        final Runnable r = new PriorityRunnable(TaskPriority.HIGH, () -> {
            try {
                // Pauses the worker for one second before querying; an interrupt is only printed
                // and the query still runs.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            List<Account> accounts = accountDao.searchAccounts(classify, sortPosition);
            List<Account> result = new ArrayList<>();
            // An empty or null filter keeps every account from the query, in query order.
            if (TextUtils.isEmpty(filter)) {
                result.addAll(accounts);
            } else {
                for (Account account : accounts) {
                    // A match on the account name adds the account and skips the other checks.
                    // Otherwise labels, mobiles, emails, third-party entries and question or
                    // answer text are each checked. The contains check keeps each account to one
                    // entry, so an account with labels ab1 and ab2 under filter ab is added once.
                    // Matching is a case-sensitive substring test.
                    if (account.getAccount().contains(filter)) {
                        result.add(account);
                        continue;
                    }
                    for (Label label : account.getLabels()) {
                        if (label.getLabel().contains(filter)
                                && !result.contains(account)) {
                            result.add(account);
                        }
                    }
                    for (Mobile mobile : account.getMobiles()) {
                        if (mobile.getMobile().contains(filter)
                                && !result.contains(account)) {
                            result.add(account);
                        }
                    }
                    for (Email email : account.getEmails()) {
                        if (email.getEmail().contains(filter)
                                && !result.contains(account)) {
                            result.add(account);
                        }
                    }
                    for (ThirdParty thirdParty : account.getThirdParties()) {
                        if ((thirdParty.getThirdParty().contains(filter)
                                || thirdParty.getAccount().contains(filter))
                                && !result.contains(account)) {
                            result.add(account);
                        }
                    }
                    for (SecurityQuestion question : account.getQuestions()) {
                        if ((question.getQuestion().contains(filter)
                                || question.getAnswer().contains(filter))
                                && !result.contains(account)) {
                            result.add(account);
                        }
                    }
                }
            }

            // On the main thread, tv_empty is shown only when nothing matched and the loading
            // overlay is hidden. The adapter's list is then replaced and the count text is taken
            // from getItemCount.
            handler.post(() -> {
                if (!result.isEmpty()) {
                    findCachedView(R.id.tv_empty).setVisibility(View.GONE);
                } else {
                    findCachedView(R.id.tv_empty).setVisibility(View.VISIBLE);
                }
                findCachedView(R.id.fl_loading).setVisibility(View.GONE);

                adapter.accounts.clear();
                if (!result.isEmpty()) {
                    adapter.accounts.addAll(result);
                }
                adapter.notifyDataSetChanged();
                ((TextView) findCachedView(R.id.tv_count)).setText(String.valueOf(adapter.getItemCount()));
            });
        });
        executor.execute(r);
    }

    @Override
    public void onItemClick(Account account) {
        // go to details account
        Bundle bundle = new Bundle();
        // DetailsActivity reads the account back under this same detailsData key.
        bundle.putParcelable("detailsData", account);
        startActivity(DetailsActivity.class, bundle);
    }

    @Override
    public void onItemLongClick(int position, Account account) {
        // The index chosen from the account_actions array goes to AccountActionListener, which
        // holds this activity and the pressed account.
        AccountActionListener actions = new AccountActionListener(this, account);
        new AlertDialog.Builder(this)
                .setTitle(R.string.account_action_title)
                .setItems(R.array.account_actions, actions)
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1008 with RESULT_OK reloads, without the loading overlay; any other
        // result is ignored.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 1008:
                reloadAccounts(false);
                break;
        }
    }
}
