/*
 * Provides a test screen that drives AESDK. onCreate lays out nine buttons, forwards the saved
 * state and starts AESDK.mainInit with an init listener and a logout listener. Each button
 * triggers one SDK action: login, pay with a fixed sample order, five role reports typed "1" to
 * "5", logout, or exit. Results are logged, and a successful exit ends the process. Back presses
 * also go through AESDK.exit, and most other Activity lifecycle callbacks are forwarded to AESDK
 * after the platform's own handling.
 */
package com.cytelix.sdk_test;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.cytelix.union.common.AEListener;
import com.cytelix.union.common.AESDK;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends Activity implements View.OnClickListener {
    /**
     * Log tag for every message on this screen.
     */
    private static final String TAG = MainActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         // requestWindowFeature has to come before setContentView, otherwise Android throws, which
         // fixes the order of these two calls.
         requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.aaee_activity_main);
         // Needs the layout to be set first, since findViewById looks up btn1 to btn9 in it.
         viewInit();
        // AESDK gets the saved state before mainInit starts.
        AESDK.onCreate(savedInstanceState);
        int orientation = 0;
        AESDK.mainInit(this, orientation, new AEListener() {
            @Override
            public void onFinish(Map<String, String> data, boolean isSucess) {
                // Logged before isSucess is checked, so it also appears when init fails.
                Log.d(TAG, "AESDK初始化成功");
                if (isSucess) {
                    Log.d(TAG, "初始化成功");

                }

            }
        }, new AEListener() {//游戏该切回登录
            @Override
            public void onFinish(Map<String, String> data, boolean isSucess) {
                if (isSucess) {
                    Log.d(TAG, "登出成功");
                }
            }
        });

    }



    
    @Override
    public void onClick(View view) {
        // Only the nine ids registered in viewInit reach a case; any other id falls to default and
        // does nothing.
        switch (view.getId()) {
            case R.id.btn1:
                AESDK.login(new AEListener() {
                    @Override
                    public void onFinish(Map<String, String> data, boolean isSucess) {
                        if (isSucess) {
                            // Both values are read from the success map, and a missing key logs as
                            // null.
                            String uid = data.get("uid");
                            String token = data.get("token");
                            Log.d(TAG, "登录成功,--uid:" + uid + " --token:" + token);
                        } else {
                            Log.d(TAG, "登录失败," + data);

                        }

                    }
                });

                break;
            case R.id.btn2:
                // Sample order built with the keys AE3rdChannel.pay reads; product_amount is in
                // fen, so "200" reaches the channel as "2.00".
                Map<String,String> payParam = new HashMap<>();
                //游戏角色相关信息
                payParam.put("cpuser_id", "123");//帐号ID
                payParam.put("server_id", "10086");//角色区服
                payParam.put("server_name","打金71服(刚开1秒)");//角色服务器
                payParam.put("role_id", "8554");//角色ID
                payParam.put("role_name", "小明上广州");//角色名称
                payParam.put("role_level", "99");//角色等级
                payParam.put("role_sex", "女");//有性别就传 没有就不传
                payParam.put("role_power", "5");//角色评分
                payParam.put("role_ticket_count", "1");//点卷余额
                payParam.put("role_money_count", "1");//货币余额
                payParam.put("role_profession_id", "12");//角色职业
                payParam.put("role_profession_name","剑士");//角色职业名称
                payParam.put("vip_level", "1");//角色VIP等级
                payParam.put("union_id", "2");//公会ID
                payParam.put("union_name","学习公会");//公会名称
                //游戏商品相关信息
                payParam.put("order_id", System.currentTimeMillis()+"");//CP商家商品订单 ID
                payParam.put("product_id", "111");//商品ID
                payParam.put("product_name","钻石");//商品名称
                payParam.put("product_des", "10个钻石");//商品描述
                payParam.put("product_amount", "200");//商品价格
                payParam.put("buy_count", "1");//购买数量
                payParam.put("notify_url", "http://www.baidu.com");//通知服务器地址

                payParam.put("ext","透传");//透传参数
                AESDK.pay(payParam, new AEListener() {
                    @Override
                    public void onFinish(Map<String, String> info, boolean isSucess) {
                        if (isSucess) {
                            // Reads from whatever map the channel returns; a key that is absent
                            // logs as null.
                            Log.d(TAG, "支付成功：" + info.get("order_id"));
                        } else {
                            Log.d(TAG, "支付失败：" + info.get("message"));
                        }

                    }
                });
                break;
            case R.id.btn3:
                // Buttons 3 to 7 send the same role data and differ only in report_type, "1" to
                // "5", which the channel parses as an integer.
                AESDK.reportData(createReportData("1"));
                break;
            case R.id.btn4:
                AESDK.reportData(createReportData("2"));
                break;
            case R.id.btn5:
                AESDK.reportData(createReportData("3"));
                break;
            case R.id.btn6:
                AESDK.reportData(createReportData("4"));
                break;
            case R.id.btn7:
                AESDK.reportData(createReportData("5"));
                break;
            case R.id.btn8:
                // Ends the session through AESDK; the logout listener given to mainInit is the one
                // that hears about it.
                AESDK.loginOut();
                break;
            case R.id.btn9:
                AESDK.exit(new AEListener() {
                    @Override
                    public void onFinish(Map<String, String> data, boolean isSucess) {
                        // Only on success does the app finish this Activity, kill its own process
                        // and call System.exit; a failed exit leaves the game running.
                        if (isSucess) {
                            Log.d(TAG, "退出游戏");
                            MainActivity.this.finish();
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);//杀死该应用进程
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    public Map<String,String> createReportData(String type) {
        // A new map is built on each call, so one report cannot change the next; the role fields
        // are fixed samples and only report_type varies.
        Map<String,String> roleParam = new HashMap<>();
        //游戏角色相关信息
        roleParam.put("cpuser_id", "123");//帐号ID
        roleParam.put("server_id", "10086");//角色区服
        roleParam.put("server_name","打金71服(刚开1秒)");//角色服务器
        roleParam.put("role_id", "8554");//角色ID
        roleParam.put("role_name", "小明上广州");//角色名称
        roleParam.put("role_level", "99");//角色等级
        roleParam.put("role_sex", "女");//有性别就传 没有就不传
        roleParam.put("role_power", "5");//角色评分
        roleParam.put("role_ticket_count", "1");//点卷余额
        roleParam.put("role_money_count", "1");//货币余额
        roleParam.put("role_profession_id", "12");//角色职业
        roleParam.put("role_profession_name","剑士");//角色职业名称
        roleParam.put("vip_level", "1");//角色VIP等级
        roleParam.put("party_id", "2");//公会ID
        roleParam.put("party_name","学习公会");//公会名称
        roleParam.put("create_role_time","1630655714000");//角色创建时间，13位时间戳
        roleParam.put("report_type", type);
        return roleParam;
    }

    private void viewInit() {
        // This Activity listens to all nine buttons, and onClick tells them apart by id.
        findViewById(R.id.btn1).setOnClickListener(this);
        findViewById(R.id.btn2).setOnClickListener(this);
        findViewById(R.id.btn3).setOnClickListener(this);
        findViewById(R.id.btn4).setOnClickListener(this);
        findViewById(R.id.btn5).setOnClickListener(this);
        findViewById(R.id.btn6).setOnClickListener(this);
        findViewById(R.id.btn7).setOnClickListener(this);
        findViewById(R.id.btn8).setOnClickListener(this);
        findViewById(R.id.btn9).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back is handed to AESDK.exit, and the default back handling runs only when that listener
        // fires, whatever its success flag.
        AESDK.exit(new AEListener() {
            @Override
            public void onFinish(Map<String, String> info, boolean isSuccess) {
                MainActivity.super.onBackPressed();
            }
        });
    }



    @Override
    protected void onResume() {
        // Unlike the callbacks below, onResume is not forwarded to AESDK.
        super.onResume();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Each callback from here on runs the platform's handling first, then calls the AESDK
        // method of the same name.
        AESDK.onRestart();
    }

    @Override
    public void onStart() {
        super.onStart();
        AESDK.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        AESDK.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        AESDK.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AESDK.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AESDK.onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AESDK.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AESDK receives this Activity along with the request code, result code and data.
        AESDK.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // AESDK receives this Activity along with the request code, the permissions and their
        // grant results.
        AESDK.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


}
