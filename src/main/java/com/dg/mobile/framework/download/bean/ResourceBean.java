/*
 * Describes one catalog resource for the download framework and adds pricing fields, a
 * payment-state helper and a name comparator to DownloadBaseBean. Instances come only from
 * buildResourceBean because the constructor is protected. The BUTTON_* constants are the state
 * codes for a resource's action button. The pay-type and pay-state constants feed isPay and
 * getPayState.
 */
package com.dg.mobile.framework.download.bean;

import com.dg.mobile.framework.download.download.DownloadBaseBean;

import java.io.Serializable;
import java.util.Comparator;

/**
 * @ClassName: ResourceBean
 * @Description: 资源item , 对应一项资源
 */
public class ResourceBean extends DownloadBaseBean implements Serializable, Comparator { 
	private static final long serialVersionUID = 1L;

	/*********** states ***********/
	public static final int BUTTON_DOWNLOADING_STATE = 0;
	public static final int BUTTON_DOWNLOAD_STATE = 1;
	public static final int BUTTON_PAY_STATE = 2;
	public static final int BUTTON_INSTALL_STATE = 3;
	public static final int BUTTON_UPDATE_STATE = 4;
	public static final int BUTTON_INSTALLED_STATE = 5;
	public static final int BUTTON_CANCEL_STATE = 6;
	public static final int BUTTON_REFRESH_STATE = 7;
	public static final int BUTTON_INSTALLING = 8;
	public static final int BUTTON_PAUSE = 9;
	public static final int BUTTON_ERROR = 10;
	public static final int BUTTON_INSTALL_ING = 11;//解压
	public static final int BUTTON_UNSTALL_ING = 12;/** 正在删除旧文件 */
	public static final int BUTTON_UPGRADE_ING = 13;/** 正在升级*/
	public static final int BUTTON_SMART_UPGRADE = 14;/** 一键更新 */
	public static final int BUTTON_APK_ERROR = 15;//APK校验失败
	public static final int BUTTON_NO_SPACE = 16;//空间不足
	public static final int BUTTON_CHECKING = 17;//校验中
	public static final int BUTTON_BG_DOWNLOAD = 18;//后台下载状态
	
	/** 2:限免; 1：收费; 0: 免费 */
	public static final int PAY_TYPE_FREE = 0;
	public static final int PAY_TYPE_PAID = 1;
	public static final int PAY_TYPE_TIME_FREE = 2;
	
	// == app
	public static final int PAY_STATE_NO = -1; // 免费
	public static final int PAY_STATE_UN_PAID = 0; // 未支付
	public static final int PAY_STATE_PAID = 1; // 已支付
	/** 付费状态,2:限免; 1：收费; 0: 免费 */
	public int payType;
	/** 是否已经付款，0为未支付，1为已支付 */
	public int userOrderPaid;
	public double payPrice;
	public String currencyType;//付款类型
	
	public String currencyChar;//付款符号
	/** APP是否需要更新 */
	public int state;
	public int softId;
	/** 评论数 */
	public int commentCount;
	public int star;
	public String cateName = "default";//分类名称
	public String incSize;//增量包大小
	public String price;	
	
	public String author;//作者
	public String summary="";//简介
	/**
	 * Protected, so code outside the package and its subclasses must use buildResourceBean.
	 */
	protected ResourceBean() {
		};
	
	public static ResourceBean buildResourceBean() {
		return new ResourceBean();
	}
	
	@Override
	public int compare(Object lhs, Object rhs) {
		// Casts both arguments to ResourceBean, so any other type throws ClassCastException. It
		// compares the full-spelling strings that CnToSpell returns for each inherited name.
		return CnToSpell.getFullSpell(((ResourceBean)lhs).name).compareTo(CnToSpell.getFullSpell(((ResourceBean)rhs).name));
	}
	
	public boolean isPay() {
		// True only when all three hold; for example, price 3.0, payType 1 and userOrderPaid 0
		// gives true, while payType 2 (time-limited free) gives false at any price.
		if (payPrice > 0 && payType==PAY_TYPE_PAID && userOrderPaid == PAY_STATE_UN_PAID) {
			return true;
		}
		return false;
	}

	public int getPayState() {
		// Same test as isPay, so getPayState returns PAY_STATE_UN_PAID exactly when isPay is true.
		if (payPrice > 0 && payType==PAY_TYPE_PAID && userOrderPaid == PAY_STATE_UN_PAID) { //付费
			return PAY_STATE_UN_PAID;
		}
		// For example, price 3.0, payType 1 and userOrderPaid 1 gives PAY_STATE_PAID. A zero
		// price, any other pay type or any other order value falls through to PAY_STATE_NO.
		if (payPrice > 0 && payType==PAY_TYPE_PAID &&  (userOrderPaid == 1)) { //付费
			return PAY_STATE_PAID;
		}
		return PAY_STATE_NO;
	}

    
}
