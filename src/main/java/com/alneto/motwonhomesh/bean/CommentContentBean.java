package com.alneto.motwonhomesh.bean;

/**
 * One review: star rating, text, date, anonymity, the order it belongs to and its author.
 */
public class CommentContentBean {

    private String orderId;
    private int star;
    private String content;
    private String createDate;
    private boolean anonymous;
    private CreateByBean createBy;

    public String getOrderId() {
        return orderId;
    }

    public int getStar() {
        return star;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public CreateByBean getCreateBy() {
        return createBy;
    }

    /**
     * The review's author: avatar path and nickname.
     */
    public static class CreateByBean {
        private String avatar;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
