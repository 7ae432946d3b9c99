package com.calridex.haoka.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Cents shown as yuan; whole amounts drop the decimals. */
public class MoneyUtilTest {
    @Test
    public void centsAsYuan() {
        assertEquals("12.34", MoneyUtil.getMoney(1234));
        assertEquals("0.05", MoneyUtil.getMoney(5));
        assertEquals("12", MoneyUtil.getIntMoney(1200));
        assertEquals("12.50", MoneyUtil.getIntMoney(1250));
    }
}
