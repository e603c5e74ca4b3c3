/*
 * Holds the filters and paging for a booking order list query, with Lombok generating accessors,
 * equals, hashCode and toString. Only pageSize and pageNum carry validation, and only when the
 * caller triggers bean validation.
 */
package com.tormeria.onlinebooking.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * 查询预约单列表
 */

@Data
public class SearchBookingOrderRequestVo
{

    /**
     * Only null is rejected; no bound is declared on the value.
     */
    @ApiModelProperty(value = "分页大小",required = true)
    @NotNull(message = "分页大小不能为空")
    private Integer pageSize;
    /**
     * Same null-only check as pageSize.
     */
    @ApiModelProperty(value = "页码",required = true)
    @NotNull(message = "页码不能为空")
    private Integer pageNum;
    /**
     * Optional filter; stays null when the request omits it.
     */
    @ApiModelProperty(value = "患者id")
    private String patientId;
    @ApiModelProperty(value = "订单状态")
    private String orderState;
    /**
     * This field and those below are unvalidated strings, so coded values such as bookingTime or
     * orderType are not checked against the listed codes.
     */
    @ApiModelProperty(value = "医生id")
    private String doctorId;
    /*
    * 节点code
    * */
    @ApiModelProperty(value = "节点code")
    private String appCode;
    /*
    * 患者姓名或者手机号
    * */
    @ApiModelProperty(value = "患者姓名或者手机号")
    private String patientNameOrPatientPhone;
    /*
    * 预约日期(年月日)
    * */
    @ApiModelProperty(value = "预约日期(年月日)")
    private String bookingDate;
    /*
    * 预约时间(1、上下2、午)
    * */
    @ApiModelProperty(value = "预约时间(1、上下2、午)")
    private String bookingTime;

    /*
    * 订单类型 1、预约检查 2预约转院
    * */


    @ApiModelProperty(value = "订单类型 1、预约检查 2预约转院")
    private String orderType;


}
