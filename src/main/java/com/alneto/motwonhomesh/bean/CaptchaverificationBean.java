package com.alneto.motwonhomesh.bean;

/**
 * The slider-captcha result sent with an SMS-code request as "captchaVO".
 */
public class CaptchaverificationBean {

    private String captchaVerification;

    public void setCaptchaVerification(String captchaVerification) {
        this.captchaVerification = captchaVerification;
    }
}
