/*
 * Inflates layout_technician_sec with no parent and returns a new view on each call to secView,
 * leaving it to the caller to attach.
 */
package com.alneto.motwonhomesh.businessmodel.technician;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.alneto.motwonhomesh.R;

public class TechnicianSecView {

    private Context context;

    public TechnicianSecView(Context context) {
        this.context = context;
    }

    public View secView() {
        return LayoutInflater.from(context).inflate(R.layout.layout_technician_sec, null);
    }
}
