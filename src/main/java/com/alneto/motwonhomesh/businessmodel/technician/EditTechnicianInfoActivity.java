/*
 * Shows a technician's profile fields and two certification statuses, and lets the user edit them.
 * Each row opens its own editing screen carrying the technician id, while the city row opens an
 * in-place two-level picker. The profile arrives as a Parcelable extra and is rendered by
 * setUserInfo. The area tree is requested from the presenter at start and flattened by
 * onListSuccess into the picker's parallel lists. Choosing a city stores the name in cityStr and
 * sends the area id to the presenter; onSetCitySuccess then shows the name and posts an
 * UpdateInfoSuccessEventBus. Any successful update event, including that one and those from the
 * editing screens, makes onEvent reload the profile, which flows back through onUserDataSuccess
 * into setUserInfo.
 */
package com.alneto.motwonhomesh.businessmodel.technician;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.bean.CityBean;
import com.alneto.motwonhomesh.bean.TechnicianBean;
import com.alneto.motwonhomesh.bean.eventbus.UpdateInfoSuccessEventBus;
import com.alneto.motwonhomesh.businessmodel.contract.PersonInfoContract;
import com.alneto.motwonhomesh.businessmodel.presenter.PersonInfoPresenter;
import com.alneto.motwonhomesh.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

public class EditTechnicianInfoActivity extends BaseActivity<PersonInfoPresenter> implements PersonInfoContract.personInfoView {

