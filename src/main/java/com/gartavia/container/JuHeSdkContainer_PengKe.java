/*
 * Connects a channel's PKGameSDK to the IContainer interface that the aggregation layer calls.
 * doChannelInit reads the app id, key and package id from XML config files and registers one
 * IPKGameCallBack. That listener turns the SDK's numeric result codes into calls on the init,
 * login and pay callbacks. Because all results arrive through this single listener, login and pay
 * store their callbacks in fields before calling the SDK, so each result goes to the most recent
 * caller. Role and server values saved by doChannelSubmitGameData are reused by doChannelPay, and
 * lifecycle events are passed on to the SDK.
 */
package com.gartavia.container;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.selrivik.pksuper.protocol.request.PKPayInfo;
import com.selrivik.pksuper.protocol.request.PKReportRoleInfo;
import com.selrivik.pksuper.protocol.response.PkUserInfo;
import com.selrivik.pksuper.protocol.sdk.IPKGameCallBack;
import com.selrivik.pksuper.protocol.sdk.PKGameSDK;
import com.selrivik.pksuper.protocol.utils.PKLog;
import com.gartavia.callback.OnAppExitCallBack;
import com.gartavia.callback.OnChannelLoginCallback;
import com.gartavia.callback.OnInitCallBack;
import com.gartavia.callback.OnLogoutCallBack;
import com.gartavia.callback.OnPayCallBack;
import com.gartavia.callback.OnShiMingCallBack;
import com.gartavia.juhesdk.JuHeSdk;
import com.gartavia.utils.ChannelUserInfo;
import com.gartavia.utils.JuHeConstants;
import com.gartavia.utils.JuHeGameData;
import com.gartavia.utils.JuHePayInfo;
import com.gartavia.utils.JuHeXmlTools;

public class JuHeSdkContainer_PengKe implements IContainer {
	private String appid_PengKe;
	private String appkey_PengKe;
	/**
	 * Set by both doChannelInit and onCreate; pay, role reports, the exit dialog and several
	 * lifecycle forwards use this stored activity.
	 */
	private Activity activity;
	private OnInitCallBack icb;
	private String userid_PengKe;
	private String username_PengKe;
	/**
	 * Replaced on each doChannelPay; the shared listener's onPayState reports to whichever
	 * callback was stored last.
	 */
	private OnPayCallBack pcb;
	/**
	 * Replaced on each doChannelLogin; LoginState and onLogout both report to it.
	 */
	private OnChannelLoginCallback lcb;
	private JuHePayInfo payInfo;
	private int isLandScape;
	private String juhe_orderId;
	private String juhe_price;
	private String hioAppID;
	private String oaid;
	/**
	 * These role and server fields stay null until doChannelSubmitGameData first runs, and
	 * doChannelPay reads them.
	 */
	private String role_id;
	private String role_level;
	private String role_name;
	private String server_id;
	private String server_name;
	private String package_id;
	private String accesstokenString;
	@Override
	public String getChannelSdkVersion() {
		
		return "V2.0.0";
	}

	/**
	 * Stores the activity and callback, then inits the SDK. onInitState treats only code 1 as
	 * success; any other code fails with the code as text, so code 0 gives onInitFailed("0", "init
	 * failed", "").
	 */
	@Override
	public void doChannelInit(Activity activity, OnInitCallBack icb) {
		this.activity = activity;
		this.icb = icb;
		JuHeXmlTools.readXmlMsg(JuHeSdk.getInstance().getCurrentActivity(), "juhe_config.xml", "JuHe_Landscape");
		Log.d("kxd", "do PengKe init");
		appid_PengKe=JuHeXmlTools.readXmlMsg(activity, "channel_config.xml", "Channel_PengKe_AppId");
		appkey_PengKe=JuHeXmlTools.readXmlMsg(activity, "channel_config.xml", "Channel_PengKe_Appkey");
		package_id=JuHeXmlTools.readXmlMsg(activity, "juhe_config.xml", "JuHe_Package_Id");
		PKGameSDK.getInstance().init(activity, new IPKGameCallBack() {
			@Override
			public void onInitState(int code, String msg) {
				PKLog.w("MainActivity onInitState ", "code : " + code + "   msg : " + msg);
				if(code == 1) {
					icb.onInitSuccess(null);
				}else{
					icb.onInitFailed(code+"", "init failed", "");
				}
			}

			@Override
			public void LoginState(int code, PkUserInfo loginInfo) {
				PKLog.w("MainActivity LoginState ", "code : " + code + "   loginInfo : " + loginInfo.toString());
				// Code 1000 is a successful login. The user id, token and name are copied into a
				// ChannelUserInfo for the login callback, and the token is also kept in
				// accesstokenString.
				if(code == 1000) {
					userid_PengKe = loginInfo.getPublish_user_id();
					accesstokenString = loginInfo.getCp_user_token();
					username_PengKe = loginInfo.getPublish_username();
					ChannelUserInfo userInfo = new ChannelUserInfo();
					// The device id is the fixed string "PengKesdk", not a value from the SDK.
					userInfo.setChannel_deviceid("PengKesdk");
					userInfo.setChannel_token(accesstokenString);
					userInfo.setChannel_userid(userid_PengKe);
					userInfo.setChannel_username(username_PengKe);
					lcb.onLoginSuccess(userInfo);
				} else {
					// Any other code is passed on as text, so code 1001 becomes
					// onLoginFailed("1001", ...).
					lcb.onLoginFailed(code+"", "PengKesdk login failed", "-1");

				}
			}

			@Override
			public void onPayState(int code) {
				PKLog.w("MainActivity onPayState ", "code : " + code);
				// Only code 2000 counts as paid; every other code goes to onPayFailed with the
				// code as text.
				if(code == 2000) {
					pcb.onPaySuccess("支付成功");
				} else {
					pcb.onPayFailed(code+"", "支付失败", "");
				}
			}

			@Override
			public void onLogout(int code) {
				// Only code 3000 is passed on, to the login callback's onLogoutSuccess; other
				// codes are dropped.
				if (code == 3000){
					Log.d("kxd", "do PengKe onLogout");
					lcb.onLogoutSuccess("logout success");
				}
			}
		});
	}

