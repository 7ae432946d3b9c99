package com.calridex.haoka.model.event;

/**
 *  addfind添加成功
 */

public class AddFindSuccessEvent {
}
