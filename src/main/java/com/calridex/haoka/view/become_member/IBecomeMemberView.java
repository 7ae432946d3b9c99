/*
 * Package-private interface declaring no methods, so implementing it adds no obligations.
 */
package com.calridex.haoka.view.become_member;

interface IBecomeMemberView {
}
