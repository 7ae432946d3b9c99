package com.calridex.haoka.view.classify;

/**
 * Description: 分类view
 */
interface IClassifyView {
}
