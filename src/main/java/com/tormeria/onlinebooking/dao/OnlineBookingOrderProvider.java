/*
 * Builds the dynamic SQL for the order search and the order state update. Each method takes its
 * object from the mapper's parameter map by its @Param key. It returns SQL that keeps values as
 * #{key.property} placeholders, so MyBatis binds them as parameters and never splices them into
 * the text.
 */
package com.tormeria.onlinebooking.dao;

import com.tormeria.onlinebooking.vo.SearchBookingOrderRequestVo;
import com.tormeria.onlinebooking.vo.UpdateOrderStateVo;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 动态sql提供类
 */
public class OnlineBookingOrderProvider {

    public static String getPageBookingOrderBySearParam(final Map<String, SearchBookingOrderRequestVo> params) {
        SearchBookingOrderRequestVo bookingOrderRequestVo = params.get("bookingOrderRequestVo");
        if (bookingOrderRequestVo == null) {
            // With no search object under the key, the mapper gets an empty statement instead of
            // an unfiltered query.
            return "";
        }
        StringBuffer sql = new StringBuffer();
        // The always-true 1=1 lets every optional filter begin with and.
        String baseSql = "select * from online_booking_order where 1=1";
        sql.append(baseSql);
        // A filter is added only when its value is non-blank. For example, orderType "2" with a
        // patientId of " " adds the order_type clause but no patient clause.
        if (StringUtils.isNotBlank(bookingOrderRequestVo.getOrderType())) {
            sql.append(" and order_type = #{bookingOrderRequestVo.orderType}");
        }
        if (StringUtils.isNotBlank(bookingOrderRequestVo.getPatientId())) {
            sql.append(" and patient_id = #{bookingOrderRequestVo.patientId}");
        }
        if (StringUtils.isNotBlank(bookingOrderRequestVo.getOrderState())) {
            sql.append(" and order_state = #{bookingOrderRequestVo.orderState}");
        }
        if (StringUtils.isNotBlank(bookingOrderRequestVo.getDoctorId())) {
            sql.append(" and doctor_id = #{bookingOrderRequestVo.doctorId}");
        }
        if (StringUtils.isNotBlank(bookingOrderRequestVo.getAppCode())) {
            sql.append(" and app_code = #{bookingOrderRequestVo.appCode}");
        }
        // One keyword is matched as a substring of either the name or the phone. The parentheses
        // keep this or from escaping the earlier and filters.
        if (StringUtils.isNotBlank(bookingOrderRequestVo.getPatientNameOrPatientPhone())) {
            sql.append(" and (patient_name like concat('%', #{bookingOrderRequestVo.patientNameOrPatientPhone}, '%') or patient_phone like concat('%', " +
                    "#{bookingOrderRequestVo.patientNameOrPatientPhone}, '%'))");
        }
        if (StringUtils.isNotBlank(bookingOrderRequestVo.getBookingDate())) {
            sql.append(" and booking_date = #{bookingOrderRequestVo.bookingDate}");
        }
        if (StringUtils.isNotBlank(bookingOrderRequestVo.getBookingTime())) {
            sql.append(" and booking_time = #{bookingOrderRequestVo.bookingTime}");
        }
        // Newest orders come first in every search.
        sql.append(" order by create_time desc");
        return sql.toString();
    }

    public static String updateOrderStateById(final Map<String, UpdateOrderStateVo> params){
        UpdateOrderStateVo updateOrderStateVo = params.get("updateOrderStateVo");
        StringBuffer sql = new StringBuffer();
        String baseSql = "update online_booking_order set";
        sql.append(baseSql);
        // The state is always set. The remark is written only when it is non-blank, so a blank
        // remark leaves the stored one unchanged.
        sql.append(" order_state = #{updateOrderStateVo.orderState}");
        if (StringUtils.isNotBlank(updateOrderStateVo.getRemark())){
            sql.append(" ,remark = #{updateOrderStateVo.remark}");
        }
        // The row is chosen by orderId from the request object.
        sql.append(" where id = #{updateOrderStateVo.orderId}");
        return sql.toString();
    }

}
