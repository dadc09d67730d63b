/*
 * Lets a technician upload a health certificate image and submit it for the given user id. The
 * start intent supplies the uid and any existing image path, which is shown from the server base
 * URL. Picking goes through a runtime permission request and then the Matisse gallery or camera,
 * whose result lands in onActivityResult. The upload then runs as a chain of presenter callbacks:
 * onUploadImage, then onFileSuccess with the stored path, then onJiangKangSubmit, and finally
 * onJiangKangSuccess, which posts an update event and closes the screen. onFail only dismisses the
 * loading dialog, so the user can retry.
 */
package com.alneto.motwonhomesh.businessmodel.technician;

import android.Manifest;
import android.content.Intent;
import android.util.Log;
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

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

public class JianKangRenzhengActivity extends BaseActivity<ZizhiRenzhengPresenter> implements ZizhiRenzhengContract.zizhirenzhengView {

    @BindView(R.id.upload_img)
    ImageView uploadImg;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.upload_tv)
    TextView upladaTv;

    /**
     * Request code passed to Matisse and checked again in onActivityResult.
     */
    int REQUEST_CODE_CHOOSE = 1;
    /**
     * Loading dialog created just before each upload. It stays null until the first upload, hence
     * the null checks before dismissing.
     */
    ZLoadingDialog dialog;
    /**
     * Existing certificate path from the intent. When present, picking an image uploads it at
     * once; otherwise the user picks first and then taps the upload label.
     */
    private String zizhiPath;
    private String uid;
    /**
     * Local paths from the last successful pick. It is null until then and holds at most one
     * entry, because maxSelectable is 1.
     */
    List<String> updateList;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_zizhi_renzheng;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "健康认证");
        zizhiPath = getIntent().getStringExtra("zizhiPath");
        uid = getIntent().getStringExtra("uid");
        // A non-empty path shows the saved image and relabels the button for re-upload; otherwise
        // the placeholder is shown.
        if (CheckUtils.checkStringNoNull(zizhiPath)) {
            ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + zizhiPath, image);
            uploadImg.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            upladaTv.setText("重新上传");
        } else {
            uploadImg.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);
            upladaTv.setText("上传");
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
    public void onFileSuccess(List<String> list) {
        Log.e("zizhiimage",list.get(0));
        // Only the first returned path is submitted, matching the single uploaded file.
        mPresenter.onJiangKangSubmit(list.get(0), uid);
    }

    @Override
    public void onFail() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Left empty, because this screen submits through onJiangKangSubmit.
     */
    @Override
    public void onJishiSuccess() {

    }

    @Override
    public void onJiangKangSuccess() {
        if (dialog != null) {
            dialog.dismiss();
        }
        MyToast.s("上传成功");
        UpdateInfoSuccessEventBus updateInfoSuccessEventBus = new UpdateInfoSuccessEventBus();
        updateInfoSuccessEventBus.setSucess(true);
        // EditTechnicianInfoActivity reacts to this event by reloading the profile, which
        // refreshes its health status label.
        EventBus.getDefault().post(updateInfoSuccessEventBus);
        finish();
    }



    @OnClick({R.id.upload_img, R.id.image, R.id.upload_tv})
    public void onViewClicked(View view) {
        // Clicks on the image view reach this switch but match no case, so they do nothing.
        switch (view.getId()) {
            case R.id.upload_img:
                getPermission();
                break;
            case R.id.upload_tv:
                // With an existing path, the label means re-upload: it opens the picker, and
                // onActivityResult performs the upload. Without a path, it uploads the image
                // already picked, and does nothing if none has been picked yet.
                if (CheckUtils.checkStringNoNull(zizhiPath)) {
                    getPermission();
                } else {
                    if (updateList != null) {
                        dialog = CommonUtils.getDialog(mContext, "正在上传");
                        mPresenter.onUploadImage(new File(updateList.get(0)));
                    }
                }
                break;
        }
    }


    /**
     * The picker opens only if all three permissions are granted. If any one is denied, the user
     * sees a toast and nothing else happens.
     */
    private void getPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                )
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            pickImage();
                        } else {
                            Toast.makeText(JianKangRenzhengActivity.this, "请打开相机权限", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }


    /**
     * Allows a single image with a camera option; captured photos are written through the file
     * provider authority given in the capture strategy.
     */
    void pickImage() {
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .maxSelectable(1)
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.sthome.sthomesh.fileprovider"))
                .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, leaving updateList as it was.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            updateList = Matisse.obtainPathResult(data);
            uploadImg.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            // The local file is previewed right away, before any upload.
            ImageManager.getInstance().loadImage(mContext, updateList.get(0), image);
            // Only the re-upload case starts uploading here; a first upload waits for the label
            // tap.
            if (CheckUtils.checkStringNoNull(zizhiPath)) {
                dialog = CommonUtils.getDialog(mContext, "正在上传");
                mPresenter.onUploadImage(new File(updateList.get(0)));
            }
        }
    }
}
