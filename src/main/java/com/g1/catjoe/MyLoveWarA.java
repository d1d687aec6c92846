/*
 * Runs the game's main activity. On create it collects device, network and version details into
 * static fields, stops behind an exit dialog if external storage is missing, prepares a data
 * directory, gives the paths to the native library, copies the first asset pack and starts Google
 * Play in-app billing setup. Native code calls the static Channel* methods, which store their
 * arguments in static fields and post a Message code to the shared handler; GameHandler then runs
 * the matching routine and always passes the message on to its parent handler. A purchase goes
 * GooglePlayPurchase, then launchPurchaseFlow, mPurchaseFinishedListener, consumeAsync,
 * mConsumeFinishedListener and finally nativeConsumeFinish. Asset packs are copied or unzipped on
 * background threads, and version mark files decide whether that work has to be done again.
 */
package com.g1.catjoe;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;

import com.example.android.trivialdrivesample.util.IabHelper;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Inventory;
import com.example.android.trivialdrivesample.util.Purchase;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import org.cs.lib.CrazySpriteCrashHandler;
import org.cs.lib.CrazySpriteLib;
import org.cs.lib.MyLog;
import org.cs.lib.MyLoveWar;
import org.cs.lib.UnzipAssets;

/**
 * Members used here but not declared, such as main, handler, ShowDialogHandler, _CopyAssets,
 * showDialog, hideSplash, setPackageName, openURL and isNetworkAvailable, come from MyLoveWar.
 * Most state is static, so there is one game instance at a time, reached through sgxx.
 */
public class MyLoveWarA extends MyLoveWar  {
	
	/**
	 * These are Message.what codes. The static Channel* methods post them and
	 * GameHandler.handleMessage dispatches them. They must stay distinct from one another and from
	 * 2001, which the handler also treats as "unzip finished".
	 */
	public static final int CHANNEL_INIT = 3001;//初始化渠道SDK
	public static final int CHANNEL_LOGIN = 3002;//渠道登录
	public static final int CHANNEL_LOGIN_COMPLETE = 3003;//渠道登录完成
	public static final int CHANNEL_LOGIN_SERVER = 3004;//渠道连接游戏服务器
	public static final int CHANNEL_USER_CENTER = 3005;//用户中心
	public static final int CHANNEL_PAY = 3006;//充值
	public static final int CHANNEL_PAY_COMPLETE = 3007;//充值完成
	public static final int CHANNEL_QUIT = 3008;//退出渠道
	public static final int CHANNEL_LOGIN_FAIL = 3009;//登录失败
	public static final int CHANNEL_91_CHECK_UPDATE_FAIL = 3010;//91检测更新失败
	public static final int CHANNEL_91_FORUM = 3011;//91论坛入口
	public static final int CHANNEL_91_SESSION_INVALID = 3012;//91Session失败
	
	/**
	 * ChannelQueryPlatformInfo posts CHANNEL_SEND_VERCODE, but GameHandler has no case for it, so
	 * the code reaches only the parent handler through super.handleMessage.
	 */
	public static final int CHANNEL_SEND_VERCODE = 3020;
	public static final int CHANNEL_UPDATE_APK_2 = 3022;//渠道更新2
	public static final int CHANNEL_CHECK_UPDATE = 3023;
	public static final int CHANNEL_91_INIT_SUCCESS = 3024;//初始化成功
	
	//product info
	public static String mPlatformID = "5";
	/**
	 * ChannelPay writes these payment fields and the CHANNEL_PAY handler case reads them. They are
	 * static and are overwritten on every call, so if two pay calls arrive before the handler
	 * runs, both messages are processed with the second call's values.
	 */
	public static String mSid;
	public static int mServerID;
	public static String mRoleName;
	public static String mRoleID;
	public static String mGrade;
	public static String mOrderID;
	public static int mMoney;
	public static String mCustomInfo;
	/**
	 * onCreate fills the device description once. mWifiOrMobile and mMobileType stay null when
	 * checkNetwork reports no connection at startup.
	 */
	public static String mOpName;//运营商名字
	public static String mMobileType;//接入点
	public static String mWifiOrMobile;//wifi或mobile
	public static String mNetworkType;//网络环境
	public static String mOSVersion;//系统版本
	public static String mModel;//手机型号
	/**
	 * Both mVersionCode and mVersionName are read from this package's PackageInfo in onCreate.
	 */
	public static int mVersionCode;//版本号
	public static String mVersionName;//版本名字
	
	//update
	public static String mAPKUrl;
	/**
	 * ChannelUpdateAPK2 writes the update fields just before it posts CHANNEL_UPDATE_APK_2, and
	 * onUpdateAPK2 reads them on the handler's thread, so the writes come before the reads.
	 */
	public static String mPatchNote;
	public static boolean mNeedUpdate;
	public static boolean mForceUpdate;
	public static boolean mUpdateError;
	
	/**
	 * onCreate sets this to the running activity. The static helpers use it as the dialog context
	 * and as the owner of szRootPath and _CopyAssets, so none of them may run before onCreate.
	 */
	public static MyLoveWarA sgxx;
	
	/**
	 * initUCSdk and loginUCSdk branch on mChannelSDKInit. quitUCSdk clears both mChannelSDKInit
	 * and mChannelSDKLogin, so the next login request goes through initUCSdk again.
	 */
	public static boolean mChannelSDKInit = false;
	public static boolean mChannelSDKIniting = false;
	public static boolean mChannelSDKLogin = false;
	public static boolean mInitWithLogin = false;
	/**
	 * There is one shared progress dialog, and null means none is showing. Every caller checks for
	 * null before showing it and sets it back to null after dismissing it, so at most one wait
	 * dialog is open.
	 */
	public static ProgressDialog mWaitNetDialog = null;
	
	/**
	 * ChannelLogin stays a no-op until onUpdateAPK2 sets this flag. Once it is set,
	 * onCheckUpdateApk also stops showing its wait dialog.
	 */
	public static boolean mEnableAutoLogin = false;
	
	/**
	 * onCreate sets szResPath and szRootPath to the same external path. If storage is not mounted,
	 * both keep their initial value and that value is what the native library receives.
	 */
	public static String szResPath = ""; 
	public String szRootPath = "";

	/**
	 * This chooses how unzipSplashAsserts and unzipSecondAsserts deliver packs. EUnzipAssets
	 * unpacks a zip on a background thread. ECopyFoldors copies asset folders synchronously and
	 * reports progress 0 and then 100.
	 */
	EAssetsCopyType eAssetCopyType = EAssetsCopyType.EUnzipAssets;


