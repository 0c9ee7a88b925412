/*
 * Binds transaction history records into RecyclerView rows, with the layout and fields chosen by
 * the screenType string given at construction. onBindViewHolder sends each row to one set...Data
 * method for that screen. Most of these first call one of three visibility helpers, which shows
 * one container group (llData, llDataRecharge with rlOperatorCircle, or llAepsData) and hides the
 * others. The method then fills that group's text views and hides any whose source value is
 * missing. Amount and status colors follow one rule: a status containing "success" (for Wallet, a
 * category containing "credit") gets color00B400, and anything else, including null, is red.
 * setData replaces the list and redraws every row.
 */
package com.galriria.life.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galriria.life.R;
import com.galriria.life.databinding.TransactionWalletHistoryRecycleViewListBinding;
import com.galriria.life.models.AllTransactionHistoryDataModel;
import com.galriria.life.models.AllTransactionHistoryDataModel.TxnHistoryData;
import com.galriria.life.utils.Utility;

import java.util.List;
import java.util.Objects;

public class AllTransactionHistoryAdapter extends RecyclerView.Adapter<AllTransactionHistoryAdapter.ViewHolder> {
    /**
     * Not final because setData swaps it. getItemCount calls size() on it, so it must be non-null
     * once the adapter is attached.
     */
    private List<TxnHistoryData> list;
    /**
     * Used only to resolve the two color resources through ContextCompat in the bind methods.
     */
    private final Context context;
    /**
     * Matched by exact, case-sensitive equality against nine labels in onBindViewHolder. It is
     * fixed for the adapter's lifetime, so every row uses the same layout branch.
     */
    private final String screenType;

