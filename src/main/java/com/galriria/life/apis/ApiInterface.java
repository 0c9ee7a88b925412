/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Retrofit builds the
 * implementation at runtime, and each method maps to one relative path under BASE_URL. Each call
 * returns an unexecuted Call whose response body is turned into the named model by whatever
 * converter the Retrofit instance is built with. The caller supplies per-request headers through a
 * header map, and most methods also add a fixed X-Requested-With header. The endpoints cover
 * sign-in and password OTP steps, wallet funding, recharge, money transfer, AEPS, bill payment,
 * payout, KYC and support content. No state is shared apart from the BASE_URL constant, so any
 * order of calls is up to the screens that use it.
 */
package com.galriria.life.apis;

import com.galriria.life.models.AEPS2MiniStatementDataModel;
import com.galriria.life.models.AEPSMiniStatementDataModel;
import com.galriria.life.models.ActiveServiceModel;
import com.galriria.life.models.AddBankAccountListDataModel;
import com.galriria.life.models.AddFundUpiDataModel;
import com.galriria.life.models.Aeps2BalanceEnquiryDataModel;
import com.galriria.life.models.Aeps2BankListDataModel;
import com.galriria.life.models.AepsBankListDataModel;
import com.galriria.life.models.AepsBankRegisterDataModel;
import com.galriria.life.models.AepsKYCStatusDataModel;
import com.galriria.life.models.AepsRegisterDataModel;
import com.galriria.life.models.AepsServiceDataModel;
import com.galriria.life.models.AirtelBankMiniStatementDataModel;
import com.galriria.life.models.AllTransactionHistoryDataModel;
import com.galriria.life.models.BBPS2BillFetchDataModel;
import com.galriria.life.models.BBPS2ServiceOperatorDataModel;
import com.galriria.life.models.BBPSFetchBillDataModel;
import com.galriria.life.models.BBPSPaymentResponseDataModel;
import com.galriria.life.models.BBPSServiceListDataModel;
import com.galriria.life.models.BBPSServiceOperatorDataModel;
import com.galriria.life.models.BBPSServiceOperatorFieldsDataModel;
import com.galriria.life.models.BBPSTransactionHistoryDataModel;
import com.galriria.life.models.BannerDataModel;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.CommissionPlanDataModel;
import com.galriria.life.models.CommissionPlanRecordModel;
import com.galriria.life.models.CommonSupportResponseDataModel;
import com.galriria.life.models.DTHOperatorDataModel;
import com.galriria.life.models.DigitalBankAccountVerifyDataModel;
import com.galriria.life.models.DigitalKycSendOtpDataModel;
import com.galriria.life.models.DigitalKycUserDataModel;
import com.galriria.life.models.DigitalKycVerificationDataModel;
import com.galriria.life.models.DigitalKycVerifyOtpDataModel;
import com.galriria.life.models.DigitalKycVerifyPanDataModel;
import com.galriria.life.models.DmtBankBeneficiaryDataModel;
import com.galriria.life.models.DmtBankStateDataModel;
import com.galriria.life.models.DmtEkycDataModel;
import com.galriria.life.models.DmtGetOtpDataModel;
import com.galriria.life.models.DmtTransactionDataModel;
import com.galriria.life.models.FundHistoryDataModel;
import com.galriria.life.models.KycDataModal;
import com.galriria.life.models.NewsDataModel;
import com.galriria.life.models.NotificationDataModel;
import com.galriria.life.models.OnboardingUserDataModel;
import com.galriria.life.models.OperatorDataListModel;
import com.galriria.life.models.OperatorDataModel;
import com.galriria.life.models.OtherServiceDataModel;
import com.galriria.life.models.PayRechargeDataModel;
import com.galriria.life.models.Payout2BankDataModel;
import com.galriria.life.models.Payout2UserBankDataModel;
import com.galriria.life.models.Payout2VerifyBankDataModel;
import com.galriria.life.models.PayoutBankListDataModel;
import com.galriria.life.models.PayoutTransactionDataModel;
import com.galriria.life.models.ProductListDataModel;
import com.galriria.life.models.ProductPurchaseDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.models.RazorpayDataModel;
import com.galriria.life.models.RazorpayHistoryDataModel;
import com.galriria.life.models.RechargeCommissionPlan;
import com.galriria.life.models.RechargePlanDataModel;
import com.galriria.life.models.RewardsListDataModel;
import com.galriria.life.models.ScannerImageResponseDataModel;
import com.galriria.life.models.SupportTicketsDataModel;
import com.galriria.life.models.WalletToWalletTransactionDataModel;
import com.galriria.life.models.WalletTransferHistoryDataModel;
import com.galriria.life.models.WalletTransferUserNameData;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiInterface {

    /**
     * Implicitly public static final, and the only value the interface holds. Retrofit requires a
     * base URL ending in "/" and resolves each path against it as a relative URL, so "profile"
     * becomes ".../api/profile". A path written with a leading "/" would resolve from the host
     * root and drop the "api/" segment.
     */
    String BASE_URL = "https://wallet-service.example/api/";

    /**
     * The fixed X-Requested-With header and every entry of the caller's map are both put on the
     * request. Retrofit rejects a null map, and a null key or value inside it, with
     * IllegalArgumentException when the request is built.
     */
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("profile-update")
    Call<BaseResponse> updateProfileData(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @Multipart
    @POST("image-update")
    Call<BaseResponse> updateProfileImage(@HeaderMap HashMap<String, String> headerMap, @Part MultipartBody.Part part);

    /**
     * Takes no header map and no fixed header, so only the RequestBody's own content type
     * describes the request. That makes it callable before the app holds any per-user headers.
     */
    @POST("login")
    Call<BaseResponse> login(@Body RequestBody request);

    @GET("logout")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<BaseResponse> logout(@HeaderMap Map<String, String> headerMap);

    /**
     * The parsed reply becomes a ProfileDataModel. The certificate endpoint further down reuses
     * this same model.
     */
    @GET("profile")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<ProfileDataModel> getUserInfo(@HeaderMap Map<String, String> headerMap);

    /**
     * Like login, sends no header map, so it can run before sign-in.
     */
    @POST("register")
    Call<BaseResponse> registration(@Body RequestBody request);

    @POST("forgot-password")
    Call<BaseResponse> forgetPassword(@Body RequestBody request);

    /**
     * Takes a header map but, unlike otpVerify below, adds no fixed X-Requested-With header.
     * Anything that header is needed for must be in the caller's map.
     */
    @POST("veryfi-password-otp")
    Call<BaseResponse> forgotPasswordOtpVerify(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @POST("veryfi-otp")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<BaseResponse> otpVerify(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    /**
     * Sends the body alone, with no header map, so whatever identifies the user in this step has
     * to be inside the RequestBody.
     */
    @POST("update-password")
    Call<BaseResponse> updateForgotPassword(@Body RequestBody request);

    /**
     * Returns a dedicated model rather than BaseResponse, so the reply's extra fields survive
     * parsing. The history call below reads back the requests made here.
     */
    @POST("add-money-pgrequest")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<RazorpayDataModel> addFundRazorpayApi(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @GET("fund-pgrequest")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<RazorpayHistoryDataModel> getRazorpayHistoryApi(@HeaderMap Map<String, String> headerMap);

    /**
     * The path names beneficiaries but the reply is parsed as DmtBankStateDataModel. Only fields
     * declared on that model survive parsing.
     */
    @GET("dmt-beneficiary")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<DmtBankStateDataModel> getDmtBankState(@HeaderMap Map<String, String> headerMap);

    /**
     * The DMT calls from here on share the same header pattern. Their order, such as OTP before
     * transfer, is enforced by the server and callers, not by this interface.
     */
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("dmt-fetchbank")
    Call<DmtBankBeneficiaryDataModel> dmtBankFetchBeneficiaryApi(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("dmt-addbank")
    Call<BaseResponse> dmtAddBeneficiaryBankApi(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("dmt-otp")
    Call<DmtGetOtpDataModel> dmtGetOtpApi(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    /**
     * This and the next two recharge calls post to distinct paths but all parse into
     * PayRechargeDataModel. Screens can therefore switch between them without changing result
     * handling.
     */
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("recharge")
    Call<PayRechargeDataModel> mobileRecharge1Api(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("recharge2")
    Call<PayRechargeDataModel> mobileRecharge2Api(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("recharge3")
    Call<PayRechargeDataModel> recharge3(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @GET("recharge-commission")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<RechargeCommissionPlan> getRechargeCommissionPlan(@HeaderMap Map<String, String> headerMap);

    /**
     * Shares DmtTransactionDataModel with the transaction and status calls further down. A status
     * poll can then be read with the same code as the transfer itself.
     */
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("dmt-monytran")
    Call<DmtTransactionDataModel> dmtMoneyTransfer(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @GET("active-service")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<ActiveServiceModel> getActiveServices(@HeaderMap Map<String, String> headerMap);

    /**
     * The path spellings in this group, such as "opreater" and "dth-opreter", are sent exactly as
     * written. Editing one changes the URL requested.
     */
    @GET("recharge-opreater")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<OperatorDataListModel> getMobileRechargeOperator(@HeaderMap Map<String, String> headerMap);

    /**
     * Posts a body, so the lookup key travels in the RequestBody rather than as a query parameter.
     */
    @POST("opreater-fetch")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<OperatorDataModel> getMobileOperator(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @POST("opreater-plan")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<RechargePlanDataModel> getMobileOperatorPlan(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @GET("dth-opreter")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<DTHOperatorDataModel> getDTHOperator(@HeaderMap Map<String, String> headerMap);

    /**
     * Declares the body before the header map, the reverse of most methods here. Retrofit binds by
     * annotation, not position, but callers must pass arguments in this order.
     */
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("payment-report")
    Call<BaseResponse> addFundApi(@Body RequestBody request, @HeaderMap Map<String, String> headerMap);

    /**
     * This and the next call hit different paths but both parse into AddFundUpiDataModel. A single
     * result handler can serve either.
     */
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("add-fundupi")
    Call<AddFundUpiDataModel> addFundUPIApi(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("add-fund-request")
    Call<AddFundUpiDataModel> addFundUPIRequestApi(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("commission-plan-record")
    Call<CommissionPlanRecordModel> getCommissionPlanRecord(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("dmt-transaction")
    Call<DmtTransactionDataModel> dtmTransactionApi(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("dmt-transaction-status")
    Call<DmtTransactionDataModel> dtmTransactionStatusApi(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    /**
     * The first-generation and "aeps2" bank lists parse into different models. Their results are
     * not interchangeable even though both are bank lists.
     */
    @GET("bank-list")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<AepsBankListDataModel> getAEPSBankList(@HeaderMap Map<String, String> headerMap);

    @GET("aeps2/bank-list")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<Aeps2BankListDataModel> getAEPS2BankList(@HeaderMap Map<String, String> headerMap);

    /**
     * This and the next two methods post to the same "aeps2/cashwithdra" path. They differ only in
     * the model Retrofit parses the reply into. The caller must pick the method whose model
     * matches the operation described in the body it sends, or fields will come back null.
     */
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("aeps2/cashwithdra")
    Call<AEPS2MiniStatementDataModel> aeps2MiniStatementApi(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("aeps2/cashwithdra")
    Call<Aeps2BalanceEnquiryDataModel> aeps2BalanceInquiryApi(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("aeps2/cashwithdra")
    Call<AirtelBankMiniStatementDataModel> aeps2AirtelBankMiniStatementApi(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    /**
     * This and the next call send the same kind of body with the same headers, differing only in
     * path. Both yield a plain BaseResponse.
     */
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("aeps2/fino-bankactive")
    Call<BaseResponse> aeps2FinoBankActive(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("aeps2/jio-bankactive")
    Call<BaseResponse> aeps2JioBankActive(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    /**
     * Registration returns AepsRegisterDataModel, while the next two steps return
     * AepsBankRegisterDataModel. The same split appears in the first-generation AEPS calls further
     * down.
     */
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("aeps2/onboarding-reg")
    Call<AepsRegisterDataModel> aeps2Registration(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("aeps2/bank-registration")
    Call<AepsBankRegisterDataModel> aeps2BankRegistration(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("aeps2/bank-auth")
    Call<AepsBankRegisterDataModel> aeps2Authentication(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    /**
     * A GET with only headers, so the user whose onboarding data is returned is identified by the
     * header map.
     */
    @GET("aeps2/onboarding-user")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<OnboardingUserDataModel> getOnboardingUserData(@HeaderMap Map<String, String> headerMap);

    @GET("bbps-transaction-history")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<BBPSTransactionHistoryDataModel> bbpsTxnHistoryApi(@HeaderMap Map<String, String> headerMap);

    /**
     * Adds through "add-account/request" while the list is read from "add-account". The two share
     * a prefix but are separate endpoints.
     */
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("add-account/request")
    Call<BaseResponse> addBankAccountApi(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @GET("add-account")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<AddBankAccountListDataModel> getAddBankAccountList(@HeaderMap Map<String, String> headerMap);

    /**
     * A GET with no body: everything the server uses to act comes from the header map.
     */
    @GET("delete-account")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<BaseResponse> deleteAccountAPi(@HeaderMap Map<String, String> headerMap);

    @GET("kyc-data")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<KycDataModal> getKycData(@HeaderMap Map<String, String> headerMap);

    @GET("kycaeps")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<AepsKYCStatusDataModel> getAepsKYCStatus(@HeaderMap Map<String, String> headerMap);

    @GET("payment-history")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<FundHistoryDataModel> getFundHistory(@HeaderMap Map<String, String> headerMap);

    @GET("company-banner")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<BannerDataModel> getBanner(@HeaderMap Map<String, String> headerMap);

    /**
     * The reply is parsed into WalletToWalletTransactionDataModel. The lookup call further down
     * fetches the recipient's name before a transfer.
     */
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("wallet-transfer/transfer")
    Call<WalletToWalletTransactionDataModel> walletTransfer(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @GET("all-reward")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<RewardsListDataModel> getAllReward(@HeaderMap Map<String, String> headerMap);

    /**
     * A POST rather than a GET, so filters for the history go in the RequestBody.
     */
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("all-transaction-history")
    Call<AllTransactionHistoryDataModel> getAllTransaction(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    /**
     * One of the few header-map calls with no fixed X-Requested-With header. The caller's map is
     * the only header source.
     */
    @POST("scretch-reward")
    Call<BaseResponse> scratchRewardApi(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("aeps-bank-registration")
    Call<AepsBankRegisterDataModel> aepsBankRegister(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("aeps-onboarding-reg")
    Call<AepsRegisterDataModel> aepsRegister(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("aeps-authentication")
    Call<AepsBankRegisterDataModel> aepsAuthRegister(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    /**
     * Same path for balance inquiry and the mini statement below. As with the "aeps2" trio, the
     * method chosen decides only which model the reply is parsed into.
     */
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("aeps-cashwidthdraw")
    Call<AepsServiceDataModel> aepsBalanceInquiryApi(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("aeps-cashwidthdraw")
    Call<AEPSMiniStatementDataModel> aepsMiniStatementApi(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    /**
     * Returns only BaseResponse, so no amount or balance fields are parsed from the reply.
     */
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("aepsamount-transfer-wallet")
    Call<BaseResponse> aepsWalletTransfer(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @GET("product-list")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<ProductListDataModel> getProductList(@HeaderMap Map<String, String> headerMap);

    /**
     * A purchase returns ProductPurchaseDataModel, distinct from the catalogue model above.
     */
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("product-buy")
    Call<ProductPurchaseDataModel> productBuyApi(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("other-services")
    Call<OtherServiceDataModel> getOtherService(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    /**
     * A GET returning BaseResponse, so only its shared fields are available to decide the KYC
     * state.
     */
    @GET("check-kyc")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<BaseResponse> checkDmtKycStatus(@HeaderMap Map<String, String> headerMap);

    /**
     * Same "create-kyc" path as createDigitalKYCSendOtp further down, but with body-first argument
     * order. It takes a HashMap rather than a Map and adds no fixed header.
     */
    @POST("create-kyc")
    Call<BaseResponse> createKyc(@Body RequestBody body, @HeaderMap HashMap<String, String> header);

    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("dmt-dmtkyc")
    Call<BaseResponse> dmtKycApi(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    /**
     * This and the next method share the "dmt-dmtekyc" path. One parses the reply into
     * DmtEkycDataModel and the other only into BaseResponse, so the OTP step gets no
     * model-specific fields.
     */
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("dmt-dmtekyc")
    Call<DmtEkycDataModel> dmtEKycApi(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("dmt-dmtekyc")
    Call<BaseResponse> dmtEKycOTPApi(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    /**
     * Shares PayoutTransactionDataModel with the payout transaction and status calls further down.
     */
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("payout2-sendmoney")
    Call<PayoutTransactionDataModel> payout2SendMoneyApi(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @GET("payout-banks")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<Payout2BankDataModel> getPayout2BankList(@HeaderMap Map<String, String> headerMap);

    /**
     * The path spelling "upload-documnet" is sent as written, and the reply is parsed as the
     * user's payout bank list.
     */
    @GET("upload-documnet")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<Payout2UserBankDataModel> getPayout2UserBankList(@HeaderMap Map<String, String> headerMap);

    @GET("payout-bankverifed")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<Payout2VerifyBankDataModel> getPayout2VerifyBankList(@HeaderMap Map<String, String> headerMap);

    /**
     * The path ends in an uppercase "S". Retrofit keeps path case, so the request goes to that
     * exact segment.
     */
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("payout-addaccountS")
    Call<BaseResponse> payout2BankAccountApi(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @GET("digitaluser")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<DigitalKycUserDataModel> getDigitalKycUserDataApi(@HeaderMap Map<String, String> headerMap);

    /**
     * Posts to the same path as createKyc above but through Map and with the fixed header added.
     */
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("create-kyc")
    Call<BaseResponse> createDigitalKYCSendOtp(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    /**
     * This and the next two methods post to "digital-kycsendotp" and differ only in the model the
     * reply becomes. The body decides which step the server performs, so the caller must match
     * method to body.
     */
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("digital-kycsendotp")
    Call<DigitalKycSendOtpDataModel> digitalKYCSendOtp(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("digital-kycsendotp")
    Call<DigitalKycVerifyOtpDataModel> digitalKYCVerifyOtp(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("digital-kycsendotp")
    Call<DigitalKycVerifyPanDataModel> digitalKYCVerifyPan(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    /**
     * Submission returns BaseResponse only, after the OTP and PAN steps above.
     */
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("digitalkyc-submit")
    Call<BaseResponse> digitalKYCSubmit(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("digital-account-verify")
    Call<DigitalBankAccountVerifyDataModel> digitalBankAccountVerify(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    /**
     * This and the next call return the same DigitalKycVerificationDataModel for separate document
     * paths. Callers need to track which one a result came from.
     */
    @GET("digitaladdhar")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<DigitalKycVerificationDataModel> digitalKycVerificationAadhaarApi(@HeaderMap Map<String, String> headerMap);

    @GET("digitalpan")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<DigitalKycVerificationDataModel> digitalKycVerificationPanApi(@HeaderMap Map<String, String> headerMap);

    /**
     * A transaction and its status query parse into the same model. A pending result can be
     * re-checked and handled with the same code.
     */
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("payout-transaction")
    Call<PayoutTransactionDataModel> payoutTransactionApi(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("payout-transaction-status")
    Call<PayoutTransactionDataModel> payoutTransactionStatusApi(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    /**
     * Sits beside payout2BankAccountApi above but uses a different path. The two are not
     * interchangeable.
     */
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("payout-add-account")
    Call<BaseResponse> addPayoutBankAccount(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @GET("user-bank-list")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<PayoutBankListDataModel> getPayoutBank(@HeaderMap Map<String, String> headerMap);

    /**
     * The path segment "ajent-onbaording" is used as written.
     */
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("ajent-onbaording")
    Call<BaseResponse> agentRegistrationApi(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @GET("news")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<NewsDataModel> getNewsData(@HeaderMap Map<String, String> headerMap);

    @GET("user-notification")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<NotificationDataModel> getNotificationData(@HeaderMap Map<String, String> headerMap);

    /**
     * Marking notifications read sends its selection in the body, and only BaseResponse is parsed
     * back.
     */
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("read-notification")
    Call<BaseResponse> setNotificationReadApi(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    /**
     * This and the next two content calls share CommonSupportResponseDataModel. One view can
     * render terms, privacy policy or support data.
     */
    @GET("terms-condition")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<CommonSupportResponseDataModel> getTermsConditionInfo(@HeaderMap Map<String, String> headerMap);

    @GET("privacy-policy")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<CommonSupportResponseDataModel> getPrivacyPolicyInfo(@HeaderMap Map<String, String> headerMap);

    @GET("support")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<CommonSupportResponseDataModel> getSupportInfo(@HeaderMap Map<String, String> headerMap);

    @GET("fetch-scanner")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<ScannerImageResponseDataModel> getScannerImage(@HeaderMap Map<String, String> headerMap);

    @GET("user-raise-ticket")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<SupportTicketsDataModel> getSupportTicketsServiceApi(@HeaderMap Map<String, String> headerMap);

    /**
     * Submitting a ticket returns only BaseResponse. A refreshed list needs a new call to
     * getSupportTicketsServiceApi.
     */
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("user-submit-ticket")
    Call<BaseResponse> submitTicketApi(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    /**
     * Reuses ProfileDataModel, so certificate data must arrive in fields that model declares.
     */
    @GET("certificate")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<ProfileDataModel> getUserCertificateInfo(@HeaderMap Map<String, String> headerMap);

    /**
     * Parses into the same BBPSServiceListDataModel as getBbpsServiceListAPi below, though the two
     * hit different paths.
     */
    @GET("bbps2-service")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<BBPSServiceListDataModel> getBBPS2Service(@HeaderMap Map<String, String> headerMap);

    /**
     * This "bbps2" chain runs operator list, bill fetch, then payment. Each step is a separate
     * POST, and any values carried between them are passed by the caller in later bodies.
     */
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("bbps2/opretor-list")
    Call<BBPS2ServiceOperatorDataModel> getBbps2ServiceOperatorAPi(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("bbps2/fetch-bill")
    Call<BBPS2BillFetchDataModel> getBbps2BillFetchAPi(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    /**
     * Payment from either bill-pay chain parses into BBPSPaymentResponseDataModel, so both can
     * share result handling.
     */
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("bbps2/paybill2")
    Call<BBPSPaymentResponseDataModel> getBbps2BillPayAPi(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @GET("bbps-service")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<BBPSServiceListDataModel> getBbpsServiceListAPi(@HeaderMap Map<String, String> headerMap);

    /**
     * The first-generation chain adds an operator-fields step before the fetch, so the body for
     * fetching a bill can be built from fields the server lists.
     */
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("getbbps-opretor")
    Call<BBPSServiceOperatorDataModel> getBbpsServiceOperatorAPi(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("operator-fields")
    Call<BBPSServiceOperatorFieldsDataModel> getBbpsServiceOperatorFieldsAPi(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("bbps-fetch-bill")
    Call<BBPSFetchBillDataModel> fetchBBPSBIll(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("bbps-bill-payment")
    Call<BBPSPaymentResponseDataModel> payBBPSBIll(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    /**
     * Looks up a wallet user by posted details before walletTransfer is called. The interface
     * itself does not enforce that order.
     */
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("wallet-transfer-find-user")
    Call<WalletTransferUserNameData> getWalletTransferUser(@HeaderMap Map<String, String> headerMap, @Body RequestBody request);

    /**
     * Reads history with headers only, so results are scoped by whatever the header map
     * identifies.
     */
    @GET("wallet-transfer-history")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<WalletTransferHistoryDataModel> getWalletToWalletHistory(@HeaderMap Map<String, String> headerMap);

    /**
     * Differs from getCommissionPlanRecord above, which posts a body and parses into
     * CommissionPlanRecordModel.
     */
    @GET("commission-plan")
    @Headers({"X-Requested-With: XMLHttpRequest"})
    Call<CommissionPlanDataModel> getCommissionPlan(@HeaderMap Map<String, String> headerMap);

}
