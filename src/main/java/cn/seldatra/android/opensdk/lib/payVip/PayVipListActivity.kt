/*
 * Shows the VIP goods list and runs the purchase flow. getData checks the stored user info: guests
 * and signed-out users go to login or to the host's token request, and anyone else gets the goods
 * list loaded. The goods reply is parsed, every item tied for the highest recommend_level is
 * flagged, and the list is bound to VipGoodListAdapter. Tapping a row posts an order and then
 * fetches its payment params, which either open PayVipActivity for H5 payment or go as JSON to the
 * host's payment interface. A receiver, registered at construction and unregistered in onDestroy,
 * reloads the list on user-info commands 100 or 101.
 */
package cn.seldatra.android.opensdk.lib.payVip

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.AsyncTask
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import cn.seldatra.android.opensdk.R
import cn.seldatra.android.opensdk.lib.BaseActivity
import cn.seldatra.android.opensdk.lib.IDYCommon
import cn.seldatra.android.opensdk.lib.IDYConfig
import cn.seldatra.android.opensdk.lib.SeldatraSdk
import cn.seldatra.android.opensdk.lib.api.OnTaskCallback
import cn.seldatra.android.opensdk.lib.broadcast.BroadCaseManager
import cn.seldatra.android.opensdk.lib.broadcast.IDYUpdateUserInfoReceiver
import cn.seldatra.android.opensdk.lib.broadcast.OnUpdateUserInfoCallback
import cn.seldatra.android.opensdk.lib.net.GetGoodVipListTask
import cn.seldatra.android.opensdk.lib.net.bean.GoodVipListBean
import cn.seldatra.android.opensdk.lib.net.bean.PayWayBean
import cn.seldatra.android.opensdk.lib.order.OrderBean
import cn.seldatra.android.opensdk.lib.order.PostOrderParamsTask
import cn.seldatra.android.opensdk.lib.order.PostOrderTask
import cn.seldatra.android.opensdk.lib.story.LoginActivity
import cn.seldatra.android.opensdk.lib.utils.ToastUtils
import cn.seldatra.android.opensdk.lib.view.TitleBar
import com.google.gson.Gson
import java.lang.ref.WeakReference
import org.json.JSONObject

class PayVipListActivity : BaseActivity(), OnUpdateUserInfoCallback {
  /**
   * Given this activity, which implements OnUpdateUserInfoCallback.
   */
  private val updateUserInfoReceiver = IDYUpdateUserInfoReceiver(this)
  private val userInfointentFilter = IntentFilter()

  /**
   * Registration runs at construction, before any lifecycle callback, and is paired with the
   * unregister in onDestroy.
   */
  init {
    userInfointentFilter.addAction("com.appshare.android.ilisten.media.action.update.userinfo.COMMAND")
    BroadCaseManager.registerReceiver(updateUserInfoReceiver, userInfointentFilter)
  }

  override fun getLayoutId(): Int {
    return R.layout.idy_activity_pay_vip_list
  }

