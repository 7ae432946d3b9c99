/*
 * Declares an empty package-private interface with no methods for the pay-money screen.
 */
package com.calridex.haoka.view.pay_money;

interface IPayMoneyView {
}
