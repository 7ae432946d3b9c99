/*
 * Formats integer amounts in hundredths as decimal strings: getMoney(1234) gives "12.34", while
 * getIntMoney(1200) gives "12" without decimals.
 */
package com.calridex.haoka.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MoneyUtil {

    public static String getMoney(int money) {
        return new BigDecimal(money).divide(new BigDecimal(100),2, RoundingMode.UNNECESSARY).toString();
    }

    public static String getIntMoney(int money) {
        if (money%100!=0){
            return getMoney(money);
        }
        return String.valueOf(money/100);
    }

}
