/*
 * Exposes one read-only GET endpoint that returns every booking item. The request goes straight to
 * the service, and the returned list is wrapped in a success response. There is no filtering,
 * paging or error branch in this class.
 */
package com.tormeria.onlinebooking.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.onlinebooking.model.BookingItemEntity;
import com.tormeria.onlinebooking.service.OnlineBookItemService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "在线预约项目接口")
@RequestMapping("/api/v1/booking_item")
public class OnlineBookItemController {

    private static final Logger log = LoggerFactory.getLogger(OnlineBookItemController.class);

    /**
     * The service that supplies the full item list.
     */
    @Autowired
    private OnlineBookItemService onlineBookItemService;

    /**
     * 查询所有预约项目
     *
     * @return
     */
    @ApiOperation(value = "查询所有的预约项目")
    @GetMapping("/get_book_item_list")
    public BaseResponse<List<BookingItemEntity>> getBookItemList() {
        // Whatever list the service returns, including an empty one, comes back as a success.
        return BaseResponse.success(onlineBookItemService.getBookItemList());
    }
}