    /**
     * The list reference is stored as passed, with no copy, so later changes to the caller's list
     * show only after a rebind or a notify call.
     */
    public AllTransactionHistoryAdapter(Context context, String screenType, List<TxnHistoryData> list) {
        this.context = context;
        this.list = list;
        this.screenType = screenType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because the RecyclerView attaches it itself.
        // DataBindingUtil.bind returns null when the view is not a data-binding layout.
        TransactionWalletHistoryRecycleViewListBinding binding = DataBindingUtil.bind(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_wallet_history_recycle_view_list, parent, false));
        // A null binding fails here at once with an AssertionError, instead of as a
        // NullPointerException on the first field access during bind.
        if (binding == null) {
            throw new AssertionError();
        }
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every setter reads list.get(position) many times. An index out of range, or a null
        // element, throws inside this try and is only logged.
        try {
            // Objects.equals tolerates a null screenType, which then matches no label. "wallet" in
            // lower case would also match none.
            if (Objects.equals(screenType, "Wallet")) {
                setWalletData(holder, position);
            } else if (Objects.equals(screenType, "AEPS")) {
                setAEPSWalletData(holder, position);
            } else if (Objects.equals(screenType, "BBPS")) {
                setBBPSData(holder, position);
            } else if (Objects.equals(screenType, "Money Transfer")) {
                setDMTData(holder, position);
            } else if (Objects.equals(screenType, "Payout")) {
                setPayoutData(holder, position);
            } else if (Objects.equals(screenType, "Recharge")) {
                setRechargeData(holder, position);
            } else if (Objects.equals(screenType, "Fund Record")) {
                setFundData(holder, position);
            } else if (Objects.equals(screenType, "Product")) {
                setProductData(holder, position);
            }else if(Objects.equals(screenType,"Wallet To Wallet")){
                setWalletToWalletData(holder,position);
            }
        } catch (Exception e) {
            // The exception is logged at debug level. Fields written before the throw stay as set,
            // and the remaining ones keep their recycled state.
            Log.d("screenType >>>", "error >> " + e);

        }


    }


    /**
     * Product rows show the user name, product transaction id, product name and payment mode.
     * Status and color come from getOrderStatus rather than getStatus, so setCommonAmountData is
     * not used here.
     */
    @SuppressLint("SetTextI18n")
    void setProductData(ViewHolder holder, int position) {
        visibleTnxData(holder);
        // Product, Fund, Wallet To Wallet and the other screens use dateConvert, while BBPS uses
        // dateConvertUTC.
        holder.binding.tvDate.setText(Utility.dateConvert(list.get(position).getCreatedAt()));

        // Every branch sets visibility explicitly, including the GONE cases, because RecyclerView
        // reuses row views. A row bound earlier may have left any text view visible with old text.
        if (list.get(position).getUser() != null) {
            holder.binding.tvText1.setVisibility(View.VISIBLE);
            if (list.get(position).getUser().getName() != null && !list.get(position).getUser().getName().isEmpty()) {
                holder.binding.tvText1.setText(list.get(position).getUser().getName());
            } else {
                holder.binding.tvText1.setVisibility(View.GONE);

            }
        } else {
            holder.binding.tvText1.setVisibility(View.GONE);
        }

        // A txn id that is null or empty hides tvText2. Only a non-empty value is shown with the
        // "TxnID" label.
        if (list.get(position).getProductTxnId() != null) {
            if (!list.get(position).getProductTxnId().isEmpty()) {
                holder.binding.tvText2.setVisibility(View.VISIBLE);
                // The label and value are built as HTML font tags and rendered by Html.fromHtml,
                // so the value appears bold after the plain label.
                String data = "<font color='#173B45'>TxnID : </font> <font color='#173B45'><b>" + list.get(position).getProductTxnId() + "</b></font>";
                holder.binding.tvText2.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.binding.tvText2.setVisibility(View.GONE);
            }
        } else {
            holder.binding.tvText2.setVisibility(View.GONE);

        }

        // Three nested checks (product, name, non-empty name) lead to one shown line. Any failing
        // level hides tvText3.
        if (list.get(position).getProduct() != null) {
            if (list.get(position).getProduct().getName()!= null) {
                if (!list.get(position).getProduct().getName().isEmpty()) {
                    holder.binding.tvText3.setVisibility(View.VISIBLE);
                    String data = "<font color='#173B45'>Product : </font> <font color='#173B45'><b>" + list.get(position).getProduct().getName() + "</b></font>";
                    holder.binding.tvText3.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    holder.binding.tvText3.setVisibility(View.GONE);
                }
            } else {
                holder.binding.tvText3.setVisibility(View.GONE);
            }
        } else {
            holder.binding.tvText3.setVisibility(View.GONE);
        }


        if (list.get(position).getPaymentMode() != null) {
            if (!list.get(position).getPaymentMode().isEmpty()) {
                holder.binding.tvText4.setVisibility(View.VISIBLE);
                String data = "<font color='#173B45'>PaymentMode : </font> <font color='#173B45'><b>" + list.get(position).getPaymentMode() + "</b></font>";
                holder.binding.tvText4.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.binding.tvText4.setVisibility(View.GONE);
            }
        } else {
            holder.binding.tvText4.setVisibility(View.GONE);
        }

        // getAmount is concatenated as-is after the rupee sign, with no number formatting.
        holder.binding.tvAmount.setText("₹ " + list.get(position).getAmount());
        // A null order status shows no status text and is red.
        String status = Utility.capitalizeFirstLetter(list.get(position).getOrderStatus());
        holder.binding.tvStatus.setText(status);
        // contains is a case-sensitive substring test. "success" and "partial_success" both color
        // the row color00B400, while "Success" or "failed" turn it red.
        if (list.get(position).getOrderStatus() != null && list.get(position).getOrderStatus().contains("success")) {
            holder.binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
            holder.binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
        } else {
            holder.binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.colorE71322));
            holder.binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorE71322));
        }
        // Product rows use only four text lines, so the last two are hidden against recycled
        // content.
        holder.binding.tvText5.setVisibility(View.GONE);
        holder.binding.tvText6.setVisibility(View.GONE);
    }

    /**
     * BBPS rows show category, txn id, CA number and operator. Each field is hidden when null or
     * empty.
     */
    @SuppressLint("SetTextI18n")
    void setBBPSData(ViewHolder holder, int position) {
        visibleTnxData(holder);
        // This is the only bind method that formats the date with dateConvertUTC.
        holder.binding.tvDate.setText(Utility.dateConvertUTC(list.get(position).getCreatedAt()));

        if (list.get(position).getCategory() != null) {
            if (!list.get(position).getCategory().isEmpty()) {
                holder.binding.tvText1.setVisibility(View.VISIBLE);
                // The category is set as plain text, without an HTML label, unlike the other three
                // lines.
                holder.binding.tvText1.setText(list.get(position).getCategory());
            } else {
                holder.binding.tvText1.setVisibility(View.GONE);
            }
        } else {
            holder.binding.tvText1.setVisibility(View.GONE);
        }

        if (list.get(position).getTxnId() != null) {
            if (!list.get(position).getTxnId().isEmpty()) {
                holder.binding.tvText2.setVisibility(View.VISIBLE);
                String data = "<font color='#173B45'>TxnID : </font> <font color='#173B45'><b>" + list.get(position).getTxnId() + "</b></font>";
                holder.binding.tvText2.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.binding.tvText2.setVisibility(View.GONE);
            }
        } else {
            holder.binding.tvText2.setVisibility(View.GONE);
        }

        if (list.get(position).getCanumber() != null) {
            if (!list.get(position).getCanumber().isEmpty()) {
                holder.binding.tvText3.setVisibility(View.VISIBLE);
                String data = "<font color='#173B45'>CA Number : </font> <font color='#173B45'><b>" + list.get(position).getCanumber() + "</b></font>";
                holder.binding.tvText3.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.binding.tvText3.setVisibility(View.GONE);
            }
        } else {
            holder.binding.tvText3.setVisibility(View.GONE);
        }

        if (list.get(position).getOperator() != null) {
            if (!list.get(position).getOperator().isEmpty()) {
                holder.binding.tvText4.setVisibility(View.VISIBLE);
                String data = "<font color='#173B45'>Operator : </font> <font color='#173B45'><b>" + list.get(position).getOperator() + "</b></font>";
                holder.binding.tvText4.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.binding.tvText4.setVisibility(View.GONE);
            }
        } else {
            holder.binding.tvText4.setVisibility(View.GONE);
        }


        holder.binding.tvAmount.setText("₹ " + list.get(position).getAmount());
        // Status text and color are set inline here, with the same success rule as
        // setCommonAmountData.
        String status = Utility.capitalizeFirstLetter(list.get(position).getStatus());
        holder.binding.tvStatus.setText(status);
        // A null status shows no status text and is red, as in setCommonAmountData.
        if (list.get(position).getStatus() != null && list.get(position).getStatus().contains("success")) {
            holder.binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
            holder.binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
        } else {
            holder.binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.colorE71322));
            holder.binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorE71322));
        }
        holder.binding.tvText5.setVisibility(View.GONE);
        holder.binding.tvText6.setVisibility(View.GONE);
    }

    /**
     * Wallet To Wallet rows show receiver name, receiver mobile and txn id, then hand amount and
     * status to setCommonAmountData.
     */
    @SuppressLint("SetTextI18n")
    void setWalletToWalletData(ViewHolder holder, int position) {
        visibleTnxData(holder);
        holder.binding.tvDate.setText(Utility.dateConvert(list.get(position).getCreatedAt()));

        // A null receiver hides both tvText1 and tvText2. A receiver with only one of name or
        // mobile shows just that line.
        if (list.get(position).getReceiver() != null) {
            // Only null is checked here, so an empty name leaves tvText1 visible with empty text.
            if (list.get(position).getReceiver().getName() != null) {
                holder.binding.tvText1.setVisibility(View.VISIBLE);
                holder.binding.tvText1.setText(list.get(position).getReceiver().getName());
            } else {
                holder.binding.tvText1.setVisibility(View.GONE);
            }
            if(list.get(position).getReceiver().getMobile() != null ){
                holder.binding.tvText2.setVisibility(View.VISIBLE);
                // The mobile is prefixed with "+91 " as plain text. A mobile of "9876543210" shows
                // as "+91 9876543210".
                holder.binding.tvText2.setText("+91 "+list.get(position).getReceiver().getMobile());
            }else {
                holder.binding.tvText2.setVisibility(View.GONE);
            }
        } else {
            holder.binding.tvText1.setVisibility(View.GONE);
            holder.binding.tvText2.setVisibility(View.GONE);
        }

        // The txn id is checked only for null, so an empty id still shows the "TxnID:" label with
        // nothing after it.
        if (list.get(position).getTxnId() != null) {
            holder.binding.tvText3.setVisibility(View.VISIBLE);
            String data1 = "<font color='#173B45'>TxnID: </font> <font color='#173B45'><b>" + list.get(position).getTxnId() + "</b></font>";
            holder.binding.tvText3.setText(Html.fromHtml(data1, Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.binding.tvText3.setVisibility(View.GONE);
        }

        // The remaining three text lines are unused on this screen and are hidden against recycled
        // content.
        holder.binding.tvText4.setVisibility(View.GONE);
        holder.binding.tvText5.setVisibility(View.GONE);
        holder.binding.tvText6.setVisibility(View.GONE);

        setCommonAmountData(holder, position);
    }

    /**
     * Fund Record rows show user name, user mobile and txn id, then use setCommonAmountData for
     * amount and status.
     */
    @SuppressLint("SetTextI18n")
    void setFundData(ViewHolder holder, int position) {
        visibleTnxData(holder);
        holder.binding.tvDate.setText(Utility.dateConvert(list.get(position).getCreatedAt()));

        // Name and mobile are each checked for null and emptiness separately, so either can show
        // without the other.
        if (list.get(position).getUser() != null) {

            if (list.get(position).getUser().getName() != null && !list.get(position).getUser().getName().isEmpty()) {
                holder.binding.tvText1.setVisibility(View.VISIBLE);
                holder.binding.tvText1.setText(list.get(position).getUser().getName());
            } else {
                holder.binding.tvText1.setVisibility(View.GONE);
            }

            if (list.get(position).getUser().getMobile() != null && !list.get(position).getUser().getMobile().isEmpty()) {
                holder.binding.tvText2.setVisibility(View.VISIBLE);
                // The mobile gets a bold "+91 " prefix and no label text, unlike the labeled
                // lines.
                String  mobileNo = "<font color='#173B45'><b>+91 " + list.get(position).getUser().getMobile() + "</b></font>";
                holder.binding.tvText2.setText(Html.fromHtml(mobileNo, Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.binding.tvText2.setVisibility(View.GONE);
            }
        } else {
            holder.binding.tvText1.setVisibility(View.GONE);
            holder.binding.tvText2.setVisibility(View.GONE);
        }


        // Unlike Wallet To Wallet, an empty txn id hides the line here.
        if (list.get(position).getTxnId() != null && !list.get(position).getTxnId().isEmpty()) {
            holder.binding.tvText3.setVisibility(View.VISIBLE);
            String data1 = "<font color='#173B45'>TxnID: </font> <font color='#173B45'><b>" + list.get(position).getTxnId() + "</b></font>";
            holder.binding.tvText3.setText(Html.fromHtml(data1, Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.binding.tvText3.setVisibility(View.GONE);
        }

        holder.binding.tvText4.setVisibility(View.GONE);
        holder.binding.tvText5.setVisibility(View.GONE);
        holder.binding.tvText6.setVisibility(View.GONE);

        setCommonAmountData(holder, position);
    }


    /**
     * The new list reference is kept as given. notifyDataSetChanged rebinds every visible row and
     * rereads getItemCount, with no per-item change animation.
     */
    public void setData(List<AllTransactionHistoryDataModel.TxnHistoryData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Sets the amount and the status for the screens that share them. When status is null, the
     * status text is cleared and both colors are set to red.
     */
    @SuppressLint("SetTextI18n")
    void setCommonAmountData(ViewHolder holder, int position) {
        // Used by Wallet To Wallet, Fund Record, Recharge, Payout and Money Transfer rows.
        holder.binding.tvAmount.setText("₹ " + list.get(position).getAmount());
        String status;
        if (list.get(position).getStatus() != null) {
            // capitalizeFirstLetter only formats the displayed text. The color test below reads
            // the raw status.
            status = Utility.capitalizeFirstLetter(list.get(position).getStatus());
            holder.binding.tvStatus.setText(status);
            // The test is case-sensitive. "success" gives color00B400 to both views, while
            // "SUCCESS" or "pending" makes both red.
            if (list.get(position).getStatus().contains("success")) {
                holder.binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
                holder.binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
            } else {
                holder.binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.colorE71322));
                holder.binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorE71322));
            }
        } else {
            // The status text is cleared explicitly so a recycled row does not keep the previous
            // row's status.
            holder.binding.tvStatus.setText("");
            holder.binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.colorE71322));
            holder.binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorE71322));
        }
    }


    /**
     * Recharge rows use the llDataRecharge group and its own views instead of tvText1 to tvText6.
     * The body has its own try, so a failure skips only the rest of this row.
     */
    @SuppressLint("SetTextI18n")
    void setRechargeData(ViewHolder holder, int position) {

        try {
            // Switches to the recharge group and shows rlOperatorCircle. Later code writes the
            // operator into tvOperatorName.
            visibleRechargeData(holder);
            // The date goes to tvOperatorDate, not tvDate, because llData is hidden for this
            // screen.
            holder.binding.tvOperatorDate.setText(Utility.dateConvert(list.get(position).getCreatedAt()));

            if (list.get(position).getOperator() != null) {
                holder.binding.tvOperator.setVisibility(View.VISIBLE);
                // The operator is written both to the circle label and to the operator line. When
                // the operator is null, tvOperator is hidden and the circle label is cleared.
                holder.binding.tvOperatorName.setText(list.get(position).getOperator());
                holder.binding.tvOperator.setText(list.get(position).getOperator());
            } else {
                holder.binding.tvOperator.setVisibility(View.GONE);
                holder.binding.tvOperatorName.setText("");
            }

            // A null type hides the "Type" line. Only null is checked, so an empty type shows the
            // label alone.
            if (list.get(position).getType() != null) {
                holder.binding.tvOperatorType.setVisibility(View.VISIBLE);
                String data = "<font color='#173B45'>Type : </font> <font color='#173B45'><b>" + list.get(position).getType() + "</b></font>";
                holder.binding.tvOperatorType.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));

            } else {
                holder.binding.tvOperatorType.setVisibility(View.GONE);
            }
            if (list.get(position).getComAmount() != null) {
                holder.binding.tvCommissionAmountValue.setVisibility(View.VISIBLE);
                // The commission value gets its own inline color00B400 font and a rupee sign,
                // independent of the row status.
                String data = "<font color='#173B45'>Commission: </font> <font color='#00B400'><b> ₹ " + list.get(position).getComAmount() + "</b></font>";
                holder.binding.tvCommissionAmountValue.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));

            } else {
                holder.binding.tvCommissionAmountValue.setVisibility(View.GONE);
            }

            if (list.get(position).getAccount() != null) {
                holder.binding.tvOperatorMobileNo.setVisibility(View.VISIBLE);
                // getType is read whenever an account exists. A null type is treated like any type
                // other than "DTH". When type is "DTH" the account is shown as a subscriber
                // number; otherwise it is shown as a phone number with "+91".
                if("DTH".equals(list.get(position).getType())) {
                    String data = "<font color='#173B45'>SUB No. : </font> <font color='#173B45'><b>" + list.get(position).getAccount() + "</b></font>";
                    holder.binding.tvOperatorMobileNo.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
                }else {
                    // A non-DTH account of "9876543210" shows as plain text "+91 9876543210",
                    // without the HTML label used for DTH.
                    holder.binding.tvOperatorMobileNo.setText("+91 " + list.get(position).getAccount());
                }
            } else {
                holder.binding.tvOperatorMobileNo.setVisibility(View.GONE);
            }
            // Amount and status are set last, so an exception in any earlier field leaves them
            // unset for this row.
            setCommonAmountData(holder, position);
        } catch (Exception e) {
            // Logged at error level with the stack trace. The outer catch in onBindViewHolder
            // never sees this exception.
            Log.e("Error", "Failed: " + e.getMessage(), e);

        }

    }

    /**
     * Payout rows fill five text lines (account number, IFSC, bank name, txn id, type) and then
     * use setCommonAmountData.
     */
    @SuppressLint("SetTextI18n")
    void setPayoutData(ViewHolder holder, int position) {
        visibleTnxData(holder);
        holder.binding.tvDate.setText(Utility.dateConvert(list.get(position).getCreatedAt()));
        // The account number is numeric here and compared to 0 rather than null, so 0 hides the
        // line. 123456 shows as "A/C Number : 123456".
        if (list.get(position).getBankAccountNumber() != 0) {
            holder.binding.tvText1.setVisibility(View.VISIBLE);
            String data = "<font color='#173B45'>A/C Number : </font> <font color='#173B45'><b>" + list.get(position).getBankAccountNumber() + "</b></font>";
            holder.binding.tvText1.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));

        } else {
            holder.binding.tvText1.setVisibility(View.GONE);
        }
        if (list.get(position).getIfscCode() != null) {
            holder.binding.tvText2.setVisibility(View.VISIBLE);
            String data = "<font color='#173B45'>IFSC Code : </font> <font color='#173B45'><b>" + list.get(position).getIfscCode() + "</b></font>";
            holder.binding.tvText2.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.binding.tvText2.setVisibility(View.GONE);
        }

        // Bank name comes from the nested bank account object. A null object or null name hides
        // tvText3.
        if (list.get(position).getBankAccount() != null) {
            if (list.get(position).getBankAccount().getBankName() != null) {
                holder.binding.tvText3.setVisibility(View.VISIBLE);
                String data = "<font color='#173B45'>Bank Name : </font> <font color='#173B45'><b>" + list.get(position).getBankAccount().getBankName() + "</b></font>";
                holder.binding.tvText3.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.binding.tvText3.setVisibility(View.GONE);
            }
        } else {
            holder.binding.tvText3.setVisibility(View.GONE);
        }


        if (list.get(position).getTxnId() != null) {
            holder.binding.tvText4.setVisibility(View.VISIBLE);
            String data = "<font color='#173B45'>TxnID : </font> <font color='#173B45'><b>" + list.get(position).getTxnId() + "</b></font>";
            holder.binding.tvText4.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.binding.tvText4.setVisibility(View.GONE);
        }
        if (list.get(position).getType() != null) {
            holder.binding.tvText5.setVisibility(View.VISIBLE);
            String data = "<font color='#173B45'>Type : </font> <font color='#173B45'><b>" + list.get(position).getType() + "</b></font>";
            holder.binding.tvText5.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.binding.tvText5.setVisibility(View.GONE);
        }

        // Payout uses five lines, so only tvText6 needs hiding.
        holder.binding.tvText6.setVisibility(View.GONE);

        setCommonAmountData(holder, position);

    }

    /**
     * Money Transfer rows use all six text lines: account holder, txn id, IFSC, account number,
     * mode and type.
     */
    @SuppressLint("SetTextI18n")
    void setDMTData(ViewHolder holder, int position) {
        visibleTnxData(holder);

        // visibleTnxData has already set these two containers the same way. These lines repeat
        // that state.
        holder.binding.llData.setVisibility(View.VISIBLE);
        holder.binding.llDataRecharge.setVisibility(View.GONE);

        holder.binding.tvDate.setText(Utility.dateConvert(list.get(position).getCreatedAt()));

        // Each field here is checked only for null. An empty string shows the label with no value.
        if (list.get(position).getAccountHolder() != null) {
            holder.binding.tvText1.setVisibility(View.VISIBLE);
            holder.binding.tvText1.setText(list.get(position).getAccountHolder());

        } else {
            holder.binding.tvText1.setVisibility(View.GONE);
        }

        if (list.get(position).getTxnId() != null) {
            holder.binding.tvText2.setVisibility(View.VISIBLE);
            String data1 = "<font color='#173B45'>TxnID : </font> <font color='#173B45'><b>" + list.get(position).getTxnId() + "</b></font>";
            holder.binding.tvText2.setText(Html.fromHtml(data1, Html.FROM_HTML_MODE_LEGACY));

        } else {
            holder.binding.tvText2.setVisibility(View.GONE);
        }

        if (list.get(position).getIfscCode() != null) {
            holder.binding.tvText3.setVisibility(View.VISIBLE);

            String data = "<font color='#173B45'>IFSC Code : </font> <font color='#173B45'><b>" + list.get(position).getIfscCode() + "</b></font>";
            holder.binding.tvText3.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.binding.tvText3.setVisibility(View.GONE);

        }
        if (list.get(position).getAccountNumber() != null) {

            holder.binding.tvText4.setVisibility(View.VISIBLE);
            String data = "<font color='#173B45'>A/C Number : </font> <font color='#173B45'><b>" + list.get(position).getAccountNumber() + "</b></font>";
            holder.binding.tvText4.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));

        } else {
            holder.binding.tvText4.setVisibility(View.GONE);

        }
        if (list.get(position).getMode() != null) {
            holder.binding.tvText5.setVisibility(View.VISIBLE);
            String data = "<font color='#173B45'>Mode : </font> <font color='#173B45'><b>" + list.get(position).getMode() + "</b></font>";
            holder.binding.tvText5.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));

        } else {
            holder.binding.tvText5.setVisibility(View.GONE);

        }
        if (list.get(position).getType() != null) {
            holder.binding.tvText6.setVisibility(View.VISIBLE);
            String data = "<font color='#173B45'>Type : </font> <font color='#173B45'><b>" + list.get(position).getType() + "</b></font>";
            holder.binding.tvText6.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));

        } else {
            holder.binding.tvText6.setVisibility(View.GONE);

        }
        // Amount and status follow the shared success rule in setCommonAmountData.
        setCommonAmountData(holder, position);
    }

    /**
     * Wallet rows show service type, txn id, opening and closing balance. They color by
     * transaction category instead of status.
     */
    @SuppressLint("SetTextI18n")
    void setWalletData(ViewHolder holder, int position) {
        visibleTnxData(holder);

        holder.binding.tvDate.setText(Utility.dateConvert(list.get(position).getCreatedAt()));

        // Both the service object and its type must be non-null for tvText1 to show.
        if (list.get(position).getService() != null && list.get(position).getService().getType() != null) {
            holder.binding.tvText1.setVisibility(View.VISIBLE);
            holder.binding.tvText1.setText(list.get(position).getService().getType());
        } else {
            holder.binding.tvText1.setVisibility(View.GONE);
        }


        if (list.get(position).getTxnId() != null && !list.get(position).getTxnId().isEmpty()) {
            holder.binding.tvText2.setVisibility(View.VISIBLE);
            String data1 = "<font color='#173B45'>TxnID: </font> <font color='#173B45'><b>" + list.get(position).getTxnId() + "</b></font>";
            holder.binding.tvText2.setText(Html.fromHtml(data1, Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.binding.tvText2.setVisibility(View.GONE);
        }

        // Balances are strings and are checked for emptiness. A value of "1500.00" shows as
        // "Opening Amount: ₹ 1500.00".
        if (list.get(position).getOpeningBalance() != null && !list.get(position).getOpeningBalance().isEmpty()) {
            holder.binding.tvText3.setVisibility(View.VISIBLE);
            String data2 = "<font color='#173B45'>Opening Amount: </font> <font color='#173B45'><b> ₹ " + list.get(position).getOpeningBalance() + "</b></font>";
            holder.binding.tvText3.setText(Html.fromHtml(data2, Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.binding.tvText3.setVisibility(View.GONE);
        }

        if (list.get(position).getClosingBalance() != null && !list.get(position).getClosingBalance().isEmpty()) {
            holder.binding.tvText4.setVisibility(View.VISIBLE);
            String data3 = "<font color='#173B45'>Closing Amount: </font> <font color='#173B45'><b> ₹ " + list.get(position).getClosingBalance() + "</b></font>";
            holder.binding.tvText4.setText(Html.fromHtml(data3, Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.binding.tvText4.setVisibility(View.GONE);
        }

        holder.binding.tvAmount.setText("₹ " + list.get(position).getAmount());
        // A null category shows no status text and is red.
        String status = Utility.capitalizeFirstLetter(list.get(position).getTxnCategory());
        holder.binding.tvStatus.setText(status);
        // Case-sensitive substring test on the category. "credit" gives color00B400, while "debit"
        // or "Credit" is red.
        if (list.get(position).getTxnCategory() != null && list.get(position).getTxnCategory().contains("credit")) {
            holder.binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
            holder.binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
        } else {
            holder.binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.colorE71322));
            holder.binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorE71322));
        }
        // Wallet uses four text lines, so the last two are hidden against recycled content.
        holder.binding.tvText5.setVisibility(View.GONE);
        holder.binding.tvText6.setVisibility(View.GONE);

    }

    /**
     * AEPS rows use the llAepsData group with dedicated views. The service line always shows the
     * fixed text "AEPS Service".
     */
    @SuppressLint("SetTextI18n")
    void setAEPSWalletData(ViewHolder holder, int position) {

        // Shows only the AEPS group and hides llData, llDataRecharge, the operator circle and
        // tvText4.
        visibleAEPSTnxData(holder);
        // The row is read once into a local variable for the AEPS fields. The status lines below
        // still read through list.get(position).
        TxnHistoryData data = list.get(position);
        holder.binding.tvAepsDate.setText(Utility.dateConvert(data.getCreatedAt()));
        holder.binding.tvAepsService.setVisibility(View.VISIBLE);
        holder.binding.tvAepsService.setText("AEPS Service");

        // Each AEPS field is shown only when non-null and non-empty. Otherwise its view is hidden
        // so recycled rows lose old values.
        if (data.getAepsAadhaarNumber() != null && !data.getAepsAadhaarNumber().isEmpty()) {
            holder.binding.tvAepsAadhaarNo.setVisibility(View.VISIBLE);
            String dataAadhar = "<font color='#173B45'>Aadhaar No.: </font> <font color='#173B45'><b>" + data.getAepsAadhaarNumber() + "</b></font>";
            holder.binding.tvAepsAadhaarNo.setText(Html.fromHtml(dataAadhar, Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.binding.tvAepsAadhaarNo.setVisibility(View.GONE);
        }


        if (data.getAEPSBankName() != null && !data.getAEPSBankName().isEmpty()) {
            holder.binding.tvAepsBankName.setVisibility(View.VISIBLE);

            String dataAadhar = "<font color='#173B45'>BankName: </font> <font color='#173B45'><b>" + data.getAEPSBankName() + "</b></font>";
            holder.binding.tvAepsBankName.setText(Html.fromHtml(dataAadhar, Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.binding.tvAepsBankName.setVisibility(View.GONE);
        }

        if (data.getTxnId() != null && !data.getTxnId().isEmpty()) {
            holder.binding.tvAepsTxnId.setVisibility(View.VISIBLE);

            String dataAadhar = "<font color='#173B45'>TxnId: </font> <font color='#173B45'><b>" + data.getTxnId() + "</b></font>";
            holder.binding.tvAepsTxnId.setText(Html.fromHtml(dataAadhar, Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.binding.tvAepsTxnId.setVisibility(View.GONE);
        }

        if (data.getMobile() != null && !data.getMobile().isEmpty()) {
            holder.binding.tvAepsMobile.setVisibility(View.VISIBLE);
            // The mobile gets a bold "+91 " prefix after the "Mobile:" label.
            String dataAadhar = "<font color='#173B45'>Mobile: </font> <font color='#173B45'><b> +91 " + data.getMobile() + "</b></font>";
            holder.binding.tvAepsMobile.setText(Html.fromHtml(dataAadhar, Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.binding.tvAepsMobile.setVisibility(View.GONE);
        }

        if (data.getMode() != null && !data.getMode().isEmpty()) {
            holder.binding.tvAepsMode.setVisibility(View.VISIBLE);
            String dataAadhar = "<font color='#173B45'>Mode: </font> <font color='#173B45'><b>" + data.getMode() + "</b></font>";
            holder.binding.tvAepsMode.setText(Html.fromHtml(dataAadhar, Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.binding.tvAepsMode.setVisibility(View.GONE);
        }


        holder.binding.tvAmount.setText("₹ " + data.getAmount());
        String status = Utility.capitalizeFirstLetter(list.get(position).getStatus());
        holder.binding.tvStatus.setText(status);
        // The commission view is always hidden for AEPS rows. No bind method in this adapter sets
        // its text.
        holder.binding.tvAepsCommissionAmount.setVisibility(View.GONE);
        // A null status shows no status text and is red.
        if (list.get(position).getStatus() != null && list.get(position).getStatus().contains("success")) {
            holder.binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
            holder.binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
        } else {
            holder.binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.colorE71322));
            holder.binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorE71322));
        }
    }

    /**
     * Each of the three visibility helpers shows exactly one container group and hides the others.
     * The bind methods rely on this before filling fields.
     */
    void visibleAEPSTnxData(ViewHolder holder) {
        holder.binding.llAepsData.setVisibility(View.VISIBLE);
        holder.binding.llData.setVisibility(View.GONE);
        holder.binding.llDataRecharge.setVisibility(View.GONE);
        holder.binding.rlOperatorCircle.setVisibility(View.GONE);
        // tvText4 is also hidden for AEPS rows, beyond the container changes the other two helpers
        // make.
        holder.binding.tvText4.setVisibility(View.GONE);
    }

    /**
     * Used by every screen except Recharge and AEPS. It hides the recharge group and the operator
     * circle that a recycled Recharge row may have shown.
     */
    void visibleTnxData(ViewHolder holder) {
        holder.binding.llData.setVisibility(View.VISIBLE);
        holder.binding.llDataRecharge.setVisibility(View.GONE);
        holder.binding.rlOperatorCircle.setVisibility(View.GONE);
        holder.binding.llAepsData.setVisibility(View.GONE);
    }

    /**
     * The only helper that shows rlOperatorCircle, used by setRechargeData alone.
     */
    void visibleRechargeData(ViewHolder holder) {
        holder.binding.llData.setVisibility(View.GONE);
        holder.binding.llDataRecharge.setVisibility(View.VISIBLE);
        holder.binding.rlOperatorCircle.setVisibility(View.VISIBLE);
        holder.binding.llAepsData.setVisibility(View.GONE);
    }


    @Override
    public int getItemCount() {
        // The list is read directly each time, so setData must supply a non-null list before the
        // RecyclerView asks for the count.
        return list.size();
    }

    /**
     * Holds the row's data binding so the bind methods reach views through fields. Being nested,
     * the outer adapter can read the private binding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TransactionWalletHistoryRecycleViewListBinding binding;

        public ViewHolder(@NonNull TransactionWalletHistoryRecycleViewListBinding itemView) {
            // The binding's root view becomes the item view that RecyclerView recycles between
            // positions.
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
