/*
 * Carries the values a video element needs, filled from either a MoreBean record or a
 * DiscoverChannelBean list item. The nine final fields are set once by whichever constructor runs.
 * The MoreBean path also fills label, address and createTime and leaves type at 0 and categoryType
 * null; the list-item path fills type and categoryType and leaves those three null. elementType
 * always comes from the caller's argument and, with categoryType, is the only value a setter can
 * change afterwards.
 */
package com.fenrazo.weibo.bean;

public class ElementVideoBean {

    private final String img;
    private final String authorAvatar;
    private final String authorName;
    private final String title;
    private final String id;
    private final String tableName;
    private final String authorId;
    private final boolean visibleFlag;
    private final int requireFlag;
    /**
     * Set only by the list-item constructor, from the item's own getType; separate from
     * elementType.
     */
    private int type;
    private String categoryType;
    private String createTime;
    private String address;
    private String label;

    private int elementType;

    public ElementVideoBean(MoreBean.ResultBean.RecordsBean recordsBean, int elementType) {
        img = recordsBean.getImg();
        authorAvatar = recordsBean.getAuthorAvatar();
        authorName = recordsBean.getAuthorName();
        title = recordsBean.getTitle();
        id = recordsBean.getId();
        tableName = recordsBean.getTableName();
        authorId = recordsBean.getAuthorId();
        requireFlag = recordsBean.isRequireFlag();
        visibleFlag = recordsBean.isVisibleFlag();
        label = recordsBean.getLabel();
        address = recordsBean.getAddress();
        createTime = recordsBean.getCreateTime();
        this.elementType = elementType;
    }

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public int getElementType() {
        return elementType;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getTableName() {
        return tableName;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the int requireFlag despite the is prefix.
     */
    public int isRequireFlag() {
        return requireFlag;
    }

    public boolean isVisibleFlag() {
        return visibleFlag;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public void setElementType(int elementType) {
        this.elementType = elementType;
    }

    /**
     * The parameter named type goes to elementType, while the field type is read from the list
     * item, so the two values can differ.
     */
    public ElementVideoBean(DiscoverChannelBean.ResultBean.ListBean listBean, int type) {
        img = listBean.getImg();
        authorAvatar = listBean.getAuthorAvatar();
        authorName = listBean.getAuthorName();
        title = listBean.getTitle();
        id = listBean.getId();
        tableName = listBean.getTableName();
        authorId = listBean.getAuthorId();
        requireFlag = listBean.isRequireFlag();
        visibleFlag = listBean.isVisibleFlag();
        this.type = listBean.getType();
        this.categoryType = listBean.getCategoryType();
        elementType = type;
    }
}
