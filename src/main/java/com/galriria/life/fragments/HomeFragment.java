/*
 * Builds the home dashboard: it asks HomeFragmentPresenter for the profile, service list, news and
 * banners, and the presenter's results come back through the IHomeFragmentView callbacks, which
 * fill the header, marquee and banner pager. Three fixed grids (all-services, recharge and other
 * services) send taps to other fragments, gated by Utility.isServiceInList and by the KYC status
 * kept in StorageUtil. On the first open, a progress dialog is followed by a timed chain of
 * GuideView tooltips and then a one-time banner popup. One main-looper Handler and several
 * StorageUtil boolean flags hold this flow together, and onDestroyView clears the handler, the
 * timer and the banner thread.
 */
package com.galriria.life.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.adapter.AllServicesAdapter;
import com.galriria.life.adapter.BannerAdapter;
import com.galriria.life.adapter.RechargeServicesAdapter;
import com.galriria.life.apipresenter.HomeFragmentPresenter;
import com.galriria.life.constant.AppConstants;
import com.galriria.life.databinding.FragmentHomeBinding;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomBannerAlertDialog;
import com.galriria.life.extra.GridSpacingItemDecoration;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.aeps2.Aeps2RegisterFragment;
import com.galriria.life.fragments.bbps2.BBPS2OperatorFragment;
import com.galriria.life.fragments.dmt_recharge_2.DmtOptionFragment;
import com.galriria.life.fragments.dth_recharge.DthRechargeFragment;
import com.galriria.life.fragments.mobile_recharge.MobileRechargeFragment;
import com.galriria.life.fragments.nsdl_agent.NsdlRegistrationFragment;
import com.galriria.life.fragments.payout2.Payout2OptionFragment;
import com.galriria.life.fragments.product.ProductServiceFragment;
import com.galriria.life.interfaces.IHomeFragmentView;
import com.galriria.life.models.ActiveServiceModel;
import com.galriria.life.models.BBPS2ServiceOperatorDataModel;
import com.galriria.life.models.BBPSServiceListDataModel;
import com.galriria.life.models.BBPSServiceOperatorDataModel;
import com.galriria.life.models.BannerDataModel;
import com.galriria.life.models.ItemModel;
import com.galriria.life.models.NewsDataModel;
import com.galriria.life.models.OtherServiceDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.storage.StorageUtil;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;

/**
 * Registers itself with the presenter in onCreateView, so every callback below writes to the
 * current binding; all view changes run on the main thread, including those from the banner
 * thread, which hands its results back through runOnUiThread.
 */
public class HomeFragment extends Fragment implements IHomeFragmentView {

    /**
     * Replaced on every onCreateView, so code that runs later (timer ticks, posted runnables) must
     * be stopped in onDestroyView before it can reach an old binding.
     */
    public FragmentHomeBinding binding;
    Context context;
    Activity activity;

    HomeFragmentPresenter presenter;
    StorageUtil storageUtil;

    private BottomNavigationView bottomNavigationView;

    /**
     * The timer and isTimerRunning together let startAutoSlide schedule at most one slide task;
     * onDestroyView resets both so the next view can start a new one.
     */
    private Timer timer;
    private int currentPage = 0;
    /**
     * Shared by the first-open delay, the whole showcase chain and the slider ticks;
     * removeCallbacksAndMessages(null) in onDestroyView drops all of them at once.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean isTimerRunning = false;
    /**
     * Milliseconds before the first tooltip and between tooltips, so the seven-step chain takes
     * about 7 × 2000 ms after the start delay.
     */
    int showcaseDelayTime = 2000;

    /**
     * Final and reused: each banner response clears and refills it on the UI thread, and the pager
     * adapter is built from this same list.
     */
    final List<String> bannerList = new ArrayList<>();
    BannerAdapter bannerPagerAdapter;
    Thread bannerThread;

    /**
     * Set by getScreenWidth and read by the three grid setups, so getScreenWidth has to run first
     * in onCreateView.
     */
    int spacingInPx = 0;

    /**
     * The builder is shared across showcase steps; the wallet step and the ones after it reuse the
     * builder left by the step before them rather than creating a new one.
     */
    private GuideView.Builder guideBuilder;
    private GuideView guideView;
    private Runnable runnable;

    /**
     * Stays null until onNewsSuccess sees image items, and startImageSlider does nothing while it
     * is null.
     */
    List<String> bannerImageItemList;

    /**
     * Read only by navigateToScreen, which does nothing while this is null.
     */
    BBPSServiceListDataModel.BBPSServiceDataList selectedBBPSService;

