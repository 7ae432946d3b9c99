/*
 * An empty package-private interface for the goods list view that declares no methods.
 */
package com.calridex.haoka.view.goods_list;

interface IGoodsListView {
}
