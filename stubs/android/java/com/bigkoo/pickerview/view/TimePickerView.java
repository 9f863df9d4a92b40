// Stand-in for Android-PickerView written for this project.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Bottom dialog with a title bar (cancel, title, confirm) and year, month and day wheels
 * (years 1900 to 2100). Confirm hands the chosen day at 00:00 to the listener.
 */
public class TimePickerView {

    private static final int START_YEAR = 1900, END_YEAR = 2100;
    private final Dialog dialog;
    private final WheelView year, month, day;

    public TimePickerView(final TimePickerBuilder b) {
        // This stub always shows the picker in a Dialog. Android-PickerView by default lays its
        // picker over the activity's decor view and uses a dialog only when asked.
        dialog = new Dialog(b.context);
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(b.context);
        TextView cancel = text(bar, "取消", b.cancelColor, 0);
        text(bar, b.title, Color.BLACK, 1).setGravity(Gravity.CENTER);
        TextView submit = text(bar, "确定", b.submitColor, 0);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(b.context);
        year = wheel(wheels);
        month = wheel(wheels);
        day = wheel(wheels);
        root.addView(wheels);

        year.setAdapter(new ArrayWheelAdapter<>(numbers(START_YEAR, END_YEAR, "年")));
        month.setAdapter(new ArrayWheelAdapter<>(numbers(1, 12, "月")));
        year.setCurrentItem(b.date.get(Calendar.YEAR) - START_YEAR);
        month.setCurrentItem(b.date.get(Calendar.MONTH));
        fillDays(b.date.get(Calendar.DAY_OF_MONTH) - 1);
        OnItemSelectedListener refill = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillDays(day.getCurrentItem());
            }
        };
        year.setOnItemSelectedListener(refill);
        month.setOnItemSelectedListener(refill);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                b.listener.onTimeSelect(new GregorianCalendar(START_YEAR + year.getCurrentItem(),
                        month.getCurrentItem(), day.getCurrentItem() + 1).getTime(), null);
            }
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void show() {
        dialog.show();
    }

    // The day wheel has as many days as the chosen month, keeping the day where it still exists.
    private void fillDays(int keep) {
        int days = new GregorianCalendar(START_YEAR + year.getCurrentItem(), month.getCurrentItem(), 1)
                .getActualMaximum(Calendar.DAY_OF_MONTH);
        day.setAdapter(new ArrayWheelAdapter<>(numbers(1, days, "日")));
        day.setCurrentItem(Math.min(keep, days - 1));
    }

    private static List<String> numbers(int from, int to, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(i + unit);
        return list;
    }

    private static TextView text(LinearLayout parent, String s, int color, float weight) {
        TextView tv = new TextView(parent.getContext());
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(16);
        int pad = (int) (14 * parent.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        parent.addView(tv, new LinearLayout.LayoutParams(weight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return tv;
    }

    private static WheelView wheel(LinearLayout parent) {
        WheelView w = new WheelView(parent.getContext());
        parent.addView(w, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return w;
    }
}
