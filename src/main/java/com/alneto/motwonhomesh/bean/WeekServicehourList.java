package com.alneto.motwonhomesh.bean;

/**
 * One day's service hours, sent in the "weekServicehourList" of a service-hours update; no member
 * is set yet.
 */
public class WeekServicehourList {
}
