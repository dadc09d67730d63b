package com.alneto.motwonhomesh.bean.eventbus;

/**
 * Event payload for an edited technician field: a success flag, which field (tag) and its new
 * content.
 */
public class UpdateInfoSuccessEventBus {
    private boolean isSucess;
    private String tag;
    private String content;

    public boolean isSucess() {
        return isSucess;
    }

    public void setSucess(boolean sucess) {
        isSucess = sucess;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
