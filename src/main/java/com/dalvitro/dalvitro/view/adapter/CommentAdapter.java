/*
 * Binds a list of ShowingComment objects to item_comments rows for a ListView, reusing inflated
 * rows through a HoldView stored in the view tag. Each row shows the commenter's last name, the
 * comment text, the creation date, the like count and a like icon. Tapping the icon either opens a
 * login screen or flips the comment's like state. A flip toggles the comment id inside a string
 * kept through SPUtils, adjusts numberOfLike, sends +1 or -1 to the server without waiting, and
 * redraws the list. The adapter changes the ShowingComment objects of the list it was given.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.LoginActivity;
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.utils.SPUtils;
import com.garrivan.domain.entity.ShowingComment;
import com.garrivan.domain.module.BaseResponse;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentAdapter extends BaseAdapter {
    public Context context;
    /**
     * Kept by reference; getCount and getView read it directly, so changes made by the caller need
     * notifyDataSetChanged to show.
     */
    public List<ShowingComment> showingCommentList;//评论集合

    public CommentAdapter(Context context, List<ShowingComment> showingCommentList) {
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
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HoldView holdView;
        // Inflation and view lookups happen only for a new row; recycled rows get their cached
        // HoldView back from the tag.
        if (convertView == null) {
            holdView = new HoldView();
            // Inflating with a null parent means layout parameters from the root of item_comments
            // are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comments, null);

            holdView.circleImageView = (CircleImageView) convertView.findViewById(com.geeko.bellewholesale.R.id.iv_head);
            holdView.tv_name = (TextView) convertView.findViewById(com.geeko.bellewholesale.R.id.tv_name);
            holdView.tv_time = (TextView) convertView.findViewById(com.geeko.bellewholesale.R.id.tv_time);
            holdView.tv_body = (TextView) convertView.findViewById(com.geeko.bellewholesale.R.id.tv_body);
            holdView.iv_like = (ImageView) convertView.findViewById(R.id.iv_like);
            holdView.tv_like_num = (TextView) convertView.findViewById(R.id.tv_like_num);
            convertView.setTag(holdView);
        } else {
            holdView = (HoldView) convertView.getTag();
        }
        final ShowingComment showingComment = showingCommentList.get(position);
        // A comment without customerName shows an empty name, so a recycled row does not keep the
        // previous one.
        if(showingComment.customerName!=null){
            holdView.tv_name.setText(showingComment.customerName.lastName);
        }else {
            holdView.tv_name.setText("");
        }
        holdView.tv_body.setText(showingComment.comments);//评论内容
        holdView.tv_time.setText(showingComment.createDate);
        holdView.tv_like_num.setText(String.valueOf(showingComment.numberOfLike));
        if(showingComment.isLike){
            holdView.iv_like.setImageResource(R.mipmap.icon_look_true);
        }else {
            holdView.iv_like.setImageResource(R.mipmap.icon_look_select);
        }
        holdView.iv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Without a session the tap only opens a login screen, chosen by package name, and
                // returns before any like state changes.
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
                // The stored value is one string of concatenated comment ids: a liked id is
                // appended and an unliked one removed. For example, with "a1b2" stored, tapping id
                // "b2" leaves "a1", and tapping "c3" gives "a1b2c3".
                String showids = SPUtils.getStringInfo(context,"showids","showidsJsons");
                if(showids.contains(showingComment.id)){
                    showids = showids.replace(showingComment.id,"");
                }else {
                    showids = showids + showingComment.id;
                }
                SPUtils.saveInfo(context,"showids","showidsJsons",showids);
                // Flipping first decides the direction: a comment with isLike false and 5 likes
                // becomes liked with 6 and sends 1, and the reverse tap sends -1.
                showingComment.isLike = !showingComment.isLike;
                if(showingComment.isLike){
                    showingComment.numberOfLike ++;
                    // The request is asynchronous and both callbacks are empty, so the local count
                    // and icon stay changed whether the server call succeeds or fails.
                    ApiConnection.getInstance(BaseApplication.getContext())
                            .createApi(AppApi.class)
                            .addShowIngCommentLike(showingComment.id,1)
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
                            .addShowIngCommentLike(showingComment.id,-1)
                            .enqueue(new Callback<BaseResponse>() {
                                @Override
                                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                                }

                                @Override
                                public void onFailure(Call<BaseResponse> call, Throwable t) {

                                }
                            });
                }
                // Redraws every visible row so the new icon and count appear.
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return convertView;
    }

    /**
     * Per-row cache of looked-up views, stored as the convertView tag.
     */
    class HoldView {
        TextView tv_time;
        TextView tv_name;
        TextView tv_body;
        CircleImageView circleImageView;
        ImageView iv_like;//点赞图片
        TextView tv_like_num;//点赞数量
    }
}
