/*
 * Contract for online booking orders: a paged search, lookup by id, an insert that returns the new
 * id, a plain update, a detail view with derived patient fields and items, and a status change.
 */
package com.tormeria.onlinebooking.service;

import com.tormeria.framework.page.PageResult;
import com.tormeria.onlinebooking.model.OnlineBookingOrderEntity;
import com.tormeria.onlinebooking.vo.SearchBookOrderDetailsResponseVo;
import com.tormeria.onlinebooking.vo.SearchBookOrderListResponseVo;
import com.tormeria.onlinebooking.vo.SearchBookingOrderRequestVo;
import com.tormeria.onlinebooking.vo.UpdateOrderStateVo;

public interface OnlineBookingOrderService {

    PageResult<SearchBookOrderListResponseVo> getPageBookingOrderBySearParam(SearchBookingOrderRequestVo searchBookingOrderRequestVo);

    OnlineBookingOrderEntity getById(Long id);

    /**
     * The implementation also stamps status 1, a view id and a trade number before inserting.
     */
    Long save(OnlineBookingOrderEntity onlineBookingOrder);

    void update(OnlineBookingOrderEntity onlineBookingOrder);

    SearchBookOrderDetailsResponseVo getDetailBookingOrderById(Long id);

    void updateOrderStateById(UpdateOrderStateVo updateOrderStateVo);
}
