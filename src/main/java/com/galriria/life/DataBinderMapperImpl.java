/*
 * Maps Android layout resource ids and root-view tags to this app's data-binding classes, as the
 * androidx DataBinderMapper contract expects. A layout id first passes through
 * INTERNAL_LAYOUT_ID_LOOKUP, which turns the R.layout value into a local number from 1 to 114.
 * getDataBinder then picks one of three switch methods by splitting those numbers into blocks of
 * 50, and that method checks the view's tag before building the matching binding. getLayoutId runs
 * the reverse path, from a tag string back to an R.layout id, through InnerLayoutIdLookup. Local
 * numbers, tag strings, switch cases and both tables must stay in step.
 */
package com.galriria.life;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galriria.life.databinding.ActiveServicesRecycleviewListBindingImpl;
import com.galriria.life.databinding.ActivityDashboardBindingImpl;
import com.galriria.life.databinding.ActivityForgotPasswordBindingImpl;
import com.galriria.life.databinding.ActivityIntroBindingImpl;
import com.galriria.life.databinding.ActivityLoginBindingImpl;
import com.galriria.life.databinding.ActivityLoginOtpBindingImpl;
import com.galriria.life.databinding.ActivityPasswordUpdateMsgBindingImpl;
import com.galriria.life.databinding.ActivityRegisterBindingImpl;
import com.galriria.life.databinding.ActivitySplashBindingImpl;
import com.galriria.life.databinding.ActivityTermandConditionBindingImpl;
import com.galriria.life.databinding.ActivityUpdatePasswordBindingImpl;
import com.galriria.life.databinding.AepsAirtelMiniStatementRecycleViewListBindingImpl;
import com.galriria.life.databinding.AepsMiniStatementRecycleViewListBindingImpl;
import com.galriria.life.databinding.AlertDialogLayoutBindingImpl;
import com.galriria.life.databinding.AllServiceCardAdapterItemBindingImpl;
import com.galriria.life.databinding.BankListRecycleViewListBindingImpl;
import com.galriria.life.databinding.BannerAlertDialogLayoutBindingImpl;
import com.galriria.life.databinding.BannerRecycleviewListBindingImpl;
import com.galriria.life.databinding.BbpsServiceCardAdapterItemBindingImpl;
import com.galriria.life.databinding.BbpsServiceRecycleViewListBindingImpl;
import com.galriria.life.databinding.BbpsTransactionHistoryRecycleViewListBindingImpl;
import com.galriria.life.databinding.BottomSheetDmtEkycOtpBindingImpl;
import com.galriria.life.databinding.BottomSheetDmtTransactionOtpBindingImpl;
import com.galriria.life.databinding.BottomSheetForAddBankDetailBindingImpl;
import com.galriria.life.databinding.BottomSheetMobilePlanOverviewBindingImpl;
import com.galriria.life.databinding.BottomSheetMpinVerificationBindingImpl;
import com.galriria.life.databinding.BottomSheetProductOverviewBindingImpl;
import com.galriria.life.databinding.CommissionPlanRecycleViewListBindingImpl;
import com.galriria.life.databinding.CustomToastNotificationBindingImpl;
import com.galriria.life.databinding.CustomToolbarDesignBindingImpl;
import com.galriria.life.databinding.DmtOptionServiceAdapterItemBindingImpl;
import com.galriria.life.databinding.FragmentActiveServiceBindingImpl;
import com.galriria.life.databinding.FragmentAddFundBankBindingImpl;
import com.galriria.life.databinding.FragmentAddFundBindingImpl;
import com.galriria.life.databinding.FragmentAddFundUpiBindingImpl;
import com.galriria.life.databinding.FragmentAddPayoutAccountBindingImpl;
import com.galriria.life.databinding.FragmentAeps2ActivateFinoBankBindingImpl;
import com.galriria.life.databinding.FragmentAeps2BankRegisterBindingImpl;
import com.galriria.life.databinding.FragmentAeps2RegisterBindingImpl;
import com.galriria.life.databinding.FragmentAeps2RegisterationBindingImpl;
import com.galriria.life.databinding.FragmentAeps2TxnResultBindingImpl;
import com.galriria.life.databinding.FragmentAepsAuthenticationBindingImpl;
import com.galriria.life.databinding.FragmentAepsBalanceInquiryBindingImpl;
import com.galriria.life.databinding.FragmentAepsCashWithdrawBindingImpl;
import com.galriria.life.databinding.FragmentAepsMiniTxnResultBindingImpl;
import com.galriria.life.databinding.FragmentAepsOperationBindingImpl;
import com.galriria.life.databinding.FragmentAepsRegisterBindingImpl;
import com.galriria.life.databinding.FragmentAepsTxnResultBindingImpl;
import com.galriria.life.databinding.FragmentAepsWalletTransferBindingImpl;
import com.galriria.life.databinding.FragmentBbps2OperatorBindingImpl;
import com.galriria.life.databinding.FragmentBbpsBillPaymentBindingImpl;
import com.galriria.life.databinding.FragmentBbpsHistoryBindingImpl;
import com.galriria.life.databinding.FragmentBbpsOperatorBindingImpl;
import com.galriria.life.databinding.FragmentCertificateBindingImpl;
import com.galriria.life.databinding.FragmentCommissionPlanBindingImpl;
import com.galriria.life.databinding.FragmentDigitalAddBankBindingImpl;
import com.galriria.life.databinding.FragmentDigitalEkycFormBindingImpl;
import com.galriria.life.databinding.FragmentDigitalKycOptionBindingImpl;
import com.galriria.life.databinding.FragmentDmtBaneficiaryBindingImpl;
import com.galriria.life.databinding.FragmentDmtEkycBindingImpl;
import com.galriria.life.databinding.FragmentDmtKycBindingImpl;
import com.galriria.life.databinding.FragmentDmtMoneyTransfer1BindingImpl;
import com.galriria.life.databinding.FragmentDmtMoneyTransfer2BindingImpl;
import com.galriria.life.databinding.FragmentDmtOptionServiceBindingImpl;
import com.galriria.life.databinding.FragmentDmtRechargeTransactionBindingImpl;
import com.galriria.life.databinding.FragmentDthRechargeBindingImpl;
import com.galriria.life.databinding.FragmentEkycDetailFormBindingImpl;
import com.galriria.life.databinding.FragmentEkycFormBindingImpl;
import com.galriria.life.databinding.FragmentEkycStatusBindingImpl;
import com.galriria.life.databinding.FragmentFundBindingImpl;
import com.galriria.life.databinding.FragmentFundHistoryBindingImpl;
import com.galriria.life.databinding.FragmentHomeBindingImpl;
import com.galriria.life.databinding.FragmentIdCardBindingImpl;
import com.galriria.life.databinding.FragmentMobileRechargeBindingImpl;
import com.galriria.life.databinding.FragmentNotificationBindingImpl;
import com.galriria.life.databinding.FragmentNsdlRegisterationBindingImpl;
import com.galriria.life.databinding.FragmentOtherServiceBindingImpl;
import com.galriria.life.databinding.FragmentPayout2AccountStatusBindingImpl;
import com.galriria.life.databinding.FragmentPayout2SendMoneyBindingImpl;
import com.galriria.life.databinding.FragmentPayout2UploadAccountDocBindingImpl;
import com.galriria.life.databinding.FragmentPayoutBindingImpl;
import com.galriria.life.databinding.FragmentPayoutServiceOptionBindingImpl;
import com.galriria.life.databinding.FragmentPersonalInfoBindingImpl;
import com.galriria.life.databinding.FragmentPgFundHistoryBindingImpl;
import com.galriria.life.databinding.FragmentPrivacyPolicyBindingImpl;
import com.galriria.life.databinding.FragmentProductBindingImpl;
import com.galriria.life.databinding.FragmentProductTransactionBindingImpl;
import com.galriria.life.databinding.FragmentProfileBindingImpl;
import com.galriria.life.databinding.FragmentRechargeCommissionBindingImpl;
import com.galriria.life.databinding.FragmentRechargeTransactionBindingImpl;
import com.galriria.life.databinding.FragmentRewardsBindingImpl;
import com.galriria.life.databinding.FragmentSupportBindingImpl;
import com.galriria.life.databinding.FragmentSupportTicketBindingImpl;
import com.galriria.life.databinding.FragmentTransactionBindingImpl;
import com.galriria.life.databinding.FragmentWalletTransferBindingImpl;
import com.galriria.life.databinding.FundHistoryRecycleViewListBindingImpl;
import com.galriria.life.databinding.LogoutAlertDialogLayoutBindingImpl;
import com.galriria.life.databinding.NotificationRecycleViewListBindingImpl;
import com.galriria.life.databinding.OnboardingScreenFirstBindingImpl;
import com.galriria.life.databinding.OnboardingScreenFourthBindingImpl;
import com.galriria.life.databinding.OnboardingScreenSecondBindingImpl;
import com.galriria.life.databinding.OnboardingScreenThirdBindingImpl;
import com.galriria.life.databinding.PgFundHistoryRecycleViewListBindingImpl;
import com.galriria.life.databinding.ProductsRecycleViewListBindingImpl;
import com.galriria.life.databinding.ProgresBarAllBindingImpl;
import com.galriria.life.databinding.RechargeCommissionPlanRecycleViewListBindingImpl;
import com.galriria.life.databinding.RechargeOperatorPlanRecycleViewListBindingImpl;
import com.galriria.life.databinding.RechargeServiceCardAdapterItemBindingImpl;
import com.galriria.life.databinding.RowCommissionPlanSelectorItemBindingImpl;
import com.galriria.life.databinding.RowPriceSelectorItemDropdownBindingImpl;
import com.galriria.life.databinding.ScratchRewardsLayoutBindingImpl;
import com.galriria.life.databinding.SupportTicketHistoryListRecycleViewListBindingImpl;
import com.galriria.life.databinding.TransactionWalletHistoryRecycleViewListBindingImpl;
import com.galriria.life.databinding.UploadDocAdapterItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields of their own; every table is a static member filled once during class
 * initialization and only read afterwards, so any number of instances answer every query
 * identically and share the same lookup data.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 rather than 0 because SparseIntArray.get returns 0 for a key it does
   * not hold, and getDataBinder treats a result of 0 as a layout it does not know. A constant of 0
   * would make its layout unreachable even with a lookup entry and a switch case.
   */
  private static final int LAYOUT_ACTIVESERVICESRECYCLEVIEWLIST = 1;

  /**
   * Every constant below is used in exactly two places, as a value in INTERNAL_LAYOUT_ID_LOOKUP
   * and as a case label in one of the three switch methods; changing a number means moving its
   * case into the method that the new number's block selects.
   */
  private static final int LAYOUT_ACTIVITYDASHBOARD = 2;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 3;

  private static final int LAYOUT_ACTIVITYINTRO = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYLOGINOTP = 6;

  private static final int LAYOUT_ACTIVITYPASSWORDUPDATEMSG = 7;

  private static final int LAYOUT_ACTIVITYREGISTER = 8;

  private static final int LAYOUT_ACTIVITYSPLASH = 9;

  private static final int LAYOUT_ACTIVITYTERMANDCONDITION = 10;

  private static final int LAYOUT_ACTIVITYUPDATEPASSWORD = 11;

  /**
   * The two mini statement layouts are numbered 12 and 13 in the order of their layout names,
   * aeps_airtel_mini_statement_recycle_view_list before aeps_mini_statement_recycle_view_list, and
   * both fall in the first block because (12-1)/50 and (13-1)/50 are 0.
   */
  private static final int LAYOUT_AEPSAIRTELMINISTATEMENTRECYCLEVIEWLIST = 12;

  private static final int LAYOUT_AEPSMINISTATEMENTRECYCLEVIEWLIST = 13;

  private static final int LAYOUT_ALERTDIALOGLAYOUT = 14;

  private static final int LAYOUT_ALLSERVICECARDADAPTERITEM = 15;

  private static final int LAYOUT_BANKLISTRECYCLEVIEWLIST = 16;

  private static final int LAYOUT_BANNERALERTDIALOGLAYOUT = 17;

  private static final int LAYOUT_BANNERRECYCLEVIEWLIST = 18;

  private static final int LAYOUT_BBPSSERVICECARDADAPTERITEM = 19;

  private static final int LAYOUT_BBPSSERVICERECYCLEVIEWLIST = 20;

  private static final int LAYOUT_BBPSTRANSACTIONHISTORYRECYCLEVIEWLIST = 21;

  private static final int LAYOUT_BOTTOMSHEETDMTEKYCOTP = 22;

  private static final int LAYOUT_BOTTOMSHEETDMTTRANSACTIONOTP = 23;

  private static final int LAYOUT_BOTTOMSHEETFORADDBANKDETAIL = 24;

  private static final int LAYOUT_BOTTOMSHEETMOBILEPLANOVERVIEW = 25;

  private static final int LAYOUT_BOTTOMSHEETMPINVERIFICATION = 26;

  private static final int LAYOUT_BOTTOMSHEETPRODUCTOVERVIEW = 27;

  /**
   * commission_plan_recycle_view_list is 28 and is handled by internalGetViewDataBinding0, while
   * the similarly named recharge_commission_plan_recycle_view_list is 106 and is handled by
   * internalGetViewDataBinding2; the names only look alike, and each has its own number and tag.
   */
  private static final int LAYOUT_COMMISSIONPLANRECYCLEVIEWLIST = 28;

  private static final int LAYOUT_CUSTOMTOASTNOTIFICATION = 29;

  private static final int LAYOUT_CUSTOMTOOLBARDESIGN = 30;

  private static final int LAYOUT_DMTOPTIONSERVICEADAPTERITEM = 31;

  private static final int LAYOUT_FRAGMENTACTIVESERVICE = 32;

  /**
   * fragment_add_fund is 33 and fragment_add_fund_bank is 34, following the layout names, where
   * the shorter name comes first, even though the import list puts FragmentAddFundBankBindingImpl
   * before FragmentAddFundBindingImpl because of how the class names sort.
   */
  private static final int LAYOUT_FRAGMENTADDFUND = 33;

  private static final int LAYOUT_FRAGMENTADDFUNDBANK = 34;

  private static final int LAYOUT_FRAGMENTADDFUNDUPI = 35;

  private static final int LAYOUT_FRAGMENTADDPAYOUTACCOUNT = 36;

  private static final int LAYOUT_FRAGMENTAEPS2ACTIVATEFINOBANK = 37;

  private static final int LAYOUT_FRAGMENTAEPS2BANKREGISTER = 38;

  /**
   * The numbering matches the layout names, not the class names: fragment_aeps2_txn_result (39)
   * precedes fragment_aeps_2_register (40) because, at the position after 'aeps', the character
   * '2' has a lower code than '_'. This holds even though the class names FragmentAeps2TxnResult
   * and FragmentAeps2Register would sort the other way.
   */
  private static final int LAYOUT_FRAGMENTAEPS2TXNRESULT = 39;

  private static final int LAYOUT_FRAGMENTAEPS2REGISTER = 40;

  private static final int LAYOUT_FRAGMENTAEPS2REGISTERATION = 41;

  private static final int LAYOUT_FRAGMENTAEPSAUTHENTICATION = 42;

  private static final int LAYOUT_FRAGMENTAEPSBALANCEINQUIRY = 43;

  private static final int LAYOUT_FRAGMENTAEPSCASHWITHDRAW = 44;

  private static final int LAYOUT_FRAGMENTAEPSMINITXNRESULT = 45;

  private static final int LAYOUT_FRAGMENTAEPSOPERATION = 46;

  private static final int LAYOUT_FRAGMENTAEPSREGISTER = 47;

  private static final int LAYOUT_FRAGMENTAEPSTXNRESULT = 48;

  private static final int LAYOUT_FRAGMENTAEPSWALLETTRANSFER = 49;

  /**
   * 50 is the last number in the first block, since (50-1)/50 = 0; a layout given this number must
   * have its case in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTBBPS2OPERATOR = 50;

  /**
   * 51 opens the second block: (51-1)/50 = 1, so this layout and every number up to 100 are built
   * by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTBBPSBILLPAYMENT = 51;

  private static final int LAYOUT_FRAGMENTBBPSHISTORY = 52;

  private static final int LAYOUT_FRAGMENTBBPSOPERATOR = 53;

  private static final int LAYOUT_FRAGMENTCERTIFICATE = 54;

  private static final int LAYOUT_FRAGMENTCOMMISSIONPLAN = 55;

  private static final int LAYOUT_FRAGMENTDIGITALADDBANK = 56;

  private static final int LAYOUT_FRAGMENTDIGITALEKYCFORM = 57;

  private static final int LAYOUT_FRAGMENTDIGITALKYCOPTION = 58;

  private static final int LAYOUT_FRAGMENTDMTBANEFICIARY = 59;

  private static final int LAYOUT_FRAGMENTDMTEKYC = 60;

  private static final int LAYOUT_FRAGMENTDMTKYC = 61;

  private static final int LAYOUT_FRAGMENTDMTMONEYTRANSFER1 = 62;

  private static final int LAYOUT_FRAGMENTDMTMONEYTRANSFER2 = 63;

  private static final int LAYOUT_FRAGMENTDMTOPTIONSERVICE = 64;

  private static final int LAYOUT_FRAGMENTDMTRECHARGETRANSACTION = 65;

  private static final int LAYOUT_FRAGMENTDTHRECHARGE = 66;

  private static final int LAYOUT_FRAGMENTEKYCDETAILFORM = 67;

  private static final int LAYOUT_FRAGMENTEKYCFORM = 68;

  private static final int LAYOUT_FRAGMENTEKYCSTATUS = 69;

  private static final int LAYOUT_FRAGMENTFUND = 70;

  private static final int LAYOUT_FRAGMENTFUNDHISTORY = 71;

  private static final int LAYOUT_FRAGMENTHOME = 72;

  private static final int LAYOUT_FRAGMENTIDCARD = 73;

  private static final int LAYOUT_FRAGMENTMOBILERECHARGE = 74;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 75;

  private static final int LAYOUT_FRAGMENTNSDLREGISTERATION = 76;

  private static final int LAYOUT_FRAGMENTOTHERSERVICE = 77;

  /**
   * The payout layouts run 78 to 82 in layout-name order. fragment_payout comes first because it
   * is a prefix of the others. The three fragment_payout2 names follow, and
   * fragment_payout_service_option comes last because '2' sorts before '_'. All five fall in the
   * second block.
   */
  private static final int LAYOUT_FRAGMENTPAYOUT = 78;

  private static final int LAYOUT_FRAGMENTPAYOUT2ACCOUNTSTATUS = 79;

  private static final int LAYOUT_FRAGMENTPAYOUT2SENDMONEY = 80;

  private static final int LAYOUT_FRAGMENTPAYOUT2UPLOADACCOUNTDOC = 81;

  private static final int LAYOUT_FRAGMENTPAYOUTSERVICEOPTION = 82;

  private static final int LAYOUT_FRAGMENTPERSONALINFO = 83;

  private static final int LAYOUT_FRAGMENTPGFUNDHISTORY = 84;

  private static final int LAYOUT_FRAGMENTPRIVACYPOLICY = 85;

  private static final int LAYOUT_FRAGMENTPRODUCT = 86;

  private static final int LAYOUT_FRAGMENTPRODUCTTRANSACTION = 87;

  private static final int LAYOUT_FRAGMENTPROFILE = 88;

  private static final int LAYOUT_FRAGMENTRECHARGECOMMISSION = 89;

  private static final int LAYOUT_FRAGMENTRECHARGETRANSACTION = 90;

  private static final int LAYOUT_FRAGMENTREWARDS = 91;

  private static final int LAYOUT_FRAGMENTSUPPORT = 92;

  private static final int LAYOUT_FRAGMENTSUPPORTTICKET = 93;

  private static final int LAYOUT_FRAGMENTTRANSACTION = 94;

  private static final int LAYOUT_FRAGMENTWALLETTRANSFER = 95;

  private static final int LAYOUT_FUNDHISTORYRECYCLEVIEWLIST = 96;

  private static final int LAYOUT_LOGOUTALERTDIALOGLAYOUT = 97;

  private static final int LAYOUT_NOTIFICATIONRECYCLEVIEWLIST = 98;

  /**
   * The onboarding screens are numbered by the alphabetical order of their names: first 99, fourth
   * 100, second 101, third 102. As a result, first and fourth are built in
   * internalGetViewDataBinding1, and second and third are built in internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ONBOARDINGSCREENFIRST = 99;

  private static final int LAYOUT_ONBOARDINGSCREENFOURTH = 100;

  private static final int LAYOUT_ONBOARDINGSCREENSECOND = 101;

  private static final int LAYOUT_ONBOARDINGSCREENTHIRD = 102;

  private static final int LAYOUT_PGFUNDHISTORYRECYCLEVIEWLIST = 103;

  private static final int LAYOUT_PRODUCTSRECYCLEVIEWLIST = 104;

  private static final int LAYOUT_PROGRESBARALL = 105;

  private static final int LAYOUT_RECHARGECOMMISSIONPLANRECYCLEVIEWLIST = 106;

  private static final int LAYOUT_RECHARGEOPERATORPLANRECYCLEVIEWLIST = 107;

  private static final int LAYOUT_RECHARGESERVICECARDADAPTERITEM = 108;

  private static final int LAYOUT_ROWCOMMISSIONPLANSELECTORITEM = 109;

  private static final int LAYOUT_ROWPRICESELECTORITEMDROPDOWN = 110;

  private static final int LAYOUT_SCRATCHREWARDSLAYOUT = 111;

  private static final int LAYOUT_SUPPORTTICKETHISTORYLISTRECYCLEVIEWLIST = 112;

  private static final int LAYOUT_TRANSACTIONWALLETHISTORYRECYCLEVIEWLIST = 113;

  /**
   * 114 is the highest local number and matches the sizes given to both lookup tables. Its block
   * index is (114-1)/50 = 2. Any number from 151 upward would give an index of 3, which
   * getDataBinder's switch does not handle, so such a layout would always yield null.
   */
  private static final int LAYOUT_UPLOADDOCADAPTERITEM = 114;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. SparseIntArray stores
   * int keys in sorted order without boxing and finds them by binary search. The argument 114 is
   * only the initial capacity, equal to the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(114);

  static {
    // This block runs once, when the class is initialized, before any method can read the table.
    // Each of the 114 entries pairs a layout's resource id with its local number. A layout not
    // listed here is answered with null by getDataBinder even if a switch case exists for its
    // number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.active_services_recycleview_list, LAYOUT_ACTIVESERVICESRECYCLEVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.activity_login_otp, LAYOUT_ACTIVITYLOGINOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.activity_password_update_msg, LAYOUT_ACTIVITYPASSWORDUPDATEMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.activity_termand_condition, LAYOUT_ACTIVITYTERMANDCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.activity_update_password, LAYOUT_ACTIVITYUPDATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.aeps_airtel_mini_statement_recycle_view_list, LAYOUT_AEPSAIRTELMINISTATEMENTRECYCLEVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.aeps_mini_statement_recycle_view_list, LAYOUT_AEPSMINISTATEMENTRECYCLEVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.alert_dialog_layout, LAYOUT_ALERTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.all_service_card_adapter_item, LAYOUT_ALLSERVICECARDADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.bank_list_recycle_view_list, LAYOUT_BANKLISTRECYCLEVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.banner_alert_dialog_layout, LAYOUT_BANNERALERTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.banner_recycleview_list, LAYOUT_BANNERRECYCLEVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.bbps_service_card_adapter_item, LAYOUT_BBPSSERVICECARDADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.bbps_service_recycle_view_list, LAYOUT_BBPSSERVICERECYCLEVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.bbps_transaction_history_recycle_view_list, LAYOUT_BBPSTRANSACTIONHISTORYRECYCLEVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.bottom_sheet_dmt_ekyc_otp, LAYOUT_BOTTOMSHEETDMTEKYCOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.bottom_sheet_dmt_transaction_otp, LAYOUT_BOTTOMSHEETDMTTRANSACTIONOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.bottom_sheet_for_add_bank_detail, LAYOUT_BOTTOMSHEETFORADDBANKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.bottom_sheet_mobile_plan_overview, LAYOUT_BOTTOMSHEETMOBILEPLANOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.bottom_sheet_mpin_verification, LAYOUT_BOTTOMSHEETMPINVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.bottom_sheet_product_overview, LAYOUT_BOTTOMSHEETPRODUCTOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.commission_plan_recycle_view_list, LAYOUT_COMMISSIONPLANRECYCLEVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.custom_toast_notification, LAYOUT_CUSTOMTOASTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.custom_toolbar_design, LAYOUT_CUSTOMTOOLBARDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.dmt_option_service_adapter_item, LAYOUT_DMTOPTIONSERVICEADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_active_service, LAYOUT_FRAGMENTACTIVESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_add_fund, LAYOUT_FRAGMENTADDFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_add_fund_bank, LAYOUT_FRAGMENTADDFUNDBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_add_fund_upi, LAYOUT_FRAGMENTADDFUNDUPI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_add_payout_account, LAYOUT_FRAGMENTADDPAYOUTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_aeps2_activate_fino_bank, LAYOUT_FRAGMENTAEPS2ACTIVATEFINOBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_aeps2_bank_register, LAYOUT_FRAGMENTAEPS2BANKREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_aeps2_txn_result, LAYOUT_FRAGMENTAEPS2TXNRESULT);
    // The R field keeps the layout file's own spelling, fragment_aeps_2_register, while the
    // constant drops the underscores as AEPS2REGISTER; both name the same layout, numbered 40,
    // which sits directly after fragment_aeps2_txn_result at 39.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_aeps_2_register, LAYOUT_FRAGMENTAEPS2REGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_aeps_2_registeration, LAYOUT_FRAGMENTAEPS2REGISTERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_aeps_authentication, LAYOUT_FRAGMENTAEPSAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_aeps_balance_inquiry, LAYOUT_FRAGMENTAEPSBALANCEINQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_aeps_cash_withdraw, LAYOUT_FRAGMENTAEPSCASHWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_aeps_mini_txn_result, LAYOUT_FRAGMENTAEPSMINITXNRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_aeps_operation, LAYOUT_FRAGMENTAEPSOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_aeps_register, LAYOUT_FRAGMENTAEPSREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_aeps_txn_result, LAYOUT_FRAGMENTAEPSTXNRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_aeps_wallet_transfer, LAYOUT_FRAGMENTAEPSWALLETTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_bbps2_operator, LAYOUT_FRAGMENTBBPS2OPERATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_bbps_bill_payment, LAYOUT_FRAGMENTBBPSBILLPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_bbps_history, LAYOUT_FRAGMENTBBPSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_bbps_operator, LAYOUT_FRAGMENTBBPSOPERATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_certificate, LAYOUT_FRAGMENTCERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_commission_plan, LAYOUT_FRAGMENTCOMMISSIONPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_digital_add_bank, LAYOUT_FRAGMENTDIGITALADDBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_digital_ekyc_form, LAYOUT_FRAGMENTDIGITALEKYCFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_digital_kyc_option, LAYOUT_FRAGMENTDIGITALKYCOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_dmt_baneficiary, LAYOUT_FRAGMENTDMTBANEFICIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_dmt_ekyc, LAYOUT_FRAGMENTDMTEKYC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_dmt_kyc, LAYOUT_FRAGMENTDMTKYC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_dmt_money_transfer_1, LAYOUT_FRAGMENTDMTMONEYTRANSFER1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_dmt_money_transfer_2, LAYOUT_FRAGMENTDMTMONEYTRANSFER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_dmt_option_service, LAYOUT_FRAGMENTDMTOPTIONSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_dmt_recharge_transaction, LAYOUT_FRAGMENTDMTRECHARGETRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_dth_recharge, LAYOUT_FRAGMENTDTHRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_ekyc_detail_form, LAYOUT_FRAGMENTEKYCDETAILFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_ekyc_form, LAYOUT_FRAGMENTEKYCFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_ekyc_status, LAYOUT_FRAGMENTEKYCSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_fund, LAYOUT_FRAGMENTFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_fund_history, LAYOUT_FRAGMENTFUNDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_id_card, LAYOUT_FRAGMENTIDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_mobile_recharge, LAYOUT_FRAGMENTMOBILERECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_nsdl_registeration, LAYOUT_FRAGMENTNSDLREGISTERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_other_service, LAYOUT_FRAGMENTOTHERSERVICE);
    // fragment_payout (78) is entered before the three fragment_payout2 layouts (79 to 81) and
    // before fragment_payout_service_option (82). The table itself does not depend on this order;
    // the order only mirrors the numbering so that entries are easy to check against the
    // constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_payout, LAYOUT_FRAGMENTPAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_payout2_account_status, LAYOUT_FRAGMENTPAYOUT2ACCOUNTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_payout2_send_money, LAYOUT_FRAGMENTPAYOUT2SENDMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_payout2_upload_account_doc, LAYOUT_FRAGMENTPAYOUT2UPLOADACCOUNTDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_payout_service_option, LAYOUT_FRAGMENTPAYOUTSERVICEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_personal_info, LAYOUT_FRAGMENTPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_pg_fund_history, LAYOUT_FRAGMENTPGFUNDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_privacy_policy, LAYOUT_FRAGMENTPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_product, LAYOUT_FRAGMENTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_product_transaction, LAYOUT_FRAGMENTPRODUCTTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_recharge_commission, LAYOUT_FRAGMENTRECHARGECOMMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_recharge_transaction, LAYOUT_FRAGMENTRECHARGETRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_rewards, LAYOUT_FRAGMENTREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_support, LAYOUT_FRAGMENTSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_support_ticket, LAYOUT_FRAGMENTSUPPORTTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_transaction, LAYOUT_FRAGMENTTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fragment_wallet_transfer, LAYOUT_FRAGMENTWALLETTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.fund_history_recycle_view_list, LAYOUT_FUNDHISTORYRECYCLEVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.logout_alert_dialog_layout, LAYOUT_LOGOUTALERTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.notification_recycle_view_list, LAYOUT_NOTIFICATIONRECYCLEVIEWLIST);
    // The entries here run first, fourth, second, third, following the numbers 99 to 102. Reading
    // them in screen order instead would suggest the wrong constants, and the wrong switch method
    // for second and third.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.onboarding_screen_first, LAYOUT_ONBOARDINGSCREENFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.onboarding_screen_fourth, LAYOUT_ONBOARDINGSCREENFOURTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.onboarding_screen_second, LAYOUT_ONBOARDINGSCREENSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.onboarding_screen_third, LAYOUT_ONBOARDINGSCREENTHIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.pg_fund_history_recycle_view_list, LAYOUT_PGFUNDHISTORYRECYCLEVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.products_recycle_view_list, LAYOUT_PRODUCTSRECYCLEVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.progres_bar_all, LAYOUT_PROGRESBARALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.recharge_commission_plan_recycle_view_list, LAYOUT_RECHARGECOMMISSIONPLANRECYCLEVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.recharge_operator_plan_recycle_view_list, LAYOUT_RECHARGEOPERATORPLANRECYCLEVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.recharge_service_card_adapter_item, LAYOUT_RECHARGESERVICECARDADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.row_commission_plan_selector_item, LAYOUT_ROWCOMMISSIONPLANSELECTORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.row_price_selector_item_dropdown, LAYOUT_ROWPRICESELECTORITEMDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.scratch_rewards_layout, LAYOUT_SCRATCHREWARDSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.support_ticket_history_list_recycle_view_list, LAYOUT_SUPPORTTICKETHISTORYLISTRECYCLEVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.transaction_wallet_history_recycle_view_list, LAYOUT_TRANSACTIONWALLETHISTORYRECYCLEVIEWLIST);
    // The last entry pairs upload_doc_adapter_item with 114, the final local number. Adding a
    // layout means adding a constant, an entry here, a case in the method chosen by its block and
    // a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galriria.life.R.layout.upload_doc_adapter_item, LAYOUT_UPLOADDOCADAPTERITEM);
  }

  /**
   * Entry point for a single root view. It converts the R.layout id to a local number and requires
   * a tag only on views of layouts it knows. It then delegates to one of three switch methods,
   * which either return the binding or throw on a mismatched tag. For example,
   * R.layout.fragment_home gives 72, (72-1)/50 = 1, and internalGetViewDataBinding1 builds
   * FragmentHomeBindingImpl when the tag reads 'layout/fragment_home_0'.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that was never put into the table yields 0 here, not an exception, so plain
    // layouts without bindings pass through quietly.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only after the layout is recognised, so a view of an unknown layout returns
    // null even without a tag, while a known layout without a tag throws.
    if(localizedLayoutId > 0) {
      // The tag is fetched once and passed down, so the switch methods compare that same object
      // and never call getTag themselves.
      final Object tag = view.getTag();
      if(tag == null) {
        // A recognised layout whose root view carries no tag cannot be matched to a binding, so
        // this raises an error instead of returning null, which the caller could mistake for an
        // unknown layout.
        throw new RuntimeException("view must have a tag");
      }
      // find which method will have it. -1 is necessary because first id starts with 1;
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked numbers: local number 1 gives (1-1)/50 = 0, 50 gives 49/50 = 0, 51 gives 50/50 = 1
      // and 114 gives 113/50 = 2. Integer division rounds down, so each method owns a block of 50
      // consecutive numbers, and three cases cover every number from 1 to 150.
      switch(methodIndex) {
        case 0: {
          // Numbers 1 to 50, for instance activity_login at 5, since (5-1)/50 = 0.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Numbers 51 to 100, from fragment_bbps_bill_payment through onboarding_screen_fourth.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Numbers 101 to 114, for instance upload_doc_adapter_item at 114, since (114-1)/50 = 2.
          // The switch has no default case, so any larger index falls out to the null return
          // below.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, when a switch method returns
    // null, or when the block index has no case.
    return null;
  }

  /**
   * Handles local numbers 1 to 50. Each case compares the tag with 'layout/' plus the layout name
   * plus '_0'. On a match it constructs that layout's binding from the component and view.
   * Otherwise it throws IllegalArgumentException naming the layout and the tag received. Every
   * case ends in a return or a throw, so control never falls from one case into the next.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
        int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVESERVICESRECYCLEVIEWLIST: {
        // The string literal is the receiver of equals, so a tag of any other type, such as an
        // Integer, compares false and reaches the throw below instead of causing a
        // ClassCastException.
        if ("layout/active_services_recycleview_list_0".equals(tag)) {
          return new ActiveServicesRecycleviewListBindingImpl(component, view);
        }
        // A tag mismatch stops the request loudly instead of returning null. The message appends
        // the tag through string concatenation, so the tag's toString shows what the view actually
        // carried.
        throw new IllegalArgumentException("The tag for active_services_recycleview_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDASHBOARD: {
        if ("layout/activity_dashboard_0".equals(tag)) {
          return new ActivityDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
        // Comparison is exact and case-sensitive: 'layout/activity_forgot_password_0' must match
        // character for character, so any change to the layout name needs the same change here and
        // in InnerLayoutIdLookup.
        if ("layout/activity_forgot_password_0".equals(tag)) {
          return new ActivityForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTRO: {
        if ("layout/activity_intro_0".equals(tag)) {
          return new ActivityIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINOTP: {
        if ("layout/activity_login_otp_0".equals(tag)) {
          return new ActivityLoginOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_otp is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPASSWORDUPDATEMSG: {
        if ("layout/activity_password_update_msg_0".equals(tag)) {
          return new ActivityPasswordUpdateMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_password_update_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTERMANDCONDITION: {
        if ("layout/activity_termand_condition_0".equals(tag)) {
          return new ActivityTermandConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_termand_condition is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATEPASSWORD: {
        if ("layout/activity_update_password_0".equals(tag)) {
          return new ActivityUpdatePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_password is invalid. Received: " + tag);
      }
      case  LAYOUT_AEPSAIRTELMINISTATEMENTRECYCLEVIEWLIST: {
        if ("layout/aeps_airtel_mini_statement_recycle_view_list_0".equals(tag)) {
          return new AepsAirtelMiniStatementRecycleViewListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aeps_airtel_mini_statement_recycle_view_list is invalid. Received: " + tag);
      }
      case  LAYOUT_AEPSMINISTATEMENTRECYCLEVIEWLIST: {
        if ("layout/aeps_mini_statement_recycle_view_list_0".equals(tag)) {
          return new AepsMiniStatementRecycleViewListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aeps_mini_statement_recycle_view_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGLAYOUT: {
        // A matching tag creates a new binding object with new on every call; nothing is cached
        // here, so two calls for the same view produce two distinct binding instances.
        if ("layout/alert_dialog_layout_0".equals(tag)) {
          return new AlertDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ALLSERVICECARDADAPTERITEM: {
        if ("layout/all_service_card_adapter_item_0".equals(tag)) {
          return new AllServiceCardAdapterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for all_service_card_adapter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BANKLISTRECYCLEVIEWLIST: {
        if ("layout/bank_list_recycle_view_list_0".equals(tag)) {
          return new BankListRecycleViewListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bank_list_recycle_view_list is invalid. Received: " + tag);
      }
      case  LAYOUT_BANNERALERTDIALOGLAYOUT: {
        // Exact equality keeps similar names apart: 'layout/banner_alert_dialog_layout_0',
        // 'layout/alert_dialog_layout_0' and 'layout/logout_alert_dialog_layout_0' share a suffix
        // but match only their own layout numbers, 17, 14 and 97.
        if ("layout/banner_alert_dialog_layout_0".equals(tag)) {
          return new BannerAlertDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_alert_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BANNERRECYCLEVIEWLIST: {
        if ("layout/banner_recycleview_list_0".equals(tag)) {
          return new BannerRecycleviewListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_recycleview_list is invalid. Received: " + tag);
      }
      case  LAYOUT_BBPSSERVICECARDADAPTERITEM: {
        if ("layout/bbps_service_card_adapter_item_0".equals(tag)) {
          return new BbpsServiceCardAdapterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bbps_service_card_adapter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BBPSSERVICERECYCLEVIEWLIST: {
        if ("layout/bbps_service_recycle_view_list_0".equals(tag)) {
          return new BbpsServiceRecycleViewListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bbps_service_recycle_view_list is invalid. Received: " + tag);
      }
      case  LAYOUT_BBPSTRANSACTIONHISTORYRECYCLEVIEWLIST: {
        if ("layout/bbps_transaction_history_recycle_view_list_0".equals(tag)) {
          return new BbpsTransactionHistoryRecycleViewListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bbps_transaction_history_recycle_view_list is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETDMTEKYCOTP: {
        if ("layout/bottom_sheet_dmt_ekyc_otp_0".equals(tag)) {
          return new BottomSheetDmtEkycOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dmt_ekyc_otp is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETDMTTRANSACTIONOTP: {
        if ("layout/bottom_sheet_dmt_transaction_otp_0".equals(tag)) {
          return new BottomSheetDmtTransactionOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dmt_transaction_otp is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETFORADDBANKDETAIL: {
        if ("layout/bottom_sheet_for_add_bank_detail_0".equals(tag)) {
          return new BottomSheetForAddBankDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_for_add_bank_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMOBILEPLANOVERVIEW: {
        if ("layout/bottom_sheet_mobile_plan_overview_0".equals(tag)) {
          return new BottomSheetMobilePlanOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_mobile_plan_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMPINVERIFICATION: {
        if ("layout/bottom_sheet_mpin_verification_0".equals(tag)) {
          return new BottomSheetMpinVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_mpin_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETPRODUCTOVERVIEW: {
        if ("layout/bottom_sheet_product_overview_0".equals(tag)) {
          return new BottomSheetProductOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_product_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMISSIONPLANRECYCLEVIEWLIST: {
        if ("layout/commission_plan_recycle_view_list_0".equals(tag)) {
          return new CommissionPlanRecycleViewListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for commission_plan_recycle_view_list is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMTOASTNOTIFICATION: {
        if ("layout/custom_toast_notification_0".equals(tag)) {
          return new CustomToastNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_toast_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMTOOLBARDESIGN: {
        if ("layout/custom_toolbar_design_0".equals(tag)) {
          return new CustomToolbarDesignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_toolbar_design is invalid. Received: " + tag);
      }
      case  LAYOUT_DMTOPTIONSERVICEADAPTERITEM: {
        if ("layout/dmt_option_service_adapter_item_0".equals(tag)) {
          return new DmtOptionServiceAdapterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dmt_option_service_adapter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVESERVICE: {
        if ("layout/fragment_active_service_0".equals(tag)) {
          return new FragmentActiveServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_active_service is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDFUND: {
        if ("layout/fragment_add_fund_0".equals(tag)) {
          return new FragmentAddFundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_fund is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDFUNDBANK: {
        if ("layout/fragment_add_fund_bank_0".equals(tag)) {
          return new FragmentAddFundBankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_fund_bank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDFUNDUPI: {
        if ("layout/fragment_add_fund_upi_0".equals(tag)) {
          return new FragmentAddFundUpiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_fund_upi is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDPAYOUTACCOUNT: {
        if ("layout/fragment_add_payout_account_0".equals(tag)) {
          return new FragmentAddPayoutAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_payout_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAEPS2ACTIVATEFINOBANK: {
        if ("layout/fragment_aeps2_activate_fino_bank_0".equals(tag)) {
          return new FragmentAeps2ActivateFinoBankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aeps2_activate_fino_bank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAEPS2BANKREGISTER: {
        if ("layout/fragment_aeps2_bank_register_0".equals(tag)) {
          return new FragmentAeps2BankRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aeps2_bank_register is invalid. Received: " + tag);
      }
      // Cases follow ascending constant order within each method, so this case for 39 precedes the
      // case for fragment_aeps_2_register at 40. A switch on int constants does not depend on this
      // order, but keeping it makes the block boundaries easy to verify.
      case  LAYOUT_FRAGMENTAEPS2TXNRESULT: {
        if ("layout/fragment_aeps2_txn_result_0".equals(tag)) {
          return new FragmentAeps2TxnResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aeps2_txn_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAEPS2REGISTER: {
        // The tag keeps the layout file's underscores, 'fragment_aeps_2_register', even though the
        // class and constant drop them. The expected tag has to be taken from the layout name, not
        // rebuilt from the class name, which would give a different string.
        if ("layout/fragment_aeps_2_register_0".equals(tag)) {
          return new FragmentAeps2RegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aeps_2_register is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAEPS2REGISTERATION: {
        if ("layout/fragment_aeps_2_registeration_0".equals(tag)) {
          return new FragmentAeps2RegisterationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aeps_2_registeration is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAEPSAUTHENTICATION: {
        if ("layout/fragment_aeps_authentication_0".equals(tag)) {
          return new FragmentAepsAuthenticationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aeps_authentication is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAEPSBALANCEINQUIRY: {
        if ("layout/fragment_aeps_balance_inquiry_0".equals(tag)) {
          return new FragmentAepsBalanceInquiryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aeps_balance_inquiry is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAEPSCASHWITHDRAW: {
        if ("layout/fragment_aeps_cash_withdraw_0".equals(tag)) {
          return new FragmentAepsCashWithdrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aeps_cash_withdraw is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAEPSMINITXNRESULT: {
        if ("layout/fragment_aeps_mini_txn_result_0".equals(tag)) {
          return new FragmentAepsMiniTxnResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aeps_mini_txn_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAEPSOPERATION: {
        if ("layout/fragment_aeps_operation_0".equals(tag)) {
          return new FragmentAepsOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aeps_operation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAEPSREGISTER: {
        if ("layout/fragment_aeps_register_0".equals(tag)) {
          return new FragmentAepsRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aeps_register is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAEPSTXNRESULT: {
        if ("layout/fragment_aeps_txn_result_0".equals(tag)) {
          return new FragmentAepsTxnResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aeps_txn_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAEPSWALLETTRANSFER: {
        if ("layout/fragment_aeps_wallet_transfer_0".equals(tag)) {
          return new FragmentAepsWalletTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aeps_wallet_transfer is invalid. Received: " + tag);
      }
      // 50 is the last number that (n-1)/50 maps to 0, so this is the final case this method can
      // receive. A case for 51 placed in this switch would never be reached.
      case  LAYOUT_FRAGMENTBBPS2OPERATOR: {
        if ("layout/fragment_bbps2_operator_0".equals(tag)) {
          return new FragmentBbps2OperatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bbps2_operator is invalid. Received: " + tag);
      }
    }
    // Reached only when a number routed here has no case, for instance if a new constant in the
    // range 1 to 50 were added to the lookup without a matching case.
    return null;
  }

  /**
   * Handles local numbers 51 to 100, those for which (n-1)/50 is 1, with the same tag check and
   * exception pattern as the first method.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
        int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // 51 is the first number sent here, since (51-1)/50 = 1.
      case  LAYOUT_FRAGMENTBBPSBILLPAYMENT: {
        if ("layout/fragment_bbps_bill_payment_0".equals(tag)) {
          return new FragmentBbpsBillPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bbps_bill_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBBPSHISTORY: {
        if ("layout/fragment_bbps_history_0".equals(tag)) {
          return new FragmentBbpsHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bbps_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBBPSOPERATOR: {
        if ("layout/fragment_bbps_operator_0".equals(tag)) {
          // fragment_bbps_operator (53) is a different layout from fragment_bbps2_operator (50),
          // which is handled in the first method. Their tags differ only by the '2', and exact
          // equality keeps them from being mistaken for each other.
          return new FragmentBbpsOperatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bbps_operator is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCERTIFICATE: {
        if ("layout/fragment_certificate_0".equals(tag)) {
          return new FragmentCertificateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_certificate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMISSIONPLAN: {
        if ("layout/fragment_commission_plan_0".equals(tag)) {
          return new FragmentCommissionPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_commission_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIGITALADDBANK: {
        if ("layout/fragment_digital_add_bank_0".equals(tag)) {
          return new FragmentDigitalAddBankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_digital_add_bank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIGITALEKYCFORM: {
        if ("layout/fragment_digital_ekyc_form_0".equals(tag)) {
          return new FragmentDigitalEkycFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_digital_ekyc_form is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIGITALKYCOPTION: {
        if ("layout/fragment_digital_kyc_option_0".equals(tag)) {
          return new FragmentDigitalKycOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_digital_kyc_option is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDMTBANEFICIARY: {
        if ("layout/fragment_dmt_baneficiary_0".equals(tag)) {
          return new FragmentDmtBaneficiaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dmt_baneficiary is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDMTEKYC: {
        if ("layout/fragment_dmt_ekyc_0".equals(tag)) {
          return new FragmentDmtEkycBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dmt_ekyc is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDMTKYC: {
        if ("layout/fragment_dmt_kyc_0".equals(tag)) {
          return new FragmentDmtKycBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dmt_kyc is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDMTMONEYTRANSFER1: {
        // The format's '_0' is appended after the layout's own trailing '_1', giving
        // 'fragment_dmt_money_transfer_1_0'. The last '_0' belongs to the tag format, not to the
        // layout name, so the transfer_1 and transfer_2 layouts remain distinct.
        if ("layout/fragment_dmt_money_transfer_1_0".equals(tag)) {
          return new FragmentDmtMoneyTransfer1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dmt_money_transfer_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDMTMONEYTRANSFER2: {
        if ("layout/fragment_dmt_money_transfer_2_0".equals(tag)) {
          return new FragmentDmtMoneyTransfer2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dmt_money_transfer_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDMTOPTIONSERVICE: {
        if ("layout/fragment_dmt_option_service_0".equals(tag)) {
          return new FragmentDmtOptionServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dmt_option_service is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDMTRECHARGETRANSACTION: {
        if ("layout/fragment_dmt_recharge_transaction_0".equals(tag)) {
          return new FragmentDmtRechargeTransactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dmt_recharge_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDTHRECHARGE: {
        if ("layout/fragment_dth_recharge_0".equals(tag)) {
          return new FragmentDthRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dth_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEKYCDETAILFORM: {
        if ("layout/fragment_ekyc_detail_form_0".equals(tag)) {
          return new FragmentEkycDetailFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ekyc_detail_form is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEKYCFORM: {
        if ("layout/fragment_ekyc_form_0".equals(tag)) {
          return new FragmentEkycFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ekyc_form is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEKYCSTATUS: {
        if ("layout/fragment_ekyc_status_0".equals(tag)) {
          return new FragmentEkycStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ekyc_status is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFUND: {
        if ("layout/fragment_fund_0".equals(tag)) {
          return new FragmentFundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fund is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFUNDHISTORY: {
        if ("layout/fragment_fund_history_0".equals(tag)) {
          // fragment_fund_history (71) is built here, and fund_history_recycle_view_list (96) is
          // built further down in this same method. Both fall in the second block, yet they are
          // separate layouts with separate tags and binding classes.
          return new FragmentFundHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fund_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIDCARD: {
        if ("layout/fragment_id_card_0".equals(tag)) {
          return new FragmentIdCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_id_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOBILERECHARGE: {
        if ("layout/fragment_mobile_recharge_0".equals(tag)) {
          return new FragmentMobileRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mobile_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATION: {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new FragmentNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNSDLREGISTERATION: {
        if ("layout/fragment_nsdl_registeration_0".equals(tag)) {
          return new FragmentNsdlRegisterationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nsdl_registeration is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTHERSERVICE: {
        if ("layout/fragment_other_service_0".equals(tag)) {
          return new FragmentOtherServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_other_service is invalid. Received: " + tag);
      }
      // All five payout layouts, numbered 78 to 82, land in this method because (78-1)/50 through
      // (82-1)/50 all equal 1. Their cases appear in numeric order: fragment_payout, then the
      // three payout2 layouts, then fragment_payout_service_option.
      case  LAYOUT_FRAGMENTPAYOUT: {
        if ("layout/fragment_payout_0".equals(tag)) {
          return new FragmentPayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYOUT2ACCOUNTSTATUS: {
        if ("layout/fragment_payout2_account_status_0".equals(tag)) {
          return new FragmentPayout2AccountStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payout2_account_status is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYOUT2SENDMONEY: {
        if ("layout/fragment_payout2_send_money_0".equals(tag)) {
          return new FragmentPayout2SendMoneyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payout2_send_money is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYOUT2UPLOADACCOUNTDOC: {
        if ("layout/fragment_payout2_upload_account_doc_0".equals(tag)) {
          return new FragmentPayout2UploadAccountDocBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payout2_upload_account_doc is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYOUTSERVICEOPTION: {
        if ("layout/fragment_payout_service_option_0".equals(tag)) {
          return new FragmentPayoutServiceOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payout_service_option is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONALINFO: {
        if ("layout/fragment_personal_info_0".equals(tag)) {
          return new FragmentPersonalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPGFUNDHISTORY: {
        if ("layout/fragment_pg_fund_history_0".equals(tag)) {
          // fragment_pg_fund_history is 84 and is built here, while
          // pg_fund_history_recycle_view_list is 103 and is built by internalGetViewDataBinding2,
          // so the two related layouts live in different switch methods.
          return new FragmentPgFundHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pg_fund_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVACYPOLICY: {
        if ("layout/fragment_privacy_policy_0".equals(tag)) {
          return new FragmentPrivacyPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCT: {
        if ("layout/fragment_product_0".equals(tag)) {
          return new FragmentProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTTRANSACTION: {
        if ("layout/fragment_product_transaction_0".equals(tag)) {
          return new FragmentProductTransactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECHARGECOMMISSION: {
        if ("layout/fragment_recharge_commission_0".equals(tag)) {
          return new FragmentRechargeCommissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recharge_commission is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECHARGETRANSACTION: {
        if ("layout/fragment_recharge_transaction_0".equals(tag)) {
          return new FragmentRechargeTransactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recharge_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREWARDS: {
        if ("layout/fragment_rewards_0".equals(tag)) {
          return new FragmentRewardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rewards is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUPPORT: {
        if ("layout/fragment_support_0".equals(tag)) {
          return new FragmentSupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUPPORTTICKET: {
        if ("layout/fragment_support_ticket_0".equals(tag)) {
          return new FragmentSupportTicketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_support_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSACTION: {
        if ("layout/fragment_transaction_0".equals(tag)) {
          return new FragmentTransactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWALLETTRANSFER: {
        if ("layout/fragment_wallet_transfer_0".equals(tag)) {
          return new FragmentWalletTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_FUNDHISTORYRECYCLEVIEWLIST: {
        if ("layout/fund_history_recycle_view_list_0".equals(tag)) {
          return new FundHistoryRecycleViewListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fund_history_recycle_view_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGOUTALERTDIALOGLAYOUT: {
        if ("layout/logout_alert_dialog_layout_0".equals(tag)) {
          return new LogoutAlertDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for logout_alert_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONRECYCLEVIEWLIST: {
        if ("layout/notification_recycle_view_list_0".equals(tag)) {
          return new NotificationRecycleViewListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_recycle_view_list is invalid. Received: " + tag);
      }
      // onboarding_screen_first (99) and onboarding_screen_fourth (100) are handled here. Second
      // (101) and third (102) fall into the next method, because (100-1)/50 = 1 but (101-1)/50 =
      // 2.
      case  LAYOUT_ONBOARDINGSCREENFIRST: {
        if ("layout/onboarding_screen_first_0".equals(tag)) {
          return new OnboardingScreenFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_screen_first is invalid. Received: " + tag);
      }
      // 100 is the last number this method receives; the next number belongs to the third block.
      case  LAYOUT_ONBOARDINGSCREENFOURTH: {
        if ("layout/onboarding_screen_fourth_0".equals(tag)) {
          return new OnboardingScreenFourthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_screen_fourth is invalid. Received: " + tag);
      }
    }
    // Reached only when a number from 51 to 100 arrives without a case in this switch.
    return null;
  }

  /**
   * Handles local numbers 101 to 114, a partial block. Numbers 115 to 150 would also be routed
   * here by getDataBinder and, finding no case, would come back as null.
   */
  private  ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
        int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // 101 is the first number whose (n-1)/50 is 2, which is why this screen is not grouped with
      // onboarding_screen_first and onboarding_screen_fourth.
      case  LAYOUT_ONBOARDINGSCREENSECOND: {
        if ("layout/onboarding_screen_second_0".equals(tag)) {
          return new OnboardingScreenSecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_screen_second is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGSCREENTHIRD: {
        if ("layout/onboarding_screen_third_0".equals(tag)) {
          return new OnboardingScreenThirdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_screen_third is invalid. Received: " + tag);
      }
      case  LAYOUT_PGFUNDHISTORYRECYCLEVIEWLIST: {
        if ("layout/pg_fund_history_recycle_view_list_0".equals(tag)) {
          return new PgFundHistoryRecycleViewListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pg_fund_history_recycle_view_list is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTSRECYCLEVIEWLIST: {
        if ("layout/products_recycle_view_list_0".equals(tag)) {
          return new ProductsRecycleViewListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for products_recycle_view_list is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRESBARALL: {
        // The tag spells the layout name exactly as the resource does, 'progres_bar_all'. Renaming
        // the layout file would require changing this string, the key in InnerLayoutIdLookup and
        // the R.layout reference in INTERNAL_LAYOUT_ID_LOOKUP together.
        if ("layout/progres_bar_all_0".equals(tag)) {
          return new ProgresBarAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progres_bar_all is invalid. Received: " + tag);
      }
      case  LAYOUT_RECHARGECOMMISSIONPLANRECYCLEVIEWLIST: {
        // recharge_commission_plan_recycle_view_list is 106, far from
        // commission_plan_recycle_view_list at 28, because names beginning with 'recharge' sort
        // late; only exact string equality decides which binding is built.
        if ("layout/recharge_commission_plan_recycle_view_list_0".equals(tag)) {
          return new RechargeCommissionPlanRecycleViewListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_commission_plan_recycle_view_list is invalid. Received: " + tag);
      }
      case  LAYOUT_RECHARGEOPERATORPLANRECYCLEVIEWLIST: {
        if ("layout/recharge_operator_plan_recycle_view_list_0".equals(tag)) {
          return new RechargeOperatorPlanRecycleViewListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_operator_plan_recycle_view_list is invalid. Received: " + tag);
      }
      case  LAYOUT_RECHARGESERVICECARDADAPTERITEM: {
        if ("layout/recharge_service_card_adapter_item_0".equals(tag)) {
          return new RechargeServiceCardAdapterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_service_card_adapter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCOMMISSIONPLANSELECTORITEM: {
        if ("layout/row_commission_plan_selector_item_0".equals(tag)) {
          return new RowCommissionPlanSelectorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_commission_plan_selector_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPRICESELECTORITEMDROPDOWN: {
        if ("layout/row_price_selector_item_dropdown_0".equals(tag)) {
          return new RowPriceSelectorItemDropdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_price_selector_item_dropdown is invalid. Received: " + tag);
      }
      case  LAYOUT_SCRATCHREWARDSLAYOUT: {
        if ("layout/scratch_rewards_layout_0".equals(tag)) {
          return new ScratchRewardsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scratch_rewards_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SUPPORTTICKETHISTORYLISTRECYCLEVIEWLIST: {
        if ("layout/support_ticket_history_list_recycle_view_list_0".equals(tag)) {
          return new SupportTicketHistoryListRecycleViewListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for support_ticket_history_list_recycle_view_list is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANSACTIONWALLETHISTORYRECYCLEVIEWLIST: {
        if ("layout/transaction_wallet_history_recycle_view_list_0".equals(tag)) {
          return new TransactionWalletHistoryRecycleViewListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for transaction_wallet_history_recycle_view_list is invalid. Received: " + tag);
      }
      // 114 is the highest number. A layout numbered 115 would need its case in this method, since
      // (115-1)/50 = 2, along with a constant, a lookup entry and a tag entry.
      case  LAYOUT_UPLOADDOCADAPTERITEM: {
        if ("layout/upload_doc_adapter_item_0".equals(tag)) {
          return new UploadDocAdapterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for upload_doc_adapter_item is invalid. Received: " + tag);
      }
    }
    // Reached only when a number from 101 to 150 arrives without a case in this switch.
    return null;
  }

  /**
   * Overload for a layout whose content is given as several root views. A null or empty array
   * returns null at once. Otherwise only the first view's tag is checked, and only for a layout
   * listed in INTERNAL_LAYOUT_ID_LOOKUP. Every path that does not throw ends in null, so this
   * overload never returns a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      // Returning here first guarantees that views[0] below is never read from an empty array.
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view is examined; the remaining array entries are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup, from a tag such as 'layout/fragment_home_0' to R.layout.fragment_home. A null
   * tag and an unknown tag both give 0, so 0 means no layout. The first call here initializes
   * InnerLayoutIdLookup and fills its map; later calls only read it.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key, and keys compare with String.equals, so a tag
    // differing in case or in its '_0' suffix is treated as unknown.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is a boxed Integer. Testing it for null before returning prevents the
    // NullPointerException that unboxing an absent entry would raise, and maps that case to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding id. Only id 0 is registered, mapping to '_all'. SparseArray.get
   * yields null for any other id, and that null is returned to the caller as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers for the data-binding runtime to consult alongside this one; here that is
   * a single instance of the androidx base adapters mapper. Each call builds a new list and a new
   * mapper, and the capacity of 1 matches the single entry added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping this table in its own nested class means it is built only when convertBrIdToString
   * first reads sKeys, because Java initializes a nested class on first use rather than together
   * with the outer class.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // 0 is the only registered id, and '_all' is the name returned for it.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table used only by getLayoutId. Its keys must match, character for character,
   * the strings the switch methods compare against. Its values are R.layout ids, the same kind of
   * key that INTERNAL_LAYOUT_ID_LOOKUP uses, so a result from getLayoutId can be passed on to
   * getDataBinder. Like InnerBrLookup, it is initialized only on first use of sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 114 is an initial capacity, not a limit; HashMap grows on its own as entries are added, so
     * adding layouts does not require changing this number for correctness.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(114);

    static {
      // Each entry follows the pattern 'layout/' + name + '_0' mapped to that layout's id. For
      // example, 'layout/activity_login_0' maps to R.layout.activity_login, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into 5 and internalGetViewDataBinding0 builds as
      // ActivityLoginBindingImpl.
      sKeys.put("layout/active_services_recycleview_list_0", com.galriria.life.R.layout.active_services_recycleview_list);
      sKeys.put("layout/activity_dashboard_0", com.galriria.life.R.layout.activity_dashboard);
      sKeys.put("layout/activity_forgot_password_0", com.galriria.life.R.layout.activity_forgot_password);
      sKeys.put("layout/activity_intro_0", com.galriria.life.R.layout.activity_intro);
      sKeys.put("layout/activity_login_0", com.galriria.life.R.layout.activity_login);
      sKeys.put("layout/activity_login_otp_0", com.galriria.life.R.layout.activity_login_otp);
      sKeys.put("layout/activity_password_update_msg_0", com.galriria.life.R.layout.activity_password_update_msg);
      sKeys.put("layout/activity_register_0", com.galriria.life.R.layout.activity_register);
      sKeys.put("layout/activity_splash_0", com.galriria.life.R.layout.activity_splash);
      sKeys.put("layout/activity_termand_condition_0", com.galriria.life.R.layout.activity_termand_condition);
      sKeys.put("layout/activity_update_password_0", com.galriria.life.R.layout.activity_update_password);
      sKeys.put("layout/aeps_airtel_mini_statement_recycle_view_list_0", com.galriria.life.R.layout.aeps_airtel_mini_statement_recycle_view_list);
      sKeys.put("layout/aeps_mini_statement_recycle_view_list_0", com.galriria.life.R.layout.aeps_mini_statement_recycle_view_list);
      sKeys.put("layout/alert_dialog_layout_0", com.galriria.life.R.layout.alert_dialog_layout);
      sKeys.put("layout/all_service_card_adapter_item_0", com.galriria.life.R.layout.all_service_card_adapter_item);
      sKeys.put("layout/bank_list_recycle_view_list_0", com.galriria.life.R.layout.bank_list_recycle_view_list);
      sKeys.put("layout/banner_alert_dialog_layout_0", com.galriria.life.R.layout.banner_alert_dialog_layout);
      sKeys.put("layout/banner_recycleview_list_0", com.galriria.life.R.layout.banner_recycleview_list);
      sKeys.put("layout/bbps_service_card_adapter_item_0", com.galriria.life.R.layout.bbps_service_card_adapter_item);
      sKeys.put("layout/bbps_service_recycle_view_list_0", com.galriria.life.R.layout.bbps_service_recycle_view_list);
      sKeys.put("layout/bbps_transaction_history_recycle_view_list_0", com.galriria.life.R.layout.bbps_transaction_history_recycle_view_list);
      sKeys.put("layout/bottom_sheet_dmt_ekyc_otp_0", com.galriria.life.R.layout.bottom_sheet_dmt_ekyc_otp);
      sKeys.put("layout/bottom_sheet_dmt_transaction_otp_0", com.galriria.life.R.layout.bottom_sheet_dmt_transaction_otp);
      sKeys.put("layout/bottom_sheet_for_add_bank_detail_0", com.galriria.life.R.layout.bottom_sheet_for_add_bank_detail);
      sKeys.put("layout/bottom_sheet_mobile_plan_overview_0", com.galriria.life.R.layout.bottom_sheet_mobile_plan_overview);
      sKeys.put("layout/bottom_sheet_mpin_verification_0", com.galriria.life.R.layout.bottom_sheet_mpin_verification);
      sKeys.put("layout/bottom_sheet_product_overview_0", com.galriria.life.R.layout.bottom_sheet_product_overview);
      sKeys.put("layout/commission_plan_recycle_view_list_0", com.galriria.life.R.layout.commission_plan_recycle_view_list);
      sKeys.put("layout/custom_toast_notification_0", com.galriria.life.R.layout.custom_toast_notification);
      sKeys.put("layout/custom_toolbar_design_0", com.galriria.life.R.layout.custom_toolbar_design);
      sKeys.put("layout/dmt_option_service_adapter_item_0", com.galriria.life.R.layout.dmt_option_service_adapter_item);
      sKeys.put("layout/fragment_active_service_0", com.galriria.life.R.layout.fragment_active_service);
      sKeys.put("layout/fragment_add_fund_0", com.galriria.life.R.layout.fragment_add_fund);
      sKeys.put("layout/fragment_add_fund_bank_0", com.galriria.life.R.layout.fragment_add_fund_bank);
      sKeys.put("layout/fragment_add_fund_upi_0", com.galriria.life.R.layout.fragment_add_fund_upi);
      sKeys.put("layout/fragment_add_payout_account_0", com.galriria.life.R.layout.fragment_add_payout_account);
      sKeys.put("layout/fragment_aeps2_activate_fino_bank_0", com.galriria.life.R.layout.fragment_aeps2_activate_fino_bank);
      sKeys.put("layout/fragment_aeps2_bank_register_0", com.galriria.life.R.layout.fragment_aeps2_bank_register);
      sKeys.put("layout/fragment_aeps2_txn_result_0", com.galriria.life.R.layout.fragment_aeps2_txn_result);
      // Keys keep the layout file's underscores, so 'layout/fragment_aeps_2_register_0' and
      // 'layout/fragment_aeps2_txn_result_0' are spelled differently even though both constants
      // read AEPS2.
      sKeys.put("layout/fragment_aeps_2_register_0", com.galriria.life.R.layout.fragment_aeps_2_register);
      sKeys.put("layout/fragment_aeps_2_registeration_0", com.galriria.life.R.layout.fragment_aeps_2_registeration);
      sKeys.put("layout/fragment_aeps_authentication_0", com.galriria.life.R.layout.fragment_aeps_authentication);
      sKeys.put("layout/fragment_aeps_balance_inquiry_0", com.galriria.life.R.layout.fragment_aeps_balance_inquiry);
      sKeys.put("layout/fragment_aeps_cash_withdraw_0", com.galriria.life.R.layout.fragment_aeps_cash_withdraw);
      sKeys.put("layout/fragment_aeps_mini_txn_result_0", com.galriria.life.R.layout.fragment_aeps_mini_txn_result);
      sKeys.put("layout/fragment_aeps_operation_0", com.galriria.life.R.layout.fragment_aeps_operation);
      sKeys.put("layout/fragment_aeps_register_0", com.galriria.life.R.layout.fragment_aeps_register);
      sKeys.put("layout/fragment_aeps_txn_result_0", com.galriria.life.R.layout.fragment_aeps_txn_result);
      sKeys.put("layout/fragment_aeps_wallet_transfer_0", com.galriria.life.R.layout.fragment_aeps_wallet_transfer);
      sKeys.put("layout/fragment_bbps2_operator_0", com.galriria.life.R.layout.fragment_bbps2_operator);
      sKeys.put("layout/fragment_bbps_bill_payment_0", com.galriria.life.R.layout.fragment_bbps_bill_payment);
      sKeys.put("layout/fragment_bbps_history_0", com.galriria.life.R.layout.fragment_bbps_history);
      sKeys.put("layout/fragment_bbps_operator_0", com.galriria.life.R.layout.fragment_bbps_operator);
      sKeys.put("layout/fragment_certificate_0", com.galriria.life.R.layout.fragment_certificate);
      sKeys.put("layout/fragment_commission_plan_0", com.galriria.life.R.layout.fragment_commission_plan);
      sKeys.put("layout/fragment_digital_add_bank_0", com.galriria.life.R.layout.fragment_digital_add_bank);
      sKeys.put("layout/fragment_digital_ekyc_form_0", com.galriria.life.R.layout.fragment_digital_ekyc_form);
      sKeys.put("layout/fragment_digital_kyc_option_0", com.galriria.life.R.layout.fragment_digital_kyc_option);
      sKeys.put("layout/fragment_dmt_baneficiary_0", com.galriria.life.R.layout.fragment_dmt_baneficiary);
      sKeys.put("layout/fragment_dmt_ekyc_0", com.galriria.life.R.layout.fragment_dmt_ekyc);
      sKeys.put("layout/fragment_dmt_kyc_0", com.galriria.life.R.layout.fragment_dmt_kyc);
      sKeys.put("layout/fragment_dmt_money_transfer_1_0", com.galriria.life.R.layout.fragment_dmt_money_transfer_1);
      sKeys.put("layout/fragment_dmt_money_transfer_2_0", com.galriria.life.R.layout.fragment_dmt_money_transfer_2);
      sKeys.put("layout/fragment_dmt_option_service_0", com.galriria.life.R.layout.fragment_dmt_option_service);
      sKeys.put("layout/fragment_dmt_recharge_transaction_0", com.galriria.life.R.layout.fragment_dmt_recharge_transaction);
      sKeys.put("layout/fragment_dth_recharge_0", com.galriria.life.R.layout.fragment_dth_recharge);
      sKeys.put("layout/fragment_ekyc_detail_form_0", com.galriria.life.R.layout.fragment_ekyc_detail_form);
      sKeys.put("layout/fragment_ekyc_form_0", com.galriria.life.R.layout.fragment_ekyc_form);
      sKeys.put("layout/fragment_ekyc_status_0", com.galriria.life.R.layout.fragment_ekyc_status);
      sKeys.put("layout/fragment_fund_0", com.galriria.life.R.layout.fragment_fund);
      sKeys.put("layout/fragment_fund_history_0", com.galriria.life.R.layout.fragment_fund_history);
      sKeys.put("layout/fragment_home_0", com.galriria.life.R.layout.fragment_home);
      sKeys.put("layout/fragment_id_card_0", com.galriria.life.R.layout.fragment_id_card);
      sKeys.put("layout/fragment_mobile_recharge_0", com.galriria.life.R.layout.fragment_mobile_recharge);
      sKeys.put("layout/fragment_notification_0", com.galriria.life.R.layout.fragment_notification);
      sKeys.put("layout/fragment_nsdl_registeration_0", com.galriria.life.R.layout.fragment_nsdl_registeration);
      sKeys.put("layout/fragment_other_service_0", com.galriria.life.R.layout.fragment_other_service);
      sKeys.put("layout/fragment_payout_0", com.galriria.life.R.layout.fragment_payout);
      sKeys.put("layout/fragment_payout2_account_status_0", com.galriria.life.R.layout.fragment_payout2_account_status);
      sKeys.put("layout/fragment_payout2_send_money_0", com.galriria.life.R.layout.fragment_payout2_send_money);
      sKeys.put("layout/fragment_payout2_upload_account_doc_0", com.galriria.life.R.layout.fragment_payout2_upload_account_doc);
      sKeys.put("layout/fragment_payout_service_option_0", com.galriria.life.R.layout.fragment_payout_service_option);
      sKeys.put("layout/fragment_personal_info_0", com.galriria.life.R.layout.fragment_personal_info);
      sKeys.put("layout/fragment_pg_fund_history_0", com.galriria.life.R.layout.fragment_pg_fund_history);
      sKeys.put("layout/fragment_privacy_policy_0", com.galriria.life.R.layout.fragment_privacy_policy);
      sKeys.put("layout/fragment_product_0", com.galriria.life.R.layout.fragment_product);
      sKeys.put("layout/fragment_product_transaction_0", com.galriria.life.R.layout.fragment_product_transaction);
      sKeys.put("layout/fragment_profile_0", com.galriria.life.R.layout.fragment_profile);
      sKeys.put("layout/fragment_recharge_commission_0", com.galriria.life.R.layout.fragment_recharge_commission);
      sKeys.put("layout/fragment_recharge_transaction_0", com.galriria.life.R.layout.fragment_recharge_transaction);
      sKeys.put("layout/fragment_rewards_0", com.galriria.life.R.layout.fragment_rewards);
      sKeys.put("layout/fragment_support_0", com.galriria.life.R.layout.fragment_support);
      sKeys.put("layout/fragment_support_ticket_0", com.galriria.life.R.layout.fragment_support_ticket);
      sKeys.put("layout/fragment_transaction_0", com.galriria.life.R.layout.fragment_transaction);
      sKeys.put("layout/fragment_wallet_transfer_0", com.galriria.life.R.layout.fragment_wallet_transfer);
      sKeys.put("layout/fund_history_recycle_view_list_0", com.galriria.life.R.layout.fund_history_recycle_view_list);
      sKeys.put("layout/logout_alert_dialog_layout_0", com.galriria.life.R.layout.logout_alert_dialog_layout);
      sKeys.put("layout/notification_recycle_view_list_0", com.galriria.life.R.layout.notification_recycle_view_list);
      // The onboarding tags are listed in name order (first, fourth, second, third), matching the
      // local numbers 99 to 102 rather than the screen order.
      sKeys.put("layout/onboarding_screen_first_0", com.galriria.life.R.layout.onboarding_screen_first);
      sKeys.put("layout/onboarding_screen_fourth_0", com.galriria.life.R.layout.onboarding_screen_fourth);
      sKeys.put("layout/onboarding_screen_second_0", com.galriria.life.R.layout.onboarding_screen_second);
      sKeys.put("layout/onboarding_screen_third_0", com.galriria.life.R.layout.onboarding_screen_third);
      sKeys.put("layout/pg_fund_history_recycle_view_list_0", com.galriria.life.R.layout.pg_fund_history_recycle_view_list);
      sKeys.put("layout/products_recycle_view_list_0", com.galriria.life.R.layout.products_recycle_view_list);
      sKeys.put("layout/progres_bar_all_0", com.galriria.life.R.layout.progres_bar_all);
      sKeys.put("layout/recharge_commission_plan_recycle_view_list_0", com.galriria.life.R.layout.recharge_commission_plan_recycle_view_list);
      sKeys.put("layout/recharge_operator_plan_recycle_view_list_0", com.galriria.life.R.layout.recharge_operator_plan_recycle_view_list);
      sKeys.put("layout/recharge_service_card_adapter_item_0", com.galriria.life.R.layout.recharge_service_card_adapter_item);
      sKeys.put("layout/row_commission_plan_selector_item_0", com.galriria.life.R.layout.row_commission_plan_selector_item);
      sKeys.put("layout/row_price_selector_item_dropdown_0", com.galriria.life.R.layout.row_price_selector_item_dropdown);
      sKeys.put("layout/scratch_rewards_layout_0", com.galriria.life.R.layout.scratch_rewards_layout);
      sKeys.put("layout/support_ticket_history_list_recycle_view_list_0", com.galriria.life.R.layout.support_ticket_history_list_recycle_view_list);
      sKeys.put("layout/transaction_wallet_history_recycle_view_list_0", com.galriria.life.R.layout.transaction_wallet_history_recycle_view_list);
      // This is the last of the 114 keys, one for each switch case across the three internal
      // methods; a key here with no matching case, or the reverse, would make getLayoutId and
      // getDataBinder disagree.
      sKeys.put("layout/upload_doc_adapter_item_0", com.galriria.life.R.layout.upload_doc_adapter_item);
    }
  }
}
