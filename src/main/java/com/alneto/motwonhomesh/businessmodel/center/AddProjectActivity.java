/*
 * Lets a user create a new service project or edit an existing one, then submits it through
 * AddProjectPresenter. initViews picks the mode: a ProjectBean extra means edit and the form is
 * prefilled, otherwise the form starts empty. Either way body-part dictionary entries arrive in
 * onGetDictListBodySuccess and fill deflist, which a four-column grid shows and where taps toggle
 * selection. On submit, onViewClicked checks the fields, then either submits at once (edit mode
 * with no new image) or uploads the picked image first and submits from onUploadImageSuccess with
 * the returned path. onSuccess posts an AddProjectSucessEventBus event and closes the screen,
 * while onFail only hides the loading dialog.
 */
package com.alneto.motwonhomesh.businessmodel.center;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.GsonBuilder;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.adapter.AddProjectItemAdapter;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.base.BaseApplication;
import com.alneto.motwonhomesh.bean.DictListByTypeBean;
import com.alneto.motwonhomesh.bean.ProjectBean;
import com.alneto.motwonhomesh.bean.eventbus.AddProjectSucessEventBus;
import com.alneto.motwonhomesh.businessmodel.contract.AddProjectContract;
import com.alneto.motwonhomesh.businessmodel.presenter.AddProjectPresenter;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.utils.ActionSheetDialogUtils;
import com.alneto.motwonhomesh.utils.CheckUtils;
import com.alneto.motwonhomesh.utils.CommonUtils;
import com.alneto.motwonhomesh.utils.GlideEngine;
import com.alneto.motwonhomesh.utils.ImageManager;
import com.alneto.motwonhomesh.utils.MyToast;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zyao89.view.zloading.ZLoadingDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增或编辑服务项目
 */
