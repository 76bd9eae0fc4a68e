/*
 * Checks mainland mobile numbers and 18-digit ID card numbers, and parses doubles with 0 as the
 * fallback.
 */
package com.alvivik.safeness.util;

/**
 * 字符串校验与转换
 */
public class StringUtil {

    /**
     * 11 位大陆手机号
     */
    public static boolean isPhoneNumber(String text) {
        return text != null && text.matches("1[3-9]\\d{9}");
    }

    /**
     * 18 位身份证号（末位可为 X），校验出生日期段与校验码
     */
    public static boolean isIDCard(String text) {
        // The pattern checks digit ranges only, so an impossible day such as 0231 still passes on
        // to the checksum.
        if (text == null || !text.matches("\\d{6}(19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String checks = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (text.charAt(i) - '0') * weights[i];
        }
        // Each of the first 17 digits is weighted and summed; sum % 11 picks the expected last
        // character from checks, which is compared ignoring case.
        return Character.toUpperCase(text.charAt(17)) == checks.charAt(sum % 11);
    }

    /**
     * 无法转换时为 0
     */
    public static double convertToDouble(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
