/*
 * JSON-mapped VIP goods reply. data and list may be null when the reply lacks them, while the
 * numeric and boolean fields default to 0 and false.
 */
package cn.seldatra.android.opensdk.lib.net.bean

import cn.seldatra.android.opensdk.lib.api.IDYBaseBean

/**
 * Reply of /goods/vip_list.
 */
class GoodVipListBean : IDYBaseBean() {
    var data: DataBean? = null

    class DataBean {
        var list: List<ListBean>? = null

        class ListBean {
            var goods_id: Int = 0
            var goods_name: String? = null
            var tips: String? = null
            var recommend_level: Int = 0
            var is_max_recommendLevel: Boolean = false
        }
    }
}
