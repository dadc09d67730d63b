/*
 * Builds the first panel: firstView inflates view_technicianfirst and exposes its recycler view
 * and two text views as public fields for the caller to wire up. The fields stay null until
 * firstView runs, and each call inflates a new view and replaces them. getList gives a new list of
 * five empty strings each time.
 */
package com.alneto.motwonhomesh.businessmodel.technician;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.adapter.TechnicianFirstItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class TechnicianUpdateFirstView {


    /**
     * This class never assigns the adapter field; callers set it.
     */
    public TechnicianFirstItemAdapter technicianPopupItemAdapter;
    private Context context;

    public RecyclerView recyclerView;
    public TextView chongzhiTv;
    public TextView sureTv;

    public TechnicianUpdateFirstView(Context context) {
        this.context = context;
    }

    public View firstView() {

        // Inflated with no parent, so the caller must attach the view.
        View firstView = LayoutInflater.from(context).inflate(R.layout.view_technicianfirst, null);
        recyclerView = firstView.findViewById(R.id.recyclerview);
        chongzhiTv = firstView.findViewById(R.id.chongzhi_tv);
        sureTv = firstView.findViewById(R.id.sure_tv);

        return firstView;
    }

    public List<String> getList() {

        List<String> list = new ArrayList<>();

        // Five entries, all empty strings.
        for (int i = 0; i < 5; i++) {
            list.add("");
        }

        return list;
    }
}
