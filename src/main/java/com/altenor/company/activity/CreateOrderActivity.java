/*
 * Lets a user create or edit a freight order on one form covering goods, owner, receiver, loading
 * and unloading place and date, prices and settlement. On start it requests goods categories and
 * owner circles, and cities when none are cached; replies arrive in onResult by service map and
 * feed the option dialogs and the name-to-id lookups used on submit. A new order can be saved as a
 * draft in shared preferences when leaving and is restored on the next open. An order passed in
 * the intent is shown and, depending on its state and the intent type, partly or fully locked.
 * Submitting validates the fields in order and sends a create-or-update, price-edit or confirm
 * request, then moves to another screen when the reply code is 100.
 */
package com.altenor.company.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altenor.company.R;
import com.altenor.company.http.NetworkTask;
import com.altenor.company.http.RequestSender;
import com.altenor.company.http.ServiceMap;
import com.altenor.company.param.AllCitysParam;
import com.altenor.company.param.CategoryListParam;
import com.altenor.company.param.CompanyappCircleCirclesPar;
import com.altenor.company.param.CreateOrUpdateOrderParam;
import com.altenor.company.param.EditPOrderParam;
import com.altenor.company.param.POrderConfirmParam;
import com.altenor.company.response.AllCitysResponse;
import com.altenor.company.response.CategoryListResponse;
import com.altenor.company.response.CompanyappCircleCirCirclesResponse;
import com.altenor.company.response.CreateOrUpdateOrderResponse;
import com.altenor.company.response.GoodsOrderListResponse;
import com.altenor.company.util.CommonHelper;
import com.altenor.company.util.DialogUtils;
import com.altenor.company.util.SharedPrefsUtils;
import com.altenor.company.util.SpanUtils;
import com.altenor.company.util.StringUtils;
import com.altenor.company.util.UiUtils;
import com.dalvetix.pickerview.view.TimePickerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own click listener, so the bound views and the alert dialog buttons all reach
 * onClick. Fields such as submitType and pendingAction carry the choice made on a click forward to
 * the later network reply or dialog button.
 */
