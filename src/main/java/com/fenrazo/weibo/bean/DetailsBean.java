/*
 * Holds the detail of one work together with its author and a list of the author's other works.
 * Only ResultBean and its item type implement Parcelable, so a parsed result can be passed between
 * screens without re-requesting it. The Parcel constructor and writeToParcel must list the fields
 * in the same order and with the same types. Apart from setLikeNum, every field has only a getter.
 */
package com.fenrazo.weibo.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Response envelope of one work with its author and the author's other works.
 */
public class DetailsBean {

    private int code;
    private String message;
    /**
     * Holds null when the response has no result, so callers check it before reading the work.
     */
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * The only mutable part of the detail is its like count, and everything else is fixed once it
     * has been parsed or unparcelled.
     */
    public static class ResultBean implements Parcelable {

        /**
         * The work's id together with tableName identify it, and the adapters pass this same pair
         * when they open a work.
         */
        private String id;
        private String tableName;
        private String title;
        private String img;
        private String videoUrl;
        private String audioUrl;
        private String label;
        private String labelId;
        private int likeNum;
        private int commentNum;
        private int shareNum;
        private int pageView;
        /**
         * collectionType, userLikeFlag and userAttentionAuthorFlag are strings, not booleans, so
         * their states are compared as text.
         */
        private String collectionType;
        private String userLikeFlag;
        private String userAttentionAuthorFlag;
        /**
         * requireFlag is an int whose values are not interpreted in this class.
         */
        private int requireFlag;
        /**
         * memberFlag is a boolean, and Parcel has no boolean writer at this layer, so it travels
         * as a single byte.
         */
        private boolean memberFlag;
        private String authorId;
        private String authorName;
        private String authorUsername;
        private String authorAvatar;
        private String authorBackground;
        private int authorAttentionNum;
        private String age;
        private String sex;
        private String address;
        private String createTime;
        private String wbid;
        private String shareUrl;
        /**
         * The author's other works, each with its own id and tableName, can be null when the
         * response leaves them out.
         */
        private List<WbVideoDetailsItemVOListBean> wbVideoDetailsItemVOList;

        public String getId() {
            return id;
        }

