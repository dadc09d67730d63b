/*
 * Message object carrying one success flag, which stays false unless setSucess stores true in it.
 */
package com.alneto.motwonhomesh.bean.eventbus;

public class OrderSucessEventBus {
    private boolean isSucess;

    public boolean isSucess() {
        return isSucess;
    }

    public void setSucess(boolean sucess) {
        isSucess = sucess;
    }
}