    @BindView(R.id.nike_name_tv)
    TextView nikeNameTv;
    @BindView(R.id.nike_lv)
    RelativeLayout nikeLv;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.city_rl)
    RelativeLayout cityRl;
    @BindView(R.id.album_tv)
    TextView albumTv;
    @BindView(R.id.album_lv)
    RelativeLayout albumLv;
    @BindView(R.id.info_tv)
    TextView infoTv;
    @BindView(R.id.info_lv)
    RelativeLayout infoLv;
    @BindView(R.id.zizhi_renzheng_tv)
    TextView zizhiRenzhengTv;
    @BindView(R.id.jiankang_renzheng_tv)
    TextView jiangKangRenzhengTv;
    /**
     * Current profile. It is null until the intent extra or a reload supplies it, which is why
     * every click branch checks it before reading the id.
     */
    TechnicianBean technicianBean;
    /**
     * First picker level, kept in the same order as cityDataBean's children so one picker index
     * addresses both.
     */
    List<CityBean.DataBean.ChildrenBeanX> options1Items = new ArrayList<>();
    /**
     * Second picker level: entry i holds the child names of options1Items entry i, and is empty
     * when that entry has no children.
     */
    ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Name of the city last sent to the server. It is written in the picker callback before
     * onSetCity and read back in onSetCitySuccess, so it must be set first.
     */
    String cityStr = "";
    /**
     * Raw area tree, used to look up the chosen child's id by the same two indices the picker
     * returns.
     */
    CityBean.DataBean cityDataBean;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_edit_technician_info;
    }

    @Override
    protected void initViews() {
        initTitle(true,true,"编辑资料");
        // Registered here so the subscriber below hears update events posted both by this screen
        // and by the editing screens it opens.
        EventBus.getDefault().register(this);
        technicianBean = getIntent().getParcelableExtra("technicianBean");
        setUserInfo();
        // City data comes back asynchronously through onListSuccess. Until then the picker lists
        // are empty and any selection is ignored.
        mPresenter.onGetCity();
    }

    /**
     * Copies the profile into the labels and does nothing when the profile is null. The album row
     * shows only the count, so three album entries give "3". Each certification status from 0 to 3
     * picks its own label; any other value leaves the previous text in place.
     */
    public void setUserInfo(){
        if (technicianBean != null){
            nikeNameTv.setText(technicianBean.getNickname());
            infoTv.setText(technicianBean.getIntroduction());
            albumTv.setText(""+technicianBean.getAlbumList().size());
            cityTv.setText(technicianBean.getAreaName());

            if (technicianBean.getWorkingCardStatus() == 1){
                zizhiRenzhengTv.setText("审核中");
            }else if (technicianBean.getWorkingCardStatus() == 3){
                zizhiRenzhengTv.setText("未通过");
            }else if (technicianBean.getWorkingCardStatus() == 2){
                zizhiRenzhengTv.setText("已认证");
            }else if (technicianBean.getWorkingCardStatus() == 0){
                zizhiRenzhengTv.setText("未认证");
            }

            if (technicianBean.getHealthCardStatus() == 1){
                jiangKangRenzhengTv.setText("审核中");
            }else if (technicianBean.getHealthCardStatus() == 3){
                jiangKangRenzhengTv.setText("未通过");
            }else if (technicianBean.getHealthCardStatus() == 2){
                jiangKangRenzhengTv.setText("已认证");
            }else if (technicianBean.getHealthCardStatus() == 0){
                jiangKangRenzhengTv.setText("未认证");
            }
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected PersonInfoPresenter onCreatePresenter() {
        return new PersonInfoPresenter(mContext);
    }

    @Override
    public void onUserDataSuccess(TechnicianBean userBean) {
        // Replaces the whole profile, so later clicks use the reloaded values, such as a changed
        // certification status.
        technicianBean = userBean;
        setUserInfo();
    }

    @Override
    public void onListSuccess(CityBean.DataBean data) {
        cityDataBean = data;
        options1Items.clear();
        options2Items.clear();
        options1Items.addAll(cityDataBean.getChildren());
        for (CityBean.DataBean.ChildrenBeanX childrenBeanX : cityDataBean.getChildren()){
            ArrayList<String> cityNames = new ArrayList<>();
            if (childrenBeanX.getChildren() != null) {
                for (CityBean.DataBean.ChildrenBeanX.ChildrenBean childrenBean : childrenBeanX.getChildren()) {
                    cityNames.add(childrenBean.getName());
                }
            }
            options2Items.add(cityNames);
        }
    }

    @Override
    public void onFail() {

    }

    @Override
    public void onSetCitySuccess() {
        // The event is posted with tag "city" and the name as content. This activity's own onEvent
        // also receives it and reloads the profile.
        cityTv.setText(cityStr);
        UpdateInfoSuccessEventBus updateInfoSuccessEventBus = new UpdateInfoSuccessEventBus();
        updateInfoSuccessEventBus.setSucess(true);
        updateInfoSuccessEventBus.setTag("city");
        updateInfoSuccessEventBus.setContent(cityStr);
        EventBus.getDefault().post(updateInfoSuccessEventBus);
    }

    @OnClick({R.id.nike_lv, R.id.city_rl, R.id.album_lv, R.id.info_lv,R.id.zizhi_renzheng_lv,R.id.jiankang_renzheng_lv})
    public void onClick(View view) {
        // Each row passes the technician id to its editor. This class handles no activity result,
        // so request codes 1, 2 and 3 only label the launches, and refreshes come from the update
        // event.
        switch (view.getId()) {
            case R.id.nike_lv:
                if (technicianBean!= null) {
                    String nike = nikeNameTv.getText().toString();

                    Intent intent = new Intent(mContext, SetNikeActivity.class);
                    intent.putExtra("nike", nike);
                    intent.putExtra("uid", technicianBean.getId());
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.city_rl:
                if (options1Items != null && technicianBean != null) {
                    selectCity();
                }
                break;
            case R.id.album_lv:
                if (technicianBean != null){
                    Intent intent = new Intent(mContext,MyAlbumActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("albumList", (ArrayList<String>) technicianBean.getAlbumList());
                    bundle.putString("uid",technicianBean.getId());
                    intent.putExtras(bundle);
                    startActivityForResult(intent,2);
                }
                break;
            case R.id.info_lv:
                if (technicianBean != null){
                    Intent intent = new Intent(mContext, SelfInfoActivity.class);
                    intent.putExtra("content", technicianBean.getIntroduction());
                    intent.putExtra("uid", technicianBean.getId());
                    startActivityForResult(intent, 3);
                }
                break;
            case R.id.zizhi_renzheng_lv:
                if (technicianBean != null) {
                    String zzPath = technicianBean.getWorkingCard();
                    // Status 1 shows a toast and returns without opening the upload screen.
                    // Statuses 3 and 2 show a toast and still open it, and 0 opens it silently
                    // with whatever path the profile holds.
                    if (technicianBean.getWorkingCardStatus() == 1){
                        MyToast.s("审核中");
                        return;
                    }else if (technicianBean.getWorkingCardStatus() == 3){
                        MyToast.s("未通过，请重新上传");
                    }else if (technicianBean.getWorkingCardStatus() == 2){
                        MyToast.s("审核通过");
                    }
                    Intent intent = new Intent(mContext,ZiZhiRenzhengActivity.class);
                    intent.putExtra("zizhiPath",zzPath);
                    intent.putExtra("uid",technicianBean.getId());
                    startActivity(intent);
                }
                break;
            case R.id.jiankang_renzheng_lv:
                if (technicianBean != null) {
                    String zzPath = technicianBean.getHealthCard();
                    // Applies the same gating as the qualification row, using the health card path
                    // and status.
                    if (technicianBean.getHealthCardStatus() == 1){
                        MyToast.s("审核中");
                        return;
                    }else if (technicianBean.getHealthCardStatus() == 3){
                        MyToast.s("未通过，请重新上传");
                    }else if (technicianBean.getHealthCardStatus() == 2){
                        MyToast.s("审核通过");
                    }
                    Intent intent = new Intent(mContext,JianKangRenzhengActivity.class);
                    intent.putExtra("zizhiPath",zzPath);
                    intent.putExtra("uid",technicianBean.getId());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Builds a fresh picker on each tap from the current lists.
     */
    private void selectCity() {
        // 条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                //返回的分别是三个级别的选中位置
                String cityName = options2Items.size() > 0 && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(option2) : "";

                // A first-level entry with no children, or a list not loaded yet, has no city to set.
                if (cityName.isEmpty()) {
                    return;
                }
                cityStr = cityName;

                // Because options2Items was built in the same order, the same two indices pick the
                // matching child here to get its id.
                CityBean.DataBean.ChildrenBeanX.ChildrenBean childrenBean = cityDataBean.getChildren().get(options1).getChildren().get(option2);

                mPresenter.onSetCity(technicianBean.getId(),childrenBean.getId());

            }
        }).setTitleText("")
                .setDividerColor(mContext.getResources().getColor(R.color.line_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color))
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(options1Items);
        // The two-list form fills both columns, and the second column follows the selected
        // first-level entry.
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateInfoSuccessEventBus updateInfoSuccessEventBus) {
        // Any successful event triggers a reload by the current id; events with the flag unset are
        // ignored.
        if (updateInfoSuccessEventBus != null && updateInfoSuccessEventBus.isSucess()) {
            mPresenter.onGetUserData(technicianBean.getId());
        }
    }
}
