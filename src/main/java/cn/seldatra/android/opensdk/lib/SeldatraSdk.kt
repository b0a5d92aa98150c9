/*
 * Serves as the SDK's single entry point, keeping its settings in the shared IDYConfig and
 * IDYCommon state. init must run first, because almost every other method dereferences
 * IDYCommon.application with !!. UI entry points start activities from the application context.
 * Data calls run tasks on AsyncTask.THREAD_POOL_EXECUTOR, and their OnTaskCallback turns the raw
 * response string into a JSON string for the caller's callback. Order and payment calls first
 * check the cached user info (guest, VIP or missing) before any network request.
 */
package cn.seldatra.android.opensdk.lib

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.AsyncTask

import cn.seldatra.android.opensdk.lib.api.IDYTokenInterface
import cn.seldatra.android.opensdk.lib.api.OnTaskCallback
import cn.seldatra.android.opensdk.lib.audioinfo.GetAudioInfoTask
import cn.seldatra.android.opensdk.lib.audioinfo.OnGetAudioInfoCallback
import cn.seldatra.android.opensdk.lib.audioinfo.AudioInfoBean
import cn.seldatra.android.opensdk.lib.audioinfo.PushAudioInfo
import cn.seldatra.android.opensdk.lib.audioinfo.category.categorylist.GetCategoryListTask
import cn.seldatra.android.opensdk.lib.audioinfo.category.categorylist.OnGetCategoryListCallback
import cn.seldatra.android.opensdk.lib.audioinfo.rank.GetAudioRankListTask
import cn.seldatra.android.opensdk.lib.audioinfo.rank.OnGetAudioRankListCallback
import cn.seldatra.android.opensdk.lib.audioinfo.topic.GetTopicListTask
import cn.seldatra.android.opensdk.lib.audioinfo.topic.OnGetTopicListCallBack
import cn.seldatra.android.opensdk.lib.net.trace.AppTrace
import cn.seldatra.android.opensdk.lib.order.GetOrderListTask
import cn.seldatra.android.opensdk.lib.order.OnCreateOrderCallback
import cn.seldatra.android.opensdk.lib.order.OnGetOrderListCallback
import cn.seldatra.android.opensdk.lib.order.OrderListBean
import cn.seldatra.android.opensdk.lib.order.PostOrderParamsTask
import cn.seldatra.android.opensdk.lib.order.PostOrderTask
import cn.seldatra.android.opensdk.lib.payVip.PayVipStatusActivity
import cn.seldatra.android.opensdk.lib.pushAudio.IDYPushAudioToDevice
import cn.seldatra.android.opensdk.lib.pushAudio.IDYPushConfig
import cn.seldatra.android.opensdk.lib.story.LoginActivity
import cn.seldatra.android.opensdk.lib.story.StoryDetailActivity
import cn.seldatra.android.opensdk.lib.story.StoryMainActivity
import cn.seldatra.android.opensdk.lib.user.IDYLoginSeldatraCallback
import cn.seldatra.android.opensdk.lib.utils.AppSettingPreferenceUtil
import cn.seldatra.android.opensdk.lib.utils.ToastUtils

import com.google.gson.Gson
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger

import java.lang.ref.WeakReference

import org.json.JSONException
import org.json.JSONObject

object SeldatraSdk {

    /**
     * Set only by setIDYTokenInterface, from the context that passed its interface checks.
     */
    var idyPayInterface : IDYPayInterface ?=null
    var idyPushAudioToDevice: IDYPushAudioToDevice? = null