	/**
	 * onStop clears this when no foreground process with this package name remains.
	 */
	private boolean isAppForeground = true;

	//////////////////Google Play Purchase SDK /////////////////////////////////
    // Debug tag, for logging
    static final String TAG = "Message";

    static final String SKU_GAS = "gas";
    static final String SKU_PREMIUM = "premium";
    static final String SKU_JINBI1 = "com.gong.pokebubble.jinbi.1";
    /**
     * onCreate calls this after the storage check succeeds, and it prints a start marker.
     */
    private void init91SDK(){
		System.out.println("!!!---------------start init 91 sdk---------------!!!");

    }
    /**
     * This runs through CHANNEL_91_INIT_SUCCESS. Setting the dialog back to null matters because
     * onCheckUpdateApk and initUCSdk show a new dialog only when the field is null.
     */
    public static void on91SDKInitSuccess(){
		
		if(mWaitNetDialog != null){
			mWaitNetDialog.dismiss();
			mWaitNetDialog = null;
		}
		
    }
    /**
     * Returns true when external storage is mounted. Otherwise it shows a dialog whose only button
     * ends the process and returns false at once, without waiting for the user. State MEDIA_SHARED
     * (storage currently shared over USB) adds a restart hint to the message.
     */
    private boolean checkSDCard(){
    	boolean bHaveSD = true;
    	String sStat = Environment.getExternalStorageState();
    	System.out.println("--sdcard stat: "+sStat);
    	if(!sStat.equals(Environment.MEDIA_MOUNTED)){
    		String sNotice = "no SDcard。";
    		if(sStat.equals(Environment.MEDIA_SHARED)){
    			sNotice += "please restart。";
    		}else{
    			sNotice += "no SDcard。";
    		}
    		// The builder uses sgxx, so this works only after onCreate has assigned it.
    		AlertDialog.Builder ab = new AlertDialog.Builder(sgxx);
    		ab.setMessage(sNotice);
    		ab.setPositiveButton("exit", new AlertDialog.OnClickListener() {
    			public void onClick(DialogInterface dialog, int which) {
    				dialog.dismiss();
    				System.exit(0);
    				}
    			});
    		// The dialog cannot be cancelled, so the back key cannot dismiss it and the user is
    		// left with exit as the only way out.
    		ab.setCancelable(false);
    		ab.show();
    		bHaveSD = false;
    	}
    	return bHaveSD;
    }
	@Override 
    protected void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);
		main = this;
		// This base handler is replaced by GameHandler further down, and only from that point are
		// the CHANNEL_* codes dispatched.
		handler = new MyLoveWar.ShowDialogHandler(this);
	    sgxx = this;
	   
		try {
			PackageInfo pi= sgxx.getPackageManager().getPackageInfo(sgxx.getPackageName(), PackageManager.GET_CONFIGURATIONS);
			mVersionName = pi.versionName;
			mVersionCode = pi.versionCode;
			TelephonyManager telManager = (TelephonyManager)sgxx.getSystemService(Context.TELEPHONY_SERVICE);
			mModel = android.os.Build.MODEL;//手机型号
			mOSVersion = android.os.Build.VERSION.RELEASE;//系统版本
			// getSimOperator returns the operator code string, which is compared with fixed codes
			// to choose a display name. Any code not listed gets the fallback name.
			String operatorNum = telManager.getSimOperator();//运营商字符串
			if (operatorNum.equals("46000") || operatorNum.equals("46002")) {  
			         mOpName = "中国移动";  
			} else if (operatorNum.equals("46001")) {  
				 mOpName = "中国联通";
			} else if (operatorNum.equals("46003")) { 
				mOpName = "中国电信";
			} else {
				mOpName = "其他运营商";
			}
			// Network type codes not listed here, such as LTE, get the same label as
			// NETWORK_TYPE_UNKNOWN.
			int netcode = telManager.getNetworkType();//网络制式
			switch (netcode)
			{
				case TelephonyManager.NETWORK_TYPE_UNKNOWN:
					mNetworkType = "Unkown Networ type";
					break;
				case TelephonyManager.NETWORK_TYPE_GPRS:
					mNetworkType = "GPRS";
					break;
				case TelephonyManager.NETWORK_TYPE_EDGE:
					mNetworkType = "EDGE";
					break;
				case TelephonyManager.NETWORK_TYPE_UMTS:
					mNetworkType = "UMTS";
					break;
				case TelephonyManager.NETWORK_TYPE_CDMA:
					mNetworkType = "CDMA";
					break;
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
					mNetworkType = "EVDO_0";
					break;
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
					mNetworkType = "EVDO_A";
					break;
				case TelephonyManager.NETWORK_TYPE_1xRTT:
					mNetworkType = "1xRTT";
					break;
				case TelephonyManager.NETWORK_TYPE_HSDPA:
					mNetworkType = "HSDPA";
					break;
				case TelephonyManager.NETWORK_TYPE_HSUPA:
					mNetworkType = "HSUPA";
					break;
				case TelephonyManager.NETWORK_TYPE_HSPA:
					mNetworkType = "HSPA";
					break;
				default:
					mNetworkType = "Unkown Networ type";
					break;
			}
			// When offline, checkNetwork shows its own settings dialog and returns false, and the
			// two connection fields are left unset.
			if(checkNetwork()){
				ConnectivityManager connectivityManager = (ConnectivityManager) sgxx.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
				// getTypeName gives labels such as "WIFI" or "MOBILE". getExtraInfo usually
				// carries the access point name on mobile data.
				mWifiOrMobile = activeNetInfo.getTypeName();//wifi或mobile
				mMobileType = activeNetInfo.getExtraInfo();//接入点	
			}

			
		} catch (PackageManager.NameNotFoundException e) {
		}
		
		// Returning here leaves only the exit dialog. No data path, native paths, asset copy or
		// billing helper is set up.
		if(!checkSDCard()){
			return;
		}
		
		init91SDK();
		
		//获取版本相关
		packmark = new PackMark(this);
	    
		//获得游戏资源路径
        System.out.println("===---------------GAME START---------------===");
        // From here on, posted CHANNEL_* messages reach the switch in GameHandler. Messages it
        // does not handle still go to the ShowDialogHandler logic through super.
        handler = new GameHandler(this);
        
        Application app = getApplication();
        
        // The mount state is read again because it can change after checkSDCard. For example, a
        // storage root of /storage/emulated/0 and package com.g1.catjoe give
        // /storage/emulated/0/Android/data/com.g1.catjoe.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
	    {
           try
           {
           	// 取得sdcard文件路径
        	File SDFile = Environment.getExternalStorageDirectory();
        	System.out.println(SDFile.getAbsolutePath());
        	szResPath = SDFile.getAbsolutePath() + File.separator+"Android"+File.separator+"data"+File.separator +app.getPackageName();
        	szRootPath = szResPath;
        	File mWorkingPath = new File(szRootPath);
         			// if this directory does not exits, make one.
         	if (!mWorkingPath.exists()) {
         				// mkdirs also creates the missing parent folders under Android/data.
         				mWorkingPath.mkdirs();
         	}
            
            // The native crash handler writes its logcat copy into the data folder, with the given
            // file-name suffix.
            CrazySpriteCrashHandler.setLogCatPath(szRootPath+"/","_cpplogcat.txt");
            
            // This runs before the unzip methods consult packmark.GetMarkType(), and it needs
            // szRootPath to be set already.
            checkSDDataVersion();
            
           } catch (Exception e) {
        	   e.printStackTrace();
           }
        }

        // Native code gets the writable data root, and it reads built-in assets from the APK file
        // path with the "assets" prefix.
        CrazySpriteLib.nativeTest(szRootPath);
        CrazySpriteLib.nativeSetDefaultPath(szRootPath);
        CrazySpriteLib.nativeSetDefaultAssetPath(getApplication().getPackageResourcePath(),"assets");


		
        //复制FIRST包
        unzipFirstAsserts();

        //获取PACKAGE NAME
        setPackageName(app.getPackageName());
        
        String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

        // Create the helper, passing it our context and the public key to verify signatures with
        Log.d(TAG, "Creating IAB helper.");
        // mHelper is created here and cleared in onDestroy. Every billing listener checks it for
        // null so that it ignores callbacks arriving after disposal.
        mHelper = new IabHelper(this, base64EncodedPublicKey);

        mHelper.enableDebugLogging(false);

        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        Log.d(TAG, "Starting setup.");
        // Setup is asynchronous. On success it starts an inventory query and sets iap_is_ok. On
        // failure iap_is_ok stays false, so _GooglePlayPurchase shows the "Google Play not
        // working" dialog.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                Log.d(TAG, "Setup finished.");

                if (!result.isSuccess()) {
                    // Oh noes, there was a problem.
                    Log.d(TAG, "Problem setting up in-app billing: " + result);
                    return;
                }

                // IAB is fully set up. Now, let's get an inventory of stuff we own.
                Log.d(TAG, "Setup successful. Querying inventory.");
                mHelper.queryInventoryAsync(mGotInventoryListener);

                iap_is_ok = true;
            }
        });

		// The splash is hidden straight away, without waiting for billing setup to finish.
		hideSplash();
    }
    
	public enum EAssetsCopyType
	{
		ECopyFoldors,
		EUnzipAssets,
	}
	/**
	 * PackMark is shared by the static unzip helpers and the repair dialog, and onCreate must
	 * create it before checkSDDataVersion or unzipFirstAsserts runs.
	 */
	static PackMark packmark;
	

    /**
     * Only these SKUs are consumed and reported to native code. A purchase of any other SKU
     * finishes without consumption and without nativeConsumeFinish.
     */
    static String[] SKU_CONSUMES = { "com.gong.littlemermaidadventure.10","com.gong.littlemermaidadventure.50",};

    // The helper object
    IabHelper mHelper;

    // Listener that's called when we finish querying the items and subscriptions we own
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        // Runs after billing setup and again from _GooglePlayPurchase while a purchase is pending.
        // It consumes at most one owned consumable per query and returns at once. For example, if
        // both the 10 and the 50 items are owned, only the 10 item is consumed now, and the other
        // waits for a later query.
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d(TAG, "Query inventory finished.");

            // Have we been disposed of in the meantime? If so, quit.
            if (mHelper == null) return;

            // Is it a failure?
            if (result.isFailure()) {
                // complain logs the error and shows a dialog, and iap_is_inpurchase keeps its
                // value.
                complain("Failed to query inventory: " + result);
                return;
            }

            Log.d(TAG, "Query inventory was successful.");

            /*
             * Check for items we own. Notice that for each purchase, we check
             * the developer payload to see if it's correct! See
             * verifyDeveloperPayload().
             */

            // Consume the first owned consumable item
            for(int i=0; i<SKU_CONSUMES.length; i++)
            {
	            Purchase gasPurchase = inventory.getPurchase(SKU_CONSUMES[i]);
	            if (gasPurchase != null && verifyDeveloperPayload(gasPurchase)) {
	                Log.d(TAG, "We have testPurchase. Consuming it.");
	                mHelper.consumeAsync(inventory.getPurchase(SKU_CONSUMES[i]), mConsumeFinishedListener);
	                return;
	            }
	        }

            // Reached only when no listed SKU is owned, so the pending-purchase flag is cleared
            // here.
            setWaitScreen(false);
            Log.d(TAG, "Initial inventory query finished; enabling main UI.");
        }
    };

    /**
     * This is the static entry point native code uses. Only itemname is passed on, and each call
     * starts at most one flow.
     */
    public static void GooglePlayPurchase(String itemname, int itemCount )
    {
        Log.d(TAG, "JAVA GooglePlayPurchase.");
    	sgxx._GooglePlayPurchase(itemname);
    }

    /**
     * If a consumption is still pending, the method re-queries the inventory to finish consuming
     * owned items and does not start a new purchase. Request code 0 comes back through
     * onActivityResult to mHelper.handleActivityResult.
     */
    void _GooglePlayPurchase(String itemname)
    {
		if( iap_is_ok )
		{
			if(iap_is_inpurchase)
			{
				mHelper.queryInventoryAsync(mGotInventoryListener);

			}else{
				mHelper.launchPurchaseFlow(this, itemname, 0, mPurchaseFinishedListener);
			}

		}else{
			showDialog(getString(R.string.title_tip), getString(R.string.googleplay_unwork));
		}
    }

    /**
     * The billing helper gets the first look at every result, and results it does not claim go to
     * the superclass. The settings screen in checkNetwork also uses request code 0.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        if (mHelper == null) return;

        // Pass on the activity result to the helper for handling
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
        else {
            Log.d(TAG, "onActivityResult handled by IABUtil.");
        }
    }


    // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        // A failure or a failed payload check clears the pending flag. On success, a listed
        // consumable is handed to consumeAsync, and the flag stays true until the consume listener
        // finishes. The loop does not break, so a SKU listed twice would be consumed twice.
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

            // if we were disposed of in the meantime, quit.
            if (mHelper == null) return;

            if (result.isFailure()) {
                Log.e(TAG, "Error purchasing: " + result);
                setWaitScreen(false);
                return;
            } else if (!verifyDeveloperPayload(purchase)) {
                complain("Error purchasing. Authenticity verification failed.");
                setWaitScreen(false);
                return;
            }

            Log.d(TAG, "Purchase successful.");

            for(int i=0; i<SKU_CONSUMES.length; i++)
            {
	            if (purchase.getSku().equals(SKU_CONSUMES[i])) {
	                Log.d(TAG, "Purchase is "+SKU_CONSUMES[i]+". Starting consumption.");
	                mHelper.consumeAsync(purchase, mConsumeFinishedListener);

                    iap_is_inpurchase = true;
	            }
	        }
        }
    };

    // Called when consumption is complete
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        // On success, native code is told the SKU with a count of 1, whatever was bought. In every
        // case the pending flag is cleared at the end, so the next purchase call can start a new
        // flow.
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

            // if we were disposed of in the meantime, quit.
            if (mHelper == null) return;

            if (result.isSuccess()) {
                // successfully consumed, so let the native game apply the item
                Log.d(TAG, "Consumption successful. Provisioning.");
                CrazySpriteLib.nativeConsumeFinish(purchase.getSku(),1);
            }
            else {
                complain("Error while consuming: " + result);
            }
            setWaitScreen(false);
            Log.d(TAG, "End consumption flow.");
        }
    };

    // We're being destroyed. It's important to dispose of the helper here!
    @Override
    public void onDestroy() {
        super.onDestroy();

        // very important:
        Log.d(TAG, "Destroying helper.");
        if (mHelper != null) {
            mHelper.dispose();
            mHelper = null;
        }
    }

    /**
     * The inventory and purchase listeners both call this before consuming anything.
     */
    boolean verifyDeveloperPayload(Purchase p) {
        String payload = p.getDeveloperPayload();

        /*
         * TODO: verify that the developer payload of the purchase is correct.
         * It will be the same one that you sent when initiating the purchase.
         *
         * WARNING: Locally generating a random string when starting a purchase
         * and verifying it here might seem like a good approach, but this will
         * fail in the case where the user purchases an item on one device and
         * then uses your app on a different device, because on the other device
         * you will not have access to the random string you originally
         * generated.
         *
         * So a good developer payload has these characteristics:
         *
         * 1. If two different users purchase an item, the payload is different
         * between them, so that one user's purchase can't be replayed to
         * another user.
         *
         * 2. The payload must be such that you can verify it even when the app
         * wasn't the one who initiated the purchase flow (so that items
         * purchased by the user on one device work on other devices owned by
         * the user).
         *
         * Using your own server to store and verify developer payloads across
         * app installations is recommended.
         */

        return true;
    }



    /**
     * Logs the text and shows it through the inherited showDialog with the title "Message".
     */
    void alert(String message) {
        Log.d(TAG, message);
        showDialog("Message",message);
    }

    /**
     * Every purchase error goes through here, so it is both logged at error level and shown to the
     * user.
     */
    void complain(String message) {
        Log.e(TAG, "**** Purchase Error: " + message);
        alert("Error: " + message);
    }



    /**
     * iap_is_ok becomes true only after setup succeeds. iap_is_inpurchase is true from a
     * successful consumable purchase until its consume callback runs.
     */
    public static boolean iap_is_ok = false;
    public static boolean iap_is_inpurchase = false;
	/**
	 * Whatever the argument, this clears iap_is_inpurchase. Every caller in this class passes
	 * false.
	 */
	void setWaitScreen(boolean set)
	{
		iap_is_inpurchase = set ? false : false;
	}


	
	/**
	 * The Channel* methods only post a message, so the real work runs later on the handler's
	 * thread. They depend on MyLoveWar.handler already being the GameHandler set in onCreate.
	 */
	public static void ChannelInit(){
		Message msg = new Message();
		msg.what = CHANNEL_INIT;
		MyLoveWar.handler.sendMessage(msg);
	}
	/**
	 * The request is dropped silently when the user is already logged in or auto login is not yet
	 * enabled. Nothing is queued for later.
	 */
	public static void ChannelLogin(){
		if(!mChannelSDKLogin){
			if(mEnableAutoLogin){
				Message msg = new Message();
				msg.what = CHANNEL_LOGIN;
				MyLoveWar.handler.sendMessage(msg);
			}
		}
	}
	public static void ChannelQuit(){
		Message msg = new Message();
		msg.what = CHANNEL_QUIT;
		MyLoveWar.handler.sendMessage(msg);
	}
	public static void ChannelLoginServer(){
		Message msg = new Message();
		msg.what = CHANNEL_LOGIN_SERVER;
		MyLoveWar.handler.sendMessage(msg);
	}
	/**
	 * itemName and itemDesc are not stored, and the CHANNEL_PAY case passes null for both.
	 */
	public static void ChannelPay(String orderID, String customInfo, String roleName, String roleID, String grade, String itemName,String itemDesc, int money){
		mOrderID = orderID;
		mCustomInfo = customInfo;
		mRoleName = roleName;
		mRoleID = roleID;
		mGrade = grade;
		mMoney = money;

		Message msg = new Message();
		msg.what = CHANNEL_PAY;
		MyLoveWar.handler.sendMessage(msg);
	}
	public static void ChannelUserCenter(){
		Message msg = new Message();
		msg.what = CHANNEL_USER_CENTER;
		MyLoveWar.handler.sendMessage(msg);
	}
	public static void ChannelQueryPlatformInfo(){
		Message msg = new Message();
		msg.what = CHANNEL_SEND_VERCODE;
		MyLoveWar.handler.sendMessage(msg);
	}
	/**
	 * flag travels in arg1 to onUpdateAPK2, where 0 means the client update check and any other
	 * value means the login server connection.
	 */
	public static void ChannelUpdateAPK2(String APKUrl, String patchNote, boolean bNeedUpdate,boolean bForceUpdate, boolean bError, int flag){
		mAPKUrl = APKUrl;
		mPatchNote = patchNote;
		mNeedUpdate = bNeedUpdate;
		mForceUpdate = bForceUpdate;
		mUpdateError = bError;
		
		Message msg = new Message();
		msg.what = CHANNEL_UPDATE_APK_2;
		msg.arg1 = flag;
		MyLoveWar.handler.sendMessage(msg);
	}
	public static void ChannelCheckAPKUpdate(int flag){//1:login
		Message msg = new Message();
		msg.what = CHANNEL_CHECK_UPDATE;
		msg.arg1 = flag;
		MyLoveWar.handler.sendMessage(msg);
	}
	/**
	 * Dismisses any wait dialog first. On error it shows an exit-only dialog worded by flag. With
	 * no error, an update needed and flag 0, it offers a forced or an optional download. In every
	 * other case it enables auto login. For example, mNeedUpdate true with flag 1 enables login
	 * without any prompt.
	 */
	public static void onUpdateAPK2(int flag){//1:login
		
		if(mWaitNetDialog != null){
			mWaitNetDialog.dismiss();
			mWaitNetDialog = null;
		}
		if(mUpdateError){
			String notice = "";
			if(flag == 0){
				notice = "check upate client";
			}else{
				notice = "link to server";
			}
			AlertDialog.Builder ab = new AlertDialog.Builder(sgxx);
			// The flag-based prefix is joined directly to the network hint, with no separator.
			ab.setMessage(notice+"check network。");
			ab.setPositiveButton("exit", new AlertDialog.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					System.exit(0);
					}
				});
			ab.setCancelable(false);
			ab.show();
		}else{
			if(mNeedUpdate && flag == 0){
				// In a forced update both buttons end the process, and the download button opens
				// mAPKUrl first.
				if(mForceUpdate){
					AlertDialog.Builder ab = new AlertDialog.Builder(sgxx);
					StringBuilder info = new StringBuilder();
		    		info.append("检测到新版本客户端需要更新。本次更新为强制更新，不更新将无法继续游戏。是否前往下载？\r\n");
		    		info.append(mPatchNote);
					ab.setMessage(info.toString());
					ab.setPositiveButton("前往下载", new AlertDialog.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							openURL(mAPKUrl);
							dialog.dismiss();
			        		System.exit(0);
							}
						});
					ab.setNegativeButton("退出游戏", new AlertDialog.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							System.exit(0);
							}
						});
					ab.setCancelable(false);
					ab.show();
				}else{
					AlertDialog.Builder ab = new AlertDialog.Builder(sgxx);
					
					StringBuilder info = new StringBuilder();
		    		info.append("检测到新版本客户端需要更新。是否前往下载？\r\n");
		    		info.append(mPatchNote);
					ab.setMessage(info.toString());
					ab.setPositiveButton("前往下载", new AlertDialog.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							openURL(mAPKUrl);
							dialog.dismiss();
			        		System.exit(0);
							}
						});
					ab.setNegativeButton("继续游戏", new AlertDialog.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
			        		// Only this button of the optional dialog lets play continue, by
			        		// allowing ChannelLogin to post.
			        		mEnableAutoLogin = true;//可以登录了。
							}
						});
					ab.setCancelable(false);
					ab.show();
				}
			}else{
				mEnableAutoLogin = true;//可以登录了。
			}
		}
	}
	/**
	 * Levels outside 1 to 3 are dropped, so no message is posted for them.
	 */
	public static void Channel91Forum(int nMaxLevel){
		if(nMaxLevel >= 1 && nMaxLevel <= 3){
			Message msg = new Message();
			msg.what = CHANNEL_91_FORUM;
			msg.arg1 = nMaxLevel;
			MyLoveWar.handler.sendMessage(msg);
		}
	}
	public static void enter91Forum(int nMaxLevel)
	{

	}
	/**
	 * Shows a wait dialog only while login is still blocked and no other wait dialog is open. The
	 * text depends on flag, with 0 meaning the version check. onUpdateAPK2 or on91SDKInitSuccess
	 * later dismisses it.
	 */
	public static void onCheckUpdateApk(int flag)
	{
		if(!mEnableAutoLogin&&mWaitNetDialog==null){
			String notice = "正在检查版本更新...";
			if(flag != 0){
				notice = "正在连接登录服务器...";
			}
			mWaitNetDialog = ProgressDialog.show(sgxx, "", notice, true);
			mWaitNetDialog.setCancelable(false);
		}
	}
	/**
	 * Returns false at once when no network is available, leaving a dialog behind. Its settings
	 * button opens system settings with request code 0, and its back button just closes the
	 * dialog.
	 */
	public static boolean checkNetwork() {
		boolean isNetwork = true;
		if(!isNetworkAvailable(sgxx)){
		AlertDialog.Builder ab = new AlertDialog.Builder(sgxx);
		ab.setMessage("invalid network!");
		ab.setPositiveButton("setting",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					Intent intent = new Intent(Settings.ACTION_SETTINGS);
					sgxx.startActivityForResult(intent, 0);
					}
				});
		ab.setNegativeButton("back",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					}
				});
		ab.show();
		isNetwork = false;
	}
	return isNetwork;
	}
	// 网络连接初始化sdk
	public static void ucNetworkAndInitUCGameSDK() {
		// initUCSdk(true) runs only if the network check passes. Otherwise the user is left with
		// the network dialog.
		if(checkNetwork()){
			initUCSdk(true);
		}
	}
	//"登陆 -- init "
	public static void initUCSdk(boolean bLogin){
		
		// Records whether a login should follow initialization.
		mInitWithLogin = bLogin;
	
		// initUCSdk calls loginUCSdk only when mChannelSDKInit is true, and loginUCSdk calls back
		// only when it is false, so the two cannot recurse into each other.
		if(mChannelSDKInit){
			if(bLogin) loginUCSdk();
		}else{
			// Before initialization, a login request shows the "logging in" wait dialog, unless a
			// wait dialog is already open.
			if(!mChannelSDKInit && mInitWithLogin){
				//如果需要在init完成后立即login，则显示正在登录框
				if(mWaitNetDialog == null){
					mWaitNetDialog = ProgressDialog.show(sgxx, "", "正在登录91账户中心", true);
					mWaitNetDialog.setCancelable(false);
				}
			}
			if(mChannelSDKIniting){
				return;
			}
		}
	}

	/**
	 * Both flags are cleared, so a later loginUCSdk goes back through initUCSdk.
	 */
	public static void quitUCSdk(){

		mChannelSDKInit = false;
		mChannelSDKLogin = false;	

	}
	public static void usercenterUCSdk(){
	}
	public static void payUCSdk(String orderID, String customInfo, String roleName, String roleID, String grade,String itemName,String itemDesc, int money) {
		
	}
	public static void showExitPage91() {
	}
	/**
	 * Marks the user as logged in and posts CHANNEL_LOGIN_COMPLETE only once the SDK is
	 * initialised. GameHandler has no case for that code, so the message goes to the parent
	 * handler.
	 */
	public static void loginUCSdk() {
		if(!mChannelSDKInit){
			initUCSdk(true);
		}else{
			mChannelSDKLogin = true;
			Message msg = new Message();
			msg.what = CHANNEL_LOGIN_COMPLETE;
			MyLoveWar.handler.sendMessage(msg);
		}
	}
    private static String ucSdkSidFetch(){
    	StringBuilder sb = new StringBuilder();
        
        return sb.toString();
    }
    /**
     * As a static nested class it holds no implicit outer instance. It reaches game state only
     * through the outer class's static fields and methods.
     */
    public static class GameHandler extends MyLoveWar.ShowDialogHandler
    {
    	 GameHandler(MyLoveWarA activity)
    	{
    		 super(activity);
    	}
    	@Override
        public void handleMessage(Message msg)
        {
            // Every message, handled or not, continues to super.handleMessage after this switch,
            // so the base dialog codes keep working.
            switch (msg.what)
            {
            // The first-install success mark is written only when the loading thread still exists.
            // If finish has already cleared it, no mark is created and the packs are processed
            // again on the next start.
            case 2001://unzip finished: stop the unzip threads
            	if(assertUnzipLoadingThr!=null){
            		assertUnzipLoadingThr.shutdown();
            		assertUnzipLoadingThr.interrupt();
            		assertUnzipLoadingThr = null;
            		PackMark.CreateFirstInstallAPKSuccessFile();//整个包复制完成后，再創建成功mark文件
            	}
            	if(assertUnzipSplashThr!=null){
            		assertUnzipSplashThr.shutdown();
            		assertUnzipSplashThr.interrupt();
            		assertUnzipSplashThr = null;
            	}
            	break;
            case CHANNEL_INIT:
            	initUCSdk(false);
            	break;
            case CHANNEL_LOGIN:
            	ucNetworkAndInitUCGameSDK();
            	break;
            case CHANNEL_QUIT:
            	quitUCSdk();
            	break;
            case CHANNEL_USER_CENTER:
            	usercenterUCSdk();
            	break;
            	
            case CHANNEL_PAY:
                payUCSdk(mOrderID, mCustomInfo, mRoleName, mRoleID, mGrade, null, null, mMoney);
                break;
            // The braces keep this builder in its own scope, because the later
            // CHANNEL_91_CHECK_UPDATE_FAIL case declares another ab directly in the switch scope.
            case CHANNEL_LOGIN_FAIL:
                {
                	AlertDialog.Builder ab = new AlertDialog.Builder(sgxx);
                	ab.setMessage("登录失败");
                	ab.setPositiveButton("确定",	new AlertDialog.OnClickListener() {
                		public void onClick(DialogInterface dialog, int which) {
                			dialog.dismiss();
                		}
                	});
                	ab.show();
                }
            	break;
            // This dialog cannot be cancelled and its only button ends the process.
            case CHANNEL_91_CHECK_UPDATE_FAIL:
            	AlertDialog.Builder ab = new AlertDialog.Builder(sgxx);
            	ab.setMessage("please check network。");
            	ab.setPositiveButton("exit", new AlertDialog.OnClickListener() {
            		public void onClick(DialogInterface dialog, int which) {
            			dialog.dismiss();
            			System.exit(0);
            		}
            	});
            	ab.setCancelable(false);
            	ab.show();
            	break;
            case CHANNEL_91_FORUM:
            	enter91Forum(msg.arg1);
            	break;
            case CHANNEL_91_SESSION_INVALID:
            	// A separate name is needed because the ab declared in the case above shares this
            	// switch scope.
            	AlertDialog.Builder relogin = new AlertDialog.Builder(sgxx);
            	relogin.setMessage("please relogin。");
            	relogin.setPositiveButton("ok", new AlertDialog.OnClickListener() {
            		public void onClick(DialogInterface dialog, int which) {
            			dialog.dismiss();
            		}
            	});
            	relogin.show();
            	break;
            case CHANNEL_UPDATE_APK_2:
            	onUpdateAPK2(msg.arg1);
            	break;
            case CHANNEL_CHECK_UPDATE:
            	onCheckUpdateApk(msg.arg1);
            	break;
            case CHANNEL_91_INIT_SUCCESS:
            	on91SDKInitSuccess();
            	break;
            default:
            	break;
            }            
            super.handleMessage(msg);
        }
    }
	/**
	 * Repair deletes every install mark and high-version mark, then runs the version check and the
	 * first pack copy again before telling native code. Either button ends with
	 * nativeNotifyRepairComplete.
	 */
	private void showCheckDataDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);  
        builder.setMessage("检测到上次游戏异常结束，如果此情况多次出现，建议修复数据后进入游戏");  
        builder.setTitle("修复数据");  
        builder.setPositiveButton("修复", new DialogInterface.OnClickListener()  
        {  
            public void onClick(DialogInterface dialog, int which)  
            {
            	dialog.dismiss();
            	packmark.deleteAllInstallMarkFile();
            	packmark.deleteAllHighAPKMarkFile();
            	checkSDDataVersion();
        		unzipFirstAsserts();
        		CrazySpriteLib.nativeNotifyRepairComplete();
            }  
        });  
        builder.setNegativeButton("进入", new DialogInterface.OnClickListener()  
        {  
            public void onClick(DialogInterface dialog, int which)  
            {  
                dialog.dismiss(); 
                CrazySpriteLib.nativeNotifyRepairComplete();
            }  
        });  
        builder.create().show(); 
	}
	/**
	 * The mark type this check sets up is what the later unzip methods read through GetMarkType.
	 */
	private void checkSDDataVersion(){
		packmark.CheckPackMarkType();
	}
	/**
	 * The pack0 mark file stores the APK version it was written for. If that matches the current
	 * version, nothing is copied. Otherwise the mark is deleted, pack0 and config_w are copied,
	 * and the mark is recreated with the version. For example, a mark holding 12 while the APK is
	 * 13 causes a recopy and a mark reading "13" and a newline.
	 */
	public static void unzipFirstAsserts(){
		//复制FIRST包
    	String resPath = szResPath;
    	String UnzipFileNameField = "_sgxx_log_init_pack0.txt";
    	//判断是否复制过
    	String fileName = sgxx.szRootPath+File.separator+UnzipFileNameField;
    	File file = new File(fileName);
    	if(file.exists()){
    		int nVersion = packmark.GetPackMarkFileVersion(fileName);
    		if(nVersion == packmark.GetAPKVersion()){
    			return ;
    		}else{
    			packmark.deleteFile(fileName);
    		}
    	}
    	sgxx._CopyAssets("pack0", resPath+"/pack0/");
    	sgxx._CopyAssets("config_w", resPath+"/config_w/");
    	// The mark is written only after both copies. A run cut short before this point has
    	// already deleted the old mark, so the next start copies everything again.
    	packmark.createFile(fileName);
        try
        {
            File outMarkFile = new File(fileName);
            // If the file could not be created, no version is written, and the next start sees no
            // mark and copies again.
            if(outMarkFile.exists()){
			try (BufferedWriter output = new BufferedWriter(new FileWriter(outMarkFile))) {
			output.write(Integer.toString(packmark.GetAPKVersion())+"\n");
			}
            }
        }catch(IOException e){
            e.printStackTrace();
        }
	}
	/**
	 * Kept static so that GameHandler's 2001 case and finish can stop the thread.
	 */
	public static UnzipAssets.UnzipAssetsThread assertUnzipSplashThr;
	/**
	 * Pack work runs only for a first install or a higher APK version. Otherwise progress slot 0
	 * is set to 100 at once. In unzip mode the pack1 mark file is kept if its version matches,
	 * recreated if not, and created if missing. The thread then gets the version and the mark
	 * path, and progress starts at 0.
	 */
	public static void unzipSplashAsserts(){
		Log.i("unzip Splash Aeests Type :",packmark.GetMarkType().toString());
		if(packmark.GetMarkType() == PackMark.MarkType.FristInstall ||
    		packmark.GetMarkType() == PackMark.MarkType.APKHighVersionCopy){
			int nLoadID = 0;
	    	String resPath = szResPath;
			
			if(sgxx.eAssetCopyType == EAssetsCopyType.EUnzipAssets){
		    	String UnzipFileNameField = "_sgxx_log_init_pack1.txt";
		    	String fileName = sgxx.szRootPath+File.separator+UnzipFileNameField;
		    	File file = new File(fileName);
		    	if(file.exists()){
		    		int nVersion = packmark.GetPackMarkFileVersion(fileName);
		    		if(nVersion != packmark.GetAPKVersion()){
		    			packmark.deleteFile(fileName);
		    			packmark.createFile(fileName);
		    		}
		    	}else{
		    		packmark.createFile(fileName);
		    	}
		    	CrazySpriteLib.nativeSetUnzipPackProgress(nLoadID, 0);
				assertUnzipSplashThr = new UnzipAssets.UnzipAssetsThread(sgxx,"pack1.zip", resPath,nLoadID);
				assertUnzipSplashThr.setPackMarkFileData(packmark.GetAPKVersion(), fileName);
			    // If init() fails the thread never starts and slot 0 stays at progress 0.
			    if(assertUnzipSplashThr.init()){
			    	assertUnzipSplashThr.start();
			    }
			}else if(sgxx.eAssetCopyType == EAssetsCopyType.ECopyFoldors){
				CrazySpriteLib.nativeSetUnzipPackProgress(nLoadID, 0);
				sgxx._CopyAssets("pack1", resPath+"/");
				CrazySpriteLib.nativeSetUnzipPackProgress(nLoadID, 100);
			}
		}else{
			int nLoadID = 0;
			CrazySpriteLib.nativeSetUnzipPackProgress(nLoadID, 100);
		}
	}
	public static UnzipAssets.UnzipAssetsThread assertUnzipLoadingThr;
	/**
	 * Same flow as unzipSplashAsserts, but it uses progress slot 1, CrazySprite.zip, the
	 * CrazySprite folder and its own pack2 mark file.
	 */
	public static void unzipSecondAsserts() throws IOException{
		Log.i("unzip Second Aeests Type :",packmark.GetMarkType().toString());
		if(packmark.GetMarkType() == PackMark.MarkType.FristInstall || 
    	   packmark.GetMarkType() == PackMark.MarkType.APKHighVersionCopy){
			int nLoadID = 1;
	    	String resPath = szResPath;
			if(sgxx.eAssetCopyType == EAssetsCopyType.EUnzipAssets){
		    	String UnzipFileNameField = "_sgxx_log_init_pack2.txt";
		    	String fileName = sgxx.szRootPath+File.separator+UnzipFileNameField;
		    	File file = new File(fileName);
		    	if(file.exists()){
		    		int nVersion = packmark.GetPackMarkFileVersion(fileName);
		    		if(nVersion != packmark.GetAPKVersion()){
		    			packmark.deleteFile(fileName);
		    			packmark.createFile(fileName);
		    		}
		    	}else{
		    		packmark.createFile(fileName);
		    	}
		    	CrazySpriteLib.nativeSetUnzipPackProgress(nLoadID, 0);
				assertUnzipLoadingThr = new UnzipAssets.UnzipAssetsThread(sgxx,"CrazySprite.zip", resPath,nLoadID);
				assertUnzipLoadingThr.setPackMarkFileData(packmark.GetAPKVersion(), fileName);
			    if(assertUnzipLoadingThr.init()){
			    	assertUnzipLoadingThr.start();
			    }
			}else if(sgxx.eAssetCopyType == EAssetsCopyType.ECopyFoldors){
				CrazySpriteLib.nativeSetUnzipPackProgress(nLoadID, 0);
				sgxx._CopyAssets("CrazySprite", resPath+"/");
				CrazySpriteLib.nativeSetUnzipPackProgress(nLoadID, 100);
			}
		}else{
			int nLoadID = 1;
			CrazySpriteLib.nativeSetUnzipPackProgress(nLoadID, 100);
		}
	}
	/**
	 * The threads are only flagged with SetInterrupt and their references dropped. Because the
	 * references are now null, a later 2001 message skips writing the first-install success mark.
	 */
	@Override
	public void finish(){
    	super.finish();
		System.out.println("===---------------GAME OVER---------------===");
		if(assertUnzipLoadingThr!=null){
			assertUnzipLoadingThr.SetInterrupt(true);
			assertUnzipLoadingThr = null;
		}
		if(assertUnzipSplashThr != null){
			assertUnzipSplashThr.SetInterrupt(true);
			assertUnzipSplashThr = null;
		}
    }


	/*判断当前应用程序处于前台还是后台*/  
	public boolean isAppOnForeground() {          
		// Returns a list of application processes that are running on the device 
		ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);  

		// A process counts only if its name equals the package name and it is marked as
		// foreground. A null process list counts as background.
		String packageName = getApplicationContext().getPackageName();
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
		if (appProcesses == null)  
			return false;

		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {  
			// The name of the process that this object is associated with.
			if (appProcess.processName.equals(packageName)  
				&& appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {  
				return true;  
			}  
		}
		return false;
	}

	@Override 
	protected void onStop()
	{
		super.onStop();
		// The check runs after super.onStop, so this activity itself has already stopped when the
		// importance is read.
		if(isAppOnForeground() == false) 
		{  
			isAppForeground = false;
        }
	}
	
	@Override 
	protected void onPause()
	{
		super.onPause();
	}

	@Override 
	protected void onResume()
	{
		super.onResume();
	}

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
	{
    	// Volume keys go to native code and return true, which consumes them so the system volume
    	// does not change. All other keys use the default handling.
    	boolean bCapture = true;
       switch(keyCode)
       {
       	case KeyEvent.KEYCODE_VOLUME_UP:
       		CrazySpriteLib.nativeKeyVolumeUp();
       		break;
       	case KeyEvent.KEYCODE_VOLUME_DOWN:
       		CrazySpriteLib.nativeKeyVolumeDown();
       		break;
    	default:
    		bCapture = super.onKeyDown(keyCode, event);
    		break;
       }
       
       return bCapture;
    }

	
	//复制assets文件夹
	private void copyAssertsFolders()
	{
		// Copies pack1 and CrazySprite into the storage root, not into the app data folder, and
		// logs how many seconds each copy takes. Each time is the difference between
		// MyLog.second() readings taken before and after the copy.
		File SDFile = Environment.getExternalStorageDirectory();        	
		String resPath = SDFile.getAbsolutePath();
		String fileName = resPath + File.separator + "_sgxx_log_copyfile_cost.txt";
		MyLog.setLogFile(fileName);
		
		MyLog.append("-----------------------------------------------------");
		MyLog.append("--------------------- unzip pack1.zip start--------------------------------");
        MyLog.append("-----------------------------------------------------");
        MyLog.append("start copy");
        MyLog.appendSecond();
        float starttime = MyLog.second();
        _CopyAssets("pack1", resPath+"/");
        float passTime = MyLog.second() - starttime;
        MyLog.append("copy end");
        MyLog.appendSecond();
        MyLog.append("copy need time = " + Float.toString(passTime));
        MyLog.append("------------------------end-----------------------------");
        
        MyLog.append("-----------------------------------------------------");
		MyLog.append("start copy");
        MyLog.appendSecond();
        starttime = MyLog.second();
        _CopyAssets("CrazySprite", resPath+"/");
    	passTime = MyLog.second()  - starttime;
        MyLog.append("copy end");
        MyLog.appendSecond();
        MyLog.append("copy need time = " + Float.toString(passTime));
        MyLog.append("------------------------end-----------------------------");
		MyLog.close();
	}
	/**
	 * Counts the entries in pack1.zip and in CrazySprite.zip, then unzips each one synchronously
	 * into the storage root, logging the seconds each step takes. On IOException the stack trace
	 * is printed and the remaining steps do not run.
	 */
	private void _testUnZipTime()
    {
		// 取得sdcard文件路径
    	File SDFile = Environment.getExternalStorageDirectory();        	
    	String resPath = SDFile.getAbsolutePath();
    	String fileName = resPath + File.separator + "_sgxx_log_unzip_cost.txt";
    	MyLog.setLogFile(fileName);
    	try {
    		MyLog.append("-----------------------------------------------------");
    		MyLog.append("--------------------- unzip pack1.zip start--------------------------------");
	        MyLog.append("start count");
	        MyLog.appendSecond();
	        float starttime = MyLog.second();
	        int filecount = UnzipAssets.CountZipFiles(this, "pack1.zip", resPath);
	        MyLog.append("file count = "+ Integer.toString(filecount));
	        float passTime = MyLog.second() - starttime;
	        MyLog.append("cound end");
	        MyLog.appendSecond();
	        MyLog.append("cound need time = " + Float.toString(passTime));
	        
			MyLog.append("start unzip");
	        MyLog.appendSecond();
	        starttime = MyLog.second();
	        UnzipAssets.unZip(this, "pack1.zip", resPath);
        	passTime = MyLog.second()  - starttime;
	        MyLog.append("unzip end");
	        MyLog.appendSecond();
	        MyLog.append("unizp need time = " + Float.toString(passTime));
	        
	        MyLog.append("--------------------- unzip pack1.zip success--------------------------------");
	        MyLog.append("-----------------------------------------------------");
	        
	        MyLog.append("--------------------- unzip CrazySprite.zip start--------------------------------");
			MyLog.append("start count");
	        MyLog.appendSecond();
	        starttime = MyLog.second();
	        filecount = UnzipAssets.CountZipFiles(this, "CrazySprite.zip", resPath);
	        MyLog.append("file count = "+ Integer.toString(filecount));
        	passTime = MyLog.second()  - starttime;
	        MyLog.append("cound end");
	        MyLog.appendSecond();
	        MyLog.append("cound need time = " + Float.toString(passTime));
	        MyLog.append("start unzip");
	        MyLog.appendSecond();
	        starttime = MyLog.second();
	        UnzipAssets.unZip(this, "CrazySprite.zip", resPath);
        	passTime = MyLog.second()  - starttime;
	        MyLog.append("unzip end");
	        MyLog.appendSecond();
	        MyLog.append("unizp need time = " + Float.toString(passTime));
	        MyLog.append("--------------------- unzip CrazySprite.zip success--------------------------------");
	        MyLog.close();
			
    	}catch(IOException ex){
    		ex.printStackTrace();
    	}
    }
	/**
	 * Does the same timed folder copies as copyAssertsFolders and writes to the same log file
	 * name.
	 */
	private void _testCopyFileTime()
	{
		// 取得sdcard文件路径
		File SDFile = Environment.getExternalStorageDirectory();        	
		String resPath = SDFile.getAbsolutePath();
		String fileName = resPath + File.separator + "_sgxx_log_copyfile_cost.txt";
		MyLog.setLogFile(fileName);
		
		MyLog.append("-----------------------------------------------------");
		MyLog.append("--------------------- unzip pack1.zip start--------------------------------");
        MyLog.append("-----------------------------------------------------");
        MyLog.append("start copy");
        MyLog.appendSecond();
        float starttime = MyLog.second();
        _CopyAssets("pack1", resPath+"/");
        float passTime = MyLog.second() - starttime;
        MyLog.append("copy end");
        MyLog.appendSecond();
        MyLog.append("copy need time = " + Float.toString(passTime));
        MyLog.append("------------------------end-----------------------------");
        
        MyLog.append("-----------------------------------------------------");
		MyLog.append("start copy");
        MyLog.appendSecond();
        starttime = MyLog.second();
        _CopyAssets("CrazySprite", resPath+"/");
    	passTime = MyLog.second()  - starttime;
        MyLog.append("copy end");
        MyLog.appendSecond();
        MyLog.append("copy need time = " + Float.toString(passTime));
        MyLog.append("------------------------end-----------------------------");
		MyLog.close();
	}
}