	/**
	 * 调起用户登录
	 */
	@Override
	public void doChannelLogin(OnChannelLoginCallback lcb) {
		if (activity!=null)
		{
		}
		Log.d("kxd", "do PengKe login");
		// The callback must be stored before login() so that LoginState can reach it.
		this.lcb = lcb;
		PKGameSDK.getInstance().login();
	}




	/**
	 * 切换账号
	 */
	@Override
	public void doChannelSwitchAccount(OnLogoutCallBack logoutcb) {
		// Switching accounts calls the same SDK logout as doChannelLogout, and the result comes
		// back through onLogout to the login callback.
		PKGameSDK.getInstance().onGameLogout();
	}

	/**
	 * 游戏退出清理操作
	 */
	@Override
	public void doChannelLogout(OnLogoutCallBack logoutcb) {
		Log.d("kxd", "do PengKe logout");
		PKGameSDK.getInstance().onGameLogout();
	}

	/**
	 * 打开渠道SDK游戏中心
	 */
	@Override
	public void doChannelShowGameCenter() {
	}

	@Override
	public void doChannelShowFloat() {
		Log.d("kxd", "do PengKe ShowFloat");
	}

	@Override
	public void doChannelShowFloat(Activity activity) {
		Log.d("kxd", "do PengKe ShowFloat");
	}
	
	@Override
	public void doChannelHideFloat() {
		Log.d("kxd", "do PengKe HideFloat");
	}
	/**
	 * 渠道支付，传入pcb供回调监听结果使用
	 */
	@Override
	public void doChannelPay(JuHePayInfo payInfo, OnPayCallBack pcb) {
		Log.d("kxd", "do PengKe Pay");
		// Stored before pay() so that onPayState can report to this caller.
		this.pcb=pcb;
		this.payInfo=payInfo;

		PKPayInfo pkPayInfo=new PKPayInfo();
		// The price string is parsed as a float, so "6.00" becomes 6.0f; a non-numeric price
		// throws NumberFormatException before the SDK is called.
		pkPayInfo.setAmount(Float.parseFloat(payInfo.getProductPrice()));
		// Role and zone values come from the latest doChannelSubmitGameData call.
		pkPayInfo.setRole_id(role_id);
		// The aggregation order id is sent both as attach and, below, as cp_order_sn.
		pkPayInfo.setAttach(payInfo.getJuHeOrderId());
		pkPayInfo.setRole_name(role_name);
		pkPayInfo.setProduct_id(payInfo.getProductId());
		pkPayInfo.setProduct_name(payInfo.getProductName());
		pkPayInfo.setZone_id(server_id);
		pkPayInfo.setZone_name(server_name);
		// A null or non-integer level throws NumberFormatException, so game data must be submitted
		// before paying.
		pkPayInfo.setRole_level(Integer.parseInt(role_level));

		//这里的订单号传聚合分配的订单号
		pkPayInfo.setCp_order_sn(payInfo.getJuHeOrderId());
		PKGameSDK.getInstance().pay(activity, pkPayInfo);
	}

