/*
 * Feeds Showingv1Comment objects into item_comments rows for a ListView, caching each row's views
 * in a HoldView held in the view tag. Rows show the commenter's name from getName(), the comment,
 * its date, the like count and a like icon whose drawable follows isLike. The like area linear_add
 * handles taps. Without login it opens a login screen. Otherwise it flips isLike, toggles the id
 * in a string stored through SPUtils, adjusts numberOfLike, posts +1 or -1 through addCommentLike
 * without waiting for the result, and redraws the list.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.LoginActivity;
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.utils.SPUtils;
import com.garrivan.domain.entity.Showingv1Comment;
import com.garrivan.domain.module.BaseResponse;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentLiveAdapter extends BaseAdapter {
    public Context context;
    /**
     * Held by reference: like taps edit its items in place, and changes made by the caller need
     * notifyDataSetChanged.
     */
    public List<Showingv1Comment> showingCommentList;//评论集合

    public CommentLiveAdapter(Context context, List<Showingv1Comment> showingCommentList) {
        this.context = context;
        this.showingCommentList = showingCommentList;
    }

    @Override
    public int getCount() {
        return showingCommentList.size();
    }

    @Override
    public Object getItem(int position) {
        return showingCommentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, not comment ids, so they are not stable across insertions or
        // removals.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HoldView holdView;
        // New rows are inflated and their views found once; reused rows fetch them from the tag.
        if (convertView == null) {
            holdView = new HoldView();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comments, null);

            holdView.circleImageView = (CircleImageView) convertView.findViewById(com.geeko.bellewholesale.R.id.iv_head);
            holdView.tv_name = (TextView) convertView.findViewById(com.geeko.bellewholesale.R.id.tv_name);
            holdView.tv_time = (TextView) convertView.findViewById(com.geeko.bellewholesale.R.id.tv_time);
            holdView.tv_body = (TextView) convertView.findViewById(com.geeko.bellewholesale.R.id.tv_body);
            holdView.linear_add = (LinearLayout) convertView.findViewById(R.id.linear_add);
            holdView.iv_like = (ImageView) convertView.findViewById(R.id.iv_like);
            holdView.tv_like_num = (TextView) convertView.findViewById(R.id.tv_like_num);
            convertView.setTag(holdView);
        } else {
            holdView = (HoldView) convertView.getTag();
        }
        final Showingv1Comment showingComment = showingCommentList.get(position);
        // Each item must have a customerName, because it is dereferenced here without a check.
        holdView.tv_name.setText(showingComment.customerName.getName());
        holdView.tv_body.setText(showingComment.comment);//评论内容
        holdView.tv_time.setText(showingComment.createDate);
        holdView.tv_like_num.setText(String.valueOf(showingComment.numberOfLike));
        if(showingComment.isLike){
            holdView.iv_like.setImageResource(R.mipmap.icon_look_true);
        }else {
            holdView.iv_like.setImageResource(R.mipmap.icon_look_select);
        }
        // The click target is the whole linear_add area, not only the icon; the listener is
        // replaced on each getView and captures this row's comment.
        holdView.linear_add.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // When not logged in, the tap opens LoginActivity if the package name matches and
                // LoginBtfeelActivity otherwise, then stops before touching any like state.
                if (!BaseApplication.mSession.hasLogin()) {
                    //至登陆界面
                    if ("com.geeko.ivrose".equals(context.getPackageName())) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, LoginBtfeelActivity.class);
                        context.startActivity(intent);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Flipped before the SPUtils update; the new value picks both the count change and
                // the delta sent.
                showingComment.isLike = !showingComment.isLike;
                // Ids are stored back to back in one string: tapping "x9" with "x7x9" stored
                // leaves "x7", and tapping "y1" with "x7" stored gives "x7y1".
                String showids = SPUtils.getStringInfo(context,"showids","showidsJsons");
                if(showids.contains(showingComment.id)){
                    showids = showids.replace(showingComment.id,"");
                }else {
                    showids = showids + showingComment.id;
                }
                SPUtils.saveInfo(context,"showids","showidsJsons",showids);
                // Example: an unliked comment with 3 likes becomes liked with 4 and sends 1;
                // tapping again returns it to 3 and sends -1.
                if(showingComment.isLike){
                    showingComment.numberOfLike ++;
                    // Fire and forget: the empty callbacks mean a failed request leaves the local
                    // state as changed.
                    ApiConnection.getInstance(BaseApplication.getContext())
                            .createApi(AppApi.class)
                            .addCommentLike(showingComment.id,1)
                            .enqueue(new Callback<BaseResponse>() {
                                @Override
                                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                                }

                                @Override
                                public void onFailure(Call<BaseResponse> call, Throwable t) {

                                }
                            });
                }else {
                    showingComment.numberOfLike --;
                    ApiConnection.getInstance(BaseApplication.getContext())
                            .createApi(AppApi.class)
                            .addCommentLike(showingComment.id,-1)
                            .enqueue(new Callback<BaseResponse>() {
                                @Override
                                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                                }

                                @Override
                                public void onFailure(Call<BaseResponse> call, Throwable t) {

                                }
                            });
                }
                // Refreshes all rows so the toggled icon and count appear.
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return convertView;
    }

    /**
     * Per-row cache of views, kept in the convertView tag.
     */
    class HoldView {
        TextView tv_time;
        TextView tv_name;
        TextView tv_body;
        CircleImageView circleImageView;
        ImageView iv_like;//点赞图片
        TextView tv_like_num;//点赞数量
        LinearLayout linear_add;//点赞点击区域
    }
}
