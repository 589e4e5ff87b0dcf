package com.quabevik.widget.popuwindow;

import android.content.Context;

import com.quabevik.mvp.c2c.bean.OrderDetailVO;

import java.util.List;

/**
 * Bottom sheet listing the payee's payment methods of an order (the other ways to pay).
 */
public class C2cPayTypeSelectPopupWindow extends C2cSelectionPopupWindow<C2cPayTypeSelectAdapter> {

    public C2cPayTypeSelectPopupWindow(Context context, int parentViewId, List<OrderDetailVO.DataBean.MerchantInfoBean.PayWayBean> list) {
        // The list goes straight into the adapter; later changes appear only after notifying
        // getC2cCoinSelectionAdapter.
        super(context, parentViewId, new C2cPayTypeSelectAdapter(list));
    }
}
