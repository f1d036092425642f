/*
 * Shows a layout with one button and, when that button is tapped, starts a payment through the
 * ZeManager singleton, passing a fixed parameter string and a listener that logs the outcome.
 * onCreate registers the activity itself as the button's click listener. onClick routes by view id
 * to initPay, which hands the request to ZeManager.defaultSDK().pay.
 */
package com.qy.engine.receiver;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.qy.engine.pay.SDKCallBackListener;
import com.qy.engine.pay.ZeCallbackListenerNullException;
import com.qy.engine.pay.ZeManager;
import com.valnerel.punk.R;

public class ActivityOne extends Activity implements View.OnClickListener{
     String json="{\"action\":\"pay\",\"msgId\":\"123123123\",\"payload\":{\"url\":\"http://pay.service.example/pay/home\",\"params\":\"channel=0&device=gy_uuid08fdadab-6118-4727-9f02-402b4eee9609&game_id=32&goods_id=goodsId&goods_type=goodsType&money=160&paytype=paytype&platform=1&role_id=101&role_level=roleLevel&role_name=roleName&role_vip=roleVip&server_id=1007&time=1681712678382&token=TOKEN_PLACEHOLDER&sign=b7287e8ae6db6095ac7664779b364905\"}}";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ndk_two);

        // The button must be looked up after setContentView, because findViewById searches the
        // layout that call inflates.
        Button btnOne=findViewById(R.id.btnOne);
        btnOne.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id=view.getId();
        // Only clicks from btnOne start a payment; a click from any other id is ignored.
        if(id==R.id.btnOne){
            initPay();
        }
    }


    private void initPay(){
        try {
            // The parameters go as one string of key=value pairs joined by '&'. The listener only
            // logs code and msg, so any reaction to the payment outcome has to be added inside
            // callBack.
            ZeManager.defaultSDK().pay(this,null, "adid=d199181739072641&channel=0&device=gy_uuid5f8f3ad0-8acc-4eee-b56e-c3c301b1e04e&game_id=7&goods_id=10602&goods_name=限购礼包198元&goods_type=2&imei=&mac=00:00:5E:00:53:01&money=19800&num=1&oaid=6bff0977-92ac-479f-b0e2-630b7c116e6d&paytype=1&platform=1&role_id=1155350572257443842&role_level=35&role_name=测试角色&role_vip=0&server_id=1004&time=1682236946394&token=TOKEN_PLACEHOLDER&sign=cb586218d65fd94e21487402e436c6ef", new SDKCallBackListener() {
                @Override
                public void callBack(int code, String msg) {
                    Log.d("ZeSdkTag", "code=" + code + ",msg=" + msg);
                }
            });
        } catch (ZeCallbackListenerNullException e) {
            // pay declares ZeCallbackListenerNullException; here it is only logged and printed, so
            // a failed start leaves the screen as it was.
            Log.d("ZeSdkTag",e.toString());
            e.printStackTrace();
        }
    }

}
