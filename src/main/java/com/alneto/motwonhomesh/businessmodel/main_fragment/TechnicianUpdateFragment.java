/*
 * Shows the current merchant's technicians as a paged list under a three-header drop-down menu,
 * with a search box, a city picker, a status filter and actions for each row. Each list reload
 * goes through mPresenter.onGetListData with the shared merchant list, the offset skip, the page
 * size and the resv and cityStr filters. The presenter answers through the TechnicianContract
 * callbacks. Full reloads here clear technicianBeanList and set skip to 0 first, because onSuccess
 * appends rows and treats skip == 0 as a refresh rather than a load-more. The city tree requested
 * in initViews arrives in onListSuccess and feeds the picker opened from the second menu header.
 */
package com.alneto.motwonhomesh.businessmodel.main_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.adapter.TechnicianFirstItemAdapter;
import com.alneto.motwonhomesh.adapter.TechnicianManagerItemAdapter;
import com.alneto.motwonhomesh.adapter.TechnicianSecondItemAdapter;
import com.alneto.motwonhomesh.base.BaseApplication;
import com.alneto.motwonhomesh.base.BaseFragment;
import com.alneto.motwonhomesh.bean.CityBean;
import com.alneto.motwonhomesh.bean.SortBean;
import com.alneto.motwonhomesh.bean.TechnicianBean;
import com.alneto.motwonhomesh.businessmodel.contract.TechnicianContract;
import com.alneto.motwonhomesh.businessmodel.presenter.TechnicianPresenter;
import com.alneto.motwonhomesh.config.Constants;
import com.alneto.motwonhomesh.businessmodel.technician.EditTechnicianInfoActivity;
import com.alneto.motwonhomesh.businessmodel.technician.ServiceProjectActivity;
import com.alneto.motwonhomesh.businessmodel.technician.ServiceTimeActivity;
import com.alneto.motwonhomesh.businessmodel.technician.TechnicianUpdateFirstView;
import com.alneto.motwonhomesh.businessmodel.technician.TechnicianUpdateSecView;
import com.alneto.motwonhomesh.popupwindow.DialogPopwindow;
import com.alneto.motwonhomesh.popupwindow.TechnicianEmptyView;
import com.alneto.motwonhomesh.utils.ActionSheetDialogUtils;
import com.alneto.motwonhomesh.utils.CheckUtils;
import com.alneto.motwonhomesh.utils.CommonUtils;
import com.alneto.motwonhomesh.utils.MyToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yyydjk.library.DropDownMenu;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;

