/*
 * MyBatis mapper for the online_booking_order table. It covers a read by id, an insert, a full-row
 * update, a filtered search and an order state change. The search and the state change take their
 * SQL from OnlineBookingOrderProvider. The provider receives each argument in a map keyed by its
 * @Param name, so those names must match the keys the provider reads. The search is declared to
 * return a PageHelper Page. PageHelper applies a limit only if a page was started on the calling
 * thread before this query runs.
 */
package com.tormeria.onlinebooking.dao;

import com.tormeria.onlinebooking.model.OnlineBookingOrderEntity;
import com.tormeria.onlinebooking.vo.SearchBookingOrderRequestVo;
import com.tormeria.onlinebooking.vo.UpdateOrderStateVo;
import com.github.pagehelper.Page;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectProvider;
import org.apache.ibatis.annotations.Update;

/**
 * The insert uses generated keys, so the new row's id is written back into the passed entity's id
 * property, and callers read it from there. The update writes every listed column from the entity,
 * so a null field stores null. The update leaves doctor_id, doctor_name and app_code alone,
 * because only the insert sets them.
 */
@Mapper
public interface OnlineBookingOrderMapper {

    /**
     * 根据id查询订单
     * @param id
     * @return
     */
    @Select("select * from online_booking_order where id=#{id}")
    OnlineBookingOrderEntity getById(Long id);

    /**
     * 保存预约订单
     * @param onlineBookingOrder
     */
    @Insert("insert into online_booking_order (view_id,out_trade_no,patient_id,patient_name," +
            "patient_phone,patient_card_no,booking_hospital_id,booking_hospital_name,order_type," +
            "booking_date,booking_time,order_state,status,total_price,remark,dcm_pack_url," +
            "attachment_url,dcm_file_url,doctor_id,doctor_name,app_code" +
            ") " +
            "values(#{viewId},#{outTradeNo},#{patientId},#{patientName}," +
            "#{patientPhone},#{patientCardNo},#{bookingHospitalId},#{bookingHospitalName},#{orderType}," +
            "#{bookingDate},#{bookingTime},#{orderState},#{status},#{totalPrice},#{remark},#{dcmPackUrl}," +
            "#{attachmentUrl},#{dcmFileUrl},#{doctorId},#{doctorName},#{appCode}" +
            ")")
    @Options(useGeneratedKeys = true, keyProperty = "id", keyColumn = "id")
    void save(OnlineBookingOrderEntity onlineBookingOrder);

    /**
     * 更新预约订单
     * @param onlineBookingOrder
     */
    @Update("update online_booking_order set view_id=#{viewId},out_trade_no=#{outTradeNo},patient_id=#{patientId},patient_name=#{patientName}," +
            "patient_phone=#{patientPhone},patient_card_no=#{patientCardNo},booking_hospital_id=#{bookingHospitalId}, booking_hospital_name=#{bookingHospitalName},order_type=#{orderType}," +
            "booking_date=#{bookingDate},booking_time=#{bookingTime},order_state=#{orderState},status=#{status},total_price=#{totalPrice},remark=#{remark},dcm_pack_url=#{dcmPackUrl}," +
            "attachment_url=#{attachmentUrl},dcm_file_url=#{dcmFileUrl} where id=#{id}")
    void update(OnlineBookingOrderEntity onlineBookingOrder);

    /**
     * 分页查询订单列表
     * @param bookingOrderRequestVo
     * @return
     */
    @SelectProvider(type = OnlineBookingOrderProvider.class,method = "getPageBookingOrderBySearParam")
    Page<OnlineBookingOrderEntity> getPageBookingOrderBySearParam(@Param("bookingOrderRequestVo") SearchBookingOrderRequestVo bookingOrderRequestVo);

    /**
     * 修改订单状态
     * @param updateOrderStateVo
     */
    @SelectProvider(type = OnlineBookingOrderProvider.class,method = "updateOrderStateById")
    void updateOrderStateById(@Param("updateOrderStateVo") UpdateOrderStateVo updateOrderStateVo);

}
