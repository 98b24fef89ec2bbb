/*
 * Fetches a page of wallet balance records directly from ApiService and formats them for a
 * WalletBalanceView. loadBalances builds a JSON command body with RequestSigner. The Rx chain then
 * unwraps the response with BaseBeanFunc, formats amount and date fields in formatBalances, and
 * delivers the list through showBalances. Any error in the chain ends in showLoadError, which
 * sends null to the same view method.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.net.api.ApiService;
import com.seldelin.welfare.net.api.RequestSigner;
import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.balance_record.WalletBalanceBean;
import com.seldelin.welfare.mvp.bean.balance_record.WalletBalanceInfoBean;
import com.seldelin.welfare.mvp.view.WalletBalanceView;
import com.seldelin.welfare.net.rx.BaseBeanFunc;
import com.seldelin.welfare.net.rx.RxSchedulers;
import com.seldelin.welfare.util.DateUtils;
import com.seldelin.welfare.util.ListUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

// presenter 和数据仓库相关联起来
public class WalletBalancePresenter extends BasePresenter<WalletBalanceView, Void> implements Presenter<WalletBalanceView> {

    /**
     * Unlike the other presenters here, this one calls the API service itself and builds the
     * request body in loadBalances.
     */
    private final ApiService walletRepository;

    @Inject
    public WalletBalancePresenter(ApiService repository) {
        walletRepository = repository;
    }

    /**
     * Turns the raw records into display-ready beans by filling their text fields from the numeric
     * and time values.
     */
    private List<WalletBalanceInfoBean> formatBalances(WalletBalanceBean data) {

        List<WalletBalanceInfoBean> res = data.getList();
        if (ListUtils.isNotEmpty(res)) {
            for (WalletBalanceInfoBean bean : res) {
                // getAmount() is divided by 100 and printed with two decimals in the device
                // locale. For example, 1234.0 gives 12.34, or 12,34 in a locale that uses a
                // decimal comma.
                bean.setAmountStr(String.format(Locale.getDefault(), "%.2f", bean.getAmount() / 100));
                bean.setStartTemp(DateUtils.formatDate(bean.getCreateTime()));
                // 1-长期
                if (bean.getType() == 1) {
                    // Only type 1 gets the fixed no-expiry label. Every other type gets the expiry
                    // prefix followed by the formatted expireTime.
                    bean.setEndTemp("长期有效");
                } else {
                    bean.setEndTemp("有效期至：" + DateUtils.formatDate(bean.getExpireTime()));
                }
            }
        }

        // The beans are changed in place and the same list object is returned. A list that fails
        // the isNotEmpty check comes back without any formatting.
        return res;
    }

    private void showBalances(List<WalletBalanceInfoBean> data) {
        if (getView() != null) {
            // Both the success path and the error path end in showWalletBalances, so the view must
            // handle both a list and null.
            getView().showWalletBalances(data);
        }
    }

    private void showLoadError(Throwable t) {
        if (getView() != null) {
            // The Throwable is not inspected. The view receives null and must treat it as a failed
            // load.
            getView().showWalletBalances(null);
        }
    }

    public void loadBalances(int accountId, int type, int page, int rows) {
        Map<String, Object> param = new HashMap<>();
        // The map carries accountId as itemId, and page and rows as page and pageSize.
        param.put("itemId", accountId);
        param.put("page", page);
        param.put("pageSize", rows);

        // The map and command number 147 go to buildCmdPayload, and the resulting string is sent
        // as an application/json request body.
        String content = RequestSigner.buildCmdPayload(147, param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), content);
        // Formatting runs as a map step placed before the scheduler composition. The resulting
        // subscription is added to the shared subscriptions along with the others.
        subscriptions.add(walletRepository.getWalletBalance(body)
                .map(new BaseBeanFunc<>())
                .map(data -> formatBalances(data))
                .compose(RxSchedulers.applyIoMain())
                .subscribe(data -> showBalances(data), t -> showLoadError(t)));

    }
}
