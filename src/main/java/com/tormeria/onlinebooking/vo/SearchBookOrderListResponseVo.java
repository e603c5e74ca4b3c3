/*
 * Row of the order search page: the order's own properties by inheritance, plus patient age,
 * gender code and the joined item names.
 */
package com.tormeria.onlinebooking.vo;

import com.tormeria.onlinebooking.model.OnlineBookingOrderEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@ApiModel("在线预约列表vo")
@Data
public class SearchBookOrderListResponseVo extends OnlineBookingOrderEntity {


    @ApiModelProperty("患者年龄")
    private Integer patientAge;
    @ApiModelProperty("患者性别")
    private Integer patientGender;

    /**
     * Holds item names joined with "、 ", and stays unset when the order has no items.
     */
    @ApiModelProperty("预约项目")
    private String bookingItemName;

}
