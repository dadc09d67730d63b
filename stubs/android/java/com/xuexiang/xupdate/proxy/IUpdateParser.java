// Stand-in for XUpdate (com.xuexiang.xupdate.proxy.IUpdateParser): the interface the app's own parser implements.
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;

/** Turns the version-check response into an UpdateEntity. */
public interface IUpdateParser {
    UpdateEntity parseJson(String json) throws Exception;
}
