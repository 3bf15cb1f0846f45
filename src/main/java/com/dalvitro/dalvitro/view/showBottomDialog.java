/*
 * Shows a bottom-anchored dialog that lists model measurements in a grid, and lets the user switch
 * between a centimetre list and an inch list held in a ModelInfoStature. BottomDialog stores the
 * context and data, puts a header row built by getModel at the front of each non-empty list, shows
 * the dialog and wires up the two unit tabs. Each tab sets selectFlag and then calls
 * selectApdater, which rebuilds the grid adapter from the matching list. The inner adapter draws
 * each ModelInfo into a recycled row and styles index 0 as the header. The context field must be
 * set before getModel or the adapter runs, because both read resources through it.
 */
package com.dalvitro.dalvitro.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.ModelInfo;
import com.garrivan.domain.entity.ModelInfoStature;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class showBottomDialog {

    private View view;
    public Context context;
    public GridView grid_module;
    public ModelInfoStature modelInfoStature;
    public TextView tv_cm,tv_inch;
    /**
     * True means the centimetre list is shown and false means the inch list; selectApdater reads
     * it to choose which list to bind.
     */
    public boolean selectFlag=true;
    modelInfoStatureAdapter adapter;
    public void BottomDialog(final Context context, final ModelInfoStature modelInfoStature) {
        this.modelInfoStature=modelInfoStature;
        this.context=context;
        // 1、使用Dialog、设置style
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        //2、设置布局
       view = View.inflate(context, R.layout.show_modulstatus, null);
        tv_cm=view.findViewById(R.id.tv_cm);
        tv_inch=view.findViewById(R.id.tv_inch);
        dialog.setContentView(view);
        grid_module =view.findViewById(R.id.grid_module);
        // If the centimetre list is null, the method returns here, after inflating the layout but
        // before any adapter, window setup, show() or click listener.
        if (modelInfoStature.modelListOnCm==null) return;
        // The header row goes into the caller's own list and carries flag=true, so the get(0).flag
        // check stops a second header on later openings; e.g. a list of 3 models grows to 4 on the
        // first call and stays at 4 on the next. An empty list gets no header.
        if(modelInfoStature.modelListOnCm!=null && modelInfoStature.modelListOnCm.size()>0 && !modelInfoStature.modelListOnCm.get(0).flag ) {
            modelInfoStature.modelListOnCm.add(0, getModel());
        }
        if (modelInfoStature.modelListOnInch!=null && modelInfoStature.modelListOnInch.size()>0 && !modelInfoStature.modelListOnInch.get(0).flag ){
            modelInfoStature.modelListOnInch.add(0, getModel());
        }else if (modelInfoStature.modelListOnInch==null){
            modelInfoStature.modelListOnInch=new ArrayList<>();
        }
        // Resets to centimetres on each opening, to match the cm list bound to the first adapter
        // below.
        selectFlag=true;
        adapter=new modelInfoStatureAdapter(modelInfoStature.modelListOnCm);
        grid_module.setAdapter(adapter);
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
        // iv_cancel is looked up through the dialog after show(); its listener only dismisses the
        // dialog and reports the click to the analytics helper.
        dialog.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        tv_cm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The flag must be set before selectApdater runs, because that method reads it to
                // pick the list.
                selectFlag=true;
                tv_inch.setBackgroundResource(R.color.white);
                tv_cm.setBackgroundResource(R.drawable.bg_rectangle_333);
                tv_cm.setTextColor(context.getResources().getColor(R.color.white));
                tv_inch.setTextColor(context.getResources().getColor(R.color.color_222222));
                selectApdater();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_inch.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                selectFlag=false;
                tv_inch.setBackgroundResource(R.drawable.bg_rectangle_333);
                tv_cm.setBackgroundResource(R.color.white);
                tv_cm.setTextColor(context.getResources().getColor(R.color.color_222222));
                tv_inch.setTextColor(context.getResources().getColor(R.color.white));
                selectApdater();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }
    /**
     * Builds and sets a new adapter on each call, so the grid reloads from the start of the chosen
     * list instead of updating the old adapter.
     */
    public void selectApdater(){
        if (selectFlag){
            adapter=new modelInfoStatureAdapter(modelInfoStature.modelListOnCm);
            grid_module.setAdapter(adapter);
        }else{
            adapter=new modelInfoStatureAdapter(modelInfoStature.modelListOnInch);
            grid_module.setAdapter(adapter);
        }
    }
    /**
     * Builds the header row. Each column label comes from string resources with any " :" removed,
     * so a label ending in " :" loses that suffix. image is set to "module", and flag marks the
     * row as a header for the duplicate check in BottomDialog.
     */
    public ModelInfo getModel(){
        ModelInfo modelOnCm=new ModelInfo();
        modelOnCm.name=context.getResources().getString(R.string.model);
        modelOnCm.height=context.getResources().getString(R.string.height).replace(" :","");
        modelOnCm.bust=context.getResources().getString(R.string.bust).replace(" :","");
        modelOnCm.wear=context.getResources().getString(R.string.size_guide).replace(" :","");
        modelOnCm.hip=context.getResources().getString(R.string.hip).replace(" :","");
        modelOnCm.waist=context.getResources().getString(R.string.waist).replace(" :","");
        modelOnCm.image="module";
        modelOnCm.flag=true;
        return modelOnCm;
    }
    public void getHtml(List<ModelInfo> modelListOnCm){
        StringBuilder html=new StringBuilder();
        html.append("<table style=\"width: 100%;border-collapse: collapse;border: 1px solid #dbdbdb;font-size: 14px;text-align: center;\">\n" +
                "        <tbody>");

        for (int i=0;i<modelListOnCm.size();i++){
        }

    }
    /**
     * Adapts whatever list it is given by keeping a reference to it, not a copy; getCount reads
     * the list's current size on each call.
     */
    class modelInfoStatureAdapter extends BaseAdapter{
        List<ModelInfo> modelInfosSelect=null;
        public modelInfoStatureAdapter(List<ModelInfo> modelInfosSelect){
            this.modelInfosSelect=modelInfosSelect;
        }
        @Override
        public int getCount() {
            return modelInfosSelect.size();
        }

        @Override
        public Object getItem(int i) {
            return modelInfosSelect.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            HoldView holdView=null;
            View convertView=null;
            // View-holder reuse: a new row is inflated and its TextViews are cached in the tag
            // only when no recycled view is passed in; otherwise the cached holder is read back
            // from the tag.
            if (view==null){
                holdView=new HoldView();
                convertView= LayoutInflater.from(context).inflate(R.layout.item_module_select,null);
                holdView.tv_name=convertView.findViewById(com.geeko.bellewholesale.R.id.tv_name);
                holdView.tv_height=convertView.findViewById(R.id.tv_height);
                holdView.tv_weight=convertView.findViewById(R.id.tv_weight);
                holdView.tv_bust=convertView.findViewById(R.id.tv_bust);
                holdView.tv_wear=convertView.findViewById(R.id.tv_wear);
                holdView.tv_waist=convertView.findViewById(R.id.tv_waist);
                holdView.tv_hip=convertView.findViewById(R.id.tv_hip);
                convertView.setTag(holdView);
            }else{
                holdView=(HoldView)view.getTag();
                convertView=view;
            }
            // Both branches set every column colour because recycled rows keep their previous
            // colour; without the else branch, a reused header row would keep the color_222222
            // styling at another position. Position 0 is the header row that BottomDialog inserts
            // when the list was non-empty.
            if (i==0){
                holdView.tv_height.setTextColor(context.getResources().getColor(R.color.color_222222));
                holdView.tv_bust.setTextColor(context.getResources().getColor(R.color.color_222222));
                holdView.tv_wear.setTextColor(context.getResources().getColor(R.color.color_222222));
                holdView.tv_waist.setTextColor(context.getResources().getColor(R.color.color_222222));
                holdView.tv_hip.setTextColor(context.getResources().getColor(R.color.color_222222));

            }else{

                holdView.tv_height.setTextColor(context.getResources().getColor(R.color.color_666666));
                holdView.tv_bust.setTextColor(context.getResources().getColor(R.color.color_666666));
                holdView.tv_wear.setTextColor(context.getResources().getColor(R.color.color_666666));
                holdView.tv_waist.setTextColor(context.getResources().getColor(R.color.color_666666));
                holdView.tv_hip.setTextColor(context.getResources().getColor(R.color.color_666666));

            }
            holdView.tv_name.setText(modelInfosSelect.get(i).name);
            holdView.tv_height.setText(modelInfosSelect.get(i).height);
            holdView.tv_bust.setText(modelInfosSelect.get(i).bust);
            holdView.tv_wear.setText(modelInfosSelect.get(i).wear);
            holdView.tv_waist.setText(modelInfosSelect.get(i).waist);
            holdView.tv_hip.setText(modelInfosSelect.get(i).hip);
            return convertView;
        }
        class HoldView{
            TextView tv_name,tv_height,tv_weight,tv_bust,tv_wear,tv_waist,tv_hip;

        }
    }
}
