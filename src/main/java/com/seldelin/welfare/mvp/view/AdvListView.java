/*
 * View callback that receives the list of Adv items to display.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.Adv;

import java.util.List;

public interface AdvListView extends BaseView {
    void showAdvList(List<Adv> advList);


}
