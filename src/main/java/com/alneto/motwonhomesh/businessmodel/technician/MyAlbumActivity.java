/*
 * Lets the user edit an album of up to three images shown in a four-column grid, then submit it.
 * The grid's backing list holds full URLs of images already on the server, local paths picked
 * through Matisse, and an "add" placeholder while fewer than three images are shown. Tapping the
 * placeholder asks for storage and camera permissions and then opens the picker; tapping an image
 * opens a pager. On submit, local paths are uploaded first through the presenter.
 * onUploadImageSuccess then merges the returned paths with the kept server paths before onSubmit,
 * and onSubmitSuccess posts an update event and closes the screen.
 */
package com.alneto.motwonhomesh.businessmodel.technician;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.adapter.MyAlbumImageAdapter;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.bean.eventbus.UpdateInfoSuccessEventBus;
import com.alneto.motwonhomesh.businessmodel.contract.MyAlbumContract;
import com.alneto.motwonhomesh.businessmodel.presenter.MyAlbumPresenter;
import com.alneto.motwonhomesh.img_browse.ImagePagerActivity;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.utils.CommonUtils;
import com.alneto.motwonhomesh.utils.GlideEngine;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zyao89.view.zloading.ZLoadingDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyAlbumActivity extends BaseActivity<MyAlbumPresenter> implements MyAlbumContract.myAlbumView{

    RecyclerView recyclerView;
    Button subBtn;

    MyAlbumImageAdapter albumImageAdapter;//图片选择适配器
    /**
     * Adapter data: server paths prefixed with UrlAddress.URL, local file paths, and at most one
     * "add" placeholder, which is appended after the images wherever it is added.
     */
    List<String> listImg = new ArrayList<>();
    int REQUEST_CODE_CHOOSE = 1; //请求上传图片
    int maxSize = 3; //图片最大上传数量
    /**
     * Relative server paths from the "albumList" extra; initViews replaces this list with that
     * extra, so it may become null.
     */
    ArrayList<String> list = new ArrayList<>();
    String uid;

    ZLoadingDialog dialog;
    /**
     * Relative paths of images already on the server. Each onViewClicked rebuilds it and
     * onUploadImageSuccess reads it later, so those two must run in that order.
     */
    List<String> httpImageList = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_album;
    }

    @Override
    protected void initViews() {
        initTitle(true,true,"相册");

        list = getIntent().getStringArrayListExtra("albumList");
        uid = getIntent().getStringExtra("uid");

        // With three images the grid is full, so no placeholder is added; two paths instead give
        // three items, two URLs plus "add".
        if (list != null && list.size() == maxSize){
            for (String url : list){
                listImg.add(UrlAddress.URL + url);
            }
        }else {
            if (list != null){
                for (String url : list){
                    listImg.add(UrlAddress.URL + url);
                }
            }
            listImg.add("add"); //加号占位
        }

        recyclerView.setLayoutManager((new GridLayoutManager(mContext,4)));
        albumImageAdapter = new MyAlbumImageAdapter(listImg,mContext);
        recyclerView.setAdapter(albumImageAdapter);
        albumImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.delete_img) {
                    // Three items means either three images or two images plus the placeholder;
                    // only in the first case does a removal need a new placeholder so the user can
                    // add again.
                    if (listImg.size() == maxSize) { //若list中最大为3，显示3个图片
                        boolean exist = false;
                        for (String item : listImg) {
                            if (item.equals("add")) {
                                exist = true;
                            }
                        }
                        if (!exist) {
                            listImg.remove(position);
                            listImg.add("add");
                        } else {
                            listImg.remove(position);
                        }
                    } else {
                        listImg.remove(position);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        //点击item即弹出加载图片
        albumImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listImg.get(position).equals("add")) {
                    getPermission();
                }else {
                    // The pager gets only real images; because the placeholder sits at the end,
                    // the tapped position is also the right index into this filtered list.
                    ArrayList<String> imgList = new ArrayList<String>();
                    for (int i = 0;i<listImg.size();i++){
                        if (!listImg.get(i).equals("add")){
                            imgList.add(listImg.get(i));
                        }
                    }
                    Intent intent = new Intent(mContext,ImagePagerActivity.class);
                    intent.putExtra("image_urls",imgList);
                    intent.putExtra("image_index",position);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected MyAlbumPresenter onCreatePresenter() {
        return new MyAlbumPresenter(mContext);
    }

    /**
     * Splits the grid into local paths, which contain no "http" and still need uploading, and
     * server URLs, which are cut back to relative paths; the placeholder is skipped.
     */
    public void onViewClicked() {
        List<String> imagePathList = new ArrayList<>();
        httpImageList.clear();
        for (int i = 0; i < listImg.size(); i++){
            String imageUrl = listImg.get(i);
            if (!imageUrl.equals("add") && imageUrl.indexOf("http") == -1){
                imagePathList.add(imageUrl);
            }else if (imageUrl.indexOf("http") != -1){
                for (int j = 0; j < 3; j++){
                    imageUrl = imageUrl.substring(imageUrl.indexOf("/") + 1);
                }
                httpImageList.add("/" + imageUrl);
            }
        }

        // Without new local images the kept server paths are submitted directly, with no upload
        // and no dialog; if none are kept, an empty list is submitted.
        if (imagePathList.size() > 0){
            dialog = CommonUtils.getDialog(mContext,"正在提交");

            mPresenter.onUploadImage(imagePathList);
        }else {
            mPresenter.onSubmit(uid,httpImageList);
        }
    }

    //加载图片回调方法
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) { //图片路径集合
            List<String> mSelected = Matisse.obtainPathResult(data);

            // The placeholder is taken out before the picks are appended so that it can be
            // re-added at the end.
            for (int i = 0; i < listImg.size(); i++) {
                if (listImg.get(i).equals("add")) { //删除掉加号
                    listImg.remove(i);
                }
            }

            listImg.addAll(mSelected);
            // The placeholder returns only while fewer than three entries exist; one kept image
            // plus one pick gives two items, then "add".
            if (listImg.size() < maxSize) {
                listImg.add("add");
            }
            albumImageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUploadImageSuccess(List<String> list) {
        List<String> imgPathlist = new ArrayList<>();
        // Kept server paths come first and newly uploaded ones follow, so existing images keep
        // their order and new ones go last.
        if (httpImageList.size() > 0){
            for (String url : httpImageList){
                imgPathlist.add(url);
            }
            imgPathlist.addAll(list);

            mPresenter.onSubmit(uid,imgPathlist);
        }else {
            mPresenter.onSubmit(uid,list);
        }
    }

    @Override
    public void onSubmitSuccess() {
        // The dialog exists only if an upload was started.
        if (dialog != null){
            dialog.dismiss();
        }

        UpdateInfoSuccessEventBus updateInfoSuccessEventBus = new UpdateInfoSuccessEventBus();
        updateInfoSuccessEventBus.setSucess(true);
        updateInfoSuccessEventBus.setTag("album");
        // The tag "album" marks which profile update this event reports.
        EventBus.getDefault().post(updateInfoSuccessEventBus);

        finish();
    }

    @Override
    public void onFail(int type) {
        // Only the dialog is closed; the grid keeps its contents so the user can submit again.
        if (dialog != null){
            dialog.dismiss();
        }
    }

    /**
     * 从相册加载图片
     */
    void pickImage() {

        // The placeholder is counted in listImg, so one slot is added back: one image plus "add"
        // gives size 2, and 3 + 1 - 2 = 2 more images may be picked.
        int size = maxSize + 1 - listImg.size(); //选择图片的剩余张数

        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .maxSelectable(size) //最大选择数量
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.sthome.sthomesh.fileprovider"))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * 获取存储及相机权限后选择图片
     */
    private void getPermission() {
        // The picker opens only when the combined result for all three permissions is true;
        // otherwise a toast asks the user to grant them.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            pickImage();
                        } else {
                            Toast.makeText(MyAlbumActivity.this, "请打开相机权限", Toast.LENGTH_LONG).show();
                        }

                    }
                });
    }
}
