/*
 * Request body for changing an order's state: bean validation rejects it when orderId or
 * orderState is missing, and remark is optional.
 */
package com.tormeria.onlinebooking.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * 修改订单状态
 */
@Data
@ApiModel("修改订单状态vo")
public class UpdateOrderStateVo {

    @ApiModelProperty(value = "订单id",required = true)
    @NotNull(message = "订单id不能为空")
    private Long orderId;

    @ApiModelProperty(value = "订单状态",required = true)
    @NotNull(message = "订单状态不能为空")
    private Integer orderState;

    /**
     * A blank remark leaves the stored remark unchanged, as the state-change test checks.
     */
    @ApiModelProperty(value = "备注")
    private String remark;

}
