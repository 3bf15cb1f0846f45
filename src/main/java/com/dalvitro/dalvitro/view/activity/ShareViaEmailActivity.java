/*
 * Collects up to ten recipient addresses, a subject and a note, and sends them to the server
 * through setEmailNone, with the addresses joined into one comma-separated string. listEmail only
 * counts how many address fields are meant to be shown. It starts with three entries, and each
 * invite tap adds one and calls setEmail with the new count until there are ten, after which the
 * invite control is swapped for tv_none. On send, getDataList copies all ten fields into
 * listEmailAll, which is then validated and joined. A successful response closes the screen. The
 * subject and note start prefilled from session messages.
 */
package com.dalvitro.dalvitro.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.utils.EmailUtils;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.MessageEntity;
import com.garrivan.domain.module.BaseResponse;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareViaEmailActivity extends BaseActivity {

    ImageButton ib_back;
    TextView tv_title ,tv_invite,tv_send,tv_none;
    EditText ed_1174,ed_1175;
    EditText id_edit_01,id_edit_02,id_edit_03,id_edit_04,id_edit_05,id_edit_06,id_edit_07,id_edit_08,id_edit_09,id_edit_10;
    LinearLayout linear_true;
    ImageView iv_open;
    /**
     * Holds only empty placeholder strings. Its size is the one thing read, as the count passed to
     * setEmail.
     */
    public List<String> listEmail = new ArrayList<>();
    /**
     * Rebuilt from the ten input fields on every send tap. Index i holds the text of field i+1.
     */
    public List<String> listEmailAll=new ArrayList<>();
    /**
     * Toggled by taps on linear_true and read only by setOpen to pick the icon. It is not part of
     * the send request.
     */
    public boolean flagOpen=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shareviaemail);
        initView();
        initOnclick();
    }
    public void initView(){
        ib_back = (ImageButton) findViewById(com.geeko.bellewholesale.R.id.ib_back);
        tv_title = (TextView) findViewById(com.geeko.bellewholesale.R.id.tv_title);
        tv_invite = findViewById(R.id.tv_invite);
        tv_send = findViewById(R.id.tv_send);
        tv_none = findViewById(R.id.tv_none);
        ed_1174 = findViewById(R.id.ed_1174);
        ed_1175 = findViewById(R.id.ed_1175);
        id_edit_01 = findViewById(R.id.id_edit_01);
        id_edit_02 = findViewById(R.id.id_edit_02);
        id_edit_03 = findViewById(R.id.id_edit_03);
        id_edit_04 = findViewById(R.id.id_edit_04);
        id_edit_05 = findViewById(R.id.id_edit_05);
        id_edit_06 = findViewById(R.id.id_edit_06);
        id_edit_07 = findViewById(R.id.id_edit_07);
        id_edit_08 = findViewById(R.id.id_edit_08);
        id_edit_09 = findViewById(R.id.id_edit_09);
        id_edit_10 = findViewById(R.id.id_edit_10);
        linear_true = findViewById(R.id.linear_true);
        iv_open = findViewById(R.id.iv_open);
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        tv_title.setText(getResources().getString(R.string.share_via_email));
        // flagOpen starts false, so this first call draws the unchecked icon.
        setOpen();
    }
    public void initOnclick(){
        linear_true.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // XOR with true flips the flag on each tap.
                flagOpen^=true;
                setOpen();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Invite starts visible and tv_none hidden. The else branch below swaps them once the
        // limit is reached.
        tv_invite.setVisibility(View.VISIBLE);
        tv_none.setVisibility(View.GONE);
        tv_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Example: the list starts with 3 entries. The first tap makes 4 and setEmail(4)
                // shows fields 1 to 4. The seventh tap reaches 10 and shows all ten fields. The
                // eighth tap takes the else branch, so the list never grows past 10.
                if(listEmail.size()<10){
                    listEmail.add("");
                    setEmail(listEmail.size());
                }else {
                    tv_none.setVisibility(View.VISIBLE);
                    tv_invite.setVisibility(View.GONE);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Prefills the subject and note, which the user may edit. If either is cleared, the send
        // checks below block the request.
        MessageEntity messageEntity = BaseApplication.mSession.allMessages.get("M1174");
        MessageEntity msg2 = BaseApplication.mSession.allMessages.get("M1175");
        if(messageEntity != null && messageEntity.message!=null){
            ed_1174.setText(messageEntity.message);
        }
        if(msg2!=null &&msg2.message!=null){
            ed_1175.setText(msg2.message);
        }
        // Three starting entries mean the first invite tap raises the count to 4, the lowest count
        // that reveals a fourth field in setEmail.
        listEmail.add("");
        listEmail.add("");
        listEmail.add("");
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // getDataList reads all ten fields whether or not they are currently shown.
                getDataList();
                String liste = "";
                for(int i = 0; i<listEmailAll.size();i++){
                    if(!listEmailAll.get(i).equals("")){
                        if(!EmailUtils.isEmail(listEmailAll.get(i))){
                            UIUitls.showToast(UIUitls.getString(R.string.invalid_email_none));
                            // Each early return calls the tracking helper itself, because
                            // returning skips the call at the end of the handler.
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }else {
                            liste+=listEmailAll.get(i)+",";
                        }
                    }
                }
                // An empty join means every field was blank.
                if(liste.equals("")){
                    UIUitls.showToast(R.string.emaile_empty);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if(ed_1174.getText().toString().equals("")){
                    UIUitls.showToast(R.string.subject_empty);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if(ed_1175.getText().toString().equals("")){
                    UIUitls.showToast(R.string.note_empty);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                // drop the trailing comma
                String sliste = liste.substring(0,liste.length()-1);
                // The progress indicator is shown before the request, and both callbacks hide it
                // again.
                showIndicator();
                ApiConnection.getInstance(ShareViaEmailActivity.this).createApi(AppApi.class).setEmailNone(ed_1174.getText().toString(),ed_1175.getText().toString(),sliste).enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        hideIndicator();
                        // On success the screen toasts and closes. Otherwise the server's result
                        // text is toasted when the body carries one, and a response with no body
                        // shows nothing.
                        if(response.isSuccessful()&&response.body()!=null&&response.body().success){
                            UIUitls.showToast("Success");
                            finish();
                        }else if(response.body()!=null&&response.body().result!=null)
                            UIUitls.showToast(response.body().result.toString());
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        // A network failure only hides the indicator and leaves the user on the
                        // screen with their input intact.
                        hideIndicator();
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
    /**
     * Picks the checked or unchecked icon from flagOpen. It must be called after every change to
     * flagOpen to keep the icon in step.
     */
    public void setOpen(){
        if(flagOpen){
            iv_open.setImageResource(R.drawable.ic_check);
        }else {
            iv_open.setImageResource(R.drawable.ic_uncheck_l);
        }
    }
    /**
     * Shows the first edit fields and hides the rest. For example, 6 shows fields 01 to 06 and
     * hides 07 to 10. A value outside 3 to 10 matches no case and changes nothing; the invite
     * handler passes only 4 to 10.
     */
    public void setEmail(int edit){
        switch (edit){
            case 3:
                id_edit_01.setVisibility(View.VISIBLE);
                id_edit_02.setVisibility(View.VISIBLE);
                id_edit_03.setVisibility(View.VISIBLE);
                id_edit_04.setVisibility(View.GONE);
                id_edit_05.setVisibility(View.GONE);
                id_edit_06.setVisibility(View.GONE);
                id_edit_07.setVisibility(View.GONE);
                id_edit_08.setVisibility(View.GONE);
                id_edit_09.setVisibility(View.GONE);
                id_edit_10.setVisibility(View.GONE);
                break;
            case 4:
                id_edit_01.setVisibility(View.VISIBLE);
                id_edit_02.setVisibility(View.VISIBLE);
                id_edit_03.setVisibility(View.VISIBLE);
                id_edit_04.setVisibility(View.VISIBLE);
                id_edit_05.setVisibility(View.GONE);
                id_edit_06.setVisibility(View.GONE);
                id_edit_07.setVisibility(View.GONE);
                id_edit_08.setVisibility(View.GONE);
                id_edit_09.setVisibility(View.GONE);
                id_edit_10.setVisibility(View.GONE);
                break;
            case 5:
                id_edit_01.setVisibility(View.VISIBLE);
                id_edit_02.setVisibility(View.VISIBLE);
                id_edit_03.setVisibility(View.VISIBLE);
                id_edit_04.setVisibility(View.VISIBLE);
                id_edit_05.setVisibility(View.VISIBLE);
                id_edit_06.setVisibility(View.GONE);
                id_edit_07.setVisibility(View.GONE);
                id_edit_08.setVisibility(View.GONE);
                id_edit_09.setVisibility(View.GONE);
                id_edit_10.setVisibility(View.GONE);
                break;
            case 6:
                id_edit_01.setVisibility(View.VISIBLE);
                id_edit_02.setVisibility(View.VISIBLE);
                id_edit_03.setVisibility(View.VISIBLE);
                id_edit_04.setVisibility(View.VISIBLE);
                id_edit_05.setVisibility(View.VISIBLE);
                id_edit_06.setVisibility(View.VISIBLE);
                id_edit_07.setVisibility(View.GONE);
                id_edit_08.setVisibility(View.GONE);
                id_edit_09.setVisibility(View.GONE);
                id_edit_10.setVisibility(View.GONE);
                break;
            case 7:
                id_edit_01.setVisibility(View.VISIBLE);
                id_edit_02.setVisibility(View.VISIBLE);
                id_edit_03.setVisibility(View.VISIBLE);
                id_edit_04.setVisibility(View.VISIBLE);
                id_edit_05.setVisibility(View.VISIBLE);
                id_edit_06.setVisibility(View.VISIBLE);
                id_edit_07.setVisibility(View.VISIBLE);
                id_edit_08.setVisibility(View.GONE);
                id_edit_09.setVisibility(View.GONE);
                id_edit_10.setVisibility(View.GONE);
                break;
            case 8:
                id_edit_01.setVisibility(View.VISIBLE);
                id_edit_02.setVisibility(View.VISIBLE);
                id_edit_03.setVisibility(View.VISIBLE);
                id_edit_04.setVisibility(View.VISIBLE);
                id_edit_05.setVisibility(View.VISIBLE);
                id_edit_06.setVisibility(View.VISIBLE);
                id_edit_07.setVisibility(View.VISIBLE);
                id_edit_08.setVisibility(View.VISIBLE);
                id_edit_09.setVisibility(View.GONE);
                id_edit_10.setVisibility(View.GONE);
                break;
            case 9:
                id_edit_01.setVisibility(View.VISIBLE);
                id_edit_02.setVisibility(View.VISIBLE);
                id_edit_03.setVisibility(View.VISIBLE);
                id_edit_04.setVisibility(View.VISIBLE);
                id_edit_05.setVisibility(View.VISIBLE);
                id_edit_06.setVisibility(View.VISIBLE);
                id_edit_07.setVisibility(View.VISIBLE);
                id_edit_08.setVisibility(View.VISIBLE);
                id_edit_09.setVisibility(View.VISIBLE);
                id_edit_10.setVisibility(View.GONE);
                break;
            case 10:
                id_edit_01.setVisibility(View.VISIBLE);
                id_edit_02.setVisibility(View.VISIBLE);
                id_edit_03.setVisibility(View.VISIBLE);
                id_edit_04.setVisibility(View.VISIBLE);
                id_edit_05.setVisibility(View.VISIBLE);
                id_edit_06.setVisibility(View.VISIBLE);
                id_edit_07.setVisibility(View.VISIBLE);
                id_edit_08.setVisibility(View.VISIBLE);
                id_edit_09.setVisibility(View.VISIBLE);
                id_edit_10.setVisibility(View.VISIBLE);
                break;
        }

    }
    /**
     * Clears the list before refilling so that repeated sends do not pile up entries, and adds the
     * fields in order so the list always holds exactly ten strings.
     */
    public void getDataList(){
        listEmailAll.clear();
        listEmailAll.add(id_edit_01.getText().toString());
        listEmailAll.add(id_edit_02.getText().toString());
        listEmailAll.add(id_edit_03.getText().toString());
        listEmailAll.add(id_edit_04.getText().toString());
        listEmailAll.add(id_edit_05.getText().toString());
        listEmailAll.add(id_edit_06.getText().toString());
        listEmailAll.add(id_edit_07.getText().toString());
        listEmailAll.add(id_edit_08.getText().toString());
        listEmailAll.add(id_edit_09.getText().toString());
        listEmailAll.add(id_edit_10.getText().toString());
    }
}
