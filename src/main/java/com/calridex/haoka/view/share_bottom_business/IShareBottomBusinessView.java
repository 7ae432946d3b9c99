package com.calridex.haoka.view.share_bottom_business;

import com.calridex.haoka.view.base.BaseInterface;

//分享线下商家	view层接口
interface IShareBottomBusinessView extends BaseInterface {

}
