/*
 * Lets the merchant edit opening times and open weekdays, starting from the values passed in the
 * launching intent. initViews parses the "times" extra (start and end separated by "-", each as
 * hour and minute separated by ":") into two 24-hour TimePickers and their text views. It also
 * marks entries of the "weekdays" list whose label appears in the space-separated "weeks" extra.
 * Taps on grid items flip the selection in place. The pickers' listeners keep the two text views
 * in sync, and those texts, not the pickers, are what the save button sends to the presenter. When
 * the presenter reports success, onSuccess posts an event with the chosen times and day labels and
 * closes the screen; the shared list is the single record of which days are selected throughout.
 */
package com.alneto.motwonhomesh.businessmodel.mine;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.adapter.BusinessWeekItemAdapter;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.base.BaseApplication;
import com.alneto.motwonhomesh.bean.DictListByTypeBean;
import com.alneto.motwonhomesh.bean.eventbus.SetHoursSucessEventBus;
import com.alneto.motwonhomesh.businessmodel.contract.BusinessHoursContract;
import com.alneto.motwonhomesh.businessmodel.presenter.BusinessHoursPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BusinessHoursActivity extends BaseActivity<BusinessHoursPresenter> implements BusinessHoursContract.businessHoursView {


    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.start_time_rl)
    RelativeLayout startTimeRl;
    @BindView(R.id.tp_datetimepicker_starttime)
    TimePicker tpDatetimepickerStarttime;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.end_time_rl)
    RelativeLayout endTimeRl;
    @BindView(R.id.tp_datetimepicker_endtime)
    TimePicker tpDatetimepickerEndtime;
    @BindView(R.id.week_rlv)
    RecyclerView weekRlv;
    /**
     * Raw "times" extra, expected as "start-end" with each side "hour:minute".
     */
    private String timeStr;

    BusinessWeekItemAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so changing an entry's selectFlag changes
     * what the grid shows.
     */
    List<DictListByTypeBean> list;
    private String weeksStr;

    /**
     * Left empty: all state comes from the intent in initViews, with no loading of its own.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected BusinessHoursPresenter onCreatePresenter() {
        return new BusinessHoursPresenter(mContext);
    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.shop_text26), true, mContext.getResources().getString(R.string.shop_text25));
        timeStr = getIntent().getStringExtra("times");
        weeksStr = getIntent().getStringExtra("weeks");
        list = getIntent().getParcelableArrayListExtra("weekdays");
        // Example: "Mon Tue" splits to ["Mon","Tue"]; repeated spaces produce empty tokens, which
        // match no non-empty label.
        String[] split = weeksStr.split(" ");
        // Marking a day that is already selected again is harmless, because the loop only ever
        // sets the flag to true.
        for (DictListByTypeBean dictListByTypeBean : list) {
            for (int i = 0; i < split.length; i++) {
                if (dictListByTypeBean.getLabel().equals(split[i])) {
                    dictListByTypeBean.setSelectFlag(true);
                }
            }
        }
        // Four columns, so a seven-day list fills two rows.
        weekRlv.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter = new BusinessWeekItemAdapter(list, mContext);
        weekRlv.setAdapter(adapter);
        // Example: "09:00-18:30" gives time[0]="09:00" and time[1]="18:30"; s becomes ["09","00"],
        // so the picker is set to hour 9, minute 0.
        String[] time = timeStr.split("-");
        String startTime = time[0];
        String[] s = startTime.split(":");
        tpDatetimepickerStarttime.setHour(Integer.parseInt(s[0]));
        tpDatetimepickerStarttime.setMinute(Integer.parseInt(s[1]));
        // Text is rebuilt from the input strings, so it keeps their padding rather than being
        // reformatted like the listener output.
        startTimeTv.setText(s[0] + ":" + s[1]);
        String endTime = time[1];
        String[] e = endTime.split(":");
        tpDatetimepickerEndtime.setHour(Integer.parseInt(e[0]));
        tpDatetimepickerEndtime.setMinute(Integer.parseInt(e[1]));
        endTimeTv.setText(e[0] + ":" + e[1]);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the entry's flag; set() stores the same object back, and
                // notifyDataSetChanged redraws the whole grid.
                DictListByTypeBean dictListByTypeBean = list.get(position);
                if (dictListByTypeBean.isSelectFlag()) {
                    dictListByTypeBean.setSelectFlag(false);
                } else {
                    dictListByTypeBean.setSelectFlag(true);
                }
                list.set(position,dictListByTypeBean);
                adapter.notifyDataSetChanged();
            }
        });

        // 24-hour mode makes the picker's 0–23 hours match the hour:minute text views.
        tpDatetimepickerStarttime.setIs24HourView(true);
        tpDatetimepickerEndtime.setIs24HourView(true);
        // Listeners are attached only after the pickers are preset, so the initial setHour and
        // setMinute calls cannot overwrite the text set above.
        tpDatetimepickerStarttime.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hour, int min) {
                Log.e("tpDatetimepickerTime", hour + ":" + min);
                String sHour="";
                String sMin="";
                // Zero-pads to two digits; for example, hour 7 and minute 5 become "07:05".
                if (hour<10){
                    sHour="0"+hour;
                }else {
                    sHour=hour+"";
                }
                if (min<10){
                    sMin="0"+min;
                }else {
                    sMin=min+"";
                }
                // This text is what the save action sends, so it must track every picker change.
                startTimeTv.setText(sHour + ":" + sMin);}
        });
        tpDatetimepickerEndtime.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hour, int min) {
                Log.e("tpDatetimepickerTime", hour + ":" + min);
                String sHour="";
                String sMin="";
                if (hour<10){
                    sHour="0"+hour;
                }else {
                    sHour=hour+"";
                }
                if (min<10){
                    sMin="0"+min;
                }else {
                    sMin=min+"";
                }
                endTimeTv.setText(sHour + ":" + sMin);
            }
        });

    }


    /**
     * One handler for the save text and the two rows that show or hide the pickers.
     */
    @OnClick({R.id.right_text, R.id.start_time_rl, R.id.end_time_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_text:
                // Sends each selected day's value rather than its label; if no day is selected, an
                // empty list is still sent.
                List<String> day = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    DictListByTypeBean dictListByTypeBean = list.get(i);
                    if (dictListByTypeBean.isSelectFlag()) {
                        day.add(dictListByTypeBean.getValue());
                    }
                }
                String startTime = startTimeTv.getText().toString();
                String endTime = endTimeTv.getText().toString();
                // Falls back to an empty string when no merchantId is stored.
                String merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
                mPresenter.onSetOpenTime(merchantId, startTime, endTime, day);
                break;
            case R.id.start_time_rl:
                // Opening one picker hides the other, so at most one of them is visible at a time.
                if (tpDatetimepickerStarttime.getVisibility() == View.VISIBLE) {
                    tpDatetimepickerStarttime.setVisibility(View.GONE);
                } else {
                    tpDatetimepickerStarttime.setVisibility(View.VISIBLE);
                    if (tpDatetimepickerEndtime.getVisibility() == View.VISIBLE) {
                        tpDatetimepickerEndtime.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.end_time_rl:
                if (tpDatetimepickerEndtime.getVisibility() == View.VISIBLE) {
                    tpDatetimepickerEndtime.setVisibility(View.GONE);
                } else {
                    tpDatetimepickerEndtime.setVisibility(View.VISIBLE);
                    if (tpDatetimepickerStarttime.getVisibility() == View.VISIBLE) {
                        tpDatetimepickerStarttime.setVisibility(View.GONE);
                    }
                }

                break;
        }
    }

    @Override
    public void onSuccess() {
        // Appends two spaces after each selected label, including the last; for example, Mon and
        // Tue give "Mon  Tue  ".
        StringBuilder weeks = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            DictListByTypeBean dictListByTypeBean = list.get(i);
            if (dictListByTypeBean.isSelectFlag()) {
                weeks.append(dictListByTypeBean.getLabel() + "  ");
            }
        }
        SetHoursSucessEventBus setHoursSucessEventBus = new SetHoursSucessEventBus();
        setHoursSucessEventBus.setStartTime(startTimeTv.getText().toString());
        setHoursSucessEventBus.setEndTime(endTimeTv.getText().toString());
        setHoursSucessEventBus.setWeekStr(weeks.toString());
        setHoursSucessEventBus.setSucess(true);
        // Posted before finish so that a subscriber on the previous screen receives the new hours.
        EventBus.getDefault().post(setHoursSucessEventBus);
        finish();
    }

    /**
     * Left empty: on failure the screen stays open with the user's edits.
     */
    @Override
    public void onFail() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_business_hours;
    }
}
