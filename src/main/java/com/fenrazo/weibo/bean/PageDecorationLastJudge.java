/*
 * Answers three yes-or-no questions about an item position: whether it ends a column, a row or a
 * page.
 */
package com.fenrazo.weibo.bean;

public interface PageDecorationLastJudge {
    /**
     * 最后一列
     */
    boolean isLastColumn(int position);

    /**
     * 最后一行
     */
    boolean isLastRow(int position);

    /**
     * 最后一页
     */
    boolean isPageLast(int position);
}
