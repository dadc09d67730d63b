/*
 * Binds project rows on the technician details page. The check flag switches the tick icon, and
 * each row gets a nested three-column grid filled by TechnicianItemItemAdapter. The nested list
 * comes from getList, not from the bean, so every row shows the same number of cells.
 */
package com.alneto.motwonhomesh.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.bean.TechnicianDetailsProjectBean;

import java.util.ArrayList;
import java.util.List;

public class TechnicianDetailsProjectItemAdapter extends BaseQuickAdapter<TechnicianDetailsProjectBean,BaseViewHolder> {
    Context mContext;
    public TechnicianDetailsProjectItemAdapter(List<TechnicianDetailsProjectBean> data, Context context) {
        super(R.layout.activity_technician_details_project_item, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, TechnicianDetailsProjectBean item) {
        ImageView checkImg = holder.getView(R.id.check_img);
        if(item.isCheckFlag()){
            checkImg.setImageResource(R.mipmap.icon_check);
        }else{
            checkImg.setImageResource(R.mipmap.icon_no_check);
        }

        RecyclerView recyclerView = holder.getView(R.id.recyclerview);
        // A new layout manager and a new inner adapter are made on every bind, replacing whatever
        // a recycled row held; a layout manager can be attached to only one RecyclerView at a
        // time.
        GridLayoutManager gridlayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(gridlayoutManager);

        TechnicianItemItemAdapter technicianItemItemAdapter = new TechnicianItemItemAdapter(getList(), mContext);
        recyclerView.setAdapter(technicianItemItemAdapter);

    }

    public List<String> getList(){
        List<String> list = new ArrayList<>();
        // Five empty strings give five inner cells, which with three spans makes a full row of
        // three and a second row of two.
        for(int i=0;i<5;i++){
            list.add("");
        }

        return list;
    }
}