    /**
     * Attaches an empty argument bundle; the fragment reads no arguments.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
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
        // Inflated with attachToRoot false because the fragment manager adds the returned root
        // itself.
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_home, container, false));
        context = requireContext();
        activity = requireActivity();
        storageUtil = StorageUtil.getInstance(context);
        presenter = new HomeFragmentPresenter();
        // Must come before the requests below, since those callbacks reach this fragment through
        // the view set here.
        presenter.setView(this);

        // The bottom bar belongs to the host activity, not to this layout, and serves only as the
        // target of the last showcase step.
        bottomNavigationView = requireActivity().findViewById(R.id.bottomNavigationView);

        // Computes spacingInPx before the grids below add their item decorations.
        getScreenWidth();
        userProfile();
        getServicesList();
        getNewsData();
        setAllServiceViewData();
        getBannerList();
        setListener();
        setMobileRechargeData();
        setOtherServiceData();

        // The first open ever shows a progress dialog for 1 s with clMain still hidden; after
        // that, opens show clMain at once. The flag is saved only when that delayed runnable
        // actually runs.
        if (!storageUtil.getBoolean("IS_First_home_screen_open")) {
            Utils.showProgressDialog(context);
            handler.postDelayed(() -> {
                Utils.hideProgressDialog();
                binding.clMain.setVisibility(View.VISIBLE);
                storageUtil.saveBoolean("IS_First_home_screen_open", true);
                // The tooltip tour runs once per install; if it was already shown, the first-open
                // path goes straight to the banner popup.
                if (!storageUtil.getBoolean("IS_First_SHOWCASE_SHOW")) {
                    storageUtil.saveBoolean("IS_First_SHOWCASE_SHOW", true);
                    // Waits showcaseDelayTime and then posts to the target view, so the tour
                    // starts only after tvTabUserName has been laid out.
                    handler.postDelayed(() -> binding.includeLayout.tvTabUserName.post(this::showUserNameShowcase), showcaseDelayTime);
                } else {
                    startImageSlider();
                }
            }, 1000);
        } else binding.clMain.setVisibility(View.VISIBLE);

        return binding.getRoot();
    }

    /**
     * Chooses 8 dp of grid spacing, or 12 dp when Utility.getScreenWidth reports less than 360,
     * then converts it to pixels with the display density; at density 2.0 that gives 16 px or 24
     * px.
     */
    void getScreenWidth() {
        try {
            int dp = 8;
            float width = Utility.getScreenWidth(activity);
            if (width < 360) dp = 12;
            spacingInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());

        } catch (Exception e) {
            // Any failure leaves spacingInPx at 0, so the grids are still built, just without
            // spacing.
            Log.d("", e.getMessage());
        }
    }

    /**
     * First step of the tour: each step shows one GuideView and posts a runnable that dismisses it
     * after showcaseDelayTime and calls the next step, in the order name, notifications, menu,
     * wallet, AEPS wallet, services grid, bottom bar, then the banner popup.
     */
    private void showUserNameShowcase() {
        guideBuilder = new GuideView.Builder(context)
                .setContentText("This is your profile name.")
                .setTargetView(binding.includeLayout.tvTabUserName)
                .setDismissType(DismissType.selfView);
        guideView = guideBuilder.build();
        guideView.show();

        // Stored in the field only so the step can be posted; removing callbacks in onDestroyView
        // is what stops the tour partway through.
        runnable = () -> {
            guideView.dismiss();
            showNotificationShowcase();
        };
        handler.postDelayed(runnable, showcaseDelayTime);
    }

    /**
     * Second step; it builds its own builder, so it does not depend on state left by the first
     * step.
     */
    private void showNotificationShowcase() {
        guideBuilder = new GuideView.Builder(context)
                .setTitle("Notification")
                .setContentText("You’ll get all the related notification here.")
                .setTargetView(binding.includeLayout.notificationFrame)
                .setDismissType(DismissType.selfView);
        guideView = guideBuilder.build();
        guideView.show();

        runnable = () -> {
            guideView.dismiss();
            showMenuItemShowcase();
        };
        handler.postDelayed(runnable, showcaseDelayTime);
    }

    /**
     * Third step; the builder it creates here is the one reused by every step after it.
     */
    private void showMenuItemShowcase() {
        guideBuilder = new GuideView.Builder(context)
                .setTitle("SideBar")
                .setContentText("You can find all the quick links and setting in the side bar.")
                .setTargetView(binding.includeLayout.ivMenu)
                .setDismissType(DismissType.selfView);
        guideView = guideBuilder.build();
        guideView.show();

        runnable = () -> {
            guideView.dismiss();
            showWalletShowcase();
        };
        handler.postDelayed(runnable, showcaseDelayTime);
    }

    /**
     * Changes the builder left by showMenuItemShowcase instead of creating one, so it must only be
     * reached through that step.
     */
    private void showWalletShowcase() {
        guideBuilder.setTitle("Wallet Fund Amount")
                .setContentText("Ye can see all the funds available in your wallet.")
                .setTargetView(binding.includeLayout.rlWallet)
                .setDismissType(DismissType.selfView);
        guideView = guideBuilder.build();
        guideView.show();

        runnable = () -> {
            guideView.dismiss();
            showAEPSWalletShowcase();
        };
        handler.postDelayed(runnable, showcaseDelayTime);
    }

    /**
     * Reuses the same builder and retargets it to the AEPS wallet view in the header.
     */
    private void showAEPSWalletShowcase() {
        guideBuilder.setTitle("AEPS Wallet Fund Amount")
                .setContentText("Ye can see all the funds available in your aeps wallet.")
                .setTargetView(binding.includeLayout.rlAepsWallet)
                .setDismissType(DismissType.selfView);
        guideView = guideBuilder.build();
        guideView.show();

        runnable = () -> {
            guideView.dismiss();
            showServiceShowcase();
        };
        handler.postDelayed(runnable, showcaseDelayTime);
    }

    /**
     * Points the tooltip at the whole all-services grid rather than at a single cell.
     */
    private void showServiceShowcase() {
        guideBuilder.setTitle("Services And Features")
                .setContentText("All the related services and app features are here. Pay bills, Premium, Check quick transaction history here.")
                .setTargetView(binding.rvAllServiceGrid)
                .setDismissType(DismissType.selfView);
        guideView = guideBuilder.build();
        guideView.show();

        runnable = () -> {
            guideView.dismiss();
            showBottomNavigationShowcase();
        };
        handler.postDelayed(runnable, showcaseDelayTime);
    }

    /**
     * Last step: after dismissing it, the tour hands over to startImageSlider, so the banner popup
     * never overlaps a tooltip.
     */
    private void showBottomNavigationShowcase() {
        guideBuilder.setTitle("Services And Features")
                .setContentText("All the related services and app features are here. Pay bills, Premium, Check quick transaction history here.")
                .setTargetView(bottomNavigationView)
                .setDismissType(DismissType.selfView);
        guideView = guideBuilder.build();
        guideView.show();

        runnable = () -> {
            guideView.dismiss();
            startImageSlider();
        };
        handler.postDelayed(runnable, showcaseDelayTime);
    }

    /**
     * Like the other fetchers, it checks connectivity first; when offline it shows the network
     * alert and sends no request, so the matching callback never runs.
     */
    public void userProfile() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else NetworkAlertUtility.showNetworkFailureAlert(activity);
    }

    /**
     * Shows the banner popup at most once: the flag is saved before the emptiness check, so an
     * empty image list also uses up that one showing, while a null list returns without setting
     * the flag.
     */
    private void startImageSlider() {
        if (bannerImageItemList == null || storageUtil.getBoolean("APP_BANNER_SHOW"))
            return;
        storageUtil.saveBoolean("APP_BANNER_SHOW", true);
        if (!bannerImageItemList.isEmpty()) {
            // After 2 s it checks HOME_FRAGMENT_ACTIVE again, so a fragment paused during that
            // wait (onPause sets the flag false) shows no popup.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (storageUtil.getBoolean("HOME_FRAGMENT_ACTIVE"))
                    new CustomBannerAlertDialog(context, activity, bannerImageItemList, view -> {

                    });
            }, 2000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Read by the delayed check in startImageSlider.
        storageUtil.saveBoolean("HOME_FRAGMENT_ACTIVE", false);
    }

    void setListener() {
        // Opens the drawer only when the host is a DashboardActivity; any other host ignores the
        // tap.
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            if (getActivity() instanceof DashboardActivity)
                ((DashboardActivity) getActivity()).openDrawer();
        });

        binding.includeLayout.notificationFrame.setOnClickListener(view -> loadFragment(new NotificationFragment()));

        // The BC agent card goes through the same KYC gate as the service tiles.
        binding.rlBcAgent.setOnClickListener(view -> checkKycStatus(new NsdlRegistrationFragment()));
    }

    /**
     * The cast works because the only caller passes bannerList, which is an ArrayList. Auto-slide
     * and the dots are enabled only when there is more than one banner.
     */
    private void setBannerData(List<String> bannerList) {
        bannerPagerAdapter = new BannerAdapter(activity, (ArrayList<String>) bannerList);
        binding.viewPager.setAdapter(bannerPagerAdapter);
        binding.viewPager.setPageMargin(20);

        // Attached after the adapter is set, so the indicator can read the page count.
        binding.dotIndicator.attachTo(binding.viewPager);

        binding.viewPager.setCurrentItem(0);

        if (bannerList.size() > 1) {
            startAutoSlide();
            binding.dotIndicator.setVisibility(View.VISIBLE);
        } else binding.dotIndicator.setVisibility(View.GONE);
    }

    /**
     * The TimerTask runs on the Timer's own thread, so each tick posts to the main handler before
     * it touches the pager. The first tick comes after 2000 ms, then one every 3000 ms.
     */
    private void startAutoSlide() {
        if (timer == null && !isTimerRunning) {
            timer = new Timer();
            isTimerRunning = true;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(() -> {
                        if (binding.viewPager.getAdapter() != null) {
                            // Wraps to the start: with 3 pages the ticks show pages 0, 1 and 2,
                            // then currentPage equals 3, is reset to 0, and page 0 is shown again.
                            if (currentPage == binding.viewPager.getAdapter().getCount()) {
                                currentPage = 0;
                            }
                            binding.viewPager.setCurrentItem(currentPage++, true);
                        }
                    });
                }
            }, 2000, 3000); // Slide every 3 seconds
        }
    }

    /**
     * The result arrives in onNewsSuccess, which also supplies the image list used by the banner
     * popup.
     */
    private void getNewsData() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getNewsData(activity, Utility.getHeader(activity), false);
        } else NetworkAlertUtility.showNetworkFailureAlert(activity);
    }

    private void getServicesList() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getServiceData(activity, Utility.getHeader(activity), false);
        } else NetworkAlertUtility.showNetworkFailureAlert(activity);
    }

    /**
     * The result arrives in onBannerSuccess.
     */
    private void getBannerList() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getBanner(activity, Utility.getHeader(activity), false);
        } else NetworkAlertUtility.showNetworkFailureAlert(activity);
    }

    /**
     * Sends the status as a multipart form field, for example 9 becomes "9". Unlike the other
     * fetchers, it passes true as the presenter's last argument.
     */
    private void getOtherServicesList(int status) {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("status", String.valueOf(status))
                    .build();
            // The result arrives in onOtherServiceSuccess.
            presenter.getOtherService(activity, Utility.getHeader(activity), requestBody, true);
        } else NetworkAlertUtility.showNetworkFailureAlert(activity);
    }

    /**
     * Checks the five banner paths on a separate thread, with the website URL prefixed for the
     * check, but stores the paths without the prefix. Order is kept and paths that fail are
     * skipped: if only banner2 and banner4 pass, the list is [banner2, banner4] and auto-slide
     * starts.
     */
    @Override
    public void onBannerSuccess(BannerDataModel body) {
        if (body != null) {
            if (body.status && body.getData() != null) {
                final List<String> loadedBanners = new ArrayList<>();
                bannerThread = new Thread(() -> {
                    String banner1 = AppConstants.websiteUrl + body.getData().getBanner1();
                    if (Utility.isValidUrl(banner1) && Utility.isUrlAccessible(banner1))
                        loadedBanners.add(body.getData().getBanner1());

                    String banner2 = AppConstants.websiteUrl + body.getData().getBanner2();
                    if (Utility.isValidUrl(banner2) && Utility.isUrlAccessible(banner2))
                        loadedBanners.add(body.getData().getBanner2());

                    String banner3 = AppConstants.websiteUrl + body.getData().getBanner3();
                    if (Utility.isValidUrl(banner3) && Utility.isUrlAccessible(banner3))
                        loadedBanners.add(body.getData().getBanner3());

                    String banner4 = AppConstants.websiteUrl + body.getData().getBanner4();
                    if (Utility.isValidUrl(banner4) && Utility.isUrlAccessible(banner4))
                        loadedBanners.add(body.getData().getBanner4());

                    String banner5 = AppConstants.websiteUrl + body.getData().getBanner5();
                    if (Utility.isValidUrl(banner5) && Utility.isUrlAccessible(banner5))
                        loadedBanners.add(body.getData().getBanner5());

                    // The list and the views are changed back on the UI thread, so bannerList is
                    // only ever touched on the main thread.
                    activity.runOnUiThread(() -> {
                        // Cleared first, so a repeated response replaces the banners instead of
                        // adding to them.
                        bannerList.clear();
                        bannerList.addAll(loadedBanners);
                        // With no reachable banners, both the pager and the dots are hidden, and
                        // setBannerData is not called.
                        if (bannerList.isEmpty()) {
                            binding.viewPager.setVisibility(View.GONE);
                            binding.dotIndicator.setVisibility(View.GONE);
                        } else {
                            binding.viewPager.setVisibility(View.VISIBLE);
                            binding.dotIndicator.setVisibility(View.VISIBLE);

                            setBannerData(bannerList);
                        }
                    });
                });
                bannerThread.start();

            }
        }
    }

    /**
     * Replacing this fragment through loadFragment destroys its view, so this cleanup runs on
     * every navigation away; coming back runs onCreateView again, with all its requests.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Interrupts a banner check that is still running; its UI update can still be posted if
        // the checks finish anyway.
        if (bannerThread != null && bannerThread.isAlive())
            bannerThread.interrupt();

        handler.removeCallbacksAndMessages(null);
        // Nulling the timer and resetting the flag lets startAutoSlide schedule a new timer for
        // the next view.
        if (timer != null) {
            timer.cancel();
            timer = null;
            isTimerRunning = false;
        }
    }

    /**
     * Stores the MPIN and the first name, and fills the header; each user field is applied only
     * when it is non-null, so a missing one keeps whatever text the view already had.
     */
    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {

            if (body.getUser() != null) {

                if (body.getUser().getMpin() != null)
                    storageUtil.saveString("KEY_USER_MPIN_NUMBER", body.getUser().getMpin());

                if (body.getUser().getName() != null) {
                    // Splits on runs of whitespace and greets with the first piece; a name with
                    // leading spaces gives an empty first piece, because split keeps a leading
                    // empty string.
                    String[] nameParts = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + nameParts[0] + " !");
                    storageUtil.saveString("USER_NAME", nameParts[0]);
                }

                if (body.getUser().getWallet_balance() != null)
                    binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
            }

            // A null or empty AEPS balance is shown as ₹ 0 rather than keeping the earlier text.
            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty())
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            else binding.includeLayout.tvAepsAmount.setText("₹ " + 0);

            // The count is shown and also saved as a string under APP_NOTIFICATION_COUNT.
            String count = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);
            storageUtil.saveString("APP_NOTIFICATION_COUNT", count);
        }
    }

    /**
     * A non-empty list is turned into JSON with Gson and passed to OtherServiceFragment as
     * OTHER_SERVICE_DATA; an empty list shows "Record Not Found", and a null list shows the
     * server's message.
     */
    @Override
    public void onOtherServiceSuccess(OtherServiceDataModel body) {
        if (body != null) {
            if (body.getData() != null) {
                if (!body.getData().isEmpty()) {
                    Bundle bundle = new Bundle();
                    Gson gson = new Gson();
                    String jsonData = gson.toJson(body.getData());
                    bundle.putString("OTHER_SERVICE_DATA", jsonData);
                    OtherServiceFragment fragment = new OtherServiceFragment();
                    fragment.setArguments(bundle);
                    loadFragment(fragment);
                } else {
                    new CustomAlertDialog(context, "Record Not Found", "Ok", view -> {
                    });
                }
            } else {
                new CustomAlertDialog(context, body.getMessage(), "Ok", view -> {
                });
            }
        }
    }

    /**
     * Saves the active-service data through StorageUtil, then requests the BBPS list only when
     * Utility.isServiceInList finds "bbps".
     */
    @Override
    public void onActiveServiceSuccess(ActiveServiceModel body) {
        if (body != null && body.getData() != null) {
            storageUtil.saveDataArray(body.getData());
            boolean isActive = Utility.isServiceInList(context, "bbps");
            if (isActive) getBBPSServiceList();
        }
    }

    private void getBBPSServiceList() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getBBPSServiceList(activity, Utility.getHeader(activity), false);
        } else NetworkAlertUtility.showNetworkFailureAlert(activity);
    }

    /**
     * Joins every item as "title : message | ", replacing line breaks in the message with a space.
     * Two items give "A : x | B : y |", because trim removes only the last space.
     */
    @Override
    public void onNewsSuccess(NewsDataModel body) {
        if (body != null && body.getStatus()) {
            if (body.getData() != null && !body.getData().isEmpty()) {
                binding.llCard.setVisibility(View.VISIBLE);

                StringBuilder bannerText = new StringBuilder();

                for (int i = 0; i < body.getData().size(); i++) {
                    String title = body.getData().get(i).getTitle();
                    String message = body.getData().get(i).getMessage().replaceAll("[\\r\\n]+", " ");
                    bannerText.append(title).append(" : ").append(message).append(" | ");
                }

                binding.marqueeText.setText(bannerText.toString().trim());
                // A marquee TextView scrolls only while it is selected, so selecting it after 3 s
                // starts the scroll.
                binding.marqueeText.postDelayed(() -> binding.marqueeText.setSelected(true), 3000);
            }

            // Only a non-empty image list replaces the stored one; an empty or missing list keeps
            // the earlier value.
            if (body.getImageItem() != null && !body.getImageItem().isEmpty())
                bannerImageItemList = body.getImageItem();
        }
    }

    @Override
    public void onBBPSServiceListSuccess(BBPSServiceListDataModel body) {

    }

    /**
     * A false status shows the server message; true with a non-empty operator list navigates; true
     * with a null or empty list shows "Operator Not Fetch".
     */
    @Override
    public void onBBPSServiceOperatorSuccess(BBPSServiceOperatorDataModel body) {
        if (body != null) {
            if (!body.getStatus()) {
                new CustomAlertDialog(context, body.getMessage(), "Ok", view -> {
                });
            } else if (body.getOperator() != null) {
                if (!body.getOperator().isEmpty()) navigateToScreen();
                else
                    new CustomAlertDialog(context, "Operator Not Fetch", "Ok", view -> {
                    });

            } else
                new CustomAlertDialog(context, "Operator Not Fetch", "Ok", view -> {
                });

        }
    }

    /**
     * Unlike the BBPS handler above, a true status with null or empty data shows no dialog at all.
     */
    @Override
    public void onBBPS2ServiceOperatorSuccess(BBPS2ServiceOperatorDataModel body) {
        if (body != null) {
            if (!body.getStatus()) {
                new CustomAlertDialog(context, body.getMessage(), "Ok", view -> {
                });
            } else if (body.getData() != null) {
                if (!body.getData().isEmpty()) navigateToScreen();
            }
        }
    }

    /**
     * Passes the selected BBPS category to BBPS2OperatorFragment as a Serializable under
     * KEY_BBPS_Service_category; it does nothing while no category is selected.
     */
    void navigateToScreen() {
        if (selectedBBPSService != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_BBPS_Service_category", selectedBBPSService);
            BBPS2OperatorFragment fragment = new BBPS2OperatorFragment();
            fragment.setArguments(bundle);
            loadFragment(fragment);
        }
    }

    /**
     * Tile positions 0, 1 and 2 are checked against the service keys "aeps", "dmt" and "payout".
     * Each active tile first saves KEY_KYC_TO_OTHER_SCREEN_NAVIGATE and then goes through the KYC
     * gate, and each inactive one shows the admin dialog.
     */
    private void setAllServiceViewData() {
        List<ItemModel> allServicesItemList = new ArrayList<>();
        allServicesItemList.add(new ItemModel("AEPS", R.drawable.aeps_logo, ""));
        allServicesItemList.add(new ItemModel("Money\nTransfer", R.drawable.quick_transfer_icon, ""));
        allServicesItemList.add(new ItemModel("Payout", R.drawable.service_product, ""));

        binding.rvAllServiceGrid.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        AllServicesAdapter allServicesAdapter = new AllServicesAdapter(allServicesItemList, position -> {
            if (position == 0) {
                boolean isActive = Utility.isServiceInList(context, "aeps");
                if (isActive) {
                    storageUtil.saveString("KEY_KYC_TO_OTHER_SCREEN_NAVIGATE", "AEPS");
                    checkKycStatus(new Aeps2RegisterFragment());
                } else
                    new CustomAlertDialog(context, "Service Not Active,Please Contact To Admin.", "Ok", view -> {
                    });
            } else if (position == 1) {
                boolean isActive = Utility.isServiceInList(context, "dmt");
                if (isActive) {
                    storageUtil.saveString("KEY_KYC_TO_OTHER_SCREEN_NAVIGATE", "MONEY_TRANSFER");
                    checkKycStatus(new DmtOptionFragment());
                } else
                    new CustomAlertDialog(context, "Service Not Active,Please Contact To Admin.", "Ok", view -> {
                    });
            } else if (position == 2) {
                boolean isActive = Utility.isServiceInList(context, "payout");
                if (isActive) {
                    storageUtil.saveString("KEY_KYC_TO_OTHER_SCREEN_NAVIGATE", "PAYOUT");
                    checkKycStatus(new Payout2OptionFragment());
                } else
                    new CustomAlertDialog(context, "Service Not Active,Please Contact To Admin.", "Ok", view -> {
                    });

            }
        });

        // Called once per onCreateView on a new binding, so each RecyclerView gets only one
        // spacing decoration.
        binding.rvAllServiceGrid.addItemDecoration(new GridSpacingItemDecoration(3, spacingInPx, true));
        binding.rvAllServiceGrid.setItemAnimator(new DefaultItemAnimator());
        binding.rvAllServiceGrid.setNestedScrollingEnabled(false);
        binding.rvAllServiceGrid.setAdapter(allServicesAdapter);
    }

    /**
     * Mobile and DTH save KEY_RECHARGE_TYPE before the "recharge_v3" check, so the type is stored
     * even when the service is inactive. Pressing OK on the inactive dialog pops the back stack.
     * The third tile opens BBPS2OperatorFragment with no service or KYC check.
     */
    private void setMobileRechargeData() {
        List<ItemModel> allServicesItemList = new ArrayList<>();
        allServicesItemList.add(new ItemModel("Mobile\nRecharge", R.drawable.mobile_recharge_r1, ""));
        allServicesItemList.add(new ItemModel("Dth\nRecharge", R.drawable.dth_recharge_r1, ""));
        allServicesItemList.add(new ItemModel("Electricity\nService", R.drawable.bbps_service_icon, ""));

        binding.rvMobileRecharge.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        RechargeServicesAdapter adapter = new RechargeServicesAdapter(context, allServicesItemList, position -> {
            if (position == 0) {
                storageUtil.saveString("KEY_RECHARGE_TYPE", "MOBILE");

                boolean isActive = Utility.isServiceInList(context, "recharge_v3");
                if (isActive) {
                    storageUtil.saveString("KEY_RECHARGE_MODE", "v2");
                    loadFragment(new MobileRechargeFragment());
                } else
                    new CustomAlertDialog(context, "Service Not Active,Please Contact To Admin.", "Ok", view -> {
                        requireActivity().getSupportFragmentManager().popBackStack();
                    });
            } else if (position == 1) {
                storageUtil.saveString("KEY_RECHARGE_TYPE", "DTH");

                boolean isActive = Utility.isServiceInList(context, "recharge_v3");
                if (isActive) {
                    storageUtil.saveString("KEY_RECHARGE_MODE", "v2");
                    loadFragment(new DthRechargeFragment());
                } else
                    new CustomAlertDialog(context, "Service Not Active,Please Contact To Admin.", "Ok", view -> {
                        requireActivity().getSupportFragmentManager().popBackStack();
                    });
            } else if (position == 2) loadFragment(new BBPS2OperatorFragment());
        });

        binding.rvMobileRecharge.addItemDecoration(new GridSpacingItemDecoration(3, spacingInPx, true));
        binding.rvMobileRecharge.setItemAnimator(new DefaultItemAnimator());
        binding.rvMobileRecharge.setNestedScrollingEnabled(false);
        binding.rvMobileRecharge.setAdapter(adapter);
    }

    /**
     * Saves the tapped tile's title as OTHER_SERVICE_TITLE for every tap. Tile 0 uses the
     * "product" service check and the KYC gate; the others need KYC "completed" and then request
     * one status code each.
     */
    private void setOtherServiceData() {
        binding.llOther.setVisibility(View.VISIBLE);
        binding.rvOtherServiceGrid.setVisibility(View.VISIBLE);

        List<ItemModel> allServicesItemList = new ArrayList<>();
        allServicesItemList.add(new ItemModel("Shopping Mall", R.drawable.service_product, ""));
        allServicesItemList.add(new ItemModel("Financial Services", R.drawable.financial_service_icon, ""));
        allServicesItemList.add(new ItemModel("Investment Products", R.drawable.investment_icon, ""));
        allServicesItemList.add(new ItemModel("Government Products", R.drawable.government_icon, ""));
        allServicesItemList.add(new ItemModel("Demat Account", R.drawable.demat_account_icon, ""));
        allServicesItemList.add(new ItemModel("Personal Loan", R.drawable.personal_loan, ""));
        allServicesItemList.add(new ItemModel("Pay Later", R.drawable.service_product, ""));
        allServicesItemList.add(new ItemModel("Credit Card", R.drawable.credit_card_icon, ""));
        allServicesItemList.add(new ItemModel("Gold Loan", R.drawable.gold_loan_icon, ""));
        allServicesItemList.add(new ItemModel("Business Loan", R.drawable.business_account_icon, ""));
        allServicesItemList.add(new ItemModel("Saving Account", R.drawable.saving_account_icon, ""));
        allServicesItemList.add(new ItemModel("Kotak Services", R.drawable.government_icon, ""));

        binding.rvOtherServiceGrid.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        AllServicesAdapter adapter = new AllServicesAdapter(allServicesItemList, position -> {
            storageUtil.saveString("OTHER_SERVICE_TITLE", allServicesItemList.get(position).getTitle());

            // The positions depend on the order of the list above, so inserting or reordering a
            // tile changes which status each tile sends.
            if (position == 0) {
                boolean isActive = Utility.isServiceInList(context, "product");
                if (isActive) {
                    storageUtil.saveString("KEY_KYC_TO_OTHER_SCREEN_NAVIGATE", "PRODUCT");
                    checkKycStatus(new ProductServiceFragment());
                } else
                    new CustomAlertDialog(context, "Service Not Active,Please Contact To Admin.", "Ok", view -> {
                    });
            } else {

                // The same three-way KYC check as checkKycStatus, written out here because it
                // triggers a request instead of opening a fragment.
                String kycStatus = storageUtil.getString("KEY_KYC_STATUS");

                if (!kycStatus.isEmpty()) {
                    if (kycStatus.equals("completed")) {
                        // Mapping from tile position to request status: 1→9, 2→10, 3→11, 4→3, 5→4,
                        // 6→5, 7→6, 8→7, 9→8, 10→2, 11→1.
                        if (position == 1) {
                            getOtherServicesList(9);
                        } else if (position == 2) {
                            getOtherServicesList(10);

                        } else if (position == 3) {
                            getOtherServicesList(11);

                        } else if (position == 4) {
                            getOtherServicesList(3);

                        } else if (position == 5) {
                            getOtherServicesList(4);

                        } else if (position == 6) {
                            getOtherServicesList(5);

                        } else if (position == 7) {
                            getOtherServicesList(6);

                        } else if (position == 8) {
                            getOtherServicesList(7);

                        } else if (position == 9) {
                            getOtherServicesList(8);
                        } else if (position == 10) {
                            getOtherServicesList(2);

                        } else if (position == 11) {
                            getOtherServicesList(1);
                        }

                    } else if (kycStatus.equals("pending")) {
                        new CustomAlertDialog(activity, "Your request under pending,Please connect to admin.", "Ok", view -> {
                        });
                    } else {
                        new CustomAlertDialog(activity, "Your KYC is not verified. Please complete the verification.", "Ok", view -> {

                        });
                    }
                } else {
                    new CustomAlertDialog(activity, "Your KYC is not verified. Please complete the verification.", "Ok", view -> {

                    });
                }
            }
        });


        binding.rvOtherServiceGrid.addItemDecoration(new GridSpacingItemDecoration(3, spacingInPx, true));
        binding.rvOtherServiceGrid.setItemAnimator(new DefaultItemAnimator());
        binding.rvOtherServiceGrid.setNestedScrollingEnabled(false);
        binding.rvOtherServiceGrid.setAdapter(adapter);
    }

    /**
     * Replaces the content of R.id.frameLayout in the parent fragment manager and adds the
     * transaction to the back stack as "home", so Back returns to this screen.
     */
    private void loadFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .addToBackStack("home")
                .commit();
    }

    /**
     * Only "completed" opens the fragment; "pending" gets its own message, and any other value or
     * an empty string gets the not-verified message. Calling isEmpty relies on
     * StorageUtil.getString returning a non-null string.
     */
    void checkKycStatus(Fragment fragment) {
        String kycStatus = storageUtil.getString("KEY_KYC_STATUS");

        if (!kycStatus.isEmpty()) {
            if (kycStatus.equals("completed")) {
                loadFragment(fragment);
            } else if (kycStatus.equals("pending")) {
                new CustomAlertDialog(activity, "Your request under pending,Please connect to admin.", "Ok", view -> {
                });
            } else {
                new CustomAlertDialog(activity, "Your KYC is not verified. Please complete the verification.", "Ok", view -> {

                });
            }
        } else {
            new CustomAlertDialog(activity, "Your KYC is not verified. Please complete the verification.", "Ok", view -> {

            });
        }
    }
}
