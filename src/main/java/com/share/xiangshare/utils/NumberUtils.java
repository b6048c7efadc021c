/*
 * Formats numbers for display as two-decimal strings or as an eight-decimal quotient rounded up,
 * picks a random integer, and masks a name down to its last character.
 */
package com.share.xiangshare.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberUtils {
    //截取2位小数
    public static String GetTwoNum(float d) {
        // "##0.00" always shows an integer digit and two decimals, so 0.5f gives "0.50". Only an
        // exact 0 returns "0".
        DecimalFormat df = new DecimalFormat("##0.00");
        if(d==0f){
            return "0";
        }
        return df.format(d);
    }

    public static String GetTwoNum(double d) {
        // Formatting once first catches values that round to zero, so 0.004 returns "0". "#.00"
        // drops the leading zero, so 0.5 gives ".50". Locale.ROOT keeps the dot as the decimal
        // separator.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        double dd=Double.parseDouble(df.format(d));
        if(dd==0){
            return "0";
        }
        return df.format(d);
    }

    public static String SetUsdtPrice(double amount, double usdtPrice) {
        if (amount == 0 || usdtPrice == 0) {
            return "0";
        }
        // This uses the default locale, with grouping separators. Rounding UP makes 10 / 3 give
        // "3.33333334".
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(8);
        //保留8位小数，向上取整
        nf.setRoundingMode(RoundingMode.UP);
        return nf.format(amount / usdtPrice) + "";
    }

    public static int GetRandomNum(int max) {
        // (max - 1) + 1 equals max, so for a positive max the result lies in 1..max inclusive; max
        // 6 gives 1 to 6.
        return (int) (Math.random() * ((max - 1) + 1) + 1);
    }

    public static String replaceNameX(String name) {
        int strLen = name.length();
        StringBuffer stringBuffer = new StringBuffer();
        //关键的一步,创建正则表达式,"."表示一个字符, "{}"可括起来表示字符的长度,这个根据自己的需要进行修改
        String regEx = ".{1}";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(name);//matcher是全匹配（这里有坑）， find是搜索匹配
        int i = 0;
        while (matcher.find()) {
            i++;
            // Skipping the last match leaves that character for appendTail to copy unchanged, so
            // "abcd" becomes "***d".
            if (strLen == i) {
                continue;
            }
            matcher.appendReplacement(stringBuffer, "*");
        }
        matcher.appendTail(stringBuffer);
        return stringBuffer.toString();
    }
}
