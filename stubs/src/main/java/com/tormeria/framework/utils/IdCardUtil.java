/*
 * Stand-in for the shared framework library (com.tormeria.framework), which cannot be had here:
 * only what this service calls.
 */
package com.tormeria.framework.utils;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;

/**
 * 18位身份证号工具: 第7至14位为出生日期(yyyyMMdd), 第17位奇数为男
 */
public class IdCardUtil {

    public static Integer getAgeByIdCard(String idCard) {
        if (idCard == null || idCard.length() != 18) {
            return null;
        }
        LocalDate birthday = LocalDate.parse(idCard.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        return Period.between(birthday, LocalDate.now()).getYears();
    }

    public static String getGenderByIdCard(String idCard) {
        if (idCard == null || idCard.length() != 18) {
            return null;
        }
        return (idCard.charAt(16) - '0') % 2 == 1 ? "M" : "F";
    }
}
