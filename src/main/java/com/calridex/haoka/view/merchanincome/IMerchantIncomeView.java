/*
 * Empty package-private view contract for the merchant income screen.
 */
package com.calridex.haoka.view.merchanincome;

interface IMerchantIncomeView{

}