public class AddProjectActivity extends BaseActivity<AddProjectPresenter> implements AddProjectContract.addProjectView {
    @BindView(R.id.add_img)
    ImageView addImg;
    @BindView(R.id.default_rlv)
    RecyclerView defaultRlv;
    @BindView(R.id.price_title_tv)
    TextView priceTitleTv;
    @BindView(R.id.select_time_tv)
    TextView selectTimeTv;
    @BindView(R.id.tool_switch)
    Switch toolSwitch;
    @BindView(R.id.project_hint_tv)
    TextView projectHintTv;
    @BindView(R.id.project_tv)
    TextView projectTv;
    @BindView(R.id.desc_et)
    EditText descEt;
    @BindView(R.id.price_et)
    EditText priceEt;
    @BindView(R.id.name_et)
    EditText nameEt;
    /**
     * Loading dialog created only once all submit checks pass, so it stays null until the first
     * valid submit and is null-checked before dismissing.
     */
    ZLoadingDialog dialog;
    /**
     * Duration in minutes as a string, set from the time action sheet or prefilled from the
     * project length; submit refuses to proceed while it is empty.
     */
    String selectTime;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_project;
    }

    /**
     * Left empty because initViews starts every request.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        // A null extra means create mode, and the null/non-null state of projectBean decides
        // branches throughout the class.
        projectBean = getIntent().getParcelableExtra("projectBean");
        if (projectBean != null) {
            initTitle(true, true, mContext.getResources().getString(R.string.center_text17));
            setData();
        } else {
            initTitle(true, true, mContext.getResources().getString(R.string.center_text04));
            // In edit mode setData issues the same body-part request after prefilling, so the
            // request is made once in either mode.
            mPresenter.onGetDictList("body_part", 1);
        }
        // The category callback onGetDictListCategorySuccess does nothing; the category actually
        // comes from the fixed list offered by project_lv.
        mPresenter.onGetDictList("massage_item_category", 0);
        defaultRlv.setLayoutManager(new GridLayoutManager(mContext, 4));
        // The adapter holds the same deflist instance, so later in-place changes to deflist appear
        // after notifyDataSetChanged.
        addProjectItemAdapter = new AddProjectItemAdapter(deflist, mContext);
        defaultRlv.setAdapter(addProjectItemAdapter);
        addProjectItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping flips the entry's selectFlag, which is what the submit check and both
                // submit paths later read.
                DictListByTypeBean dictListByTypeBean = deflist.get(position);
                if (dictListByTypeBean.isSelectFlag()) {
                    dictListByTypeBean.setSelectFlag(false);
                } else {
                    dictListByTypeBean.setSelectFlag(true);
                }
                addProjectItemAdapter.notifyDataSetChanged();
            }
        });
        // This listener is registered after setData has run, so setData's setChecked does not
        // reach it and setData assigns switFlag itself.
        toolSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    switFlag = true;
                } else {
                    switFlag = false;
                }
            }
        });

    }

    /**
     * 用已有项目数据填充界面
     */
    public void setData() {
        nameEt.setText(projectBean.getName());
        if (CheckUtils.checkStringNoNull(projectBean.getPhoto())) {
            ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + projectBean.getPhoto(), addImg);
        }
        projectTv.setText(projectBean.getCategory());
        descEt.setText(projectBean.getDesc());
        // Number fields are turned into strings with + "", so a length of 60 becomes "60", the
        // same form as the time sheet entries.
        priceEt.setText(projectBean.getPrice() + "");
        selectTimeTv.setText(projectBean.getLength() + "");
        selectTime = projectBean.getLength() + "";
        toolSwitch.setChecked(projectBean.isShow());
        switFlag = projectBean.isShow();
        mPresenter.onGetDictList("body_part", 1);
    }

    @Override
    protected AddProjectPresenter onCreatePresenter() {
        return new AddProjectPresenter(mContext);
    }


    /**
     * The combined request emits true only when all three permissions are granted; otherwise a
     * toast appears and no picker opens.
     */
    private void getPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            pickImage();
                        } else {
                            Toast.makeText(AddProjectActivity.this, "请打开相机权限", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    //获取图片
    void pickImage() {
        // Opens an image-only picker limited to one item, with camera capture allowed; the result
        // returns to onActivityResult under REQUEST_CODE_CHOOSE.
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .maxSelectable(1)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.sthome.sthomesh.fileprovider"))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * Called for every click the ViewBinding class routes here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_img:
                getPermission();
                break;
            case R.id.add_tv:
                // Checks run in a fixed order (name, image in create mode only, category,
                // description, at least one body part, price, duration), and the first failure
                // shows a toast and returns before any dialog or request.
                String name = nameEt.getText().toString();
                if (!CheckUtils.checkStringNoNull(name)) {
                    MyToast.s(mContext.getResources().getString(R.string.center_text22));
                    return;
                }
                if (projectBean == null) {
                    if (!CheckUtils.checkStringNoNull(projectImage)) {
                        MyToast.s(mContext.getResources().getString(R.string.center_text05));
                        return;
                    }
                }
                String project = projectTv.getText().toString();
                if (!CheckUtils.checkStringNoNull(project)) {
                    MyToast.s(mContext.getResources().getString(R.string.center_text13));
                    return;
                }
                String desc = descEt.getText().toString();
                if (!CheckUtils.checkStringNoNull(desc)) {
                    MyToast.s(mContext.getResources().getString(R.string.center_text14));
                    return;
                }
                int flag = 0;
                for (DictListByTypeBean dictListByTypeBean : deflist) {
                    if (dictListByTypeBean.isSelectFlag()) {
                        flag++;
                    }
                }
                // flag counts the selected body parts here, not the action-sheet mode used by
                // showActionSheet().
                if (flag == 0) {
                    MyToast.s(mContext.getResources().getString(R.string.center_text15));
                    return;
                }
                String price = priceEt.getText().toString();
                if (!CheckUtils.checkStringNoNull(price)) {
                    MyToast.s(mContext.getResources().getString(R.string.center_text08));
                    return;
                }
                if (!CheckUtils.checkStringNoNull(selectTime)) {
                    MyToast.s(mContext.getResources().getString(R.string.center_text16));
                    return;
                }

                // Reached only after every check has passed, so the loading dialog is never shown
                // for an invalid form.
                dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.shop_text99));
                if (projectBean != null) {
                    if (CheckUtils.checkStringNoNull(projectImage)) {//新增一张图片
                        mPresenter.onUploadImage(projectImage);
                    } else {
                        // Edit mode without a new image submits straight away and reuses the
                        // project's current photo path instead of uploading.
                        List<String> list = new ArrayList<>();
                        for (DictListByTypeBean dictListByTypeBean : deflist) {
                            if (dictListByTypeBean.isSelectFlag()) {
                                list.add(dictListByTypeBean.getValue());
                            }
                        }
                        //更新项目
                        String merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
                        mPresenter.onSubmit(project, merchantId, desc, projectBean.getId(), selectTime, name, list, projectBean.getPhoto(), price, switFlag);
                    }
                } else {//新增项目
                    //上传图片到服务器
                    mPresenter.onUploadImage(projectImage);
                }
                break;
            case R.id.project_lv:
                // Mode 0 writes the chosen category text into projectTv.
                showActionSheet(new String[]{"按摩推拿", "采耳足浴", "美睫美甲", "美容纹绣"}, 0);
                break;
            case R.id.select_time_tv2:
            case R.id.select_time_tv:
                // Mode 1 offers durations from 10 to 120 minutes in steps of 10; the chosen entry
                // becomes selectTime.
                showActionSheet(new String[]{"10", "20", "30", "40", "50", "60", "70", "80", "90", "100", "110", "120"}, 1);
                break;
        }
    }

    /**
     * Request code matched in onActivityResult to recognise the picker's result.
     */
    int REQUEST_CODE_CHOOSE = 1;
    private String projectImage;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // Only the first path is used because the picker allows one image; projectImage keeps
            // this local path until it is uploaded.
            List<String> datas = Matisse.obtainPathResult(data);
            ImageManager.getInstance().loadImage(mContext, datas.get(0), addImg);
            projectImage = datas.get(0);
        }
    }


    /**
     * Mode 1 sets the duration and mode 0 sets the category; any other mode only dismisses the
     * sheet.
     */
    private void showActionSheet(String[] stringItems, int flag) {
        // This local ActionSheetDialog hides the loading-dialog field of the same name inside this
        // method.
        ActionSheetDialog dialog = ActionSheetDialogUtils.getActionSheetDialog(mContext, false, stringItems);
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (flag == 1) {
                    selectTimeTv.setText(stringItems[position] + "");
                    selectTime = stringItems[position];
                } else if (flag == 0) {
                    projectTv.setText(stringItems[position]);
                }
                dialog.dismiss();
            }
        });
    }


    @Override
    public void onSuccess() {
        // Null-checked because the loading dialog exists only after a valid submit.
        if (dialog != null) {
            dialog.dismiss();
        }
        //提交成功后通过eventbus发送成功事件
        AddProjectSucessEventBus addProjectSucessEventBus = new AddProjectSucessEventBus();
        addProjectSucessEventBus.setSucess(true);
        // Posted before finish so the default EventBus delivers the event to subscribers while
        // this screen closes.
        EventBus.getDefault().post(addProjectSucessEventBus);
        finish();
    }

    @Override
    public void onGetDictListCategorySuccess(ArrayList<DictListByTypeBean> list) {

    }

    List<DictListByTypeBean> deflist = new ArrayList<>();
    AddProjectItemAdapter addProjectItemAdapter;

    @Override
    public void onGetDictListBodySuccess(ArrayList<DictListByTypeBean> list) {
        // In edit mode an entry is preselected when its label equals one of the project's part
        // strings: with a part list of ["A"], only the entry labelled "A" starts selected. Entries
        // are appended to deflist here, while create mode replaces its contents.
        if (projectBean != null) {
            List<String> partList = projectBean.getPartList();
            for (DictListByTypeBean dictListByTypeBean : list) {
                boolean flag = false;
                for (String s : partList) {
                    if (dictListByTypeBean.getLabel().equals(s)) {
                        flag = true;
                        break;
                    }
                }
                if (flag) {
                    dictListByTypeBean.setSelectFlag(true);
                } else {
                    dictListByTypeBean.setSelectFlag(false);
                }
                deflist.add(dictListByTypeBean);
            }
            addProjectItemAdapter.notifyDataSetChanged();
        } else {
            deflist.clear();
            deflist.addAll(list);
            addProjectItemAdapter.notifyDataSetChanged();
        }

    }

    ProjectBean projectBean;
    private boolean switFlag = false;

    @Override
    public void onUploadImageSuccess(List<String> list) {
        // Rebuilds the submission from the form as it is when the upload returns, sending selected
        // entries by value rather than label.
        String name = nameEt.getText().toString();
        String project = projectTv.getText().toString();
        String desc = descEt.getText().toString();
        List<String> stringList = new ArrayList<>();
        for (DictListByTypeBean dictListByTypeBean : deflist) {
            if (dictListByTypeBean.isSelectFlag()) {
                stringList.add(dictListByTypeBean.getValue());
            }
        }
        new GsonBuilder().disableHtmlEscaping().create().toJson(stringList);
        String price = priceEt.getText().toString();
        if (projectBean != null) {
            String merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
            // list.get(0), the uploaded image path, replaces the existing photo when editing.
            mPresenter.onSubmit(project, merchantId, desc, projectBean.getId(), selectTime, name, stringList, list.get(0), price, switFlag);
        } else {
            String merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
            // An empty id string is passed when creating a new project.
            mPresenter.onSubmit(project, merchantId, desc, "", selectTime, name, stringList, list.get(0), price, switFlag);
        }

    }


    @Override
    public void onFail() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