public class TechnicianUpdateFragment extends BaseFragment<TechnicianPresenter> implements TechnicianContract.technicianView {


    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.root_lv)
    LinearLayout rootLv;
    @BindView(R.id.no_data)
    LinearLayout nodataLv;
    /**
     * Adapter for the grid in the city panel. Its items come from getListCity, not from the city
     * tree loaded in onListSuccess.
     */
    TechnicianFirstItemAdapter technicianFirstItemAdapter;

    /**
     * Page size sent with every list request. Load-more advances skip by this amount.
     */
    int size = Constants.SIZE;
    /**
     * Offset of the next page, where 0 means a fresh load. If size were 20, the second page would
     * be asked for at skip 20 and the third at 40.
     */
    int skip = 0;
    /**
     * The same instance is handed to the list adapter in setOnContent, so it is only cleared and
     * refilled, with notifyDataSetChanged after the change.
     */
    List<TechnicianBean> technicianBeanList = new ArrayList<>();
    /**
     * Holds one entry, the merchant id read in initViews, and is passed to every list and search
     * request.
     */
    List<String> mechantList = new ArrayList<>();

    TechnicianManagerItemAdapter adapter;
    /**
     * Confirmation popup for ending a contract. It is created in showMoreActions and closed from
     * onClickListener.
     */
    DialogPopwindow dialogPopwindow;
    /**
     * Loading dialog shown while an end-of-contract request runs. It is closed in onSecedeSuccess
     * or in onFail for a non-zero type.
     */
    ZLoadingDialog dialog;

    /**
     * Id of the row whose child view was last clicked. The end-of-contract confirmation sends this
     * id, so it has to be set before the popup opens.
     */
    String secedId = "";

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_technician_update;
    }

    @Override
    protected void initViews() {
        // An empty default is still added to mechantList, so requests go out with an empty
        // merchant id when none is stored.
        String merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
        // Requests the city tree. The result lands in onListSuccess and fills the picker lists.
        mPresenter.onGetCity();
        mechantList.add(merchantId);
        // Headers are filled before setOnContent hands them to the drop-down menu. Index 0 resets,
        // 1 opens the city picker and 2 shows the status list.
        headers[0] = "全部重置";
        headers[1] = "技师城市";
        headers[2] = "技师状态";

        // setonMenu builds popupViews in header order and has to run before setOnContent, which
        // passes those views to setDropDownMenu.
        setonMenu();
        setOnContent();

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard search action sends a query. Returning false reports the
                // action as not consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = searchEt.getText().toString();
                    // When CheckUtils rejects the text, nothing is sent and the button label stays
                    // as it is.
                    if (CheckUtils.checkStringNoNull(content)) {
                        mPresenter.onGetSearchData(mechantList, content);
                        // Switching the label turns the button into clear, which is the branch the
                        // click handler then takes.
                        searchTv.setText(mContext.getResources().getString(R.string.order_text28));
                    }
                }
                return false;
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit makes the button search again; a search sent turns it into clear.
                searchTv.setText(mContext.getResources().getString(R.string.order_text27));
            }
        });

        searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label chooses the action. order_text27 means search, anything else means
                // clear, so the two strings must differ. A search sent shows order_text28 until
                // the field is edited.
                if (searchTv.getText().toString().equals(mContext.getResources().getString(R.string.order_text27))) {
                    String content = searchEt.getText().toString();
                    if (CheckUtils.checkStringNoNull(content)) {
                        mPresenter.onGetSearchData(mechantList, content);
                        searchTv.setText(mContext.getResources().getString(R.string.order_text28));
                    }
                } else {
                    searchEt.setText("");
                    CommonUtils.hideSoftKeyboard(mContext, searchEt);
                    technicianBeanList.clear();
                    skip = 0;
                    // Clearing reloads the first page with the current status and city filters.
                    mPresenter.onGetListData(mechantList, skip, size, resv, cityStr);
                }
            }
        });

    }


    @Override
    protected void updateViews() {

    }

    @Override
    protected TechnicianPresenter onCreatePresenter() {
        return new TechnicianPresenter(mContext);
    }


    @Override
    public void onSuccess(List<TechnicianBean> data) {
        // skip == 0 marks a fresh load. Only then is the empty view toggled and the refresh
        // animation finished instead of load-more.
        if (skip == 0) {
            if (refresh != null) {
                refresh.finishRefresh();
            }
            // An empty first page shows the no-data view. An empty later page leaves both views as
            // they are and appends nothing.
            if (data.size() == 0) {
                nodataLv.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                nodataLv.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            if (refresh != null) {
                refresh.finishLoadmore();
            }
        }
        // Pages append, so a caller reloading from the start clears the list first, or rows would
        // repeat.
        technicianBeanList.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSearchSuccess(List<TechnicianBean> data) {
        // Search results replace the list and skip is not reset here. A null or empty result keeps
        // the current rows and only shows a toast.
        if (data != null && data.size() > 0) {
            technicianBeanList.clear();
            technicianBeanList.addAll(data);
            adapter.notifyDataSetChanged();
        } else {
            MyToast.s(mContext.getResources().getString(R.string.shop_text121));
        }
    }

    @Override
    public void onSecedeSuccess() {
        // dialog is only set once a confirmation was made, hence the null check.
        if (dialog != null) {
            dialog.dismiss();
        }
        MyToast.s(mContext.getResources().getString(R.string.shop_text120));
        // Reloads the first page with the current filters so the list reflects the change.
        technicianBeanList.clear();
        skip = 0;
        mPresenter.onGetListData(mechantList, skip, size, resv, cityStr);
    }

    @Override
    public void onFail(int type) {
        // type 0 ends the refresh or load-more in progress. Any other type only closes the loading
        // dialog of a pending action.
        if (type == 0) {
            if (skip == 0) {
                if (refresh != null) {
                    refresh.finishRefresh();
                }
            } else {
                // The failed page is asked for again on the next load-more.
                skip = skip - size;
                if (refresh != null) {
                    refresh.finishLoadmore();
                }
            }
        } else {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onOpenServiceSuccess() {
        // The list reloads from offset 0 so the service status of each row is fetched again.
        MyToast.s("设置成功");
        technicianBeanList.clear();
        skip = 0;
        mPresenter.onGetListData(mechantList, skip, size, resv, cityStr);
    }

    @Override
    public void onSetPopularSuccess() {
        // Same reload as after onOpenServiceSuccess.
        MyToast.s("设置成功");
        technicianBeanList.clear();
        skip = 0;
        mPresenter.onGetListData(mechantList, skip, size, resv, cityStr);
    }

    @Override
    public void onListSuccess(CityBean.DataBean mDataBean) {
        // Kept so selectCity can reach the nodes behind the picked names.
        cityDataBean = mDataBean;
        options1Items.clear();
        options2Items.clear();
        // options1Items and options2Items stay index-aligned. Entry i of options2Items holds the
        // city names under province i, and a province with no children still gets an empty list,
        // so the indexes keep matching.
        options1Items.addAll(cityDataBean.getChildren());
        for (CityBean.DataBean.ChildrenBeanX oneData : cityDataBean.getChildren()) {
            ArrayList<String> cityNames = new ArrayList<String>();
            if (oneData.getChildren() != null) {
                for (CityBean.DataBean.ChildrenBeanX.ChildrenBean secData : oneData.getChildren()) {
                    cityNames.add(secData.getName());
                }
            }
            options2Items.add(cityNames);
        }
    }

    /**
     * Public hook for a host to pull a fresh first page. autoRefresh triggers the onRefresh
     * listener set in setOnContent.
     */
    public void setRefresh() {
        refresh.autoRefresh();
    }

    /**
     * Returns five copies of the same city name for the city grid. It is independent of the tree
     * loaded from the presenter.
     */
    public List<String> getListCity() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add("北京");
        }
        return list;
    }

    /**
     * Appends the three status entries to the shared sortBeanList and returns that same list. The
     * order matters because the click handler maps position 0 to resv "true", 1 to "false" and 2
     * to "". A second call would append three more entries.
     */
    public List<SortBean> getSecondList() {
        SortBean sortBean = new SortBean("可服务", false);
        SortBean sortBean01 = new SortBean("不可务", false);
        SortBean sortBean02 = new SortBean("全部", false);
        sortBeanList.add(sortBean);
        sortBeanList.add(sortBean01);
        sortBeanList.add(sortBean02);
        return sortBeanList;
    }

    /**
     * The three menu titles, filled in initViews before setOnContent reads them.
     */
    private String[] headers = new String[3];
    /**
     * Panel views in header order: an empty view for the reset header, the city grid, then the
     * status list.
     */
    private List<View> popupViews = new ArrayList<>();
    List<SortBean> sortBeanList = new ArrayList<>();
    private int sort = 0;

    /**
     * Builds the three drop-down panels in header order and wires their clicks. The resv and
     * cityStr values set here are read by every later list request.
     */
    public void setonMenu() {
        TechnicianEmptyView technicianEmptyView = new TechnicianEmptyView(mContext);
        popupViews.add(technicianEmptyView.firstView());

        TechnicianUpdateFirstView technicianUpdateFirstView = new TechnicianUpdateFirstView(mContext);
        popupViews.add(technicianUpdateFirstView.firstView());
        RecyclerView recyclerView = technicianUpdateFirstView.recyclerView;
        TextView cancelTv = technicianUpdateFirstView.chongzhiTv;
        TextView sureTv = technicianUpdateFirstView.sureTv;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        technicianFirstItemAdapter = new TechnicianFirstItemAdapter(getListCity());
        recyclerView.setAdapter(technicianFirstItemAdapter);
        technicianFirstItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view1, int position) {
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDropDownMenu.isShowing()) {
                    mDropDownMenu.closeMenu();
                }
                skip = 0;
            }
        });

        TechnicianUpdateSecView technicianSecView = new TechnicianUpdateSecView(mContext);
        popupViews.add(technicianSecView.secView());
        RecyclerView secondRecyclerView = technicianSecView.recyclerView;
        secondRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        TechnicianSecondItemAdapter secondItemAdapter = new TechnicianSecondItemAdapter(getSecondList(), mContext);
        secondRecyclerView.setAdapter(secondItemAdapter);
        secondItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // sort records the last position picked. The selection flags are all cleared
                // first, so only the chosen row is marked.
                sort = position;
                if (mDropDownMenu.isShowing()) {
                    mDropDownMenu.closeMenu();
                }
                for (SortBean sortBean : sortBeanList) {
                    sortBean.setSelectFlag(false);
                }
                sortBeanList.get(position).setSelectFlag(true);
                secondItemAdapter.notifyDataSetChanged();
                skip = 0;
                // Example: tapping the second row (position 1) sets resv to "false" and reloads
                // page one with that status and the current city.
                if (position == 0) {
                    resv = "true";
                } else if (position == 1) {
                    resv = "false";
                } else {
                    resv = "";
                }
                technicianBeanList.clear();
                skip = 0;
                mPresenter.onGetListData(mechantList, skip, size, resv, cityStr);
            }
        });
        mDropDownMenu.setClickMenu(new DropDownMenu.onClickMenu() {
            @Override
            public void onclickMenu(TextView clickView, int index) {
                // Index 0 drops the status and city filters and reloads, and index 1 opens the
                // city picker.
                if (index == 0) {
                    resv = "";
                    technicianBeanList.clear();
                    skip = 0;
                    cityStr = "";
                    mPresenter.onGetListData(mechantList, skip, size, resv, cityStr);
                } else if (index == 1) {
                    selectCity();
                }
            }
        });
    }

    public void setOnContent() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.fragment_technician_content, null);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        refresh = rootView.findViewById(R.id.refresh);
        nodataLv = rootView.findViewById(R.id.no_data);
        refresh.autoRefresh();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is given technicianBeanList itself, which is why callers change that list
        // and then call notifyDataSetChanged.
        adapter = new TechnicianManagerItemAdapter(technicianBeanList, mContext);
        recyclerView.setAdapter(adapter);
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, rootView);
        // Pull-to-refresh restarts from offset 0 with the current filters.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                technicianBeanList.clear();
                skip = 0;
                mPresenter.onGetListData(mechantList, skip, size, resv, cityStr);
            }
        });
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // skip moves ahead before the request. If size were 20, the first load-more from
                // skip 0 would ask for offset 20, and a failure would put skip back to 0 in
                // onFail.
                skip = skip + size;
                mPresenter.onGetListData(mechantList, skip, size, resv, cityStr);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // secedId is recorded on every child click, including the ones that open screens,
                // so the end-of-contract confirmation uses the row whose button was last pressed.
                final TechnicianBean bean = technicianBeanList.get(position);
                secedId = technicianBeanList.get(position).getId();
                switch (view.getId()) {
                    case R.id.project_tv:
                        Intent intent0 = new Intent(mContext, ServiceProjectActivity.class);
                        intent0.putExtra("uid", bean.getId());
                        startActivity(intent0);
                        break;
                    case R.id.time_tv:
                        Intent intent01 = new Intent(mContext, ServiceTimeActivity.class);
                        // ServiceTimeActivity receives the merchant id under the key "mechantId",
                        // so the reading side has to use that exact key.
                        intent01.putExtra("mechantId", bean.getMerchantId());
                        intent01.putExtra("uid", bean.getId());
                        startActivity(intent01);
                        break;
                    case R.id.more_tv:
                        showMoreActions(bean.getId(), bean.isPopular());
                        break;
                    case R.id.edit_info_tv:
                        Intent intent03 = new Intent(mContext, EditTechnicianInfoActivity.class);
                        Bundle bundle = new Bundle();
                        // The whole bean is passed through putParcelable, so TechnicianBean has to
                        // implement Parcelable.
                        bundle.putParcelable("technicianBean", bean);
                        intent03.putExtras(bundle);
                        startActivity(intent03);
                        break;
                }
            }
        });
    }

    /**
     * Shows a three-item action sheet for one technician. Positions 0 and 1 send onOpenService
     * with "0" and "1" for that uid, and position 2 opens a confirmation popup instead of acting
     * at once.
     */
    private void showMoreActions(final String uid, boolean tag) {
        String[] stringItems = new String[]{"暂停服务", "上线服务", "解约技师"};
        final ActionSheetDialog actionSheetDialog = ActionSheetDialogUtils.getActionSheetDialog(mContext, false, stringItems);
        actionSheetDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    mPresenter.onOpenService("0", uid);
                } else if (position == 1) {
                    mPresenter.onOpenService("1", uid);
                } else if (position == 2) {
                    // The popup's buttons go to onClickListener, which sends the request with
                    // secedId rather than uid. Both hold the same id because secedId was set by
                    // the click that opened this sheet.
                    dialogPopwindow = new DialogPopwindow(mContext, onClickListener, mContext.getResources().getString(R.string.shop_text101), mContext.getResources().getString(R.string.cancel), mContext.getResources().getString(R.string.home_text06));
                    dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                }
                // The sheet closes after any choice, including the one that opens the popup.
                actionSheetDialog.dismiss();
            }
        });
    }


    /**
     * Handles the confirmation popup. Cancel only closes it, while confirm closes it, shows a
     * loading dialog held in dialog and asks the presenter to end the contract. The result comes
     * back in onSecedeSuccess or onFail.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel_tv:
                    dialogPopwindow.dismiss();
                    break;
                case R.id.sure_tv:
                    dialogPopwindow.dismiss();
                    dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.order_text51));
                    mPresenter.onSecedeMechnician(secedId);
                    break;
            }
        }
    };

    /**
     * Status filter sent with list requests: "true", "false", or empty for all.
     */
    private String resv = "";
    CityBean.DataBean cityDataBean;
    /**
     * City name filter, where empty means no city filter.
     */
    String cityStr = "";
    /**
     * First-level picker items, filled in onListSuccess.
     */
    List<CityBean.DataBean.ChildrenBeanX> options1Items = new ArrayList<>();
    ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    /**
     * Opens a two-level picker over the lists filled in onListSuccess. The chosen city name
     * becomes cityStr and the list reloads from offset 0 with the current status filter.
     */
    private void selectCity() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // If the tree has not loaded or the province has no cities, the name is empty and
                // the reload runs without a city filter. Example: options1 1 and option2 0 take
                // options2Items.get(1).get(0).
                String options2Item = options2Items.size() > 0 && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(option2) : "";
                cityStr = options2Item;
                if (!options2Item.isEmpty()) {
                    cityDataBean.getChildren().get(options1).getChildren().get(option2).getId();
                }
                technicianBeanList.clear();
                skip = 0;
                mPresenter.onGetListData(mechantList, skip, size, resv, cityStr);
            }
        })
                .setTitleText("")
                .setDividerColor(mContext.getResources().getColor(R.color.line_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color))
                .setContentTextSize(18)
                .build();
        // The second setPicker call sets both levels. The linked second column relies on
        // options2Items being aligned with options1Items.
        pvOptions.setPicker(options1Items);
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();

    }
}
