/*
 * Builds the second panel: secView inflates layout_technician_sec with no parent and exposes its
 * recycler view in a public field.
 */
package com.alneto.motwonhomesh.businessmodel.technician;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.alneto.motwonhomesh.R;

public class TechnicianUpdateSecView {

    public RecyclerView recyclerView;

    private Context context;

    public TechnicianUpdateSecView(Context context) {
        this.context = context;
    }

    public View secView() {
        View secView = LayoutInflater.from(context).inflate(R.layout.layout_technician_sec, null);
        // The field is null until secView runs, and each call replaces it with the new view's
        // RecyclerView.
        recyclerView = secView.findViewById(R.id.recyclerview);
        return secView;
    }
}
