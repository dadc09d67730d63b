/*
 * Binds technician rows, each holding a nested RecyclerView laid out as a three-column grid whose
 * cells come from TechnicianItemItemAdapter. Every bind builds a fresh grid manager and inner
 * adapter from getList, so no two rows share inner state.
 */
package com.alneto.motwonhomesh.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomesh.R;

import java.util.ArrayList;
import java.util.List;

public class TechnicianItemAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    Context mContext;
    public TechnicianItemAdapter(List<String> data, Context context) {
        super(R.layout.fragment_technician_item, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        RecyclerView recyclerView = helper.getView(R.id.recyclerview);

        GridLayoutManager gridlayoutManager = new GridLayoutManager(mContext, 3);

        recyclerView.setLayoutManager(gridlayoutManager);

        TechnicianItemItemAdapter technicianItemItemAdapter = new TechnicianItemItemAdapter(getList(), mContext);

        recyclerView.setAdapter(technicianItemItemAdapter);
    }

    public List<String> getList(){
        List<String> list2 = new ArrayList<>();
        // Three empty strings exactly fill one grid row of three spans.
        for(int i=0;i<3;i++){
            list2.add("");
        }
        return list2;
    }
}
