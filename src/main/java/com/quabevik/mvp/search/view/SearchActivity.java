/*
 * Search screen for adding options. It lists tickers from ExTickerDao, queries the DAO again on
 * every text change in the search box, and lets each row add or remove its ticker. Dagger injects
 * the presenter in setupActivityComponent. For a logged-in user, add and remove go through the
 * presenter; otherwise the activity calls its own success callback at once. Both success callbacks
 * call ExTickerDao.changeOption for currTicker and redraw the list, so currTicker must be set
 * before either runs.
 */
package com.quabevik.mvp.search.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.bean.TickerDo;
import com.quabevik.core.AppComponent;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.db.ExTickerDao;
import com.quabevik.listener.ETtextChangeListener;
import com.quabevik.mvp.search.dagger2.DaggerSearchComponent;
import com.quabevik.mvp.search.dagger2.SearchModule;
import com.quabevik.mvp.search.presenter.ISearchPresenter;

import java.util.List;

import javax.inject.Inject;

/**
 * description: 添加自选
 */
public class SearchActivity extends BaseActivity implements ISearchView, SearchAdapter.SearchOnclickListener {

    /**
     * These three views are filled in by ButterKnife.bind through SearchActivity_ViewBinding and
     * set back to null by its unbind.
     */
    RecyclerView rvSearchList;
    EditText etSearch;
    TextView tvSearchCannel;
    @Inject
    ISearchPresenter iSearchPresenter;
    /**
     * The list currently shown by the adapter; it is replaced as a whole on each search.
     */
    private List<TickerDo> tickers;
    private SearchAdapter searchAdapter;
    /**
     * Ticker from the last add or remove click; the success callbacks read it to know which market
     * code to update.
     */
    private TickerDo currTicker;

    @Override
    protected void initData() {
        setContentView(R.layout.activity_search);
        // Must run after setContentView so the views exist, and before the view fields below are
        // used.
        ButterKnife.bind(this);
        tickers = ExTickerDao.getShowTickers();
        etSearch.addTextChangedListener(new ETtextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Each text change runs a new DAO search on the full text and hands the new list
                // to the adapter; typing "bt" and then "btc" issues two queries.
                tickers = ExTickerDao.searchTickers(String.valueOf(s));
                searchAdapter.setData(tickers);
            }
        });
        rvSearchList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        searchAdapter = new SearchAdapter(tickers);
        rvSearchList.setAdapter(searchAdapter);
        searchAdapter.setSearchOnclickListener(this);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app-wide component and a module holding this activity;
        // inject then sets iSearchPresenter.
        DaggerSearchComponent.builder()
                .appComponent(appComponent)
                .searchModule(new SearchModule(this))
                .build().inject(this);
    }

    /**
     * Wired by ButterKnife to the cancel text view; only that id is handled, and it closes the
     * screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search_cannel:
                finish();
                break;
        }
    }

    @Override
    public void addOption(TickerDo ttsl) {
        this.currTicker = ttsl;
        // Without a logged-in user nothing goes to the presenter; the change is applied locally at
        // once through addOptionalSuccess.
        if (QuabevikApplication.getLoginUser() != null) {
            iSearchPresenter.addOption(ttsl.getCoin_market_code(), ttsl.getId());
        } else {
            addOptionalSuccess();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes the screen only when request code 199 and result code 200 both come back; any
        // other pair is ignored.
        if (requestCode == 199 && resultCode == 200) {
            finish();
        }
    }

    @Override
    public void removeOption(TickerDo ttsl) {
        this.currTicker = ttsl;
        if (QuabevikApplication.getLoginUser() != null) {
            iSearchPresenter.removeOption(ttsl.getCoin_market_code());
        } else {
            cannelOptionalSuccess();
        }
    }

    @Override
    public void addOptionalSuccess() {
        // Uses the ticker saved by addOption; the whole adapter is redrawn because the changed
        // row's position is not tracked.
        ExTickerDao.changeOption(currTicker.getCoin_market_code());
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void cannelOptionalSuccess() {
        // Makes the same DAO call as addOptionalSuccess; the add and cancel paths differ only in
        // which presenter method runs first.
        ExTickerDao.changeOption(currTicker.getCoin_market_code());
        searchAdapter.notifyDataSetChanged();
    }
}
