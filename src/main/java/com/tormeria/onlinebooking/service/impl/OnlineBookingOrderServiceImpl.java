/*
 * Spring service for online booking orders that runs paged searches, detail lookups, inserts and
 * status changes through two mappers. A search pages the order query with PageHelper. It then
 * turns each order into a response row by copying its properties, querying its items and deriving
 * patient age and gender from the ID card number. A detail lookup does the same for one order but
 * returns the full item list. An insert stamps status 1, a fresh view id and a trade number from a
 * shared counter before the mapper stores it.
 */
package com.tormeria.onlinebooking.service.impl;

import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.utils.IdCardUtil;
import com.tormeria.framework.utils.UUIDUtils;
import com.tormeria.onlinebooking.dao.OnlineBookingItemMapper;
import com.tormeria.onlinebooking.dao.OnlineBookingOrderMapper;
import com.tormeria.onlinebooking.model.BookingItemEntity;
import com.tormeria.onlinebooking.model.OnlineBookingOrderEntity;
import com.tormeria.onlinebooking.service.OnlineBookingOrderService;
import com.tormeria.onlinebooking.vo.SearchBookOrderDetailsResponseVo;
import com.tormeria.onlinebooking.vo.SearchBookOrderListResponseVo;
import com.tormeria.onlinebooking.vo.SearchBookingOrderRequestVo;
import com.tormeria.onlinebooking.vo.UpdateOrderStateVo;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class OnlineBookingOrderServiceImpl implements OnlineBookingOrderService {

    /**
     * Shared by every instance in the JVM and starts at zero, so the first save takes the clock
     * reading; updateAndGet keeps concurrent saves from getting the same number.
     */
    private static final AtomicLong LAST_OUT_TRADE_NO = new AtomicLong();

    @Autowired
    private OnlineBookingOrderMapper onlineBookingOrderMapper;
    @Autowired
    private OnlineBookingItemMapper onlineBookingItemMapper;

    /**
     * Pages the search, converts that page's orders to rows and reports the overall match count;
     * an empty page returns a result with neither content nor total set.
     */
    @Override
    public PageResult<SearchBookOrderListResponseVo> getPageBookingOrderBySearParam(SearchBookingOrderRequestVo searchBookingOrderRequestVo) {
        PageResult pageResult = new PageResult();
        // PageHelper holds the page request for the next query on this thread, so no other query
        // may run between this call and the mapper call below.
        PageHelper.startPage(searchBookingOrderRequestVo.getPageNum(), searchBookingOrderRequestVo.getPageSize());
        Page<OnlineBookingOrderEntity> page = onlineBookingOrderMapper.getPageBookingOrderBySearParam(searchBookingOrderRequestVo);
        List<OnlineBookingOrderEntity> onlineBookingOrderList = page.getResult();
        if (CollectionUtils.isEmpty(onlineBookingOrderList)) {
            return pageResult;
        }
        List<SearchBookOrderListResponseVo> bookOrderListResponseVoList = convertOnlineBookingEntity(onlineBookingOrderList);
        pageResult.setContent(bookOrderListResponseVoList);
        // The total counts matches across all pages, not just the rows converted above.
        Long total = page.getTotal();
        pageResult.setTotal(total.intValue());
        return pageResult;
    }

    /**
     * Runs one item query per order, so a page of 20 orders costs 20 extra queries.
     */
    private List<SearchBookOrderListResponseVo> convertOnlineBookingEntity(List<OnlineBookingOrderEntity> onlineBookingOrderList) {
        List<SearchBookOrderListResponseVo> bookOrderListResponseVoList = onlineBookingOrderList.stream().map(onlineBookingOrder -> {
            SearchBookOrderListResponseVo bookOrderListResponseVo = new SearchBookOrderListResponseVo();
            // Copies every matching property, so the row holds all order fields before the derived
            // ones are added.
            BeanUtils.copyProperties(onlineBookingOrder, bookOrderListResponseVo);

            //预约项目名字
            List<BookingItemEntity> bookingItemEntityList = onlineBookingItemMapper.getBookingItemByOrderId(onlineBookingOrder.getId());
            // With no items, the row's item name stays unset.
            if(!CollectionUtils.isEmpty(bookingItemEntityList)){
                List<String> bookItemNameList=bookingItemEntityList.stream().map(bookingItemEntity -> {
                    return bookingItemEntity.getName();
                }).collect(Collectors.toList());
                // For items named A and B, the row shows "A、 B".
                String bookItemName = String.join("、 ", bookItemNameList);
                bookOrderListResponseVo.setBookingItemName(bookItemName);
            }
            //添加患者年龄和性别
            if (StringUtils.isNotBlank(bookOrderListResponseVo.getPatientCardNo())) {
                // Reached only for a non-blank card number; otherwise age and gender stay null.
                Integer age = IdCardUtil.getAgeByIdCard(bookOrderListResponseVo.getPatientCardNo());
                bookOrderListResponseVo.setPatientAge(age);
                //1代表男，2代表女
                Integer gender = "M".equals(IdCardUtil.getGenderByIdCard(bookOrderListResponseVo.getPatientCardNo())) ? 1 : 2;
                // Any gender answer other than "M", including null, is stored as 2.
                bookOrderListResponseVo.setPatientGender(gender);
            }
            return bookOrderListResponseVo;
        }).collect(Collectors.toList());
        return bookOrderListResponseVoList;
    }

    @Override
    public OnlineBookingOrderEntity getById(Long id) {
        return onlineBookingOrderMapper.getById(id);
    }

    @Override
    public Long save(OnlineBookingOrderEntity onlineBookingOrder) {
        // These values are set before the insert so they are stored with the row; if the last
        // trade number was 5000, a clock reading of 5000 gives 5001 and a reading of 6000 gives
        // 6000.
        onlineBookingOrder.setStatus(1);
        onlineBookingOrder.setViewId(UUIDUtils.getUUID());
        // The trade number is the current epoch milliseconds, moved past the last one given, so two
        // saves in the same millisecond still get different values.
        onlineBookingOrder.setOutTradeNo(LAST_OUT_TRADE_NO.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis()))+"");
        onlineBookingOrderMapper.save(onlineBookingOrder);
        // The id is read back from the entity as the mapper's save left it.
        return onlineBookingOrder.getId();
    }

    /**
     * Passes the entity to the mapper as is; unlike save, it sets no status, view id or trade
     * number.
     */
    @Override
    public void update(OnlineBookingOrderEntity onlineBookingOrder) {
        onlineBookingOrderMapper.update(onlineBookingOrder);

    }

    @Override
    public SearchBookOrderDetailsResponseVo getDetailBookingOrderById(Long id) {
        //获取在线预约单
        OnlineBookingOrderEntity onlineBookingOrderEntity = onlineBookingOrderMapper.getById(id);
        // An unknown id gives no order, answered as null like getById.
        if (onlineBookingOrderEntity == null) {
            return null;
        }
        SearchBookOrderDetailsResponseVo bookOrderDetailsResponseVo = new SearchBookOrderDetailsResponseVo();
        BeanUtils.copyProperties(onlineBookingOrderEntity,bookOrderDetailsResponseVo);

        // Uses the same rule as the search rows: a non-blank card number yields the age, and "M"
        // gives gender 1, anything else 2.
        String patientIdCard = bookOrderDetailsResponseVo.getPatientCardNo();
        //添加患者年龄和性别
        if (StringUtils.isNotBlank(patientIdCard)) {
            Integer age = IdCardUtil.getAgeByIdCard(patientIdCard);
            bookOrderDetailsResponseVo.setPatientAge(age);
            //1代表男，2代表女
            Integer gender = "M".equals(IdCardUtil.getGenderByIdCard(patientIdCard)) ? 1 : 2;
            bookOrderDetailsResponseVo.setPatientGender(gender);
        }

        //预约项目
        List<BookingItemEntity> bookingItemEntityList = onlineBookingItemMapper.getBookingItemByOrderId(id);
        // Items are fetched by the id argument, and the mapper's result replaces the VO's initial
        // empty list.
        bookOrderDetailsResponseVo.setBookingItemEntityList(bookingItemEntityList);
        return bookOrderDetailsResponseVo;
    }

    /**
     * Hands the status change straight to the mapper, without reading the current status.
     */
    @Override
    public void updateOrderStateById(UpdateOrderStateVo updateOrderStateVo) {
        onlineBookingOrderMapper.updateOrderStateById(updateOrderStateVo);
    }


}
