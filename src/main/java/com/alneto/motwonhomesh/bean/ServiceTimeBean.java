package com.alneto.motwonhomesh.bean;

/**
 * A technician's service hours as GET /api/user/servicehour returns them; no member is read yet.
 */
public class ServiceTimeBean {
}
