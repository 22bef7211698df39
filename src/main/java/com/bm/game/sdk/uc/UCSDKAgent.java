/*
 * Adapts the game's SDK calls to the UC game SDK. ucSdkInit registers a logout listener and starts
 * SDK init once, guarded by gpi; SDK callbacks that report status -10 call it again. Opening login
 * shows the SDK login on the UI thread, and a successful login forwards the session id to native
 * code and creates the float button; a successful logout destroys that button and reopens login.
 * Payment and role-report calls decode byte arrays in a fixed field order before passing the
 * values to the SDK. The activity lifecycle hooks and destroySDK do nothing.
 */
package com.bm.game.sdk.uc;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.bm.game.BMGame;
import com.bm.game.NativeConnector;
import com.bm.game.SDKAgent;
import com.bm.util.io.InStream;

import org.json.JSONObject;

public class UCSDKAgent extends SDKAgent {
	/**
	 * Fixed ids put into the init parameters; UC_SERVERID is also set on each payment.
	 */
	static final int UC_CPID = 43358;
	static final int UC_GAMEID = 545117;
	static final int UC_SERVERID = 0;
	
	
	GameParamInfo gpi = null;
	@Override
	public String getSDKStrID() {
		return "UC_SDK";
	}

	@Override
	public void initSDK(BMGame bmGame,Bundle savedInstanceState) {
		ucSdkInit();
	}

	@Override
	public void onActivityResult(BMGame bmGame,int requestCode, int resultCode, Intent data) {		
	}

	@Override
	public void onActivityStart(BMGame bmGame) {
	}

	@Override
	public void onActivityPause(BMGame bmGame) {
	}

	@Override
	public void onActivityResume(BMGame bmGame) {
	}

	@Override
	public void onActivityStop(BMGame bmGame) {
	}

	@Override
	public void onActivityNewIntent(BMGame bmGame,Intent intent) {
	}

	@Override
	public void onActivityDestroy(BMGame bmGame) {
	}

	@Override
	public void destroySDK()
	{
		
	}
	
	/**
	 * gpi serves as the run-once guard. A failed init clears it, so the next call, such as one
	 * from the -10 handlers, calls initSDK again; any other later call only logs.
	 */
	public void ucSdkInit() {
		if (gpi != null) {
			log("ucSdkInit again!!");
		} else {
			log("ucSdkInit!!");
			// Assigned before initSDK runs, and cleared again when initSDK fails or throws.
			gpi = new GameParamInfo();
			gpi.setCpId(UC_CPID);
			gpi.setGameId(UC_GAMEID);
			gpi.setServerId(UC_SERVERID);
			try {
				// Set on the SDK before initSDK runs; status 0 and -11 both reopen login (0 also
				// drops the float button), -10 re-runs init, -2 shows a failure toast, and other
				// codes only log.
				UCCallbackListener<String> logoutListener = new UCCallbackListener<String>() {
					// 游戏通过该接口处理用户退出后的事件响应
					@Override
					public void callback(int statuscode, String data) {
						log("logout callback : statuscode=" + statuscode
								+ " data=" + data);
						switch (statuscode) {
						case 0:// 登出成功
							ucSdkDestoryFloatButton();// 销毁浮点
							onLogin();
							break;
						case -10:// 未初始化
							ucSdkInit();
							break;
						case -2:
							Toast.makeText(getMainActivity(),
									"登出操作失败。",
									Toast.LENGTH_LONG).show();
							break;
						case -11:
							onLogin();
							break;
						}
					}
				};
				UCGameSDK.defaultSDK().setLogoutNotifyListener(logoutListener);
				// 初始化SDK工作
				UCGameSDK.defaultSDK().setOrientation(UCOrientation.PORTRAIT);
				UCGameSDK.defaultSDK().setLoginUISwitch(
						UCLoginFaceType.USE_WIDGET); // 小窗口登录/全屏登录
				// The init result arrives through this callback: only -100 clears gpi so a later
				// -10 handler can retry; success and other codes only log.
				UCGameSDK.defaultSDK().initSDK(getMainActivity(), UCLogLevel.ERROR, false,
						gpi, new UCCallbackListener<String>() {
							@Override
							public void callback(int code, String msg) {
								switch (code) {
								case 0:
									log("init success:" + msg);
									break;
								case -100:
									log("init fail:" + msg);
									gpi = null;
									break;
								default:
									log("init unkonwn:" + msg);
									break;
								}
							}
						});
			} catch (UCCallbackListenerNullException e) {
				logError("初始化sdk出错",e);
				gpi = null;
			}
		}
	}

