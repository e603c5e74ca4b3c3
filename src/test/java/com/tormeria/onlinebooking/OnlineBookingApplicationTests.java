/*
 * Spring Boot integration tests that drive the booking REST endpoints through MockMvc and check
 * the code/message/data envelope in responses as well as table contents read back with
 * JdbcTemplate. Before each test the three tables are emptied, so every test starts from nothing.
 * The item and order helpers insert rows with plain SQL and take max(id) as the new key. The card
 * helper sets birth dates relative to today, so expected ages stay fixed on any run day. Success
 * is code 200; validation failures come back as code 500 with the constraint's message.
 */
package com.tormeria.onlinebooking;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.containsString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import com.tormeria.onlinebooking.model.OnlineBookingOrderEntity;
import com.tormeria.onlinebooking.service.OnlineBookingOrderService;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/**
 * Each call goes controller, service, mapper and SQL on H2 in MySQL mode.
 */
@SpringBootTest
@AutoConfigureMockMvc
class OnlineBookingApplicationTests {

    /**
     * Base path for order endpoints; the trailing slash lets tests append endpoint names directly.
     */
    private static final String ORDER = "/api/v1/booking_order/";

    @Autowired
    private MockMvc mockMvc;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private OnlineBookingOrderService orderService;

    @BeforeEach
    void clean() {
        // Relation rows are removed first because they hold order and item ids.
        jdbc.update("delete from order_item_relation");
        jdbc.update("delete from online_booking_order");
        jdbc.update("delete from booking_item");
    }

    /** An 18-character card number whose holder turns the given age today or tomorrow; 17th digit 3 is male, 2 female. */
    private static String card(int years, boolean birthdayTomorrow, boolean male) {
        LocalDate today = LocalDate.now();
        // Moving the birth date one day either side of the anniversary fixes the age: years 30
        // with birthdayTomorrow true gives a holder who is still 29 today, which the paged search
        // expects for p2.
        LocalDate birthday = birthdayTomorrow ? today.minusYears(years).plusDays(1) : today.minusYears(years).minusDays(1);
        // Six prefix digits, eight yyyyMMdd digits and four trailing digits make 18 characters,
        // the length the age and gender parsing needs.
        return "110101" + birthday.format(DateTimeFormatter.BASIC_ISO_DATE) + (male ? "1234" : "1224");
    }

    private long item(String name) {
        jdbc.update("insert into booking_item (name, status) values (?, 1)", name);
        // max(id) is the row just inserted because each test inserts one row at a time into an
        // emptied table.
        return jdbc.queryForObject("select max(id) from booking_item", Long.class);
    }

    private long order(String patientId, String name, String phone, String cardNo, int type, int state, int doctorId,
                       String appCode, String date, int time, long... itemIds) {
        // Every order is inserted with status 1 and the remark '旧备注', which the state-change test
        // expects to be overwritten.
        jdbc.update("insert into online_booking_order (patient_id, patient_name, patient_phone, patient_card_no, order_type,"
                + " order_state, doctor_id, app_code, booking_date, booking_time, status, remark) values (?,?,?,?,?,?,?,?,?,?,1,'旧备注')",
                patientId, name, phone, cardNo, type, state, doctorId, appCode, date, time);
        long id = jdbc.queryForObject("select max(id) from online_booking_order", Long.class);
        // One relation row per item id; with no item ids the order has no items.
        for (long itemId : itemIds) {
            jdbc.update("insert into order_item_relation (order_id, item_id, status) values (?, ?, 1)", id, itemId);
        }
        return id;
    }

