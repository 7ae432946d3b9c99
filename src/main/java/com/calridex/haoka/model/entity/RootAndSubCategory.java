package com.calridex.haoka.model.entity;

/**
 * 最上级分类和下级分类  bean类
 */
public class RootAndSubCategory {

}
