/*
 * Lists incoming friend requests and lets the user accept each one. findView binds the views. init
 * attaches the adapter and observes the IM view model's friend-application LiveData, and each time
 * that data changes the whole of mApplications is replaced and the adapter is refreshed. loadData
 * only asks the same view model to fetch. Accepting a request calls the friendship manager and
 * reports the outcome as a toast. The list itself changes only through the observer.
 */
package com.seltanix.weibu.common.tencent.contact;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.base.MyBaseAppKt;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 新的朋友：别人发来的好友申请，点"同意"后互为好友。列表跟着 IM ViewModel 的好友申请变化。
 */
public class NewFriendActivity extends BaseActivity {

    /**
     * This list is shared by the observer and the adapter. It is changed only in the LiveData
     * callback, which runs on the main thread.
     */
    private final List<V2TIMFriendApplication> mApplications = new ArrayList<>();
    /**
     * An inner class, so it reads mApplications directly instead of holding its own copy.
     */
    private final ApplicationAdapter mAdapter = new ApplicationAdapter();
    private ListView mListView;

    @Override
    public int setViewId() {
        return R.layout.contact_new_friend_activity;
    }

    @Override
    public void findView() {
        mListView = findViewById(R.id.new_friend_list);
        TextView title = findViewById(R.id.tv_title);
        title.setText(R.string.new_friend);
        findViewById(R.id.ibBack).setOnClickListener(v -> finish());
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The adapter is attached before observing, so the first update already has an adapter to
        // notify.
        mListView.setAdapter(mAdapter);
        // Observing with the activity as lifecycle owner means updates stop once the activity is
        // destroyed.
        MyBaseAppKt.getImViewModel().getFriendApplicationsLiveData().observe(this, list -> {
            // Each update replaces the entire list. A null list leaves it empty rather than
            // keeping the old rows.
            mApplications.clear();
            if (list != null) {
                mApplications.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void loadData() {
        // This only starts the fetch; rows reach the screen only through the observer registered
        // in init.
        MyBaseAppKt.getImViewModel().getFriendApplications();
    }

    private void accept(V2TIMFriendApplication application) {
        // Agrees to the request and adds the requester as a friend in one call. The row stays in
        // the list until the view model publishes a new list.
        V2TIMManager.getFriendshipManager().acceptFriendApplication(application,
                V2TIMFriendApplication.V2TIM_FRIEND_ACCEPT_AGREE_AND_ADD, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
                    @Override
                    public void onSuccess(V2TIMFriendOperationResult result) {
                        // A result code of 0 counts as accepted. Any other code is shown together
                        // with its info text; for example, code 5 with info "x" toasts "5 x".
                        if (result.getResultCode() == 0) {
                            ToastUtil.toastShortMessage(getString(R.string.request_accepted));
                        } else {
                            ToastUtil.toastShortMessage(result.getResultCode() + " " + result.getResultInfo());
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // An SDK-level failure, shown as its code and description joined by a
                        // space.
                        ToastUtil.toastShortMessage(code + " " + desc);
                    }
                });
    }

    private class ApplicationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mApplications.size();
        }

        @Override
        public Object getItem(int position) {
            return mApplications.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the id, so ids are not stable when the list is replaced.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, so every field below is set again for each position to
            // keep the previous row's data from showing.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_new_friend_item, parent, false);
            V2TIMFriendApplication application = mApplications.get(position);
            ImageView avatar = view.findViewById(R.id.avatar);
            TextView name = view.findViewById(R.id.name);
            TextView description = view.findViewById(R.id.description);
            TextView agree = view.findViewById(R.id.agree);
            // A null or empty face URL falls back to the default head icon. Without the else
            // branch, a recycled row would keep another user's avatar.
            if (!TextUtils.isEmpty(application.getFaceUrl())) {
                ImageLoaderUtil.getInstance().displayFromCircleNet(parent.getContext(), application.getFaceUrl(), avatar);
            } else {
                avatar.setImageResource(R.mipmap.icon_tool_head);
            }
            // The nickname is preferred; the user ID is shown when the nickname is null or empty.
            name.setText(TextUtils.isEmpty(application.getNickname()) ? application.getUserID() : application.getNickname());
            description.setText(application.getAddWording());
            agree.setText(R.string.agree);
            // The lambda captures this position's application and is set again on every bind, so a
            // recycled row accepts the right request.
            agree.setOnClickListener(v -> accept(application));
            return view;
        }
    }
}
