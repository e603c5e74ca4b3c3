/*
 * Link record joining one order to one booking item, so an order with several items gets one
 * record per item.
 */
package com.tormeria.onlinebooking.model;

import com.tormeria.framework.model.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 订单与预约项目关联实体
 **/
@Data
@ApiModel("订单与预约项目关联实体")
public class OrderItemRelationEntity extends BaseEntity {

    @ApiModelProperty("订单id")
    private Long orderId;
    @ApiModelProperty("预约项目id")
    private Long itemId;

}
