package com.quabevik.mvp.mine.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.core.AppComponent;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.mvp.hometab.view.HomeTabActivity;
import com.quabevik.mvp.mine.bean.PhoneCountryNumVO;
import com.quabevik.utils.SharedPreferencesUtil;
import com.quabevik.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A list to pick from, by extra "type":
 * TYPE_LANGUAGE: stores "languge_position" (0 zh-CN, 1 en, 2 zh-TW, 3 ja) and
 * "languge_abbreviation" (the "lan" header) and restarts the screens in the new language;
 * TYPE_VALUATION: stores "PALTFORM_VALUAT" (the fiat of the rate keys) and ends with result 200;
 * TYPE_COUNTRY: the countries of extra "countrylsit"; the pick comes back with result 200 as extra
 * "country".
 */
public class SysSetLanguageValuationActivity extends BaseActivity {

    /**
     * These values are passed as extra "type". A missing extra means TYPE_LANGUAGE.
     */
    public static final int TYPE_LANGUAGE = 0;
    public static final int TYPE_VALUATION = 1;
    public static final int TYPE_COUNTRY = 2;

    /** Indexed by languge_position. */
    private static final int[] LANGUAGE_NAMES = {R.string.jian_ti_zhong_wen, R.string.ying_wen, R.string.fan_ti_zhong_wen, R.string.ri_wen};
    /**
     * Index-aligned with LANGUAGE_NAMES and languge_position. For example, position 2 gives
     * fan_ti_zhong_wen, "tw" and Locale.TAIWAN. Reorder all three arrays together.
     */
    private static final String[] LANGUAGE_ABBREVIATIONS = {"zh", "en", "tw", "ja"};
    private static final Locale[] LANGUAGE_LOCALES = {Locale.CHINA, Locale.ENGLISH, Locale.TAIWAN, Locale.JAPAN};
    /** The fiat currencies of the rate table. */
    private static final String[] VALUATIONS = {"USD", "CNY", "TWD", "JPY"};

    RecyclerView rvSysSetLanaguageValuationList;
    TextView tvToolbarTitle;

    private int type;
    private ArrayList<PhoneCountryNumVO.DataBean> countryList;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Nothing to inject: the choices are local.
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initData() {
        setContentView(R.layout.activity_sys_set_language_valuation);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", TYPE_LANGUAGE);
        List<String> names = new ArrayList<>();
        int selected = -1;
        switch (type) {
            case TYPE_COUNTRY:
                tvToolbarTitle.setText(Utils.getResourceString(R.string.xuan_ze_guo_jia));
                // A missing list becomes empty, so the screen shows no rows.
                countryList = (ArrayList<PhoneCountryNumVO.DataBean>) getIntent().getSerializableExtra("countrylsit");
                if (countryList == null) {
                    countryList = new ArrayList<>();
                }
                for (PhoneCountryNumVO.DataBean bean : countryList) {
                    // Each row reads as the English name and the area code, e.g. area code 44
                    // gives "... (+44)".
                    names.add(bean.getName_en() + " (+" + bean.getArea_code() + ")");
                }
                break;
            case TYPE_VALUATION:
                tvToolbarTitle.setText(Utils.getResourceString(R.string.ji_jia_fang_shi));
                String valuat = SharedPreferencesUtil.getString("PALTFORM_VALUAT", "USD");
                for (int i = 0; i < VALUATIONS.length; i++) {
                    names.add(VALUATIONS[i]);
                    // Matched ignoring case. A stored value not in the list leaves selected at -1,
                    // so no row is marked.
                    if (VALUATIONS[i].equalsIgnoreCase(valuat)) {
                        selected = i;
                    }
                }
                break;
            default:
                // An unknown type is treated as language so that choose takes the same branch.
                type = TYPE_LANGUAGE;
                tvToolbarTitle.setText(Utils.getResourceString(R.string.yu_yan));
                for (int name : LANGUAGE_NAMES) {
                    names.add(Utils.getResourceString(name));
                }
                // getCurrLanguage is used as a row index here and compared to the picked position
                // in choose.
                selected = QuabevikApplication.getCurrLanguage();
                break;
        }
        rvSysSetLanaguageValuationList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvSysSetLanaguageValuationList.setAdapter(new SysSetLanguageValuationAdapter(names, selected, this::choose));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
        }
    }

    private void choose(int position) {
        switch (type) {
            case TYPE_COUNTRY:
                Intent intent = new Intent();
                intent.putExtra("country", countryList.get(position));
                // The pick is returned under result code 200, not RESULT_OK.
                setResult(200, intent);
                finish();
                break;
            case TYPE_VALUATION:
                SharedPreferencesUtil.putString("PALTFORM_VALUAT", VALUATIONS[position]);
                setResult(200);
                finish();
                break;
            default:
                // Picking the current language only closes the screen, with no restart.
                if (position == QuabevikApplication.getCurrLanguage()) {
                    finish();
                    return;
                }
                // Stored before applyLanguage so the screens it recreates read the new choice.
                SharedPreferencesUtil.putInteger("languge_position", position);
                SharedPreferencesUtil.putString("languge_abbreviation", LANGUAGE_ABBREVIATIONS[position]);
                applyLanguage(LANGUAGE_LOCALES[position]);
                break;
        }
    }

    /**
     * The application's resources (Utils.getResourceString reads them) get the locale now, as
     * QuabevikApplication.initLanguage gives it at start; every screen is then made anew, and
     * BaseActivity.attachBaseContext gives each the locale.
     */
    private void applyLanguage(Locale locale) {
        Resources resources = getApplicationContext().getResources();
        Configuration configuration = resources.getConfiguration();
        // The application's resources get the locale now, because the running process keeps them
        // past the restart below.
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        // Every open screen is finished and home is started as a fresh task, so no screen keeps
        // the old language.
        QuabevikApplication.activityFinish();
        Intent intent = new Intent(this, HomeTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    interface OnChooseListener {
        void onChoose(int position);
    }

    /**
     * One row per choice; the current one is marked.
     */
    static class SysSetLanguageValuationAdapter extends RecyclerView.Adapter<SysSetLanguageValuationAdapter.ViewHolder> {
        private final List<String> names;
        private final int selected;
        private final OnChooseListener listener;

        SysSetLanguageValuationAdapter(List<String> names, int selected, OnChooseListener listener) {
            this.names = names;
            this.selected = selected;
            this.listener = listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sys_set_language_valuation, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.tvName.setText(names.get(position));
            // With selected -1 no row is marked.
            boolean isSelected = position == selected;
            holder.tvName.setTextColor(Utils.getResourceColor(holder.itemView.getContext(), isSelected ? R.color.f398155 : R.color.b999999_e6ffffff));
            // INVISIBLE rather than GONE keeps every row the same width.
            holder.tvSelected.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
            // The position is read at click time, so it stays right if rows moved after binding.
            holder.itemView.setOnClickListener(v -> listener.onChoose(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return names.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final TextView tvName;
            final TextView tvSelected;

            ViewHolder(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tv_sys_set_item_name);
                tvSelected = itemView.findViewById(R.id.tv_sys_set_item_selected);
            }
        }
    }
}
