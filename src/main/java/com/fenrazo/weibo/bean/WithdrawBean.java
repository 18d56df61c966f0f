/*
 * Gathers the withdrawal page into one result with three parts: the stored Alipay account and
 * name, the user's gold cost and withdrawal card counts, and a list of cash options. Each option
 * carries its own id, title, cash text, remaining count, card value, error and hint texts, and a
 * success flag, so every option and its state come from this one object. All fields are read-only.
 */
package com.fenrazo.weibo.bean;

import java.util.List;

/**
 * Response envelope of the withdrawal page: Alipay account, the user's gold and the cash options.
 */
public class WithdrawBean {

    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Each of the three parts stays null unless filled, so callers check before reading them.
         */
        private AppUserAlipayVOBean appUserAlipayVO;
        private MmUserDTOBean mmUserDTO;
        private List<MmCashVOListBean> mmCashVOList;

        public AppUserAlipayVOBean getAppUserAlipayVO() {
            return appUserAlipayVO;
        }

        public MmUserDTOBean getMmUserDTO() {
            return mmUserDTO;
        }

        public List<MmCashVOListBean> getMmCashVOList() {
            return mmCashVOList;
        }

        public static class AppUserAlipayVOBean {

            private String alipayAccount;
            private String alipayName;

            public String getAlipayAccount() {
                return alipayAccount;
            }

            public String getAlipayName() {
                return alipayName;
            }
        }

        public static class MmCashVOListBean {

            private String id;
            private String title;
            private String cash;
            private String describe;
            /**
             * An int, 0 when the response lacks it.
             */
            private int residueNum;
            /**
             * Shares its name with MmUserDTOBean.withdrawalCard, but this is the option's own
             * value, read separately.
             */
            private int withdrawalCard;
            private String errMsg;
            private String hintTitle;
            /**
             * Per-option boolean, false when absent, separate from the top-level code.
             */
            private boolean success;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCash() {
                return cash;
            }

            public String getDescribe() {
                return describe;
            }

            public int getResidueNum() {
                return residueNum;
            }

            public int getWithdrawalCard() {
                return withdrawalCard;
            }

            public String getErrMsg() {
                return errMsg;
            }

            public String getHintTitle() {
                return hintTitle;
            }

            public boolean isSuccess() {
                return success;
            }
        }

        public static class MmUserDTOBean {

            /**
             * Gold kept as a string, so comparing it with an option's cash needs parsing by the
             * caller.
             */
            private String goldCost;
            private int withdrawalCard;
            /**
             * Both fragment counts are ints defaulting to 0; this class does no arithmetic between
             * them.
             */
            private int withdrawalCardFragments;
            private int needWithdrawalCardFragments;

            public String getGoldCost() {
                return goldCost;
            }

            public int getWithdrawalCard() {
                return withdrawalCard;
            }

            public int getWithdrawalCardFragments() {
                return withdrawalCardFragments;
            }

            public int getNeedWithdrawalCardFragments() {
                return needWithdrawalCardFragments;
            }
        }
    }
}
