/*
 * Serves the booking order HTTP API: paged search, two kinds of read by id, state changes, create
 * and update. Each handler delegates to the order service and wraps the result in a BaseResponse.
 * Handlers that take @Valid input check the binding result first. On a field error they return
 * only that error's message and never reach the service. Creating an order takes two calls in a
 * fixed order: the order row is saved first to get its id, then the item links are written against
 * that id.
 */
package com.tormeria.onlinebooking.controller;

import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.onlinebooking.model.OnlineBookingOrderEntity;
import com.tormeria.onlinebooking.service.OnlineBookingOrderService;
import com.tormeria.onlinebooking.service.OrderItemRelationService;
import com.tormeria.onlinebooking.vo.SearchBookOrderDetailsResponseVo;
import com.tormeria.onlinebooking.vo.SearchBookOrderListResponseVo;
import com.tormeria.onlinebooking.vo.SearchBookingOrderRequestVo;
import com.tormeria.onlinebooking.vo.UpdateOrderStateVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "在线预约订单接口")
@RequestMapping("/api/v1/booking_order")
public class OnlineBookingOrderController {

    private static final Logger log = LoggerFactory.getLogger(OnlineBookingOrderController.class);

    @Autowired
    private OnlineBookingOrderService onlineBookingOrderService;

    /**
     * Used only by save, to write the links between an order and its items.
     */
    @Autowired
    private OrderItemRelationService orderItemRelationService;

    /**
     * 分页查询订单列表(综合条件查询)
     *
     * @return
     */
    @GetMapping("/get_page_booking_order_by_search_param")
    @ApiOperation(value = "分页查询订单列表条件")
    public BaseResponse<PageResult<SearchBookOrderListResponseVo>> getPageBookingOrderBySearParam(@Valid SearchBookingOrderRequestVo searchBookingOrderRequestVo, BindingResult bindingResult) {
        // 参数校验
        if (bindingResult.hasFieldErrors()) {
            // Only the first field error's default message is returned, so the service and the
            // query are never reached with invalid search values.
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // 分页查询
        PageResult<SearchBookOrderListResponseVo> pageResult = onlineBookingOrderService.getPageBookingOrderBySearParam(searchBookingOrderRequestVo);
        // Logs the whole page result at info level on every successful search.
        log.info("response: {}",pageResult.toString());
        return BaseResponse.success(pageResult);
    }

    /**
     * 订单详情
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "查询订单详情")
    @GetMapping("/get_detail_booking_order_by_id")
    public BaseResponse<SearchBookOrderDetailsResponseVo> getDetailBookingOrderById(@RequestParam("id") Long id) {
        // The id is a required request parameter, so Spring rejects a missing or non-numeric id
        // before this line runs.
        SearchBookOrderDetailsResponseVo bookOrderDetailsResponseVo = onlineBookingOrderService.getDetailBookingOrderById(id);
        return BaseResponse.success(bookOrderDetailsResponseVo);
    }

    /**
     * 修改订单状态
     *
     * @param updateOrderStateVo
     * @return
     */
    @ApiOperation(value = "修改订单状态")
    @PostMapping("/update_order_state_by_id")
    public BaseResponse updateOrderStateById(@Valid @RequestBody UpdateOrderStateVo updateOrderStateVo, BindingResult bindingResult) {
        if (bindingResult.hasFieldErrors()) {
            // Uses the same short-circuit as the search, so the update statement runs only when
            // the body is valid.
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The service returns nothing, so a successful response carries no data.
        onlineBookingOrderService.updateOrderStateById(updateOrderStateVo);
        return BaseResponse.success();
    }

    /**
     * 根据id查询订单
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "根据id查询订单")
    @GetMapping("getById")
    public BaseResponse<OnlineBookingOrderEntity> getById(@RequestParam("id") Long id) {
        // Returns the stored entity as it is, unlike the detail endpoint, which returns a response
        // view built by the service.
        OnlineBookingOrderEntity onlineBookingOrder = onlineBookingOrderService.getById(id);
        return BaseResponse.success(onlineBookingOrder);
    }

    /**
     * 保存预约订单
     *
     * @param onlineBookingOrder
     */
    @ApiOperation(value = "保存预约订单")
    @PostMapping("save")
    public BaseResponse<Long> save(@RequestBody OnlineBookingOrderEntity onlineBookingOrder, @RequestParam String ids) {
        // The order must be saved first, because its returned id is what the relation rows point
        // to.
        Long id = onlineBookingOrderService.save(onlineBookingOrder);
        // ids is a required query parameter sent alongside the JSON body, and the relation service
        // parses it.
        orderItemRelationService.save(id, ids);
        return BaseResponse.success(id);
    }

    /**
     * 更新预约订单
     *
     * @param onlineBookingOrder
     * @return
     */
    @ApiOperation(value = "更新预约订单")
    @PostMapping("update")
    public BaseResponse<Long> update(@RequestBody OnlineBookingOrderEntity onlineBookingOrder) {
        // This handler has no binding validation. The row to change is chosen by the id carried in
        // the posted entity.
        onlineBookingOrderService.update(onlineBookingOrder);
        // The response carries no id or other data.
        return BaseResponse.success();
    }

}