    private ResultActions postJson(String path, String json) throws Exception {
        // Paths are relative to ORDER, so callers pass only the endpoint name plus any query
        // string.
        return mockMvc.perform(post(ORDER + path).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    @Test
    void bookItemListReturnsInsertedItems() throws Exception {
        item("CT");
        item("MRI");
        mockMvc.perform(get("/api/v1/booking_item/get_book_item_list"))
                .andExpect(jsonPath("$.code").value(200))
                .andExpect(jsonPath("$.data[*].name", containsInAnyOrder("CT", "MRI")));
    }

    @Test
    void saveReturnsNewIdAndLinksItems() throws Exception {
        long ct = item("CT");
        long mri = item("MRI");
        // Item ids travel as one comma-separated query parameter, and the order fields go in the
        // JSON body.
        String body = postJson("save?ids=" + ct + "," + mri, "{\"patientName\":\"张三\",\"orderType\":1}")
                .andExpect(jsonPath("$.code").value(200))
                .andReturn().getResponse().getContentAsString();
        long id = jdbc.queryForObject("select max(id) from online_booking_order", Long.class);
        // The whole response is compared as a string, so the data field must be the bare new order
        // id.
        assertEquals("{\"code\":200,\"message\":\"success\",\"data\":" + id + "}", body);
        assertEquals(List.of(ct, mri),
                jdbc.queryForList("select item_id from order_item_relation where order_id = ? order by id", Long.class, id));
        // The request set neither status nor view_id, so both were filled in during save.
        Map<String, Object> row = jdbc.queryForMap("select status, view_id from online_booking_order where id = ?", id);
        assertEquals(1, row.get("status"));
        assertEquals(32, ((String) row.get("view_id")).length());
        // Forty concurrent saves of empty entities plus the one from the request make 41 rows; 41
        // distinct out_trade_no values mean no two saves received the same trade number.
        IntStream.range(0, 40).parallel().forEach(i -> orderService.save(new OnlineBookingOrderEntity()));
        assertEquals(41, jdbc.queryForObject("select count(distinct out_trade_no) from online_booking_order", Integer.class));
    }

    @Test
    void pagedSearchFiltersPagesAndFillsDerivedFields() throws Exception {
        long ct = item("CT");
        long mri = item("MRI");
        // p1 is a 30-year-old male linked to CT and MRI; p2 is a 29-year-old female linked to MRI
        // only.
        order("p1", "张三", "13800138000", card(30, false, true), 1, 0, 7, "A1", "2026-12-20", 1, ct, mri);
        order("p2", "李四", "13900139000", card(30, true, false), 2, 1, 8, "A2", "2026-12-21", 2, mri);
        String search = ORDER + "get_page_booking_order_by_search_param?pageNum=1&pageSize=10";
        // Each filter must match exactly one order; the name-or-phone filter also matches
        // substrings, so "三" finds 张三 and "39001" falls inside 13900139000.
        String[][] filters = {{"orderType=2", "p2"}, {"patientId=p1", "p1"}, {"orderState=1", "p2"}, {"doctorId=7", "p1"},
                {"appCode=A2", "p2"}, {"bookingDate=2026-12-20", "p1"}, {"bookingTime=2", "p2"},
                {"patientNameOrPatientPhone=三", "p1"}, {"patientNameOrPatientPhone=39001", "p2"}};
        for (String[] filter : filters) {
            mockMvc.perform(get(search + "&" + filter[0]))
                    .andExpect(jsonPath("$.data.total").value(1))
                    .andExpect(jsonPath("$.data.content[*].patientId", contains(filter[1])));
        }
        // With no filter both orders return; bookingItemName joins a patient's item names with "、
        // " in insert order, and gender comes back as 1 for male and 2 for female.
        mockMvc.perform(get(search))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.content[?(@.patientId=='p1')].bookingItemName", contains("CT、 MRI")))
                .andExpect(jsonPath("$.data.content[?(@.patientId=='p1')].patientAge", contains(30)))
                .andExpect(jsonPath("$.data.content[?(@.patientId=='p1')].patientGender", contains(1)))
                .andExpect(jsonPath("$.data.content[?(@.patientId=='p2')].bookingItemName", contains("MRI")))
                .andExpect(jsonPath("$.data.content[?(@.patientId=='p2')].patientAge", contains(29)))
                .andExpect(jsonPath("$.data.content[?(@.patientId=='p2')].patientGender", contains(2)));
        // A page size of 1 still reports the full total of 2 but returns only one row.
        mockMvc.perform(get(search.replace("pageSize=10", "pageSize=1")))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.content.length()").value(1));
        // Omitting pageSize yields code 500 with the validation message instead of a default page.
        mockMvc.perform(get(ORDER + "get_page_booking_order_by_search_param?pageNum=1"))
                .andExpect(jsonPath("$.code").value(500))
                .andExpect(jsonPath("$.message").value("分页大小不能为空"));
    }

    @Test
    void detailHasItemsAgeAndGender() throws Exception {
        long ct = item("CT");
        long mri = item("MRI");
        // This third item is not linked, so its absence from the detail shows only the order's own
        // items are listed.
        item("X光");
        long id = order("p1", "张三", "13800138000", card(30, false, true), 1, 0, 7, "A1", "2026-12-20", 1, ct, mri);
        mockMvc.perform(get(ORDER + "get_detail_booking_order_by_id").param("id", String.valueOf(id)))
                .andExpect(jsonPath("$.data.patientName").value("张三"))
                .andExpect(jsonPath("$.data.patientAge").value(30))
                .andExpect(jsonPath("$.data.patientGender").value(1))
                .andExpect(jsonPath("$.data.bookingItemEntityList[*].name", containsInAnyOrder("CT", "MRI")));
        // No order has id + 1, and the lookup still returns 200 with no data rather than an error.
        mockMvc.perform(get(ORDER + "get_detail_booking_order_by_id").param("id", String.valueOf(id + 1)))
                .andExpect(jsonPath("$.code").value(200))
                .andExpect(jsonPath("$.data").doesNotExist());
    }

    @Test
    void orderStateChangeKeepsRemarkWhenBlankAndValidates() throws Exception {
        // The card number is null and no items are linked, because this test checks only state and
        // remark.
        long id = order("p1", "张三", "13800138000", null, 1, 0, 7, "A1", "2026-12-20", 1);
        String sql = "select order_state, remark from online_booking_order where id = ?";
        postJson("update_order_state_by_id", "{\"orderId\":" + id + ",\"orderState\":3,\"remark\":\"已确认\"}")
                .andExpect(jsonPath("$.code").value(200));
        // Map.copyOf turns the case-insensitive result into a plain map, whose keys keep the
        // upper-case names H2 reports.
        assertEquals(Map.of("ORDER_STATE", 3, "REMARK", "已确认"), Map.copyOf(jdbc.queryForMap(sql, id)));
        // A remark of one space counts as blank, so only the state changes.
        postJson("update_order_state_by_id", "{\"orderId\":" + id + ",\"orderState\":4,\"remark\":\" \"}");
        assertEquals(Map.of("ORDER_STATE", 4, "REMARK", "已确认"), Map.copyOf(jdbc.queryForMap(sql, id)));
        // The missing orderId is caught by the @NotNull on UpdateOrderStateVo, and its message
        // becomes the response message.
        postJson("update_order_state_by_id", "{\"orderState\":5}")
                .andExpect(jsonPath("$.code").value(500))
                .andExpect(jsonPath("$.message").value("订单id不能为空"));
    }

    @Test
    void getByIdReturnsOrder() throws Exception {
        long id = order("p1", "张三", "13800138000", null, 1, 0, 7, "A1", "2026-12-20", 1);
        mockMvc.perform(get(ORDER + "getById").param("id", String.valueOf(id)))
                .andExpect(jsonPath("$.data.id").value(id))
                .andExpect(jsonPath("$.data.patientName").value("张三"));
    }

    @Test
    void updateWritesOrder() throws Exception {
        long id = order("p1", "张三", "13800138000", null, 1, 0, 7, "A1", "2026-12-20", 1);
        // The update body carries id and status along with the changed fields.
        postJson("update", "{\"id\":" + id + ",\"status\":1,\"patientName\":\"张三丰\",\"orderState\":2}")
                .andExpect(jsonPath("$.code").value(200));
        assertEquals(Map.of("PATIENT_NAME", "张三丰", "ORDER_STATE", 2),
                Map.copyOf(jdbc.queryForMap("select patient_name, order_state from online_booking_order where id = ?", id)));
    }

    @Test
    void crossOriginRequestIsAllowed() throws Exception {
        // A request from another origin must receive the wildcard allow-origin header.
        mockMvc.perform(get("/api/v1/booking_item/get_book_item_list").header("Origin", "http://elsewhere.test"))
                .andExpect(header().string("Access-Control-Allow-Origin", "*"));
    }

    @Test
    void apiDocsListEndpoints() throws Exception {
        // The Swagger document is fetched once, and each endpoint path is then expected to appear
        // in it as a quoted JSON string.
        ResultActions docs = mockMvc.perform(get("/v2/api-docs"));
        for (String path : new String[] {"/api/v1/booking_item/get_book_item_list", ORDER + "save", ORDER + "getById",
                ORDER + "get_detail_booking_order_by_id", ORDER + "get_page_booking_order_by_search_param",
                ORDER + "update", ORDER + "update_order_state_by_id"}) {
            docs.andExpect(content().string(containsString("\"" + path + "\"")));
        }
    }
}
