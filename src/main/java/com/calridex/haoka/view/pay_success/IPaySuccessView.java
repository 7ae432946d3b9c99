/*
 * A package-private interface with no methods, so any class in this package can implement it
 * without adding members.
 */
package com.calridex.haoka.view.pay_success;

interface IPaySuccessView {
}
