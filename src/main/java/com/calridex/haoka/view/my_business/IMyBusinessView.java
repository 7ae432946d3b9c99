/*
 * Empty view contract for the my-business screen, implemented by MyBusinessActivity; it declares
 * no methods.
 */
package com.calridex.haoka.view.my_business;

interface IMyBusinessView {
}
