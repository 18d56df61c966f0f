/*
 * Builds one photo element from a record of either of two list responses, so later code reads one
 * shape whatever the source. Each constructor copies the same thirteen record values and stores
 * the caller's type beside them; the two differ in which getters feed the avatar, the image and
 * requireFlag. Nothing is checked or defaulted, so null strings pass straight through, and a null
 * record throws NullPointerException on its first getter call. Every field also has a setter, so
 * any value can be replaced after construction.
 */
package com.fenrazo.weibo.bean;

public class ElementPhotoBean {

    private String id;
    private String tableName;
    private String authorName;
    private String authorAvatar;
    private String img;
    private boolean visibleFlag;
    /**
     * Held as an int even though the MoreBean getter that fills it is named isRequireFlag; the
     * value is copied unchanged.
     */
    private int requireFlag;
    private String title;
    private String address;
    private String createTime;
    private String label;
    /**
     * Both constructors assign linkType from the record, so this 0 is replaced on every
     * construction.
     */
    private int linkType = 0;
    private boolean memberFlag;
    /**
     * Comes from the constructor argument and never from the record, so the same record can be
     * wrapped with different types.
     */
    private int type;

    /**
     * Copies value by value with no conversion; the record object itself is not kept, so later
     * changes to it do not reach this bean.
     */
    public ElementPhotoBean(MoreBean.ResultBean.RecordsBean recordsBean,int type){
        id = recordsBean.getId();
        tableName = recordsBean.getTableName();
        authorName = recordsBean.getAuthorName();
        authorAvatar = recordsBean.getAuthorAvatar();
        img = recordsBean.getImg();
        visibleFlag = recordsBean.isVisibleFlag();
        requireFlag = recordsBean.isRequireFlag();
        title = recordsBean.getTitle();
        address = recordsBean.getAddress();
        createTime = recordsBean.getCreateTime();
        label = recordsBean.getLabel();
        linkType = recordsBean.getLinkType();
        memberFlag = recordsBean.isMemberFlag();
        // The this prefix is needed because the parameter type shadows the field; a bare type =
        // type would leave the field at 0.
        this.type = type;
    }


    public String getAddress() {
        return address;
    }

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getLabel() {
        return label;
    }

    public int getLinkType() {
        return linkType;
    }

    public int getRequireFlag() {
        return requireFlag;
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

    public boolean isMemberFlag() {
        return memberFlag;
    }

    public boolean isVisibleFlag() {
        return visibleFlag;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setMemberFlag(boolean memberFlag) {
        this.memberFlag = memberFlag;
    }

    public void setRequireFlag(int requireFlag) {
        this.requireFlag = requireFlag;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVisibleFlag(boolean visibleFlag) {
        this.visibleFlag = visibleFlag;
    }

    /**
     * Its sources differ from the MoreBean constructor's: the avatar comes from getAvatar and the
     * image from getVideoImgUrl.
     */
    public ElementPhotoBean(CollectionBean.ResultBean.RecordsBean recordsBean, int type) {
        id = recordsBean.getId();
        tableName = recordsBean.getTableName();
        authorName = recordsBean.getAuthorName();
        authorAvatar = recordsBean.getAvatar();
        img = recordsBean.getVideoImgUrl();
        visibleFlag = recordsBean.isVisibleFlag();
        // Here requireFlag comes from getRequireFlag, where the MoreBean constructor calls
        // isRequireFlag.
        requireFlag = recordsBean.getRequireFlag();
        title = recordsBean.getTitle();
        address = recordsBean.getAddress();
        createTime = recordsBean.getCreateTime();
        label = recordsBean.getLabel();
        linkType = recordsBean.getLinkType();
        memberFlag = recordsBean.isMemberFlag();
        this.type = type;
    }
}
