/*
 * Holds the welfare page's header data: card counts and fragments, coin and gold balances, and a
 * nested newcomer sign-in block with its own list of day entries. Everything is getter-only, so
 * unset ints read 0, unset booleans read false and unset objects or lists read null.
 */
package com.fenrazo.weibo.bean;

import java.util.List;

/**
 * Response envelope of the welfare page head: coins, cards and the newcomer sign-in.
 */
public class CardTopBean {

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
         * The number of fragments needed is kept beside the count already held
         * (withdrawalCardFragments), so progress can be read as held over needed, for example 3 of
         * 10.
         */
        private int needWithdrawalCardFragments;
        private int withdrawalCard;
        private int withdrawalCardFragments;
        private int mmVirtualCurrency;
        private int gold;
        /**
         * goldCost is a String, while the gold balance next to it is an int.
         */
        private String goldCost;
        /**
         * Can be null when the response has no sign-in block, so callers check it before reading
         * from it.
         */
        private NoviceSignVOBean noviceSignVO;

        public int getNeedWithdrawalCardFragments() {
            return needWithdrawalCardFragments;
        }

        public int getWithdrawalCard() {
            return withdrawalCard;
        }

        public int getWithdrawalCardFragments() {
            return withdrawalCardFragments;
        }

        public int getMmVirtualCurrency() {
            return mmVirtualCurrency;
        }

        public int getGold() {
            return gold;
        }

        public String getGoldCost() {
            return goldCost;
        }

        public NoviceSignVOBean getNoviceSignVO() {
            return noviceSignVO;
        }

        public static class NoviceSignVOBean {

            private String type;
            private int runningDays;
            /**
             * One entry per sign-in day, each with a title and a money value stored as text.
             */
            private List<NoviceSignListBean> noviceSignList;
            private boolean noviceSignFlag;
            private String title;
            private int finishState;
            /**
             * The amounts for today and tomorrow are strings, in line with the money values in the
             * list entries.
             */
            private String todaySignMoney;
            private String tomorrowSignMoney;

            public String getType() {
                return type;
            }

            public int getRunningDays() {
                return runningDays;
            }

            public List<NoviceSignListBean> getNoviceSignList() {
                return noviceSignList;
            }

            public boolean isNoviceSignFlag() {
                return noviceSignFlag;
            }

            public String getTitle() {
                return title;
            }

            public int getFinishState() {
                return finishState;
            }

            public String getTodaySignMoney() {
                return todaySignMoney;
            }

            public String getTomorrowSignMoney() {
                return tomorrowSignMoney;
            }

            public static class NoviceSignListBean {

                private String title;
                private String money;

                public String getTitle() {
                    return title;
                }

                public String getMoney() {
                    return money;
                }
            }
        }
    }
}