	private void onLogin() {
		// The SDK login UI is opened on the UI thread, so fromGameCallOpenLoginUI and the logout
		// listener may call this from any thread.
		getMainActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					UCGameSDK.defaultSDK().login(getMainActivity(),
							new UCCallbackListener<String>() {
								@Override
								public void callback(int code, String msg) {
									switch (code) {
									case 0:
										// 登录成功，拿sid来做你们的登录逻辑吧
										log("loginSuccess:" + msg);
										// The SDK session id goes to native code as the first
										// argument, with empty username and info strings;
										// callGameLogin queues it on the GL thread.
										callGameLogin(
												UCGameSDK.defaultSDK().getSid(),
												"", "");
										ucSdkCreateFloatButton();// 创建浮点

										break;
									case -10:
										log("loginFail noInit:" + msg);
										// 没有成功初始化
										ucSdkInit();
										break;
									case -600:// 退出登录
										log("loginExit:" + msg);
										// 取消登录
										break;
									default:
										log("loginFail:" + msg);
										Toast.makeText(getMainActivity(),
												"操作失败，请重新登录。",
												Toast.LENGTH_LONG).show();
										break;
									}
								}
							});
				} catch (UCCallbackListenerNullException e) {
					logError(" 打开登录界面时出错",e);
				} 
			}
		});
	}

	// 登出SDK
	public void logout() {
		try {
			log("logout SDK");
			UCGameSDK.defaultSDK().logout();
		} catch (UCCallbackListenerNullException e) {
			logError("登出时出错",e);
		}
	}
	
	// 创建浮点
	private void ucSdkCreateFloatButton() {
		getMainActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					UCGameSDK.defaultSDK().createFloatButton(getMainActivity(),
							new UCCallbackListener<String>() {

								@Override
								public void callback(int statuscode, String data) {
									log("SelectServerActivity`floatButton CallbackstatusCode == "
											+ statuscode + "  data == " + data);
								}
							});
				} catch (UCCallbackListenerNullException e) {
					logError("CFloatButton出错",e);
				} catch (UCFloatButtonCreateException e) {
					logError("CFloatButton出错",e);
				}
			}
		});
	}

	// 销毁浮点
	public void ucSdkDestoryFloatButton() {
		getMainActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UCGameSDK.defaultSDK().destoryFloatButton(getMainActivity());
			}
		});
	}

	// 展现悬浮按钮，自定义悬浮按钮显示的位置。
	private void ucSdkShowFloatButton() {
		getMainActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					UCGameSDK.defaultSDK().showFloatButton(getMainActivity(),
							100, 50, true);
				} catch (UCCallbackListenerNullException e) {
					logError("SFloatButton出错",e);
				}
			}
		});
	}

	@Override
	public void fromGameCallOpenLoginUI(byte[] data) {
		onLogin();
	}

	@Override
	public void fromGameCallLogout() {
		logout();
	}

	@Override
	public void fromGameCallOpenPayUI(byte[] data) {
		
		// Fields are read in a fixed order that must match how the game packed them: int price,
		// UTF bill number, a skipped UTF, UTF role id, a skipped UTF, two skipped ints, int role
		// level, UTF role name.
		InStream is = new InStream(data);
		 int price = 0;
		 String billNO=null;
	    String roleID=null;
	     int roleLevel=0;
	    String roleName=null;
		try {
		 price = is.readInt();
		 billNO = is.readUTF();
		 is.readUTF();
		 
		roleID = is.readUTF();

	    is.readUTF();
		is.readInt();
		is.readInt();
		roleLevel = is.readInt();
		roleName = is.readUTF();
		}catch(Exception ex)
		{
			// On a read error the values read so far are kept, the rest stay at their defaults (0
			// or null), and the payment below still goes ahead.
			logError("pay para error:",ex);
		}
		
		
		
		
		PaymentInfo pInfo = new PaymentInfo();
		/** 是否允许连续充值 默认true,true:连续充值，false:单次充值； */
		pInfo.setAllowContinuousPay(true);

		/** 充值描述 (透传参数) **/
		pInfo.setCustomInfo("pay success!");

		/** 游戏中的服务器 ID */
		pInfo.setServerId(UC_SERVERID);
		/** 游戏中的角色 ID */
		pInfo.setRoleId(roleID);

			/** 角色名称 */
			pInfo.setRoleName(roleName);
			/** 角色等级 */
			pInfo.setGrade(String.valueOf(roleLevel));
		/**充值金额 */
		pInfo.setAmount(price);
		/**	 自己的订单 ID */
		pInfo.setTransactionNumCP(billNO);
		// Only status -10 is acted on, by re-running init; every other pay result, including
		// success, is ignored here.
		UCCallbackListener<OrderInfo> payResultListener = new UCCallbackListener<OrderInfo>() {
			@Override
			public void callback(int statuscode, OrderInfo orderInfo) {
				switch (statuscode) {
				case -10:// 未初始化
					ucSdkInit();
					break;
				}
			}
		};
		try {
			UCGameSDK.defaultSDK().pay(getMainActivity(), pInfo, payResultListener);
		} catch (UCCallbackListenerNullException e) {
			logError("pay error:",e);
		}
		
	}

	@Override
	public void fromGameCallQuitGame() {
		// The SDK exit dialog runs on the UI thread; status -702 asks native code to close the
		// game, -703 shows the SDK's message, and other codes do nothing.
		getMainActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UCGameSDK.defaultSDK().exitSDK(getMainActivity(),
						new UCCallbackListener<String>() {

							@Override
							public void callback(int statuscode, String data) {
								switch (statuscode) {
								case -703:
									Toast.makeText(getMainActivity(),
											data, Toast.LENGTH_LONG)
											.show();
									break;
								case -702:// 退出游戏
									NativeConnector.closeGame();// 关闭游戏界面
									break;
								}
								
							}
						});
			}
		});
	}
	
	/**
	 * Last role data reported by fromGameOnFinishLogin; the fields persist between calls, so any a
	 * failed parse did not reach keep their previous values.
	 */
	String roleId="";// 角色ID
	String roleName="";// 游戏角色名称||可略
	String roleLevel="";// 用户等级
	int zoneId=0;// 区ID
	String zoneName="";// 区名称
	@Override
	public void fromGameOnFinishLogin(byte[] data) {
		// Expected layout: UTF role id, UTF role name, UTF role level, UTF zone name, then int
		// zone id.
		InStream is = new InStream(data);
		try{
		roleId = is.readUTF();
		roleName = is.readUTF();
		roleLevel = is.readUTF();
		zoneName = is.readUTF();
		zoneId = is.readInt();
		}catch(Exception ex)
		{
			logError("登录后设置角色数据 para error",ex);
		}
		try{
			// Sent under the key loginGameRole; zoneId goes in as a number, the other fields as
			// strings.
			JSONObject jsonExData = new JSONObject();
			jsonExData.put("roleId", roleId);
			jsonExData.put("roleName", roleName);
			jsonExData.put("roleLevel", roleLevel);
			jsonExData.put("zoneId", zoneId);
			jsonExData.put("zoneName", zoneName);
			//上送角色扩展数据
			UCGameSDK.defaultSDK().submitExtendData("loginGameRole", jsonExData);
			log("登录后设置角色数据loginGameRole完成");
		}catch(Exception e)
		{
			logError("登录后设置角色数据 error",e);
		}
		// The float button is shown whether or not the parse or submit above failed.
		ucSdkShowFloatButton();
	}

}
