/*
 * Shows a bottom-anchored dialog whose ListView lists coupons, each shown as its description
 * followed by its code. BottomDialog stores the list and the context in fields and then creates
 * CouponAdapter, which reads both fields on every call, so they must be set first. A cancel icon
 * dismisses the dialog and reports the click to the analytics helper.
 */
package com.dalvitro.dalvitro.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.Coupons;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class showCouponBottomDialog {

    private View view;
    public Context context;
    public ListView list_coupon;
    /**
     * Replaced by the list passed to BottomDialog; the adapter reads this field directly rather
     * than a copy.
     */
    List<Coupons> coupons=new ArrayList<>();

    public String url;

    public void BottomDialog(final Context context, List<Coupons> couponsList) {
        coupons=couponsList;
        this.context=context;
        // 1、使用Dialog、设置style
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        //2、设置布局
       view = View.inflate(context, R.layout.show_coupon, null);
        list_coupon=view.findViewById(R.id.list_coupon);
        CouponAdapter couponAdapter=new CouponAdapter();
        list_coupon.setAdapter(couponAdapter);
        // A divider height of 0 hides the separators between coupon rows.
        list_coupon.setDividerHeight(0);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // 3、设置显示在底部
        window.setGravity(Gravity.BOTTOM);
        // 4、设置动画
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // 5、设置布局充满屏幕
        //弹出窗体高度自适应
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // 6、显示对话框
        dialog.show();
        dialog.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
    public class CouponAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return coupons.size();
        }

        @Override
        public Object getItem(int position) {
            return coupons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view=null;
            HoldView holdView=null;
            // A row is inflated and its holder cached in the tag only when no recycled view is
            // supplied.
            if (convertView==null){
                holdView=new HoldView();
                view = LayoutInflater.from(context).inflate(R.layout.item_coupon_view,null);
                holdView.tv_coupons=view.findViewById(R.id.tv_coupons);
                view.setTag(holdView);
            }else {
                holdView=(HoldView)convertView.getTag();
                view=convertView;
            }
            Coupons coupons1=coupons.get(position);
            // Four spaces join the description and the code. Two AbsoluteSizeSpans with dip=true
            // then size them: the description at 15dp, and the spaces plus code at 16dp. E.g.
            // description "10% off" (7 chars) and code "ABC" give 14 chars, so the first span
            // covers 0–7 and the second 7–14.
            String s=coupons1.description+"    "+coupons1.code;
            SpannableString ss = new SpannableString(s);
            AbsoluteSizeSpan span_name = new AbsoluteSizeSpan(15,true);
            ss.setSpan(span_name,0, coupons1.description.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            AbsoluteSizeSpan span_code = new AbsoluteSizeSpan(16,true);
            ss.setSpan(span_code,coupons1.description.length(), (coupons1.description+"    "+coupons1.code).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holdView.tv_coupons.setText(ss);
            return view;
        }
       class  HoldView{
           TextView tv_coupons;
       }
    }
}
