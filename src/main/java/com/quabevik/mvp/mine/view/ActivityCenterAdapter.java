/*
 * Shows activity-center entries as rounded images and, on a tap, opens either the native candy
 * screen or a web page. Web links get login and language query parameters appended.
 * getItemViewType returns the position, and onCreateViewHolder passes that view type to the holder
 * as its position. onClick then uses that stored index to read the matching entry from the shared
 * list. Because the index is fixed per holder, the list must not be reordered or shrunk while
 * holders exist.
 */
package com.quabevik.mvp.mine.view;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quabevik.R;
import com.quabevik.bean.UserDO;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.core.GlideApp;
import com.quabevik.mvp.activity.view.CandyActivity;
import com.quabevik.mvp.mine.bean.ActivityCenterVO;
import com.quabevik.mvp.web.WebActivity;
import com.quabevik.utils.CornerTransform;
import com.quabevik.utils.SharedPreferencesUtil;
import com.quabevik.utils.Utils;

import java.util.List;

class ActivityCenterAdapter extends RecyclerView.Adapter<ActivityCenterAdapter.ActivityCenterAdapterViewHolder> {
    private final List<ActivityCenterVO.DataBean> data;


    public ActivityCenterAdapter(List<ActivityCenterVO.DataBean> data) {
        this.data = data;
    }



    @Override
    public ActivityCenterAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity_center, parent, false);
        // The viewType argument equals the adapter position, because getItemViewType returns it
        // unchanged.
        return new ActivityCenterAdapterViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(ActivityCenterAdapterViewHolder holder, final int position) {
        // The same drawable is shown while the image loads and when loading fails.
        GlideApp.with(holder.ivActivityCenter.getContext())
                .load(data.get(position).getPicture_url())
                .placeholder(R.drawable.home_banner_none)
                .error(R.drawable.home_banner_none)
                .transform(new CornerTransform(holder.ivActivityCenter.getContext(), 15.0F, false, false, false, false))
                .into(holder.ivActivityCenter);
    }

    @Override
    public int getItemCount() {
        return Utils.checkList(data);
    }


    class ActivityCenterAdapterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_activity_center)
        ImageView ivActivityCenter;
        /**
         * Set once at creation from the view type; it is never updated on rebind.
         */
        private final int position;
        public ActivityCenterAdapterViewHolder(View view, int position) {
            super(view);
            ButterKnife.bind(this, view);
            this.position = position;
        }


        @OnClick({R.id.iv_activity_center})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_activity_center:
                    Intent intent;
                    // For native entries: an empty activity name opens the link in WebActivity, or
                    // does nothing if the link is empty. The name "candy" opens CandyActivity, and
                    // any other name falls back to the same link check.
                    if (data.get(position).getIs_native()==1){
                            if (TextUtils.isEmpty(data.get(position).getActivity_name())){
                                if (TextUtils.isEmpty(data.get(position).getLink())){
                                    return;
                                }else {
                                    intent = new Intent(view.getContext(), WebActivity.class);
                                    intent.putExtra("link_url", data.get(position).getLink()+getParam());
                                }
                        } else{
                            switch (data.get(position).getActivity_name()){
                                case "candy":
                                    intent = new Intent(view.getContext(), CandyActivity.class);
                                    break;
                                default:
                                    if (TextUtils.isEmpty(data.get(position).getLink())){
                                        return;
                                    }else {
                                        intent = new Intent(view.getContext(), WebActivity.class);
                                        intent.putExtra("link_url", data.get(position).getLink()+getParam());
                                    }
                                    break;
                            }
                        }
                        // Reached only after one of the branches has assigned an intent; the
                        // empty-link cases return earlier.
                        view.getContext().startActivity(intent);
                    }else {
                        // Non-native entries always open WebActivity with the link and the
                        // parameters appended, without checking whether the link is empty.
                        intent = new Intent(view.getContext(), WebActivity.class);
                        intent.putExtra("link_url", data.get(position).getLink()+getParam());
                        view.getContext().startActivity(intent);

                    }
                    break;
                    default:
                        break;
            }
        }

    }
    // Each position gets its own view type so the holder can keep its position
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    /**
     * Builds the query string from the login user and the stored language choice. For example, uid
     * 7, username a, token t and language position 0 give
     * "?lan=zh&mobile_uid=7&mobile_username=a&mobile_token=t". If reading the user throws (for
     * example, when there is no logged-in user), param stays empty and the result is "?lan=zh&" or
     * "?".
     */
    private String getParam() {
        UserDO userDO = QuabevikApplication.getLoginUser();
        String param = "";
        try {
            param = "mobile_uid=" + userDO.getUid() + "&" + "mobile_username=" + userDO.getUsername() + "&mobile_token=" + userDO.getToken();
        } catch (Exception e) {
        }
        // Only language position 0, which is also the default, adds lan=zh; any other value adds
        // no language parameter.
        int position = SharedPreferencesUtil.getInteger("languge_position", 0);
        if (position==0){
            param = "?lan=zh" + "&" + param;
        }else {
            param =  "?"  + param;
        }
        return param ;
    }
}
