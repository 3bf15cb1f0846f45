/*
 * Shared base for the app's screens. In onCreate it reads the session from saved state into
 * BaseApplication.mSession, copies the customer id and access token into HeadInterceptor, and
 * injects the activity through the application component. onSaveInstanceState writes the session
 * back under the same key, first copying in the interceptor's current token. It also provides a
 * reusable progress dialog, an overlay indicator on the content root, styled snackbars and a login
 * launcher. Calls to startActivity(Intent) and finish get slide transitions.
 */
package com.dalvitro.dalvitro.view.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.internal.dl.components.ApplicationComponent;
import com.dalvitro.dalvitro.internal.dl.modules.ActivityModule;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.session.MSession;
import com.dalvitro.data.net.HeadInterceptor;
import com.google.android.material.snackbar.Snackbar;

public class BaseActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate so subclasses and listeners can use it as a Context.
     */
    public Context mContext;
    private ActivityModule activityModule;
    /**
     * Created by the first showDialogProgressBar call and reused after that.
     */
    private ProgressDialog dialog;
    /**
     * Inflated once with no parent, then attached to and detached from the content root by
     * showIndicator and hideIndicator.
     */
    private ViewDataBinding indicatorBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated activity has saved state. The interceptor is filled only when the
        // restored session has a customer.
        if (savedInstanceState != null) {
            BaseApplication.mSession = (MSession) savedInstanceState.getSerializable("mSession");
            if (BaseApplication.mSession != null && BaseApplication.mSession.customer != null) {
                HeadInterceptor.setUserId(BaseApplication.mSession.customer.id);
                HeadInterceptor.setAccessToken(BaseApplication.mSession.getAccessToken());
            }
        }
        mContext =this;
        getApplicationComponent().inject(this);
    }

    protected ApplicationComponent getApplicationComponent() {
        return ((BaseApplication) getApplication()).getApplicationComponent();
    }

    protected ActivityModule getActivityModule() {
        // Returns the cached module if one is set; otherwise it builds a new ActivityModule bound
        // to this activity.
        return activityModule == null ? new ActivityModule(this) : activityModule;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Repeats the onCreate restore from the same key, so both paths leave the session and
        // interceptor holding the same values.
        if (savedInstanceState != null) {
            BaseApplication.mSession = (MSession) savedInstanceState.getSerializable("mSession");
            if (BaseApplication.mSession != null && BaseApplication.mSession.customer != null) {
                HeadInterceptor.setUserId(BaseApplication.mSession.customer.id);
                HeadInterceptor.setAccessToken(BaseApplication.mSession.getAccessToken());
            }
        }
    }

    /**
     * 方法功能描述：保存
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Log.e("SaveInstanceState", "yes");
        // Copies the interceptor's current token into the session before serializing, so a token
        // that changed after restore is the one saved.
        BaseApplication.mSession.setAccessToken(HeadInterceptor.getAccessToken());
        outState.putSerializable("mSession", BaseApplication.mSession);
        super.onSaveInstanceState(outState);
    }

    protected void addFragment(int containerId, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(containerId, fragment);
        // commit() schedules the add instead of running it at once. No back-stack entry is
        // recorded, so Back does not remove the fragment.
        transaction.commit();
    }


    /**
     * 方法功能描述： 展示加载dialog框
     */
    public void showDialogProgressBar() {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setMessage("Loading");
        }
        // Calling this while the dialog is already showing re-shows the same dialog; it does not
        // stack a second one.
        dialog.show();
    }


    /*隐藏加载dialog框*/
    public void hidedialogProgressBar() {
        // Does nothing if the dialog was never created.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public  void showIndicator(){
        if (indicatorBinding == null){
            indicatorBinding = DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.view_indicator,null,false);
        }
        // addView throws if the view already has a parent, so the view is removed first; removal
        // does nothing when it is not attached. Adding it last makes it draw above the screen
        // content.
        getRootView().removeView(indicatorBinding.getRoot());
        getRootView().addView(indicatorBinding.getRoot());
    }
    public void hideIndicator(){
        if (indicatorBinding != null){
            getRootView().removeView(indicatorBinding.getRoot());
        }
    }

    public void showSnackBar(String msg){
        showSnackBar(msg,null,null,null);
    }
    public void showSnackBar(String msg, View anchor){
        showSnackBar(msg,null,null,anchor);
    }
    /**
     * The snackbar attaches to anchor when one is given, otherwise to the content root. The action
     * is set only when both its text and its listener are non-null, and the message text is
     * recoloured through the snackbar_text view.
     */
    public void showSnackBar(String msg,String actionText,View.OnClickListener clickLisenter,View anchor){
        ViewGroup root = getRootView();
        Snackbar snackbar = Snackbar.make(anchor == null?root:anchor, msg, Snackbar.LENGTH_LONG);
        View view = snackbar.getView();
        if (actionText != null && clickLisenter != null){
            snackbar.setAction(actionText, clickLisenter);
        }
        TextView textView = view.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.color_9C27B0));
        snackbar.show();
    }
    public ViewGroup getRootView(){
        // android.R.id.content is the frame that holds whatever setContentView installed, so views
        // added to it overlay the layout.
        return (ViewGroup) findViewById(android.R.id.content);
    }

    /**
     * 方法功能描述： 登录
     */
    public void loginIn() {
        // Picks one of two login screens by the app's package name; either launch goes through the
        // startActivity override below.
        if (getPackageName().equals("com.geeko.ivrose")){
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, LoginBtfeelActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Runs right after the start, so the new screen slides in from the right and this one
        // slides out to the left.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void finish() {
        super.finish();
        // Mirrors the startActivity animation, so a closing screen slides back out to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

}
