/*
 * Declares an empty, package-private interface for the share VIP view.
 */
package com.calridex.haoka.view.share_vip;

interface IShareVipView{}
