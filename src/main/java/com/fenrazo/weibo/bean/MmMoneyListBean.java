/*
 * Declares an empty bean type with no fields or behaviour.
 */
package com.fenrazo.weibo.bean;

public class MmMoneyListBean {

}
