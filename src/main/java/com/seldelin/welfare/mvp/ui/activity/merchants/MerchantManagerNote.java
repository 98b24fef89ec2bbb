/*
 * Shows the permissions of the four staff roles, one list per role. initViews asks the presenter
 * for the notes, which come back through showManagerNotes. Each note is routed by its title text
 * to the list of the matching role, and the lists get their adapters only at that point. The back
 * area closes the screen.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.ManagerNoteBean;
import com.seldelin.welfare.mvp.presenter.ManagerNotePresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.adapter.StringAdapter;
import com.seldelin.welfare.mvp.view.ManagerNoteView;
import com.seldelin.welfare.util.StatusBarUtil;

import java.util.List;

import javax.inject.Inject;

public class MerchantManagerNote extends BaseActivity implements ManagerNoteView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recy_manager)
    RecyclerView recyManager;
    @BindView(R.id.recy_financial)
    RecyclerView recyFinalcial;
    @BindView(R.id.recy_store)
    RecyclerView recyStore;
    @BindView(R.id.recy_operator)
    RecyclerView recyOperator;
    /**
     * One adapter per role, built only when a note with that role's title arrives; each is null
     * until then.
     */
    private StringAdapter managerAdapter;
    private StringAdapter financialAdapter;
    private StringAdapter storeAdapter;
    private StringAdapter operatorAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manager_note;
    }



    @Inject
    ManagerNotePresenter presenter;

    @Override
    @Nullable
    public Presenter createPresenter() {
        return presenter;
    }

    @Override
    public void initInjector() {
        component.inject(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tvTitle.setText("员工角色权限说明");
        StatusBarUtil.setLightMode(this, true);
        presenter.loadManagerNotes();

        // This listener is attached by a direct lookup rather than through the view binding, so
        // this tap is not debounced.
        findViewById(R.id.ll_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
    }

    @Override
    public void showManagerNotes(List<ManagerNoteBean> notes) {
        // A note whose title matches none of the four is ignored. If two notes share a title, the
        // later one's adapter replaces the earlier. A role with no note keeps a null adapter, and
        // its list shows nothing.
        for(ManagerNoteBean bean:notes){
            if(bean.getTitle().equals("管理员")){
                managerAdapter = new StringAdapter(R.layout.adapter_manager_note,bean.getSpec());
            }else if(bean.getTitle().equals("财务员")){
                financialAdapter = new StringAdapter(R.layout.adapter_manager_note,bean.getSpec());
            }else if(bean.getTitle().equals("主管")){
                storeAdapter = new StringAdapter(R.layout.adapter_manager_note,bean.getSpec());
            }else if(bean.getTitle().equals("收银员")){
                operatorAdapter = new StringAdapter(R.layout.adapter_manager_note,bean.getSpec());
            }
        }
        // Layout managers and adapters are set after the loop, so the lists appear only once the
        // notes have arrived.
        recyManager.setLayoutManager(new LinearLayoutManager(this));
        recyFinalcial.setLayoutManager(new LinearLayoutManager(this));
        recyStore.setLayoutManager(new LinearLayoutManager(this));
        recyOperator.setLayoutManager(new LinearLayoutManager(this));
        recyManager.setAdapter(managerAdapter);
        recyFinalcial.setAdapter(financialAdapter);
        recyStore.setAdapter(storeAdapter);
        recyOperator.setAdapter(operatorAdapter);
    }
}
