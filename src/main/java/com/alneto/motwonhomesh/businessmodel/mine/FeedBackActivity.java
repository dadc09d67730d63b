/*
 * Lets the user pick up to three feedback images, shown in a three-column grid. The list listImg
 * holds image paths plus a placeholder entry "add" that renders as the add cell. Tapping the
 * placeholder requests storage and camera permissions and then opens the Matisse picker.
 * onActivityResult moves the placeholder behind the newly chosen paths. Tapping an image opens
 * ImagePagerActivity over all the real paths. Deleting an image puts the placeholder back when a
 * full grid drops below three.
 */
package com.alneto.motwonhomesh.businessmodel.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.adapter.FeedBackImageAdapter;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.img_browse.ImagePagerActivity;
import com.alneto.motwonhomesh.utils.GlideEngine;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.image)
    ImageView imageBtn;
    @BindView(R.id.sub_btn)
    Button subBtn;

    /**
     * Request code that onActivityResult matches to recognize the picker's result.
     */
    int REQUEST_CODE_CHOOSE =1;
    FeedBackImageAdapter feedBackImageAdapter;
    /**
     * Image paths plus at most one "add" placeholder; every path here that inserts the placeholder
     * appends it last.
     */
    List<String> listImg = new ArrayList<>();
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void loadData() {

    }
    @Override
    protected void initViews() {
        // Starts with only the placeholder, so the grid first shows a single add cell.
        listImg.add("add");
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        feedBackImageAdapter = new FeedBackImageAdapter(listImg,mContext);
        recyclerView.setAdapter(feedBackImageAdapter);
        feedBackImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.delete_img:

                        // A size of 3 with no placeholder means three real images, so after the
                        // removal the add cell is appended again. In every other case the item is
                        // just removed.
                        if (listImg.size() == 3){
                            boolean isadd = false;
                            for ( String s1:listImg ) {
                               if( s1.equals("add")){
                                   isadd = true;
                               }
                            }
                            if(!isadd){
                                listImg.remove(position);
                                listImg.add("add");
                            }else {
                                listImg.remove(position);
                            }
                        }else {
                            listImg.remove(position);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        feedBackImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The placeholder cell opens the picker, and any other cell opens the full-screen
                // preview.
                if(listImg.get(position).equals("add")){
                    getPermission();
                }else {
                    // Builds the preview list without the placeholder. Because the placeholder
                    // sits last, the clicked position is also the image's index in this list.
                    List<String> img = new ArrayList<>();
                    for(int i =0 ; i<listImg.size();i++){
                        if(!listImg.get(i).equals("add")){
                            img.add(listImg.get(i));
                        }
                    }
                    Intent intent = new Intent(mContext, ImagePagerActivity.class);
                    intent.putExtra("image_urls", (Serializable) img);
                    intent.putExtra("image_index", position);
                    startActivity(intent);
                }


            }
        });
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }
    private void getPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The picker is opened only when all three permissions are granted; otherwise a long toast
        // is shown.
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            pickImage();
                        } else {
                            Toast.makeText(FeedBackActivity.this, "请打开相机权限", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }


    void pickImage() {
        // The placeholder is counted in the list size, so the cap works out to three images, e.g.
        // one image plus "add" gives 4 - 2 = 2 more selectable.
        int size = 4-listImg.size();

        Matisse.from(this)
                .choose(MimeType.ofImage(), false) // 选择 mime 的类型
                .countable(true)
                .maxSelectable(size) // 图片选择的最多数量
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.sthome.sthomesh.fileprovider"))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f) // 缩放比例
                .imageEngine(new GlideEngine()) // 图片加载引擎
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @OnClick({R.id.image, R.id.sub_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image:
                break;
            case R.id.sub_btn:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and results for other request codes.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {

            List<String> mSelected = Matisse.obtainPathResult(data);
            // Strips the placeholder so the new paths are added after the existing ones.
            for(int i = 0;i<listImg.size();i++){
                if(listImg.get(i).equals("add")){
                    listImg.remove(i);
                }
            }

            listImg.addAll(mSelected);
            // The add cell comes back only while fewer than three entries are present.
            if(listImg.size()<3){
                listImg.add("add");
            }

            feedBackImageAdapter.notifyDataSetChanged();
        }
    }
}