  /**
   * Only the intent's userinfo_commad extra is read; the command parameter is ignored. Values 100
   * and 101 both reload the goods list. Any other value, including the -1 default for a missing
   * extra, does nothing.
   */
  override fun onReceiveUpdateUserInfoCommond(command: Int, intent: Intent) {
    when (intent.getIntExtra("userinfo_commad", -1)) {
      100 -> getGoodVipListTask()
      101 -> getGoodVipListTask()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // An IllegalArgumentException from unregistering is only logged, so onDestroy completes
    // anyway.
    try {

      BroadCaseManager.unRegisterReceiver(updateUserInfoReceiver)
    } catch (e: IllegalArgumentException) {
      e.printStackTrace()
    }

  }

  /**
   * Missing user info or null data counts as signed out, and a guest is handled the same way. Both
   * go to LoginActivity when useSeldatraAccountValidate is set; otherwise they ask the host for a
   * token, and nothing happens if idyTokenInterface is null. In those cases the list loads only if
   * a 100 or 101 broadcast arrives later.
   */
  override fun getData() {
    val userInfoBean = IDYConfig.userInfoBean
    if (userInfoBean?.data != null) {
      val userInfo = userInfoBean.data
      if (userInfo!!.is_guest) {
        if (IDYConfig.useSeldatraAccountValidate) {
          LoginActivity.Companion.start(this)
        } else {
          IDYCommon.idyTokenInterface?.idyNeedAccessToken()
        }

      } else {//不是游客,就继续加载商品列表,不必获取uid
        getGoodVipListTask()
      }

    } else {
      //未登录时跳转至登录页或请求token
      if (IDYConfig.useSeldatraAccountValidate) {
        LoginActivity.Companion.start(this)
      } else {
        IDYCommon.idyTokenInterface?.idyNeedAccessToken()
      }
    }
  }


  /**
   * Runs on the thread pool. onStart and onError are empty, so a failed request leaves the list as
   * it was.
   */
  private fun getGoodVipListTask() {

    GetGoodVipListTask(WeakReference(getActivity()), object : OnTaskCallback {
      override fun onStart() {

      }

      override fun onSuccess(successRet: Any?) {
        val gson = Gson()
        // successRet must be the raw JSON string; any other type throws ClassCastException.
        val goodVipListBean = gson.fromJson(successRet as String, GoodVipListBean::class.java)
        // Finds the first index with the strictly highest recommend_level. Levels of 0 or below
        // never win, so recommendIndex stays -1 when no item is above 0. Example: for levels
        // [1,3,2,3], index 1 is chosen with level 3.
        var recommendIndex = -1
        var recommendLevel = 0
        if (goodVipListBean?.data?.list != null) {
          for (listBeanIndex in goodVipListBean.data!!.list!!.indices) {
            val listBean = goodVipListBean.data!!.list!![listBeanIndex]
            if (recommendLevel < listBean.recommend_level) {
              recommendLevel = listBean.recommend_level
              recommendIndex = listBeanIndex
            }
          }

          //批量修改最高等级的推荐对象
          if (recommendIndex >= 0 && goodVipListBean.data!!.list!!.size > recommendIndex) {
            val recommendLevelGoods = goodVipListBean.data!!.list!![recommendIndex]
            for (listBean in goodVipListBean.data!!.list!!) {
              if (listBean.recommend_level == recommendLevelGoods.recommend_level) {
                listBean.is_max_recommendLevel = true
              }
            }
          }


          // A null list skips binding, and the ListView keeps its previous adapter.
          initGoodVipListView(goodVipListBean.data!!.list!!)
        }
      }

      override fun onError(failureRet: Any?) {

      }
    }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
  }


  /**
   * Each load builds a new adapter that replaces whatever the ListView showed.
   */
  private fun initGoodVipListView(vipListBean: List<GoodVipListBean.DataBean.ListBean>) {

    val listView = findViewById<ListView>(R.id.pay_vip_good_list)
    val vipGoodListAdapter = VipGoodListAdapter(vipListBean)
    listView.adapter = vipGoodListAdapter
  }

  override fun initPage(view: View) {
    findViewById<TitleBar>(R.id.pay_vip_toolbar).setTitleColor(R.color.black)
    findViewById<TitleBar>(R.id.pay_vip_toolbar).setLeftImageResource(R.drawable.ic_back)
    // The back button closes this screen.
    findViewById<TitleBar>(R.id.pay_vip_toolbar).setLeftClickListener(object : View.OnClickListener {
      override fun onClick(view: View) {
        finish()
      }
    })
  }


  /**
   * This is the first purchase step: it posts goods_id to create an order. The loading dialog
   * opened in onStart stays up through doGenOrderParams. It is dismissed only when that second
   * request ends, or when either request fails.
   */
  internal fun doGenOrder(vipGood: GoodVipListBean.DataBean.ListBean) {

    PostOrderTask(vipGood.goods_id, WeakReference(getActivity()), object : OnTaskCallback {

      override fun onStart() {
        loadingDialog()
      }

      override fun onSuccess(successRet: Any?) {

        val gson = Gson()
        val orderBean = gson.fromJson(successRet as String, OrderBean::class.java)
        // Requires the reply to carry data and the item to have goods_name. tips is passed on as
        // is and may be null.
        doGenOrderParams(orderBean.data!!.order_id, vipGood.goods_name!!, vipGood.tips)

      }

      override fun onError(failureRet: Any?) {
        loadingDialogDismiss()
      }
    }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
  }

  /**
   * This is the second step: it fetches the payment parameters for order_id, and
   * IDYConfig.useSeldatraPay picks the payment path.
   */
  private fun doGenOrderParams(order_id: Int, goods_name: String, goods_des: String?) {
    PostOrderParamsTask(order_id, WeakReference(getActivity()), object : OnTaskCallback {
      override fun onStart() {

      }

      override fun onSuccess(successRet: Any?) {

        val gson = Gson()
        val payWayBean = gson.fromJson(successRet as String, PayWayBean::class.java)

        if (IDYConfig.useSeldatraPay) {
          // On the SDK-side path only an H5 url is supported, so a null or blank url shows a toast
          // and starts nothing. Otherwise PayVipActivity gets the whole raw reply plus the name,
          // id and description; a null description is sent as an empty string.
          if (payWayBean.data.url.isNullOrBlank()) {
            ToastUtils.showShort(this@PayVipListActivity, "该商品不支持H5支付")
          } else {
            val intent = Intent(this@PayVipListActivity,PayVipActivity::class.java)
            intent.putExtra("order_pay_params",successRet)
            intent.putExtra("goods_name",goods_name)
            intent.putExtra("order_id",order_id)
            intent.putExtra("goods_des",goods_des?:"")
            this@PayVipListActivity.startActivity(intent)

          }
        } else {
          // On the host payment path this builds {orderID, paySysID, params}, with orderID as a
          // string and params re-serialized by Gson into a nested JSON object. If building throws,
          // the exception is logged and the keys already put are still sent.
          val jsonObject = JSONObject()
          try {
            jsonObject.put("orderID", order_id.toString())
            jsonObject.put("paySysID", payWayBean.data.sys_id ?: "")

            jsonObject.put("params", JSONObject(Gson().toJson(payWayBean.data.params)))

          } catch (ex: Exception) {
            ex.printStackTrace()
          }


          // Nothing is sent if idyPayInterface is null.
          SeldatraSdk.idyPayInterface?.idyStartPayment(jsonObject.toString())
        }
        // Runs on both paths and closes the dialog opened in doGenOrder.
        loadingDialogDismiss()
      }

      override fun onError(failureRet: Any?) {
        loadingDialogDismiss()
      }
    }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
  }

  /**
   * Binds goods rows, recycling each row's views through a ViewHolder stored in the view tag.
   */
  inner class VipGoodListAdapter(private val mList: List<GoodVipListBean.DataBean.ListBean>) : BaseAdapter() {

    override fun getCount(): Int {
      return mList.size
    }

    override fun getItem(position: Int): GoodVipListBean.DataBean.ListBean? {
      return mList[position]
    }

    override fun getItemId(position: Int): Long {
      return position.toLong()
    }

    /**
     * A null convertView inflates a new row and stores a fresh ViewHolder as its tag. A recycled
     * view reuses the holder from its tag, so display must reset everything it sets.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
      var tempView = convertView
      val viewHolder: ViewHolder
      if (tempView == null) {
        tempView = LayoutInflater.from(this@PayVipListActivity).inflate(R.layout.idy_item_vip_goods_list, parent, false)
        viewHolder = ViewHolder(tempView)
        tempView!!.tag = viewHolder
      } else {
        viewHolder = tempView.tag as ViewHolder
      }
      val vipGood = mList[position]
      display(viewHolder, vipGood, position)
      return tempView
    }

    /**
     * Each property is set in both branches, so recycled rows keep no styling from an earlier
     * item. is_max_recommendLevel picks the orange background. Any recommend_level above 0 shows
     * the icon and the recommend tip color. Example: a level-2 item next to a level-3 top item
     * gets the icon but a white background.
     */
    private fun display(viewHolder: ViewHolder, vipGood: GoodVipListBean.DataBean.ListBean, position: Int) {

      viewHolder.goodName.text = vipGood.goods_name
      viewHolder.onlyGoodName.text = vipGood.goods_name

      if (vipGood.is_max_recommendLevel) {// 推荐等级最高然后选择性的处理界面的样式
        viewHolder.contentBg.setBackgroundResource(R.drawable.bg_orange_vip_goods_selector)
      } else {
        viewHolder.contentBg.setBackgroundResource(R.drawable.bg_white_vip_goods_selector)
      }

      if (vipGood.recommend_level > 0) {
        viewHolder.tips.setTextColor(ContextCompat.getColor(this@PayVipListActivity, R.color.item_vip_goods_recommend_second_color))
        viewHolder.recommendIcon.visibility = View.VISIBLE
      } else {
        viewHolder.tips.setTextColor(ContextCompat.getColor(this@PayVipListActivity, R.color.item_vip_goods_normal_second_color))
        viewHolder.recommendIcon.visibility = View.INVISIBLE
      }

      // The listener is replaced on every bind, so a recycled row orders the item it now shows.
      viewHolder.mView.setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View) {
          doGenOrder(vipGood)
        }
      })
      viewHolder.tips.text = vipGood.tips

      //如果没有tips的话，则占位一个这么高度的位置
      if (vipGood.tips.isNullOrEmpty()) {
        // INVISIBLE rather than GONE keeps the row height. With no tips, the single-name view
        // replaces the name-and-tips pair.
        viewHolder.tips.visibility = View.INVISIBLE
        viewHolder.goodName.visibility = View.INVISIBLE
        viewHolder.onlyGoodName.visibility = View.VISIBLE
      } else {
        viewHolder.tips.visibility = View.VISIBLE
        viewHolder.goodName.visibility = View.VISIBLE
        viewHolder.onlyGoodName.visibility = View.INVISIBLE
      }

    }


  }

  /**
   * Looks up the row's views once. Each !! throws if the inflated layout lacks that id.
   */
  class ViewHolder(var mView: View) {
    val contentBg: View
    val tips: TextView
    val goodName: TextView
    val onlyGoodName: TextView
    val recommendIcon: ImageView

    init {
      contentBg = mView.findViewById<View>(R.id.vip_goods_list_item_rl) as View
      tips = mView.findViewById(R.id.vip_list_item_tips_tv)!!
      goodName = mView.findViewById(R.id.vip_list_item_good_name_tv)!!
      onlyGoodName = mView.findViewById(R.id.vip_list_item_only_good_name_tv)!!
      recommendIcon = mView.findViewById(R.id.vip_list_item_good_recommend)!!
    }
  }

  companion object {
    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context, such as the application
     * context.
     */
    fun start(context: Context) {
      val intent = Intent(context, PayVipListActivity::class.java)
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      context.startActivity(intent)
    }
  }
}
