/*
 * Shows a technician's existing working card, loaded from UrlAddress.URL plus zizhiPath, or a
 * placeholder when there is none. Picking goes through getPermission for the runtime permissions,
 * then pickImage, where Matisse allows one image or a camera shot, then onActivityResult, which
 * keeps the local path in updateList and previews it. upload sends the file with onUploadImage,
 * and onFileSuccess submits the first returned server path for uid with onJishiSubmit.
 * onJishiSuccess posts an UpdateInfoSuccessEventBus tagged "zizhi" and closes the screen. Whether
 * zizhiPath is set decides whether a pick uploads at once or waits for the button.
 */
package com.alneto.motwonhomesh.businessmodel.technician;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.bean.eventbus.UpdateInfoSuccessEventBus;
import com.alneto.motwonhomesh.businessmodel.contract.ZizhiRenzhengContract;
import com.alneto.motwonhomesh.businessmodel.presenter.ZizhiRenzhengPresenter;
import com.alneto.motwonhomesh.net.UrlAddress;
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

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

/**
 * Uploads a technician's working card, as JianKangRenzhengActivity does the health certificate:
 * the picked image is uploaded, then its path is submitted for "uid".
 */
public class ZiZhiRenzhengActivity extends BaseActivity<ZizhiRenzhengPresenter> implements ZizhiRenzhengContract.zizhirenzhengView, View.OnClickListener {

    ImageView uploadImg;
    ImageView image;
    TextView uploadTv;

    /**
     * Passed to forResult in pickImage and matched again in onActivityResult.
     */
    int REQUEST_CODE_CHOOSE = 1;
    ZLoadingDialog dialog;
    private String zizhiPath;
    private String uid;
    /**
     * Stays null until a pick returns, so a non-null value means a local image is ready to upload.
     */
    List<String> updateList;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_zizhi_renzheng;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "资质认证");
        uploadImg = findViewById(R.id.upload_img);
        image = findViewById(R.id.image);
        uploadTv = findViewById(R.id.upload_tv);
        uploadImg.setOnClickListener(this);
        uploadTv.setOnClickListener(this);
        zizhiPath = getIntent().getStringExtra("zizhiPath");
        uid = getIntent().getStringExtra("uid");
        // An existing card is shown and replaced at once by a new pick; otherwise the placeholder
        // picks and the button uploads.
        if (CheckUtils.checkStringNoNull(zizhiPath)) {
            ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + zizhiPath, image);
            uploadImg.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            uploadTv.setText("重新上传");
        } else {
            uploadImg.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);
            uploadTv.setText("上传");
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected ZizhiRenzhengPresenter onCreatePresenter() {
        return new ZizhiRenzhengPresenter(mContext);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.upload_img:
                getPermission();
                break;
            case R.id.upload_tv:
                // With a card already on file, the button starts a new pick, and the upload
                // follows from onActivityResult.
                if (CheckUtils.checkStringNoNull(zizhiPath)) {
                    getPermission();
                } else if (updateList != null) {
                    upload();
                } else {
                    MyToast.s("请先选择图片");
                }
                break;
        }
    }

    private void upload() {
        dialog = CommonUtils.getDialog(mContext, "正在上传");
        // Only the first path is used; maxSelectable(1) limits the pick to one image.
        mPresenter.onUploadImage(new File(updateList.get(0)));
    }

    @Override
    public void onFileSuccess(List<String> list) {
        // This is the second request, submitting the uploaded image's server path; the dialog
        // stays open across both requests until onJishiSuccess or onFail.
        mPresenter.onJishiSubmit(list.get(0), uid);
    }

    @Override
    public void onJishiSuccess() {
        if (dialog != null) {
            dialog.dismiss();
        }
        MyToast.s("上传成功");
        UpdateInfoSuccessEventBus updateInfoSuccessEventBus = new UpdateInfoSuccessEventBus();
        updateInfoSuccessEventBus.setSucess(true);
        // The tag names the edited field; content is not set, so subscribers receive only the flag
        // and the tag.
        updateInfoSuccessEventBus.setTag("zizhi");
        EventBus.getDefault().post(updateInfoSuccessEventBus);
        finish();
    }

    @Override
    public void onJiangKangSuccess() {

    }

    @Override
    public void onFail() {
        // updateList is kept after a failure; without a card on file, pressing the button again
        // retries the same image.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void getPermission() {
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // RxPermissions emits true only when all three permissions are granted.
                        if (granted) {
                            pickImage();
                        } else {
                            // A denial shows a message and changes nothing else.
                            Toast.makeText(ZiZhiRenzhengActivity.this, "请打开相机权限", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    void pickImage() {
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .maxSelectable(1)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.sthome.sthomesh.fileprovider"))
                .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, where resultCode is not RESULT_OK, leaves the earlier pick and its
        // preview untouched.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            updateList = Matisse.obtainPathResult(data);
            uploadImg.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            ImageManager.getInstance().loadImage(mContext, updateList.get(0), image);
            // With a card on file, a new pick replaces it right away; otherwise the upload waits
            // for the button.
            if (CheckUtils.checkStringNoNull(zizhiPath)) {
                upload();
            }
        }
    }
}
