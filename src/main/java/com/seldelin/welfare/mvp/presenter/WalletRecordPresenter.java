/*
 * Loads one page of wallet transaction records and turns them into display beans for a
 * WalletRecordView. loadRecords signs a page/pageSize map into a JSON body and calls
 * ApiService.getWalletReturn. It maps the response through BaseBeanFunc and convertRecords, then
 * delivers the result with notifyRecords, or null via onLoadError. convertRecords builds one
 * WalletRecordBean per raw record with toRecordBean, which sets the sign from the transaction type
 * and calls buildRecordItems for the per-source breakdown. Amounts are divided by 100 and
 * formatted with two decimals.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.view.WalletRecordView;
import com.seldelin.welfare.mvp.bean.balance_record.WalletRecordBean;
import com.seldelin.welfare.mvp.bean.balance_record.WalletRecordItemBean;
import com.seldelin.welfare.mvp.bean.balance_record.WalletRecordReturnBean;
import com.seldelin.welfare.mvp.bean.balance_record.WalletReturnBean;
import com.seldelin.welfare.net.api.ApiService;
import com.seldelin.welfare.net.api.RequestSigner;
import com.seldelin.welfare.net.rx.BaseBeanFunc;
import com.seldelin.welfare.net.rx.RxSchedulers;
import com.seldelin.welfare.util.DateUtils;
import com.seldelin.welfare.util.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WalletRecordPresenter extends BasePresenter<WalletRecordView, Void> implements Presenter<WalletRecordView> {

    /**
     * API service called directly; loadRecords is its only user here.
     */
    private final ApiService repository;

    @Inject
    public WalletRecordPresenter(ApiService repository) {
        this.repository = repository;
    }

    /**
     * Returns null, not an empty list, when itemIntegralAmount and otherAmount are both 0.
     * Otherwise it adds up to three rows in a fixed order: item points, general points, then
     * third-party, each only when its amount is non-zero. Example: isRecharge true,
     * itemIntegralAmount 500, integralAmount 0 and otherAmount 0 give one row "+5.00".
     */
    private List<WalletRecordItemBean> buildRecordItems(boolean isRecharge, WalletRecordReturnBean itemBean) {
        if (itemBean.getItemIntegralAmount() == 0 && itemBean.getOtherAmount() == 0) {
            return null;
        }

        List<WalletRecordItemBean> list = new ArrayList<>();
        if (itemBean.getItemIntegralAmount() != 0) {
            WalletRecordItemBean wrib = new WalletRecordItemBean();
            // Locale.getDefault() sets the decimal separator, so some locales show a comma instead
            // of a point.
            wrib.setAmount(String.format(Locale.getDefault(), "%s%.2f", isRecharge ? "+" : "-", itemBean.getItemIntegralAmount() / 100.00));
            wrib.setTitle("专项积分（" + itemBean.getItemName() + "）");
            list.add(wrib);
        }

        if (itemBean.getIntegralAmount() != 0) {
            WalletRecordItemBean wrib = new WalletRecordItemBean();
            wrib.setAmount(String.format(Locale.getDefault(), "%s%.2f", isRecharge ? "+" : "-", itemBean.getIntegralAmount() / 100.00));
            wrib.setTitle("通用积分");
            list.add(wrib);
        }

        if (itemBean.getOtherAmount() != 0) {
            WalletRecordItemBean wrib = new WalletRecordItemBean();
            wrib.setAmount(String.format(Locale.getDefault(), "%s%.2f", isRecharge ? "+" : "-", itemBean.getOtherAmount() / 100.00));
            wrib.setTitle("第三方");
            list.add(wrib);
        }

        return list;
    }

    /**
     * When ListUtils.isNotEmpty is false, the result is an empty list, never null, which keeps it
     * distinct from the null sent by onLoadError.
     */
    private List<WalletRecordBean> convertRecords(WalletReturnBean ret) {
        List<WalletRecordReturnBean> data = ret.getList();
        List<WalletRecordBean> beans = new ArrayList<>();
        if (ListUtils.isNotEmpty(data)) {
            for (WalletRecordReturnBean rawItem : data) {
                WalletRecordBean item = toRecordBean(rawItem);
                beans.add(item);
            }
        }
        return beans;
    }

    private void notifyRecords(List<WalletRecordBean> beans) {
        if (getView() != null) {
            getView().showWalletRecords(beans);
        }
    }

    /**
     * A failure in the request or in either map step ends here; the throwable is not shown, and
     * null tells the view the load failed.
     */
    private void onLoadError(Throwable throwable) {
        if (getView() != null) {
            getView().showWalletRecords(null);
        }
    }

    private WalletRecordBean toRecordBean(WalletRecordReturnBean rawItem) {
        WalletRecordBean item = new WalletRecordBean();
        item.setTitle(rawItem.getTransDesc());

        item.setTemp(DateUtils.formatDateTime(rawItem.getCreateTime()));

        // transaction types 1, 3, 6, 8, 9 and 10 are shown as incoming amounts
        boolean isRecharge = rawItem.getTransType() == 1
                ||
                rawItem.getTransType() == 3
                ||
                rawItem.getTransType() == 6
                ||
                rawItem.getTransType() == 8
                ||
                rawItem.getTransType() == 9
                || rawItem.getTransType() == 10;
        item.setRecharge(isRecharge);
        // Example: transType 3 with amount 1250 gives "+12.50"; transType 2 with the same amount
        // gives "-12.50".
        item.setAmount(String.format(Locale.getDefault(), "%s%.2f", isRecharge ? "+" : "-", rawItem.getAmount() / 100.00));
        item.setRecordList(buildRecordItems(isRecharge, rawItem));
        return item;
    }

    public void loadRecords(int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);

        // The map is wrapped by RequestSigner with command code 146 and sent as the raw JSON body.
        String cmd = RequestSigner.buildCmdPayload(146, map);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"), cmd);
        // BaseBeanFunc runs before convertRecords, so convertRecords receives a WalletReturnBean.
        // The final result goes through notifyRecords, which checks the view.
        subscriptions.add(
                repository.getWalletReturn(body)
                        .map(new BaseBeanFunc<>())
                        .map(ret -> convertRecords(ret))
                        .compose(RxSchedulers.applyIoMain())
                        .subscribe(beans -> notifyRecords(beans), throwable -> onLoadError(throwable))
        );
    }
}
