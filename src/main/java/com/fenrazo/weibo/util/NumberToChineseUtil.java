/*
 * Builds the Chinese reading of an int by splitting it into four-digit sections for units, 万 and
 * 亿. It writes each section with sectionToChinese and inserts one 零 wherever zeros separate two
 * non-zero parts. Negative values get 负 in front of the reading of their absolute value.
 */
package com.fenrazo.weibo.util;

/**
 * 阿拉伯数字转中文数字: 2 -> 二, 10 -> 十, 105 -> 一百零五, 20010 -> 二万零一十.
 */
public class NumberToChineseUtil {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final String[] SECTIONS = {"", "万", "亿"};

    public static String intToChinese(int number) {
        if (number == 0) {
            return DIGITS[0];
        }
        if (number < 0) {
            // Widening to long before negating keeps Integer.MIN_VALUE from overflowing: -(long)
            // -2147483648 is 2147483648.
            return "负" + intToChinese(-(long) number);
        }
        return intToChinese((long) number);
    }

    private static String intToChinese(long number) {
        StringBuilder result = new StringBuilder();
        boolean needZero = false;
        for (int s = SECTIONS.length - 1; s >= 0; s--) {
            // For 20010, the 亿 section is 0 and is skipped because nothing is written yet. The 万
            // section, 2, gives 二万, and the last section, 10, is under 1000. That adds 零 and then
            // 一十, giving 二万零一十.
            long base = (long) Math.pow(10000, s);
            int section = (int) (number / base % 10000);
            if (section == 0) {
                if (result.length() > 0) {
                    needZero = true;
                }
                continue;
            }
            // 零 goes before a later section that either follows an all-zero section or has a zero
            // thousands digit, e.g. 100000001: 一亿, then an empty 万 section, then 零一.
            if (result.length() > 0 && (needZero || section < 1000)) {
                result.append(DIGITS[0]);
            }
            needZero = false;
            result.append(sectionToChinese(section)).append(SECTIONS[s]);
        }
        String text = result.toString();
        // 十几 is said without the leading 一
        if (text.startsWith("一十")) {
            text = text.substring(1);
        }
        return text;
    }

    private static String sectionToChinese(int section) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int u = UNITS.length - 1; u >= 0; u--) {
            // Zeros inside a section collapse to one 零 and trailing zeros add nothing: 1005 gives
            // 一千零五 and 1500 gives 一千五百.
            int digit = section / (int) Math.pow(10, u) % 10;
            if (digit == 0) {
                if (sb.length() > 0) {
                    zero = true;
                }
                continue;
            }
            if (zero) {
                sb.append(DIGITS[0]);
                zero = false;
            }
            sb.append(DIGITS[digit]).append(UNITS[u]);
        }
        return sb.toString();
    }
}