public class CreateOrderActivity extends BaseActivity implements View.OnClickListener
{
    @BindView(R.id.goods_type)
    TextView goodsType;
    @BindView(R.id.goods_name)
    EditText goodsName;
    @BindView(R.id.goods_weight)
    EditText goodsWeight;
    @BindView(R.id.goods_owner)
    TextView goodsOwner;
    @BindView(R.id.pgone)
    EditText pgone;
    @BindView(R.id.receive_company)
    EditText receiveCompany;
    @BindView(R.id.receive_phone)
    EditText receivePhone;
    @BindView(R.id.load_city)
    TextView loadCity;
    @BindView(R.id.load_add)
    EditText loadAdd;
    @BindView(R.id.input_load_s_time)
    TextView inputLoadSTime;
    @BindView(R.id.input_load_e_time)
    TextView inputLoadETime;
    @BindView(R.id.load_time_l)
    TextView loadTimeL;
    @BindView(R.id.unload_city)
    TextView unloadCity;
    @BindView(R.id.unload_address)
    EditText unloadAddress;
    @BindView(R.id.input_unload_s_time)
    TextView inputUnloadSTime;
    @BindView(R.id.input_unload_e_time)
    TextView inputUnloadETime;
    @BindView(R.id.unload_time_l)
    TextView unloadTimeL;
    @BindView(R.id.announce_trans_price)
    EditText announceTransPrice;
    @BindView(R.id.trans_price)
    EditText transPrice;
    @BindView(R.id.goods_price)
    EditText goodsPrice;
    @BindView(R.id.loss_percent)
    EditText lossPercent;
    @BindView(R.id.balance_style)
    TextView balanceStyle;
    @BindView(R.id.balance_remark)
    EditText balanceRemark;
    @BindView(R.id.other_remark)
    EditText otherRemark;
    @BindView(R.id.create_order)
    Button createOrder;
    @BindView(R.id.announce_layout)
    RelativeLayout announceLayout;
    @BindView(R.id.create_announce_order)
    Button createAnnounceOrder;
    @BindView(R.id.announce_price_layout)
    LinearLayout announcePriceLayout;
    @BindView(R.id.divide_view)
    View divideView;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.trans_price_layout)
    LinearLayout transPriceLayout;
    @BindView(R.id.trans_divide_view)
    View transDivideView;

    /**
     * Order passed in as "goods_order_item"; null means a new order. That decides between draft
     * restore and detail fill in onCreate, enables the save prompt in goBack and makes submitOrder
     * send order id 0. After a successful create it is replaced by the returned order so that
     * order's id can be forwarded.
     */
    private GoodsOrderListResponse.DemandVo orderItem;

    /**
     * Kept even when its code is not 100, because showSelectDialog checks it to decide whether any
     * option dialog may open and which message to show instead.
     */
    private CategoryListResponse categoryResponse;

    /**
     * The option dialog most recently opened; replaced on every showOptionDialog call, and null
     * when showSelectDialog declined to build one.
     */
    Dialog optionDialog;
    /**
     * Shared by the save-on-exit prompt and the confirm-order prompt; pendingAction tells which of
     * the two its left button belongs to.
     */
    private Dialog confirmDialog;
    private com.dalvetix.pickerview.view.OptionsPickerView loadCityPicker;
    private com.dalvetix.pickerview.view.OptionsPickerView unloadCityPicker;

    /**
     * Each of these three lists gets exactly two entries, at index 0 and 1, in
     * initOptionsAndPickers.
     */
    private List<String> balanceStyleOptions = new ArrayList<>();
    private List<String> loadTimeOptions = new ArrayList<>();
    private List<String> unloadTimeOptions = new ArrayList<>();
    /**
     * Set only from a successful category reply; until then it is null and findCategoryId returns
     * 0 for any name.
     */
    private List<CategoryListResponse.ValueBean> categoryList;
    /**
     * Owners from the circles reply, searched by company name in findOwnerId; null until a
     * successful reply.
     */
    private List<CompanyappCircleCirCirclesResponse.ValueBean> circleOwnerList;
    /**
     * Category names in the same order as categoryList, shown by the goods type dialog; empty
     * until the category reply arrives.
     */
    private List<String> categoryNames = new ArrayList<>();
    /**
     * Cleared by showOptionDialog before each dialog opens.
     */
    String selectedOption = "";
    /**
     * Owner picked in the owner list screen. Only its company name and phone reach the form, and
     * the owner id submitted is looked up again by that name.
     */
    private CompanyappCircleCirCirclesResponse.ValueBean selectedOwner;
    /**
     * One picker shared by all four date fields; each click binds it again to the field that was
     * tapped.
     */
    private TimePickerView timePicker = null;
    /**
     * 1 for the create_order button, 2 for create_announce_order; onResult reads it after a
     * successful submit to choose between the main tab screen and the announce screen.
     */
    private int submitType = 0;
    /**
     * Taken from the "intent_type" extra, default 0. A value of 1 sends both submit buttons to
     * submitPriceEdit instead of submitOrder.
     */
    private int intentType = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, which needs the inflated views, and
        // every later step reads or writes those bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_order);
        ButterKnife.bind(this);
        setTitle(R.string.create_order);

        initOptionsAndPickers();

        // Read before intentType is used, since fillOrderDetail branches on both the order's state
        // and intentType.
        orderItem = (GoodsOrderListResponse.DemandVo) getIntent().getSerializableExtra("goods_order_item");
        // Must be set before fillOrderDetail runs, because the locking choice for state 0 depends
        // on it.
        intentType = getIntent().getIntExtra("intent_type", 0);
        SpanUtils.watchTextChanges(announceTransPrice);
        // Editing path shows the passed order's values. New-order path hides the fixed transport
        // price row, shows the announce rows and button, and restores any draft that goBack saved.
        if (orderItem != null ) {
            fillOrderDetail(orderItem);
        } else {
            transPriceLayout.setVisibility(View.GONE);
            transDivideView.setVisibility(View.GONE);
            announcePriceLayout.setVisibility(View.VISIBLE);
            divideView.setVisibility(View.VISIBLE);
            announceLayout.setVisibility(View.VISIBLE);
            restoreInputs();
        }
    }

    /**
     * Fills the fixed option lists, fires the reference-data requests and builds the date and city
     * pickers.
     */
    private void initOptionsAndPickers() {
        // Entries are added at explicit indexes, which assumes the lists start empty; a second
        // call would insert the new pair ahead of the old one and grow each list to four.
        balanceStyleOptions.add(0, getString(R.string.balance_money));
        balanceStyleOptions.add(1, getString(R.string.balance_bank));
        loadTimeOptions.add(0, getString(R.string.loadtime_24));
        loadTimeOptions.add(1, getString(R.string.loadtime_day));
        unloadTimeOptions.add(0, getString(R.string.unloadtime_24));
        unloadTimeOptions.add(1, getString(R.string.unloadtime_day));


        // Categories and owners are fetched on every open; their replies fill categoryList,
        // categoryNames and circleOwnerList in onResult.
        RequestSender.send(new CategoryListParam(), ServiceMap.CATEGORY_LIST, this, "获取中...", new int[]{18, 28});
        RequestSender.send(new CompanyappCircleCirclesPar(), ServiceMap.COMPANYAPP_CIRCLE_CIRCLES, this, "获取中...", new int[]{18, 28});

        // Cities are requested only when either cached region list is empty; a successful
        // ALL_CITYS reply is handed to CommonHelper.cacheCities.
        if (BaseApplication.getInstance().regionList.size() <= 0 || BaseApplication.getInstance().regionGroups.size() <= 0) {
            RequestSender.send(new AllCitysParam(), ServiceMap.ALL_CITYS, this, "获取中...", new int[0]);
        }

        if (timePicker == null) {
            timePicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        }
        // The picker starts at the current date, is set cyclic and can be cancelled.
        timePicker.setTime(new Date());
        timePicker.setCyclic(true);
        timePicker.setCancelable(true);

        loadCityPicker = new com.dalvetix.pickerview.view.OptionsPickerView(this);
        unloadCityPicker = new com.dalvetix.pickerview.view.OptionsPickerView(this);
        loadCityPicker.setTitle(getString(R.string.select_city));
        unloadCityPicker.setTitle(getString(R.string.select_city));

        // Both city pickers use the same cached lists: regionList for the first wheel,
        // regionGroups for the second, no third wheel, and both start on the first entry.
        loadCityPicker.setPicker(BaseApplication.getInstance().regionList, BaseApplication.getInstance().regionGroups, null, true);
        loadCityPicker.setCyclic(true, true, false);
        loadCityPicker.setSelectOptions(0, 0, 0);
        unloadCityPicker.setPicker(BaseApplication.getInstance().regionList, BaseApplication.getInstance().regionGroups, null, true);
        unloadCityPicker.setCyclic(true, true, false);
        unloadCityPicker.setSelectOptions(0, 0, 0);

        loadCityPicker.setOnOptionsSelectListener(new LoadCityPickerListener(this));
        unloadCityPicker.setOnOptionsSelectListener(new UnloadCityPickerListener(this));
    }



    /**
     * Puts back a draft saved by saveInputs. Each key matches a view field name, and a missing or
     * empty value leaves the view as the layout set it. The fixed transport price, hidden for new
     * orders, is not among the 23 keys.
     */
    private void restoreInputs() {
        if (!StringUtils.isEmpty((String) SharedPrefsUtils.getValue("goodsType", "")))
            goodsType.setText((String) SharedPrefsUtils.getValue("goodsType", ""));
        if (!StringUtils.isEmpty((String) SharedPrefsUtils.getValue("goodsName", "")))
            goodsName.setText((String) SharedPrefsUtils.getValue("goodsName", ""));
        if (!StringUtils.isEmpty((String) SharedPrefsUtils.getValue("goodsWeight", "")))
            goodsWeight.setText((String) SharedPrefsUtils.getValue("goodsWeight", ""));
        if (!StringUtils.isEmpty((String) SharedPrefsUtils.getValue("goodsOwner", "")))
            goodsOwner.setText((String) SharedPrefsUtils.getValue("goodsOwner", ""));
        if (!StringUtils.isEmpty((String) SharedPrefsUtils.getValue("pgone", "")))
            pgone.setText((String) SharedPrefsUtils.getValue("pgone", ""));
        if (!StringUtils.isEmpty((String) SharedPrefsUtils.getValue("receiveCompany", "")))
            receiveCompany.setText((String) SharedPrefsUtils.getValue("receiveCompany", ""));
        if (!StringUtils.isEmpty((String) SharedPrefsUtils.getValue("receivePhone", "")))
            receivePhone.setText((String) SharedPrefsUtils.getValue("receivePhone", ""));
        if (!StringUtils.isEmpty((String) SharedPrefsUtils.getValue("loadCity", "")))
            loadCity.setText((String) SharedPrefsUtils.getValue("loadCity", ""));
        if (!StringUtils.isEmpty((String) SharedPrefsUtils.getValue("loadAdd", "")))
            loadAdd.setText((String) SharedPrefsUtils.getValue("loadAdd", ""));
        if (!StringUtils.isEmpty((String) SharedPrefsUtils.getValue("inputLoadSTime", "")))
            inputLoadSTime.setText((String) SharedPrefsUtils.getValue("inputLoadSTime", ""));
        if (!StringUtils.isEmpty((String) SharedPrefsUtils.getValue("inputLoadETime", "")))
            inputLoadETime.setText((String) SharedPrefsUtils.getValue("inputLoadETime", ""));
        if (!StringUtils.isEmpty((String) SharedPrefsUtils.getValue("loadTimeL", "")))
            loadTimeL.setText((String) SharedPrefsUtils.getValue("loadTimeL", ""));
        if (!StringUtils.isEmpty((String) SharedPrefsUtils.getValue("unloadCity", "")))
            unloadCity.setText((String) SharedPrefsUtils.getValue("unloadCity", ""));
        if (!StringUtils.isEmpty((String) SharedPrefsUtils.getValue("unloadAddress", "")))
            unloadAddress.setText((String) SharedPrefsUtils.getValue("unloadAddress", ""));
        if (!StringUtils.isEmpty((String) SharedPrefsUtils.getValue("inputUnloadSTime", "")))
            inputUnloadSTime.setText((String) SharedPrefsUtils.getValue("inputUnloadSTime", ""));
        if (!StringUtils.isEmpty((String) SharedPrefsUtils.getValue("inputUnloadETime", "")))
            inputUnloadETime.setText((String) SharedPrefsUtils.getValue("inputUnloadETime", ""));
        if (!StringUtils.isEmpty((String) SharedPrefsUtils.getValue("unloadTimeL", "")))
            unloadTimeL.setText((String) SharedPrefsUtils.getValue("unloadTimeL", ""));
        if (!StringUtils.isEmpty((String) SharedPrefsUtils.getValue("announceTransPrice", "")))
            announceTransPrice.setText((String) SharedPrefsUtils.getValue("announceTransPrice", ""));
        if (!StringUtils.isEmpty((String) SharedPrefsUtils.getValue("goodsPrice", "")))
            goodsPrice.setText((String) SharedPrefsUtils.getValue("goodsPrice", ""));
        if (!StringUtils.isEmpty((String) SharedPrefsUtils.getValue("lossPercent", "")))
            lossPercent.setText((String) SharedPrefsUtils.getValue("lossPercent", ""));
        if (!StringUtils.isEmpty((String) SharedPrefsUtils.getValue("balanceStyle", "")))
            balanceStyle.setText((String) SharedPrefsUtils.getValue("balanceStyle", ""));
        if (!StringUtils.isEmpty((String) SharedPrefsUtils.getValue("balanceRemark", "")))
            balanceRemark.setText((String) SharedPrefsUtils.getValue("balanceRemark", ""));
        if (!StringUtils.isEmpty((String) SharedPrefsUtils.getValue("otherRemark", "")))
            otherRemark.setText((String) SharedPrefsUtils.getValue("otherRemark", ""));

    }

    /**
     * Switches the screen to edit mode and copies the order into the form. State 0 keeps the
     * announce rows visible with save wording; state 1 locks every field and shows the confirm
     * button; any other state keeps the default buttons and leaves the fields editable. Values are
     * written after the locking, and disabling a view does not stop setText.
     */
    private void fillOrderDetail(GoodsOrderListResponse.DemandVo detailItem) {
        setTitle(R.string.edit_order);

        if (detailItem.state == 0) {
            createOrder.setText(getString(R.string.save_order));
            createAnnounceOrder.setText(getString(R.string.save_announce_order));
            announceLayout.setVisibility(View.VISIBLE);
            announcePriceLayout.setVisibility(View.VISIBLE);
            divideView.setVisibility(View.VISIBLE);

            // With intent type 1 every field is locked except the announced transport price, which
            // is the only value submitPriceEdit sends.
            if (intentType == 1) {
                goodsType.setClickable(false);
                goodsName.setEnabled(false);
                goodsWeight.setEnabled(false);
                goodsOwner.setClickable(false);
                pgone.setEnabled(false);
                receiveCompany.setEnabled(false);
                receivePhone.setEnabled(false);
                loadCity.setClickable(false);
                loadAdd.setEnabled(false);
                inputLoadSTime.setClickable(false);
                inputLoadETime.setClickable(false);
                loadTimeL.setClickable(false);
                unloadCity.setClickable(false);
                unloadAddress.setEnabled(false);
                inputUnloadSTime.setClickable(false);
                inputUnloadETime.setClickable(false);
                unloadTimeL.setClickable(false);
                transPrice.setEnabled(false);
                goodsPrice.setEnabled(false);
                lossPercent.setEnabled(false);
                balanceStyle.setClickable(false);
                balanceRemark.setEnabled(false);
                otherRemark.setEnabled(false);
            } else {
                // Outside price editing the owner and phone stay fixed while the rest can be
                // edited, and the fixed transport price row is hidden.
                goodsOwner.setClickable(false);
                pgone.setEnabled(false);
                transPriceLayout.setVisibility(View.GONE);
                transDivideView.setVisibility(View.GONE);
            }


        } else if (detailItem.state == 1) {
            // State 1 locks the same fields as the price-only mode, including the announced
            // price's neighbours, but leaves announceTransPrice editable.
            goodsType.setClickable(false);
            goodsName.setEnabled(false);
            goodsWeight.setEnabled(false);
            goodsOwner.setClickable(false);
            pgone.setEnabled(false);
            receiveCompany.setEnabled(false);
            receivePhone.setEnabled(false);
            loadCity.setClickable(false);
            loadAdd.setEnabled(false);
            inputLoadSTime.setClickable(false);
            inputLoadETime.setClickable(false);
            loadTimeL.setClickable(false);
            unloadCity.setClickable(false);
            unloadAddress.setEnabled(false);
            inputUnloadSTime.setClickable(false);
            inputUnloadETime.setClickable(false);
            unloadTimeL.setClickable(false);
            transPrice.setEnabled(false);
            goodsPrice.setEnabled(false);
            lossPercent.setEnabled(false);
            balanceStyle.setClickable(false);
            balanceRemark.setEnabled(false);
            otherRemark.setEnabled(false);

            // Only state 1 offers the confirm action, which asks first and then sends
            // P_ORDER_CONFIRM from onClick.
            confirmBtn.setVisibility(View.VISIBLE);
        }

        // Drops trailing zeros and keeps at most three decimals: 3.14159 becomes 3.142 and 3.5
        // stays 3.5.
        DecimalFormat df = new DecimalFormat("0.###");
        goodsType.setText(detailItem.categoryname != null ? detailItem.categoryname : "");
        goodsName.setText(detailItem.name != null ? detailItem.name : "");
        goodsWeight.setText(String.valueOf(detailItem.ton));
        goodsOwner.setText(detailItem.ownername != null ? detailItem.ownername : "");
        pgone.setText(detailItem.ownerphone != null ? detailItem.ownerphone : "");
        receiveCompany.setText(detailItem.receiptname != null ? detailItem.receiptname : "");
        receivePhone.setText(detailItem.receiptphone != null ? detailItem.receiptphone : "");
        loadCity.setText(detailItem.takecityname != null ? detailItem.takecityname : "");
        loadAdd.setText(detailItem.takeaddress != null ? detailItem.takeaddress : "");
        // Only the text before the first space is kept, so a date followed by a time shows just
        // the date; a value with no space is shown whole.
        inputLoadSTime.setText(detailItem.begtaketime != null ? detailItem.begtaketime.split(" ")[0] : "");
        inputLoadETime.setText(detailItem.endtaketime != null ? detailItem.endtaketime.split(" ")[0] : "");
        loadTimeL.setText(detailItem.taketimeslotv != null ? detailItem.taketimeslotv : "");
        unloadCity.setText(detailItem.dumpcityname != null ? detailItem.dumpcityname : "");
        unloadAddress.setText(detailItem.dumpaddress != null ? detailItem.dumpaddress : "");
        inputUnloadSTime.setText(detailItem.begdumptime != null ? detailItem.begdumptime.split(" ")[0] : "");
        inputUnloadETime.setText(detailItem.enddumptime != null ? detailItem.enddumptime.split(" ")[0] : "");
        unloadTimeL.setText(detailItem.dumptimeslotv != null ? detailItem.dumptimeslotv : "");
        // takebuget fills the fixed price row and budget the announced price row; submitOrder and
        // submitPriceEdit send only the announced one.
        transPrice.setText(String.valueOf(detailItem.takebuget));
        announceTransPrice.setText(String.valueOf(detailItem.budget));
        goodsPrice.setText(String.valueOf(detailItem.goodsprice));
        if (detailItem.threshold % 1d == 0) {//int占比，如3%
            lossPercent.setText(String.valueOf(detailItem.threshold));
        } else {//double占比，如3.5%
            lossPercent.setText(df.format(detailItem.threshold));
        }
        balanceStyle.setText(detailItem.settletypev != null ? detailItem.settletypev : "");
        balanceRemark.setText(detailItem.settleremark != null ? detailItem.settleremark : "");
        otherRemark.setText(detailItem.remark != null ? detailItem.remark : "");
    }

    /**
     * Writes the 23 draft fields under the keys restoreInputs reads. An empty field writes
     * nothing, so a value stored under that key by an earlier draft stays and is restored next
     * time.
     */
    private void saveInputs() {
        if (!StringUtils.isEmpty(goodsType.getText()))  SharedPrefsUtils.putValue("goodsType", String.valueOf(goodsType.getText()));
        if (!StringUtils.isEmpty(goodsName.getText()))  SharedPrefsUtils.putValue("goodsName", String.valueOf(goodsName.getText()));
        if (!StringUtils.isEmpty(goodsWeight.getText()))  SharedPrefsUtils.putValue("goodsWeight", String.valueOf(goodsWeight.getText()));
        if (!StringUtils.isEmpty(goodsOwner.getText())) SharedPrefsUtils.putValue("goodsOwner", String.valueOf(goodsOwner.getText()));
        if (!StringUtils.isEmpty(pgone.getText()))  SharedPrefsUtils.putValue("pgone", String.valueOf(pgone.getText()));
        if (!StringUtils.isEmpty(receiveCompany.getText())) SharedPrefsUtils.putValue("receiveCompany", String.valueOf(receiveCompany.getText()));
        if (!StringUtils.isEmpty(receivePhone.getText()))   SharedPrefsUtils.putValue("receivePhone", String.valueOf(receivePhone.getText()));
        if (!StringUtils.isEmpty(loadCity.getText()))   SharedPrefsUtils.putValue("loadCity", String.valueOf(loadCity.getText()));
        if (!StringUtils.isEmpty(loadAdd.getText()))    SharedPrefsUtils.putValue("loadAdd", String.valueOf(loadAdd.getText()));
        if (!StringUtils.isEmpty(inputLoadSTime.getText())) SharedPrefsUtils.putValue("inputLoadSTime", String.valueOf(inputLoadSTime.getText()));
        if (!StringUtils.isEmpty(inputLoadETime.getText())) SharedPrefsUtils.putValue("inputLoadETime", String.valueOf(inputLoadETime.getText()));
        if (!StringUtils.isEmpty(loadTimeL.getText()))  SharedPrefsUtils.putValue("loadTimeL", String.valueOf(loadTimeL.getText()));
        if (!StringUtils.isEmpty(unloadCity.getText())) SharedPrefsUtils.putValue("unloadCity", String.valueOf(unloadCity.getText()));
        if (!StringUtils.isEmpty(unloadAddress.getText())) SharedPrefsUtils.putValue("unloadAddress", String.valueOf(unloadAddress.getText()));
        if (!StringUtils.isEmpty(inputUnloadSTime.getText())) SharedPrefsUtils.putValue("inputUnloadSTime", String.valueOf(inputUnloadSTime.getText()));
        if (!StringUtils.isEmpty(inputUnloadETime.getText())) SharedPrefsUtils.putValue("inputUnloadETime", String.valueOf(inputUnloadETime.getText()));
        if (!StringUtils.isEmpty(unloadTimeL.getText())) SharedPrefsUtils.putValue("unloadTimeL", String.valueOf(unloadTimeL.getText()));
        if (!StringUtils.isEmpty(announceTransPrice.getText())) SharedPrefsUtils.putValue("announceTransPrice", String.valueOf(announceTransPrice.getText()));
        if (!StringUtils.isEmpty(goodsPrice.getText()))  SharedPrefsUtils.putValue("goodsPrice", String.valueOf(goodsPrice.getText()));
        if (!StringUtils.isEmpty(lossPercent.getText()))  SharedPrefsUtils.putValue("lossPercent", String.valueOf(lossPercent.getText()));
        if (!StringUtils.isEmpty(balanceStyle.getText())) SharedPrefsUtils.putValue("balanceStyle", String.valueOf(balanceStyle.getText()));
        if (!StringUtils.isEmpty(balanceRemark.getText()))  SharedPrefsUtils.putValue("balanceRemark", String.valueOf(balanceRemark.getText()));
        if (!StringUtils.isEmpty(otherRemark.getText()))  SharedPrefsUtils.putValue("otherRemark", String.valueOf(otherRemark.getText()));
    }

    /**
     * Removes all 23 draft keys. It runs after a successful create-or-update and when the user
     * declines to save on leaving, so the next new order opens with layout defaults only.
     */
    private void clearSavedInputs(Context context) {
        SharedPrefsUtils.removeKey(context, "goodsType");
        SharedPrefsUtils.removeKey(context, "goodsName");
        SharedPrefsUtils.removeKey(context, "goodsWeight");
        SharedPrefsUtils.removeKey(context, "goodsOwner");
        SharedPrefsUtils.removeKey(context, "pgone");
        SharedPrefsUtils.removeKey(context, "receiveCompany");
        SharedPrefsUtils.removeKey(context, "receivePhone");
        SharedPrefsUtils.removeKey(context, "loadCity");
        SharedPrefsUtils.removeKey(context, "loadAdd");
        SharedPrefsUtils.removeKey(context, "inputLoadSTime");
        SharedPrefsUtils.removeKey(context, "inputLoadETime");
        SharedPrefsUtils.removeKey(context, "loadTimeL");
        SharedPrefsUtils.removeKey(context, "unloadCity");
        SharedPrefsUtils.removeKey(context, "unloadAddress");
        SharedPrefsUtils.removeKey(context, "inputUnloadSTime");
        SharedPrefsUtils.removeKey(context, "inputUnloadETime");
        SharedPrefsUtils.removeKey(context, "unloadTimeL");
        SharedPrefsUtils.removeKey(context, "announceTransPrice");
        SharedPrefsUtils.removeKey(context, "goodsPrice");
        SharedPrefsUtils.removeKey(context, "lossPercent");
        SharedPrefsUtils.removeKey(context, "balanceStyle");
        SharedPrefsUtils.removeKey(context, "balanceRemark");
        SharedPrefsUtils.removeKey(context, "otherRemark");
    }

    /**
     * Handles each reply by its service map. In every branch code 100 means success; other codes
     * show the server message, except for cities, where a failure is silent.
     */
    @Override
    public void onResult(NetworkTask task) {
        super.onResult(task);
        switch (task.serviceMap) {
            case CATEGORY_LIST:
                categoryResponse = (CategoryListResponse) task.response;
                if (categoryResponse.code == 100) {
                    categoryList = categoryResponse.value;
                    // Names are copied in list order so the goods type dialog can show them.
                    fillCategoryNames(categoryList);
                } else {
                    UiUtils.showToast(categoryResponse.message);
                }
                break;
            case COMPANYAPP_CIRCLE_CIRCLES:
                CompanyappCircleCirCirclesResponse circleCirclesResponse = (CompanyappCircleCirCirclesResponse) task.response;
                if (circleCirclesResponse.code == 100) {
                    circleOwnerList = circleCirclesResponse.value;
                } else {
                    UiUtils.showToast(circleCirclesResponse.message);
                }
                break;
            case ALL_CITYS:
                AllCitysResponse allCitysResponse = (AllCitysResponse) task.response;
                if (allCitysResponse.code == 100) {
                    // Cached cities are what findCityId and the city pickers' click guards rely
                    // on.
                    CommonHelper.cacheCities(allCitysResponse);
                }
                break;
            case C_U_M_ORDER:
                CreateOrUpdateOrderResponse createOrUpdateOrderResponse = (CreateOrUpdateOrderResponse) task.response;
                // The draft is cleared here only; a successful price edit or confirm leaves
                // preferences as they are.
                if (createOrUpdateOrderResponse.code == 100) {
                    clearSavedInputs(this);
                    if (submitType == 1) {
                        startActivity(new Intent(this, MainTabActivity.class));
                        this.finish();
                    } else {
                        // The returned order replaces orderItem so the announce screen gets the id
                        // of the order just saved, which for a new order was sent as 0.
                        this.orderItem = createOrUpdateOrderResponse.value;
                        Intent intent = new Intent(this, AnnounceOrderActivity.class);
                        intent.putExtra("announce_item", String.valueOf(orderItem.id));
                        startActivity(intent);
                        this.finish();
                    }
                } else {
                    UiUtils.showToast(createOrUpdateOrderResponse.message);
                }
                break;
            case P_ORDER_EDIT:
                // Only the shared code and message fields of the reply are read here.
                if (task.response.code == 100) {
                    if (submitType == 1) {
                        startActivity(new Intent(this, MainTabActivity.class));
                        this.finish();
                    } else {
                        // The price-edit path keeps the order passed in, so its existing id is
                        // forwarded.
                        Intent intent = new Intent(this, AnnounceOrderActivity.class);
                        intent.putExtra("announce_item", String.valueOf(orderItem.id));
                        startActivity(intent);
                        this.finish();
                    }
                } else {
                    UiUtils.showToast(task.response.message);
                }
                break;
            case P_ORDER_CONFIRM:
                if (task.response.code == 100) {
                    // After a successful confirm the user returns to the main tabs whatever
                    // submitType holds.
                    startActivity(new Intent(this, MainTabActivity.class));
                    this.finish();
                } else {
                    UiUtils.showToast(task.response.message);
                }
                break;
            default:
        }
    }

    @Override
    protected void goBack() {
        // Only a new order prompts before leaving. Both dialog buttons go to onClick: with
        // pendingAction 2 the left button saves the draft and closes, while the right button
        // clears it and closes. An order being edited goes straight back.
        if (this.orderItem == null) {
            confirmDialog = DialogUtils.showTwoButtonDialogNoListener(this, BaseApplication.getInstance().getString(R.string.is_save_order),
                    BaseApplication.getInstance().getString(R.string.confirm), BaseApplication.getInstance().getString(R.string.cancel), 0);
            confirmDialog.findViewById(R.id.bt_alert_left).setOnClickListener(this);
            confirmDialog.findViewById(R.id.bt_alert_right).setOnClickListener(this);
            pendingAction = 2;
        } else {
            super.goBack();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 88 matches the request code used when opening the owner list; the result code is not
        // checked, only that data came back.
        if (requestCode == 88 && data != null) {
            this.selectedOwner = (CompanyappCircleCirCirclesResponse.ValueBean)data.getSerializableExtra("ownerVo");
            goodsOwner.setText(selectedOwner.companyname);
            pgone.setText(selectedOwner.ownervo.telephone);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Clearing first means a repeated category reply replaces the names instead of appending to
     * them.
     */
    private void fillCategoryNames(List<CategoryListResponse.ValueBean> categoryList) {
        categoryNames.clear();
        for (CategoryListResponse.ValueBean item : categoryList) {
            categoryNames.add(item.name);
        }
    }

    /**
     * Linear search by exact company name; among duplicates the first wins. Returns 0 when the
     * owners have not loaded or no name matches, for example a restored draft naming an owner
     * absent from the current list.
     */
    private int findOwnerId(String owner) {
        if (circleOwnerList != null) {
            for (CompanyappCircleCirCirclesResponse.ValueBean ol : circleOwnerList) {
                if (ol.companyname.equals(owner)) {
                    return ol.ownerid;
                }
            }
        }
        return 0;
    }

    /**
     * Categories are looked up by name the same way, giving 0 when the list has not loaded or
     * nothing matches.
     */
    private int findCategoryId(List<CategoryListResponse.ValueBean> categoryList, String cate) {
        if (categoryList != null) {
            for (CategoryListResponse.ValueBean category : categoryList) {
                if (category.name.equals(cate)) {
                    return category.id;
                }
            }
        }
        return 0;
    }

    /**
     * Looks up the id by exact name in the application's cached city list; 0 when the cache is
     * empty or the name is not found. submitOrder sends whatever this returns without checking for
     * 0.
     */
    private int findCityId(String city) {
        if (BaseApplication.getInstance().cityList.size() > 0) {
            for (AllCitysResponse.ValueBean item : BaseApplication.getInstance().cityList) {
                if (item.name.equals(city)) {
                    return item.id;
                }
            }
        }
        return 0;
    }

    // every option dialog is only shown once the category list has loaded successfully; before
    // its reply, or when none came, a tap opens nothing
    private Dialog showSelectDialog(int columnCount, String title, List<String> items) {
        Dialog dlg = null;
        if (categoryResponse != null && categoryResponse.code == 100) {
            // Item taps in the grid are handed to OptionItemClickListener together with the same
            // list that was shown.
            dlg = DialogUtils.showSelectDialog(this, true, columnCount, title, items);
            ((GridView)dlg.findViewById(R.id.gridView)).setOnItemClickListener(new OptionItemClickListener(this, items));
        } else if (categoryResponse != null) {
            UiUtils.showToast(categoryResponse.message);
        }
        return dlg;
    }


    /**
     * type tells the listeners which field the dialog serves; from onClick, 1 is goods type, 2
     * balance style, 3 loading time slot and 4 unloading time slot. The buttons are wired only
     * when a dialog was actually built.
     */
    private void showOptionDialog(final int type, int columnCount, String title, List<String> items) {
        selectedOption = "";
        optionDialog = showSelectDialog(columnCount, title, items);
        if (optionDialog != null) {
            optionDialog.findViewById(R.id.btn_dialog_confirm).setOnClickListener(new ConfirmSelectionListener(this, type));
            optionDialog.findViewById(R.id.btn_dialog_cancel).setOnClickListener(new ClearSelectionListener(this, type));
        }
    }

    /**
     * Which prompt confirmDialog currently shows: 1 for confirming the order, 2 for saving a draft
     * on leaving, 0 before either has opened; read when the left alert button is tapped.
     */
    private int pendingAction = 0;
    @OnClick
    @Override
    public void onClick(View v) {
        // One handler for form views and alert buttons, dispatched by view id.
        switch (v.getId()) {
            case R.id.goods_type:
                showOptionDialog(1, 4, getString(R.string.select_goods_type), categoryNames);
                break;
            case R.id.goods_owner:
                // The chosen owner comes back in onActivityResult under request code 88.
                startActivityForResult(new Intent(this, GoodsOwnerListActivity.class), 88);
                break;
            case R.id.load_city:
                // The city picker opens only once both region lists are cached; until then a tap
                // does nothing.
                if (BaseApplication.getInstance().regionList.size() > 0 && BaseApplication.getInstance().regionGroups.size() > 0) {
                    loadCityPicker.show();
                }
                break;
            case R.id.input_load_s_time:
                // Show first, then bind the shared picker to this field; each date field repeats
                // the same pair with its own view.
                timePicker.show();
                CommonHelper.bindTimePicker(timePicker, inputLoadSTime);
                break;
            case R.id.input_load_e_time:
                timePicker.show();
                CommonHelper.bindTimePicker(timePicker, inputLoadETime);
                break;
            case R.id.load_time_l:
                showOptionDialog(3, 2, getString(R.string.select_load_v), loadTimeOptions);
                break;
            case R.id.unload_city:
                if (BaseApplication.getInstance().regionList.size() > 0 && BaseApplication.getInstance().regionGroups.size() > 0) {
                    unloadCityPicker.show();
                }
                break;
            case R.id.input_unload_s_time:
                timePicker.show();
                CommonHelper.bindTimePicker(timePicker, inputUnloadSTime);
                break;
            case R.id.input_unload_e_time:
                timePicker.show();
                CommonHelper.bindTimePicker(timePicker, inputUnloadETime);
                break;
            case R.id.unload_time_l:
                showOptionDialog(4, 2, getString(R.string.select_unload_v), unloadTimeOptions);
                break;
            case R.id.balance_style:
                showOptionDialog(2, 2, getString(R.string.select_balance_style), balanceStyleOptions);
                break;
            case R.id.create_order:
                // Set before submitting because onResult reads it only when the reply arrives, to
                // decide which screen comes next.
                submitType = 1;
                if (intentType == 1) {
                    submitPriceEdit();
                } else {
                    submitOrder();
                }
                break;
            case R.id.create_announce_order:
                submitType = 2;
                if (intentType == 1) {
                    submitPriceEdit();
                } else {
                    submitOrder();
                }
                break;
            case R.id.confirm_btn:
                // Only the left button gets a listener here, so this prompt's other button never
                // reaches onClick.
                pendingAction = 1;
                confirmDialog = DialogUtils.showTwoButtonDialog(this, BaseApplication.getInstance().getString(R.string.is_define_order),
                        BaseApplication.getInstance().getString(R.string.confirm), BaseApplication.getInstance().getString(R.string.cancel));
                confirmDialog.findViewById(R.id.bt_alert_left).setOnClickListener(this);
                break;
            case R.id.bt_alert_right:
                // Right button of the save prompt: discard the draft and leave.
                clearSavedInputs(this);
                this.finish();
                break;
            case R.id.bt_alert_left:
                // The same left button serves two prompts; pendingAction, set when the prompt
                // opened, picks confirm-order or save-draft.
                if (pendingAction == 1) {
                    POrderConfirmParam param = new POrderConfirmParam();
                    param.orderId = String.valueOf(orderItem.id);
                    RequestSender.send(param, ServiceMap.P_ORDER_CONFIRM, this, "获取中...", new int[0]);
                    DialogUtils.dismissDialog(confirmDialog);
                } else if (pendingAction == 2) {
                    saveInputs();
                    DialogUtils.dismissDialog(confirmDialog);
                    this.finish();
                }
            default:
        }
    }

    /**
     * Validates the form in screen order and fills the create-or-update request as it goes. The
     * first failing check shows a toast and stops, so nothing is sent until every check passes.
     * Goods name, receiver name and phone and both remarks are copied without checks, and the
     * fixed transport price is never sent.
     */
    private void submitOrder() {
        CreateOrUpdateOrderParam param = new CreateOrUpdateOrderParam();
        // A new order sends id "0"; an edited one sends its own id.
        param.orderId = String.valueOf(orderItem != null ? orderItem.id : 0);
        if (StringUtils.isEmpty(goodsType.getText())) UiUtils.showToast(getString(R.string.input_goods_type));
        else {
            // Category, owner and city ids are found by the displayed names, so a name missing
            // from the loaded lists is sent as "0".
            param.categoryId = String.valueOf(findCategoryId(categoryList, goodsType.getText().toString()));
            param.goodsName = goodsName.getText().toString();
            if (StringUtils.isEmpty(goodsWeight.getText())) UiUtils.showToast(getString(R.string.input_goods_weight));
            else if (Float.parseFloat(goodsWeight.getText().toString()) > 0)  {
                param.tonnage = goodsWeight.getText().toString();
                if (StringUtils.isEmpty(goodsOwner.getText())) UiUtils.showToast(getString(R.string.input_goods_owner));
                else {
                    param.ownerId = String.valueOf(findOwnerId(goodsOwner.getText().toString()));
                    param.receiptName = receiveCompany.getText().toString();
                    param.receiptPhone = receivePhone.getText().toString();
                    if (StringUtils.isEmpty(loadCity.getText())) UiUtils.showToast(getString(R.string.input_load_city));
                    else {
                        param.takeCityId = String.valueOf(findCityId(loadCity.getText().toString()));
                        if (StringUtils.isEmpty(loadAdd.getText())) UiUtils.showToast(getString(R.string.input_address));
                        else {
                            param.takeAddress = loadAdd.getText().toString();
                            if (StringUtils.isEmpty(inputLoadSTime.getText())) UiUtils.showToast("请选择" + getString(R.string.input_load_s_time));
                            else {
                                param.takeBeginTime = inputLoadSTime.getText().toString();
                                if (StringUtils.isEmpty(inputLoadETime.getText())) UiUtils.showToast("请选择" + getString(R.string.input_load_e_time));
                                else {
                                    param.takeEndTime = inputLoadETime.getText().toString();
                                    if (StringUtils.isEmpty(loadTimeL.getText())) UiUtils.showToast(getString(R.string.input_load_time_l));
                                    else {
                                        // Slot text beginning with 24 after trimming is sent as
                                        // "1"; any other text, including a restored draft value,
                                        // is sent as "2".
                                        param.takeTimeSlot = loadTimeL.getText().toString().trim().startsWith("24") ? "1" : "2";
                                        if (StringUtils.isEmpty(unloadCity.getText())) UiUtils.showToast(getString(R.string.input_unload_city));
                                        else {
                                            param.dumpCityId = String.valueOf(findCityId(unloadCity.getText().toString()));
                                            if (StringUtils.isEmpty(unloadAddress.getText())) UiUtils.showToast(getString(R.string.input_address));
                                            else {
                                                param.dumpAddress = unloadAddress.getText().toString();
                                                if (StringUtils.isEmpty(inputUnloadSTime.getText())) UiUtils.showToast("请选择" + getString(R.string.input_unload_s_time));
                                                else {
                                                    param.dumpBeginTime = inputUnloadSTime.getText().toString();
                                                    if (StringUtils.isEmpty(inputUnloadETime.getText())) UiUtils.showToast("请选择" + getString(R.string.input_unload_e_time));
                                                    else {
                                                        param.dumpEndTime = inputUnloadETime.getText().toString();
                                                        if (StringUtils.isEmpty(unloadTimeL.getText())) UiUtils.showToast(getString(R.string.input_unload_time_l));
                                                        else {
                                                            // Same mapping as the loading slot: a leading 24
                                                            // gives "1", anything else "2".
                                                            param.dumpTimeSlot = unloadTimeL.getText().toString().trim().startsWith("24") ? "1" : "2";
                                                            if (StringUtils.isEmpty(announceTransPrice.getText())) UiUtils.showToast(getString(R.string.input_announce_trans_price));
                                                            else if (Float.parseFloat(announceTransPrice.getText().toString()) > 0)  {
                                                                param.budget = announceTransPrice.getText().toString();
                                                                if (StringUtils.isEmpty(goodsPrice.getText())) UiUtils.showToast(getString(R.string.input_c_goods_price));
                                                                else if (Float.parseFloat(goodsPrice.getText().toString()) > 0)  {
                                                                    param.goodsPrice = goodsPrice.getText().toString();
                                                                    if (StringUtils.isEmpty(lossPercent.getText())) UiUtils.showToast(getString(R.string.input_loss_percent));
                                                                    else if (Float.parseFloat(lossPercent.getText().toString()) > 0)  {
                                                                        param.threshold = lossPercent.getText().toString();
                                                                        if (StringUtils.isEmpty(balanceStyle.getText())) UiUtils.showToast(getString(R.string.input_balance_style));
                                                                        else {
                                                                            // Balance text beginning with 现金 after trimming is
                                                                            // sent as settle type "1", any other text as "2".
                                                                            param.settleType = balanceStyle.getText().toString().trim().startsWith("现金") ? "1" : "2";
                                                                            //非必须参数
                                                                            param.settleRemark = balanceRemark.getText().toString();
                                                                            param.remark = otherRemark.getText().toString();
                                                                            // The reply returns to onResult as C_U_M_ORDER,
                                                                            // where submitType picks the next screen.
                                                                            RequestSender.send(param, ServiceMap.C_U_M_ORDER, this, "获取中...", new int[]{18, 28});
                                                                        }
                                                                    } else UiUtils.showToast(getString(R.string.error_loss_percent));
                                                                } else UiUtils.showToast(getString(R.string.error_c_goods_price));
                                                            } else UiUtils.showToast(getString(R.string.error_trans_price));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else UiUtils.showToast(getString(R.string.error_goods_weight));
        }
    }

    /**
     * Price-only edit used when intentType is 1. It checks that the announced price is present and
     * above zero, then sends only the order id and the trimmed price as P_ORDER_EDIT. For example,
     * 0.5 passes and is sent as "0.5", while 0 shows error_trans_price.
     */
    private void submitPriceEdit() {
        if (StringUtils.isEmpty(announceTransPrice.getText())) UiUtils.showToast(getString(R.string.input_trans_price));
        else if (Float.parseFloat(announceTransPrice.getText().toString()) > 0)  {
            EditPOrderParam param = new EditPOrderParam();
            param.orderId = String.valueOf(orderItem.id);
            param.budget = announceTransPrice.getText().toString().trim();
            RequestSender.send(param, ServiceMap.P_ORDER_EDIT, this, "获取中...", new int[0]);
        } else UiUtils.showToast(getString(R.string.error_trans_price));
    }
}
