/*
 * JSON-mapped payment reply: data starts non-null, but url, sys_id and params stay null unless the
 * reply carries them.
 */
package cn.seldatra.android.opensdk.lib.net.bean

import cn.seldatra.android.opensdk.lib.api.IDYBaseBean

/**
 * Reply of /order/pay_params: the H5 payment page or the payment system and its parameters.
 */
class PayWayBean : IDYBaseBean() {
    var data: DataBean = DataBean()

    class DataBean {
        var url: String? = null
        var sys_id: String? = null
        var params: Map<String, Any>? = null
    }
}
