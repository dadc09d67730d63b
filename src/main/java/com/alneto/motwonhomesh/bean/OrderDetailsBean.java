/*
 * Holds one order in full as a read-only record. Only getters are given, so app code cannot change
 * any field. Four nested types cover the technician, the shop, the booked item and the status
 * history. Each log entry's status uses the same double codes as the order's own status, so the
 * history can be matched against the current state.
 */
package com.alneto.motwonhomesh.bean;

import java.util.List;

/**
 * One order in full: status, customer and booking, prices, the technician, the shop, the service
 * item and the status log.
 */
public class OrderDetailsBean {

    private String id;
    private String no;
    /**
     * A double, as the status codes include 2.5 and 2.6.
     */
    private double status;
    private boolean inBlacklist;
    private String name;
    private String mobile;
    /**
     * Date and time of the booking are kept as two separate strings.
     */
    private String resvDate;
    private String resvTime;
    private String remarks;
    private String userPosition;
    private String userPositionName;
    /**
     * Money fields are doubles so they can hold fractions. itemNumber is a whole count.
     */
    private double itemPrice;
    private int itemNumber;
    private double paidAmount;
    private double fare;
    /**
     * Each nested object and the log list stay null unless set, so readers check them before use.
     */
    private MechanicBean mechanic;
    private MerchantBean merchant;
    private MassageItemBean massageItem;
    private List<OrderLogListBean> orderLogList;

    public String getId() {
        return id;
    }

    public String getNo() {
        return no;
    }

    public double getStatus() {
        return status;
    }

    public boolean isInBlacklist() {
        return inBlacklist;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getResvDate() {
        return resvDate;
    }

    public String getResvTime() {
        return resvTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getUserPosition() {
        return userPosition;
    }

    public String getUserPositionName() {
        return userPositionName;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public double getFare() {
        return fare;
    }

    public MechanicBean getMechanic() {
        return mechanic;
    }

    public MerchantBean getMerchant() {
        return merchant;
    }

    public MassageItemBean getMassageItem() {
        return massageItem;
    }

    public List<OrderLogListBean> getOrderLogList() {
        return orderLogList;
    }

    /**
     * The order's technician: id, avatar path and nickname.
     */
    public static class MechanicBean {
        private String id;
        private String avatar;
        private String nickname;

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }

    /**
     * The order's shop: id, name and phone.
     */
    public static class MerchantBean {
        private String id;
        private String name;
        private String phone;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }

    /**
     * The booked service item: photo path, name and length in minutes.
     */
    public static class MassageItemBean {
        private String photo;
        private String name;
        /**
         * Minutes, as a whole number.
         */
        private int length;

        public String getPhoto() {
            return photo;
        }

        public String getName() {
            return name;
        }

        public int getLength() {
            return length;
        }
    }

    /**
     * One status change of the order and when it happened.
     */
    public static class OrderLogListBean {
        /**
         * Carries the same code set as OrderDetailsBean.status, e.g. a log entry with 2.5 marks
         * when the order reached 2.5.
         */
        private double status;
        private String createDate;

        public double getStatus() {
            return status;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