    /**
     * Stores the application, switches to debug endpoints if asked, reads the app id and key from
     * manifest meta-data, then sets up the device id, preferences and authorization. In token mode
     * it asks the host app for an access token.
     */
    fun init(myApplication: Application, debug: Boolean, useSeldatraAccountValidate: Boolean) {

        IDYCommon.application = myApplication

        if (IDYCommon.application == null) {
            throw IllegalStateException("SDK is not init")
        }

        IDYConfig.debugMode = debug
        IDYConfig.useSeldatraAccountValidate = useSeldatraAccountValidate

        // Debug mode replaces every base, trace and home-page URL. It also adds an
        // AndroidLogAdapter, so Logger output only shows up in debug builds.
        if (debug) {
            IDYConfig.BASE_URL = "https://open.sdk.example/inside/api/v1/inner"
            IDYConfig.BASE_OUT_URL = "https://open.sdk.example/inside/api/v1/outer"
            IDYConfig.BASE_WEB_URL = "https://open.sdk.example"

            IDYConfig.TRACE_URL = "https://trace.sdk.example/trace/addWX/"

            IDYConfig.SELDATRA_SDK_MAIN_PAGE = IDYConfig.BASE_WEB_URL + "/h5/inside/version/home20181123.html"

            Logger.addLogAdapter(AndroidLogAdapter())
        }

        try {
            val appInfo = myApplication.packageManager.getApplicationInfo(myApplication.packageName, PackageManager.GET_META_DATA)
            // A missing meta-data entry becomes an empty string rather than null, so the check
            // below sees it as empty.
            IDYConfig.SELDATRA_APP_ID = appInfo.metaData.getString("SELDATRA_APP_ID") ?: ""
            IDYConfig.SELDATRA_APP_KEY = appInfo.metaData.getString("SELDATRA_APP_KEY") ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // Initialization stops here only when both the id and the key are empty. If just one is
        // present, setup goes on.
        if (IDYConfig.SELDATRA_APP_ID.isNullOrEmpty() && IDYConfig.SELDATRA_APP_KEY.isNullOrEmpty()) {
            ToastUtils.showShort(myApplication, "IDY初始化失败")
            return
        }

        IDYConfig.DEVICE_ID = IDYCommon.buildUuid(myApplication)
        AppSettingPreferenceUtil.init(myApplication)
        IDYCommon.resetAuthorization()

        // In token mode the Application itself must implement IDYTokenInterface, or the cast
        // throws ClassCastException.
        if (!IDYConfig.useSeldatraAccountValidate) {
            IDYCommon.idyTokenInterface = if (IDYCommon.application != null) IDYCommon.application as IDYTokenInterface else null
            IDYCommon.idyTokenInterface?.idyNeedAccessToken()
        }
    }

    fun setUseSeldatraPay(useSeldatraPay: Boolean) {
        IDYConfig.useSeldatraPay = useSeldatraPay
    }

    fun setUseSeldatraAccountValidate(useSeldatraAccountValidate: Boolean) {
        IDYConfig.useSeldatraAccountValidate = useSeldatraAccountValidate
    }

    fun setSeldatraAccountPhoneNumber(phoneNumber: String) {
        IDYConfig.useSeldatraAccountPhoneNumber = phoneNumber
    }

    /**
     * Throws IllegalStateException when the context lacks the interfaces the current validation
     * mode needs. Call it after init or setUseSeldatraAccountValidate, because it reads that flag.
     */
    fun setIDYTokenInterface(context: Context) {
        if (IDYConfig.useSeldatraAccountValidate) {
            if (context !is IDYPayInterface) {
                throw IllegalStateException("IDYPayInterface is not implement")
            }
        } else {
            // Without seldaTra account validation, the context must implement both interfaces. With
            // it, IDYPayInterface alone is enough.
            if (context !is IDYTokenInterface || context !is IDYPayInterface) {
                throw IllegalStateException("IDYTokenInterface is not implement or IDYPayInterface is not implement ")
            }
        }
        // The stored interface is taken from the context argument, which was checked above.
        idyPayInterface = context as IDYPayInterface
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
     * context, not from an Activity.
     */
    fun start() {
        val intent = Intent(IDYCommon.application!!.applicationContext, StoryMainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        IDYCommon.application!!.startActivity(intent)
        AppTrace.enterHomepage("launch")
    }

    fun genIDYAccessToken(ticket: String?) {
        IDYCommon.genIDYAccessToken(ticket, null)
    }

    /**
     * The uniqueId is recorded in IDYConfig only after the login call has been issued.
     */
    internal fun loginSeldatraSilent(uniqueId: String, mobileNumber: String?, callback: IDYLoginSeldatraCallback?) {
        IDYCommon.loginSeldatra(uniqueId, mobileNumber, callback)
        IDYConfig.uniqueId = uniqueId
    }

    fun logout() {
        IDYCommon.logout()
    }

    /**
     * Asks for user info before it opens the detail page for the given audio id, with "launch" as
     * the source label.
     */
    fun showAudioInfoPage(audioId: String) {
        doGetUserInfo()
        StoryDetailActivity.start(IDYCommon.application!!, "launch", audioId, "")
    }

    /**
     * A null text keeps the current button label, while the visibility flag is always updated.
     */
    fun setPushAudioToDeviceButton(pushButtonText: String?, isShow: Boolean) {
        IDYPushConfig.IS_SHOW_PUSH_BUTTON = isShow
        if (null != pushButtonText) {
            IDYPushConfig.PUSH_BUTTON_TEXT = pushButtonText
        }
    }

    /**
     * The outcome depends on the cached user info. Missing data reports a 401-style failure. A
     * guest is sent to login or asked for a token, and no callback fires. Any other user triggers
     * a network request.
     */
    @Throws(JSONException::class)
    fun getOrderList(limit: Int?, callBack: OnGetOrderListCallback) {

        if (IDYConfig.userInfoBean.data != null) {
            // In this guest branch the callback is never invoked, so callers must not wait on it.
            if (IDYConfig.userInfoBean.data!!.`is_guest`()) {
                if (IDYConfig.useSeldatraAccountValidate) {
                    LoginActivity.start(IDYCommon.application!!)
                } else {
                    IDYCommon.idyTokenInterface?.idyNeedAccessToken()
                }
            } else {
                val taskCallback = object : OnTaskCallback {
                    override fun onStart() {

                    }

                    // Turns the server reply {"data":{"list":[...]}} into an OrderListBean,
                    // copying seven fields from each entry.
                    override fun onSuccess(successRet: Any?) {
                        val orderList = OrderListBean()
                        try {
                            // successRet must be a String, or the cast throws before any parsing
                            // happens.
                            val getOrderListBean = JSONObject(successRet as String)
                            val dataBean = getOrderListBean.get("data") as JSONObject
                            val listBean = dataBean.getJSONArray("list")
                            val orderCount = listBean.length()
                            for (i in 0 until orderCount) {
                                val orderInfo = listBean.get(i) as JSONObject
                                if (orderInfo != null) {
                                    val orderListBean = OrderListBean.ListBean()
                                    orderListBean.setGoodsName(orderInfo.getString("goods_name"))
                                    orderListBean.setObjType(orderInfo.getString("obj_type"))
                                    orderListBean.setOrderId(orderInfo.getInt("order_id"))
                                    orderListBean.setOrderPrice(orderInfo.getInt("order_price"))
                                    orderListBean.setOrderTime(orderInfo.getString("order_time"))
                                    orderListBean.setPayTime(orderInfo.getString("pay_time"))
                                    orderListBean.setPayWay(orderInfo.getString("pay_way"))

                                    orderList.getList().add(orderListBean)
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        // This runs even after a JSONException, so the caller gets whatever orders
                        // were parsed before the error, or an empty list.
                        callBack.onGetOrderSuccess(Gson().toJson(orderList))
                    }

                    override fun onError(failureRet: Any?) {
                        callBack.onGetOrderFailure(failureRet as String)
                    }
                }
                // A null limit becomes 10. Unlike limitCount, a zero or negative value is passed
                // through unchanged.
                GetOrderListTask(limit ?: 10, null, taskCallback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            }
        } else {
            // This JSON failure body is built locally, with code "401" as a string, and no request
            // is made.
            val task_token_fail = JSONObject()
            task_token_fail.put("code", "401")
            task_token_fail.put("description", "无效的身份验证，比如token失效")
            callBack.onGetOrderFailure(task_token_fail.toString())
        }
    }

    /**
     * A VIP gets an immediate success of {"vipStatus":"1",...} with no request. A guest is sent to
     * login or asked for a token. Anyone else posts an order for goodsId, and the server reply is
     * passed through as the success string.
     */
    @Throws(JSONException::class)
    fun createOrderByGoodsId(goodsId: Int?, callBack: OnCreateOrderCallback) {

        if (IDYConfig.userInfoBean.data != null) {
            if (IDYConfig.userInfoBean.data!!.`is_guest`()) {
                if (IDYConfig.useSeldatraAccountValidate) {
                    LoginActivity.start(IDYCommon.application!!)
                } else {
                    IDYCommon.idyTokenInterface?.idyNeedAccessToken()
                }
            } else if (IDYConfig.userInfoBean.data!!.`is_vip`()){
                val vipStatusGranted = JSONObject()
                vipStatusGranted.put("vipStatus","1")
                vipStatusGranted.put("description","您已购买")
                callBack.onGetOrderSuccess(vipStatusGranted.toString())
            } else {
                // A null goodsId only shows a toast, so neither callback method is called.
                goodsId?.let {
                    val taskCallback = object : OnTaskCallback {
                        override fun onStart() {

                        }
                        override fun onSuccess(successRet: Any?) {
                            callBack.onGetOrderSuccess(successRet as String)
                        }

                        override fun onError(failureRet: Any?) {
                            callBack.onGetOrderFailure(failureRet as String)
                        }
                    }
                    PostOrderTask(it, null, taskCallback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                } ?: run {
                    ToastUtils.showShort(IDYCommon.application, "商品id不能为空")
                }
            }
        } else {
            // Missing user info always reports the 401 body. LoginActivity is also opened, but
            // only when account validation is on.
            if (IDYConfig.useSeldatraAccountValidate) {
                val intent = Intent(IDYCommon.application!!.applicationContext, LoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                IDYCommon.application!!.startActivity(intent)
            }
            val task_token_fail = JSONObject()
            task_token_fail.put("code", "401")
            task_token_fail.put("description", "无效的身份验证，比如token失效")
            callBack.onGetOrderFailure(task_token_fail.toString())
        }
    }

    /**
     * Asks for payment parameters for an order that already exists, and reports them through
     * onCreateOrderSuccess.
     */
    internal fun doGenOrderParams(orderId: Int, callBack: OnCreateOrderCallback) {
        val taskCallback = object : OnTaskCallback {
            override fun onStart() {

            }

            override fun onSuccess(successRet: Any?) {
                val genOrderParamsBean = Gson().fromJson(successRet as String, GenOrderParamsBean::class.java)
                // Gson returns null for an empty reply, so both null checks are needed. In that
                // case the caller gets an empty params string together with the orderId it passed
                // in.
                if (genOrderParamsBean != null && genOrderParamsBean.getData() != null) {
                    callBack.onCreateOrderSuccess(genOrderParamsBean.getData()!!.getOrder_pay_params(), genOrderParamsBean.getData()!!.getOrder_id())
                } else {
                    callBack.onCreateOrderSuccess("", orderId)
                }
            }

            override fun onError(failureRet: Any?) {
                callBack.onGetOrderFailure(failureRet as String)
            }
        }
        PostOrderParamsTask(orderId, null, taskCallback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * limitCount swaps a zero or negative limit for 10 before the task is built. The same applies
     * to the category and topic lists below.
     */
    fun getAudioRankList(rankType: String, limit: Int, pageToken: String?, callback: OnGetAudioRankListCallback) {
        GetAudioRankListTask(rankType, limitCount(limit), pageToken, null, AudioRankTaskCallback(callback)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    private fun getCategoryList(limit: Int, pageToken: String?, callback: OnGetCategoryListCallback) {
        GetCategoryListTask(limitCount(limit), pageToken, null, CategoryTaskCallback(callback)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    fun getTopicList(topicId: String, limit: Int, pageToken: String?, callback: OnGetTopicListCallBack) {
        GetTopicListTask(topicId, limitCount(limit), pageToken, null, TopicTaskCallback(callback)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * Examples: 0 → 10, −3 → 10, 25 → 25.
     */
    private fun limitCount(limit: Int): Int {
        return if (limit <= 0) {
            10
        } else limit
    }

    /**
     * Runs resetAuthorization after replacing the key, the same step init runs once it has loaded
     * the key.
     */
    fun updateAppKey(appKey: String) {
        IDYConfig.SELDATRA_APP_KEY = appKey
        IDYCommon.resetAuthorization()
    }

    /**
     * The orderId is forwarded only on success. The cancel and failure paths below ignore it and
     * just show a status page and a toast.
     */
    fun paymentSucceed(orderId: String) {
        PayVipStatusActivity.start(IDYCommon.application!!, orderId)
    }

    fun paymentCancled(orderId: String) {
        PayVipStatusActivity.cancled(IDYCommon.application!!)
        ToastUtils.showShort(IDYCommon.application, "支付取消")
    }

    fun paymentFailed(orderId: String) {
        PayVipStatusActivity.failed(IDYCommon.application!!)
        ToastUtils.showShort(IDYCommon.application, "支付失败")
    }

    internal fun setIDYToken(loginToken: String) {
        IDYCommon.IDYToken = loginToken
    }

    /**
     * Fetches one audio item and reshapes it into a PushAudioInfo JSON string. Chapters are
     * included either all of them or only the one that matches chapterId.
     */
    fun getAudioInfo(context: Context?, audioId: String, chapterId: String?, callBack: OnGetAudioInfoCallback) {
        // The Activity is held weakly so the running task does not keep it alive. A context that
        // is not an Activity passes null.
        var activitys: WeakReference<Activity>? = null
        if (context is Activity) {
            activitys = WeakReference(context)
        }
        val taskCallback = object : OnTaskCallback{
            override fun onStart() {

            }

            override fun onSuccess(successRet: Any?) {
                val gson = Gson()
                val audioInfo = gson.fromJson(successRet as String, AudioInfoBean::class.java)

                //组装推送用的音频信息
                val pushAudioInfo = PushAudioInfo()

                // Each missing text field becomes an empty string. The chapter count on the line
                // below is passed on as is, so it may be null.
                pushAudioInfo.setAudioId(audioInfo.getData()?.getId() ?: "")
                pushAudioInfo.setAudioName(audioInfo.getData()?.getAudio_name() ?: "")
                pushAudioInfo.setAudioAgeLabel(audioInfo.getData()?.getAudio_age_label() ?: "")
                pushAudioInfo.setAudioIntro(audioInfo.getData()?.getAudio_intro() ?: "")
                pushAudioInfo.setAudioIcon(audioInfo.getData()?.getAudio_icon() ?: "")
                pushAudioInfo.setAudioWriterName(audioInfo.getData()?.getAudio_writer_name() ?: "")
                pushAudioInfo.setAudioAuthorName(audioInfo.getData()?.getAudio_author_name() ?: "")
                pushAudioInfo.setChapterCount(audioInfo.data?.getChapter_count())

                // With a chapterId, at most one chapter is kept: the first one whose id, or whose
                // numeric chapter_id as a string, equals it. For example, "7" matches a chapter
                // with chapter_id 7. If nothing matches, the chapter list stays empty.
                if (!chapterId.isNullOrEmpty()) {
                    val chapterbeans: List<AudioInfoBean.DataBean.ChaptersBean> = audioInfo.data?.getChapters() ?: ArrayList()
                    for (chapterbean: AudioInfoBean.DataBean.ChaptersBean in chapterbeans) {
                        if (chapterId.equals(chapterbean.getId()) || chapterId.equals(chapterbean.getChapter_id().toString())) {
                            val pushChapter = PushAudioInfo.PushAudioChapter()
                            pushChapter.setChapterId(chapterbean.getId());
                            pushChapter.setChapterName(chapterbean.getChapter_name());
                            pushChapter.setPlayUrl(chapterbean.getPlay_url() ?: "");
                            pushAudioInfo.getChapters().add(pushChapter);
                            break;
                        }
                    }
                } else {
                    val chapterbeans: List<AudioInfoBean.DataBean.ChaptersBean> = audioInfo.data?.getChapters() ?: ArrayList()
                    for (chapterbean: AudioInfoBean.DataBean.ChaptersBean in chapterbeans) {
                        val pushChapter = PushAudioInfo.PushAudioChapter()
                        pushChapter.setChapterId(chapterbean.getId());
                        pushChapter.setChapterName(chapterbean.getChapter_name());
                        pushChapter.setPlayUrl(chapterbean.getPlay_url() ?: "");
                        pushAudioInfo.getChapters().add(pushChapter);
                    }
                }
                callBack.onGetAudioInfoSuccess(Gson().toJson(pushAudioInfo))
            }

            override fun onError(failureRet: Any?) {
                callBack.onGetAudioInfoFailed(failureRet as String)
            }
        }
        GetAudioInfoTask(audioId, activitys, taskCallback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * Passes null as the callback, so the caller gets no notice when the user info arrives.
     */
    internal fun doGetUserInfo() {
        IDYCommon.doGetUserInfo(null)
    }

}