        public String getTableName() {
            return tableName;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public String getLabel() {
            return label;
        }

        public String getLabelId() {
            return labelId;
        }

        public int getLikeNum() {
            return likeNum;
        }

        /**
         * Lets a screen change the like count locally, for example from 12 to 13 after a like,
         * without re-fetching the detail.
         */
        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public int getShareNum() {
            return shareNum;
        }

        public int getPageView() {
            return pageView;
        }

        public String getCollectionType() {
            return collectionType;
        }

        public String getUserLikeFlag() {
            return userLikeFlag;
        }

        public String getUserAttentionAuthorFlag() {
            return userAttentionAuthorFlag;
        }

        public int getRequireFlag() {
            return requireFlag;
        }

        public boolean isMemberFlag() {
            return memberFlag;
        }

        public String getAuthorId() {
            return authorId;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getAuthorUsername() {
            return authorUsername;
        }

        public String getAuthorAvatar() {
            return authorAvatar;
        }

        public String getAuthorBackground() {
            return authorBackground;
        }

        public int getAuthorAttentionNum() {
            return authorAttentionNum;
        }

        public String getAge() {
            return age;
        }

        public String getSex() {
            return sex;
        }

        public String getAddress() {
            return address;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getWbid() {
            return wbid;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public List<WbVideoDetailsItemVOListBean> getWbVideoDetailsItemVOList() {
            return wbVideoDetailsItemVOList;
        }

        /**
         * A no-argument constructor, kept next to the Parcel one, so an empty instance can still
         * be built.
         */
        public ResultBean() {
        }

        /**
         * Reads fields back in exactly the order writeToParcel wrote them: eight strings, four
         * ints, three strings, an int, a byte, five strings, an int, five strings and then the
         * list. If one type is swapped, for example readInt where a string was written, every
         * later field comes back misaligned.
         */
        protected ResultBean(Parcel in) {
            id = in.readString();
            tableName = in.readString();
            title = in.readString();
            img = in.readString();
            videoUrl = in.readString();
            audioUrl = in.readString();
            label = in.readString();
            labelId = in.readString();
            likeNum = in.readInt();
            commentNum = in.readInt();
            shareNum = in.readInt();
            pageView = in.readInt();
            collectionType = in.readString();
            userLikeFlag = in.readString();
            userAttentionAuthorFlag = in.readString();
            requireFlag = in.readInt();
            // A byte of 1 becomes true and 0 becomes false, and any other nonzero value would also
            // read as true.
            memberFlag = in.readByte() != 0;
            authorId = in.readString();
            authorName = in.readString();
            authorUsername = in.readString();
            authorAvatar = in.readString();
            authorBackground = in.readString();
            authorAttentionNum = in.readInt();
            age = in.readString();
            sex = in.readString();
            address = in.readString();
            createTime = in.readString();
            wbid = in.readString();
            shareUrl = in.readString();
            // The list is rebuilt with the item type's CREATOR. A list written as null comes back
            // null, and an empty list comes back empty.
            wbVideoDetailsItemVOList = in.createTypedArrayList(WbVideoDetailsItemVOListBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(tableName);
            dest.writeString(title);
            dest.writeString(img);
            dest.writeString(videoUrl);
            dest.writeString(audioUrl);
            dest.writeString(label);
            dest.writeString(labelId);
            dest.writeInt(likeNum);
            dest.writeInt(commentNum);
            dest.writeInt(shareNum);
            dest.writeInt(pageView);
            dest.writeString(collectionType);
            dest.writeString(userLikeFlag);
            dest.writeString(userAttentionAuthorFlag);
            dest.writeInt(requireFlag);
            // Stores memberFlag as byte 1 for true and 0 for false, which the reader turns back
            // into a boolean.
            dest.writeByte((byte) (memberFlag ? 1 : 0));
            dest.writeString(authorId);
            dest.writeString(authorName);
            dest.writeString(authorUsername);
            dest.writeString(authorAvatar);
            dest.writeString(authorBackground);
            dest.writeInt(authorAttentionNum);
            dest.writeString(age);
            dest.writeString(sex);
            dest.writeString(address);
            dest.writeString(createTime);
            dest.writeString(wbid);
            dest.writeString(shareUrl);
            // writeTypedList writes each item through its own writeToParcel, which is why the item
            // type implements Parcelable as well.
            dest.writeTypedList(wbVideoDetailsItemVOList);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are held.
            return 0;
        }

        /**
         * Android finds this field by the name CREATOR when it rebuilds ResultBean objects or
         * arrays of them.
         */
        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel in) {
                return new ResultBean(in);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        /**
         * A summary of one of the author's other works, parcelled on its own so the outer list can
         * be written with writeTypedList.
         */
        public static class WbVideoDetailsItemVOListBean implements Parcelable {

            private String id;
            private String tableName;
            private String title;
            private String img;
            private String authorName;
            private String createTime;
            /**
             * visibleFlag defaults to false when absent and, like memberFlag, is parcelled as a
             * byte.
             */
            private boolean visibleFlag;

            public String getId() {
                return id;
            }

            public String getTableName() {
                return tableName;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getAuthorName() {
                return authorName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public boolean isVisibleFlag() {
                return visibleFlag;
            }

            public WbVideoDetailsItemVOListBean() {
            }

            /**
             * Reads six strings and then one byte, matching the order of writeToParcel below.
             */
            protected WbVideoDetailsItemVOListBean(Parcel in) {
                id = in.readString();
                tableName = in.readString();
                title = in.readString();
                img = in.readString();
                authorName = in.readString();
                createTime = in.readString();
                visibleFlag = in.readByte() != 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(tableName);
                dest.writeString(title);
                dest.writeString(img);
                dest.writeString(authorName);
                dest.writeString(createTime);
                // Writes the flag last, so it must also be read last.
                dest.writeByte((byte) (visibleFlag ? 1 : 0));
            }

            @Override
            public int describeContents() {
                // Returns 0 because the item holds no file descriptors.
                return 0;
            }

            /**
             * createTypedArrayList in the outer Parcel constructor uses this CREATOR to rebuild
             * each item.
             */
            public static final Creator<WbVideoDetailsItemVOListBean> CREATOR = new Creator<WbVideoDetailsItemVOListBean>() {
                @Override
                public WbVideoDetailsItemVOListBean createFromParcel(Parcel in) {
                    return new WbVideoDetailsItemVOListBean(in);
                }

                @Override
                public WbVideoDetailsItemVOListBean[] newArray(int size) {
                    return new WbVideoDetailsItemVOListBean[size];
                }
            };
        }
    }
}
