package com.alneto.motwonhomesh.utils;

import com.alneto.motwonhomesh.net.UrlAddress;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

/**
 * Reads the latest-version reply, the app's envelope {"code":1,"message":..,"data":{...}}, where
 * data holds versionCode, versionName, content, downloadUrl, size (KB) and force. XUpdate compares
 * versionCode with the installed one.
 */
public class CustomUpdateParser implements IUpdateParser {

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        JsonObject root = JsonParser.parseString(json).getAsJsonObject();
        JsonElement code = root.get("code");
        JsonElement data = root.get("data");
        UpdateEntity entity = new UpdateEntity();
        if (code == null || code.isJsonNull() || code.getAsInt() != 1 || data == null || !data.isJsonObject()) {
            return entity.setHasUpdate(false);
        }
        Version version = new Gson().fromJson(data, Version.class);
        String url = version.downloadUrl == null ? "" : version.downloadUrl;
        // A server path is relative to the API host.
        if (!url.isEmpty() && !url.startsWith("http://") && !url.startsWith("https://")) {
            url = UrlAddress.URL + (url.startsWith("/") ? "" : "/") + url;
        }
        return entity.setHasUpdate(true)
                .setVersionCode(version.versionCode)
                .setVersionName(version.versionName == null ? "" : version.versionName)
                .setUpdateContent(version.content == null ? "" : version.content)
                .setDownloadUrl(url)
                .setSize(version.size)
                .setForce(version.force);
    }

    /** The data object of the reply. */
    private static class Version {
        int versionCode;
        String versionName;
        String content;
        String downloadUrl;
        long size;
        boolean force;
    }
}