	/**
	 * 上传游戏数据
	 */
	@Override
	public void doChannelSubmitGameData(JuHeGameData gameData, String dataType) {
		Log.d("kxd", "do PengKe SubmitGameData " + dataType);
		// The fields are saved for every data type, including types that are not reported, so
		// later payments use the newest values.
		role_id=gameData.getRoleId();
		role_level=gameData.getRoleLevel();
		server_id=gameData.getServerId();
		role_name=gameData.getRoleName();
		server_name=gameData.getServerName();
		// dataType must be non-null. Create-role, level-up and role-login each send the same
		// report, built from the saved fields plus fixed balance, vip, party and attach values.
		// Other types are only stored.
		if(dataType.equals(JuHeConstants.JUHE_DATA_CREATE_ROLE)){
			PKReportRoleInfo roleInfo=new PKReportRoleInfo();
			roleInfo.setRole_id(role_id);
			roleInfo.setRole_name(role_name);
			roleInfo.setRole_level(role_level);
			roleInfo.setZone_id(server_id);
			roleInfo.setZone_name(server_name);
			roleInfo.setBalance("3.22");
			roleInfo.setVip("2");
			roleInfo.setParty_name("party_name");
			roleInfo.setAttach("1");
			PKGameSDK.getInstance().submitRoleInfo(activity,roleInfo);
		}else if(dataType.equals(JuHeConstants.JUHE_DATA_ROLE_LEVELUP)){
			PKReportRoleInfo roleInfo=new PKReportRoleInfo();
			roleInfo.setRole_id(role_id);
			roleInfo.setRole_name(role_name);
			roleInfo.setRole_level(role_level);
			roleInfo.setZone_id(server_id);
			roleInfo.setZone_name(server_name);
			roleInfo.setBalance("3.22");
			roleInfo.setVip("2");
			roleInfo.setParty_name("party_name");
			roleInfo.setAttach("1");
			PKGameSDK.getInstance().submitRoleInfo(activity,roleInfo);
		}else if(dataType.equals(JuHeConstants.JUHE_DATA_ROLE_LOGIN)){
			PKReportRoleInfo roleInfo=new PKReportRoleInfo();
			roleInfo.setRole_id(role_id);
			roleInfo.setRole_name(role_name);
			roleInfo.setRole_level(role_level);
			roleInfo.setZone_id(server_id);
			roleInfo.setZone_name(server_name);
			roleInfo.setBalance("3.22");
			roleInfo.setVip("2");
			roleInfo.setParty_name("party_name");
			roleInfo.setAttach("1");
			PKGameSDK.getInstance().submitRoleInfo(activity,roleInfo);
		}
	}
	/** 
	 * onActivityResult()
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Passes on the stored activity, not one supplied by the caller.
		PKGameSDK.getInstance().onActivityResult(activity, requestCode, resultCode, data);
	}
	/** 
	 * onBackPressed()
	 */
	@Override
	public void onBackPressed(Activity activity) {
	}
	/** 
	 * onDestroy()
	 */
	@Override
	public void onDestroy(Activity activity) {
		// The rest of the lifecycle methods pass on the activity they are given.
		PKGameSDK.getInstance().onDestroy(activity);
	}
	/** 
	 * onNewIntent()
	 */
	@Override
	public void onNewIntent(Intent intent) {
		PKGameSDK.getInstance().onNewIntent(activity, intent);
	}
	/** 
	 * onPause()
	 */
	@Override
	public void onPause(Activity activity) {
		PKGameSDK.getInstance().onPause(activity);
	}
	/** 
	 * onRestart()
	 */
	@Override
	public void onRestart(Activity activity) {
		PKGameSDK.getInstance().onRestart(activity);
	}
	/** 
	 * onResume()
	 */
	@Override
	public void onResume(Activity activity) {
		PKGameSDK.getInstance().onResume(activity);
	}
	/** 
	 * onStart()
	 */
	@Override
	public void onStart(Activity activity) {
		PKGameSDK.getInstance().onStart(activity);
	}
	/** 
	 * onStop()
	 */
	@Override
	public void onStop(Activity activity) {
		PKGameSDK.getInstance().onStop(activity);
	}


	/**
	 * onCreate()
	 */
	@Override
	public void onCreate(Activity activity) {
		// Records the activity here as well, so it is available even if init has not yet run.
		this.activity=activity;
		PKGameSDK.getInstance().onCreate(activity);
	}

	@Override
	public void doChannelAppExit(OnAppExitCallBack exit) {
		// The exit choice is handled by this dialog. The positive button only closes it, and the
		// negative button ends the activity and the process.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("结束游戏");
		builder.setMessage("确认现在结束游戏吗？");
		builder.setPositiveButton("再玩一会", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				return;
			}
		});
		builder.setNegativeButton("确认结束", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				activity.finish();
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(0);
			}
		});
		// Back or an outside tap dismisses the dialog, with the same result as choosing to keep
		// playing.
		builder.setCancelable(true);
		builder.show();
	}

	@Override
	public void doChannelShiMing(int flag, final OnShiMingCallBack smcb) {

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Log.d("kxd", "channel onRequestPermissionsResult");
		// Permission results go to the SDK with the stored activity.
		PKGameSDK.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
	}

	
}
