/*
 * Declares an empty package-private interface for the member screen's view, with no methods.
 */
package com.calridex.haoka.view.my_member;

interface IMyMemberView{
}
