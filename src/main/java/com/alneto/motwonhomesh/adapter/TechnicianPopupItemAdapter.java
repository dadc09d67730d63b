/*
 * Inflates one popup list row per String from popupwindow_technicianleft_item; convert is empty,
 * so each row shows only the layout's static content.
 */
package com.alneto.motwonhomesh.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomesh.R;

import java.util.List;

public class TechnicianPopupItemAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public TechnicianPopupItemAdapter(List<String> data) {
        super(R.layout.popupwindow_technicianleft_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
