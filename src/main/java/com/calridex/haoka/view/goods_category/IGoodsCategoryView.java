/*
 * Declares an empty package-private interface with no methods for implementers.
 */
package com.calridex.haoka.view.goods_category;

interface IGoodsCategoryView {
}
