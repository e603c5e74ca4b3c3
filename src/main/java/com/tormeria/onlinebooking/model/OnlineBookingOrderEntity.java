/*
 * Holds one online booking order record: patient, hospital, doctor, booking date and half-day
 * slot, state, price and file references; Lombok @Data generates accessors, equals, hashCode and
 * toString, and Swagger annotations describe the fields for API documentation.
 */
package com.tormeria.onlinebooking.model;

import com.tormeria.framework.model.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 在线预约订单实体
 **/
@Data
@ApiModel("在线预约订单实体")
public class OnlineBookingOrderEntity extends BaseEntity {

    public String viewId ;
    @ApiModelProperty("订单编号")
    public String outTradeNo;
    @ApiModelProperty("患者id")
    public String patientId;
    @ApiModelProperty("患者姓名")
    public String patientName;
    @ApiModelProperty("患者手机号")
    public String patientPhone;
    @ApiModelProperty("患者身份证号")
    public String patientCardNo;
    @ApiModelProperty("预约医院id")
    public   Long bookingHospitalId;
    @ApiModelProperty("预约医院名")
    public   String bookingHospitalName;
    @ApiModelProperty("订单类型")
    public   Integer orderType;
    @ApiModelProperty("预约时间")
    public   String bookingDate;
    @ApiModelProperty("时间类型 上午：1  下午 ：2")
    public   Integer bookingTime;
    @ApiModelProperty("订单状态")
    public   Integer orderState;
    @ApiModelProperty("医生id")
    public   Integer doctorId;
    @ApiModelProperty("医生name")
    public   String doctorName;
    @ApiModelProperty("节点code")
    public   String appCode;
    @ApiModelProperty("总价格")
    public  BigDecimal totalPrice ;
    @ApiModelProperty("备注")
    public   String remark;
    @ApiModelProperty("DCM压缩包")
    public   String dcmPackUrl;
    @ApiModelProperty("附件路径多个以逗号分隔")
    public   String attachmentUrl;
    @ApiModelProperty("dcm文件路径多个以逗号分隔")
    public   String dcmFileUrl;

}
