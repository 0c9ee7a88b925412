package com.galriria.life.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.adapter.NotificationAdapter;
import com.galriria.life.apipresenter.NotificationPresenter;
import com.galriria.life.databinding.FragmentNotificationBinding;
import com.galriria.life.extra.CustomNotificationAlertDialog;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.interfaces.INotificationView;
import com.galriria.life.interfaces.OnItemClick;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.NotificationDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.storage.StorageUtil;
import com.galriria.life.utils.Utility;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Lists notifications. Tapping one shows it in a dialog and marks it read on the server. On
 * success its row is removed and the stored unread count drops by one.
 */
public class NotificationFragment extends Fragment implements INotificationView, OnItemClick {

    Context context;
    Activity activity;
    public FragmentNotificationBinding binding;
    NotificationAdapter adapter;
    StorageUtil storageUtil;
    NotificationPresenter presenter;
    /**
     * Set from the server count in the profile response, then decremented locally as items are
     * read.
     */
    int notificationCount = 0;

    /**
     * Holds the last tapped row. onNotificationReadSuccess removes that position, whichever tap
     * the response belongs to.
     */
    int selectedPosition;
    List<NotificationDataModel.NotificationData> notificationList;

    public static NotificationFragment newInstance() {
        NotificationFragment fragment = new NotificationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_notification, container, false));

        context = getActivity();
        activity = getActivity();
        storageUtil = StorageUtil.getInstance(context);
        presenter = new NotificationPresenter();
        presenter.setView(this);
        // Setup
        setListener();

        // Shows the cached full name straight away. The profile response later replaces it with
        // the first-word greeting.
        setData();

        userProfile();

        getNotificationData();

        return binding.getRoot();
    }

    void setData() {
        String userName = storageUtil.getString("USER_NAME");
        if (!userName.isEmpty()) binding.includeLayout.tvTabUserName.setText("Hi, " + userName);
    }

    void setListener() {
        binding.includeLayout.ivMenu.setOnClickListener(v -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });
    }

    public void getNotificationData() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getNotificationData(activity, Utility.getHeader(activity), true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    private void userProfile() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    private void setNotificationRead(int notificationId) {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("notiId", String.valueOf(notificationId))
                    .build();
            presenter.setNotificationRead(activity, Utility.getHeader(activity), requestBody, false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    void setAdapter() {
        // This fragment is passed to the constructor and also set as the click listener.
        adapter = new NotificationAdapter(notificationList, this);
        adapter.setOnItemClickListener(this);
        binding.rvNotification.setVisibility(View.VISIBLE);
        binding.rvNotification.setItemAnimator(new DefaultItemAnimator());
        binding.rvNotification.setNestedScrollingEnabled(false);
        binding.rvNotification.setAdapter(adapter);
    }

    void removeItem() {
        // The guard keeps the count from going below zero.
        if (notificationCount > 0) {
            notificationCount -= 1;
            String notifications = String.valueOf(notificationCount);
            // Saved as text under the same key the profile response writes.
            storageUtil.saveString("APP_NOTIFICATION_COUNT", notifications);
            binding.includeLayout.notificationCount.setText(notifications);
        }
    }

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {
            // The server count replaces any locally decremented value.
            notificationCount = body.getNotCount();
            String notifications = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(notifications);
            storageUtil.saveString("APP_NOTIFICATION_COUNT", notifications);

            if (body.getUser() != null) {
                if (body.getUser().getName() != null) {
                    // Only the first whitespace-separated word is used, e.g. "A B" gives "Hi, A
                    // !".
                    String[] words = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + words[0] + " !");
                }
                if (body.getUser().getWallet_balance() != null) {
                    binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
                }
            }

            if(body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()){
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            }else {
                binding.includeLayout.tvAepsAmount.setText("₹ 0");
            }
        }
    }

    @Override
    public void onNotificationSuccess(NotificationDataModel body) {
        if (body != null) {
            if (body.getStatus()) {
                // A false status or null data leaves the current list and empty-state view
                // unchanged.
                if (body.getData() != null) {
                    notificationList = body.getData();
                    setNotificationData();
                }
            }
        }
    }

    void setNotificationData() {
        // A null or empty list shows the empty-state view and builds no adapter.
        if (notificationList != null && !notificationList.isEmpty()) {
            binding.rlNoNotification.setVisibility(View.GONE);
            setAdapter();
        } else {
            binding.rlNoNotification.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNotificationReadSuccess(BaseResponse body) {
        if (body != null) {
            if (body.isStatus()) {
                // The row is removed only after the server confirms the read.
                adapter.removeData(selectedPosition);
                removeItem();
            }
        }
    }


    @Override
    public void onClick(int position) {
        selectedPosition = position;
        // The dialog opens first, and the read request is sent at once regardless of what the user
        // does in it.
        new CustomNotificationAlertDialog(context, notificationList.get(selectedPosition));
        setNotificationRead(notificationList.get(selectedPosition).getId());
    }

}
