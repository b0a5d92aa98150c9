/*
 * JSON-mapped create-order reply; order_id reads 0 when data is present but lacks it.
 */
package cn.seldatra.android.opensdk.lib.order

import cn.seldatra.android.opensdk.lib.api.IDYBaseBean

/**
 * Reply of /order/create.
 */
class OrderBean : IDYBaseBean() {
    var data: DataBean? = null

    class DataBean {
        var order_id: Int = 0
    }
}
