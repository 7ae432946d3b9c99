/*
 * Declares a presenter class that holds no fields and defines no behaviour.
 */
package com.calridex.haoka.presenter.category_search;

public class CategorySearchPresenter {
}
